/*
 * Runs DComApplicationServer.configureServer on a temporary cfg with user.home pointed at a
 * temporary folder. The first call asks for service registration and the second for neither, and
 * the test reads the registry keys through the registry wrapper to check what each call left.
 * user.home is restored in finally, so later tests see the real value.
 */
package com.genexus.distributed.dcom.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.genexus.util.IniFile;
import com.ms.wfc.app.Registry;
import com.ms.wfc.app.RegistryKey;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DComApplicationServerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A DCOM server run as a service gets a class id saved in its server.cfg, the class and AppID
	 * keys naming the service, and the service key with the command, startup and account given;
	 * registering it again as neither removes them.
	 */
	@Test
	public void registersWhatItIsGivenAndUnregistersWhatIsNotAsked() throws Exception
	{
		String home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
		try
		{
			File cfg = tmp.newFile("server.cfg");
			Files.writeString(cfg.toPath(), "[Server]\nLocation=Sales\nServerProtocol=DCOM\n");
			// Startup byte 2 appears as Start value 3 in the service key, and the account and
			// password go into the service as given.
			DComApplicationServer.configureServer(true, true, (byte) 2, "DOMAIN\\deploy", "pw", "C:\\AppServer\\gxjvsrv75.exe", cfg.getPath());

			String guid = new IniFile(cfg.getPath()).getProperty("Server", "DCOM_GUID", "");
			// A braced, uppercase 36-character GUID, which then names both the CLSID and AppID
			// keys.
			assertTrue(guid, guid.matches("\\{[0-9A-F-]{36}\\}"));
			RegistryKey service = Registry.LOCAL_MACHINE.getSubKey("SYSTEM\\CurrentControlSet\\Services\\AppServer_Sales");
			assertEquals("\"C:\\AppServer\\gxjvsrv75.exe\" \"" + cfg.getAbsolutePath() + "\"", service.getValue("ImagePath"));
			assertEquals(Integer.valueOf(3), service.getValue("Start"));
			assertEquals("DOMAIN\\deploy", service.getValue("ObjectName"));
			assertEquals(guid, Registry.CLASSES_ROOT.getSubKey("CLSID\\" + guid).getValue("AppID"));
			assertEquals("AppServer_Sales", Registry.CLASSES_ROOT.getSubKey("AppID\\" + guid).getValue("LocalService"));

			// With both flags false, the service, class and AppID keys are all removed.
			DComApplicationServer.configureServer(false, false, (byte) 1, "LocalSystem", "", "", cfg.getPath());
			assertNull(Registry.LOCAL_MACHINE.getSubKey("SYSTEM\\CurrentControlSet\\Services\\AppServer_Sales"));
			assertNull(Registry.CLASSES_ROOT.getSubKey("CLSID\\" + guid));
			assertNull(Registry.CLASSES_ROOT.getSubKey("AppID\\" + guid));
		}
		finally
		{
			System.setProperty("user.home", home);
		}
	}
}

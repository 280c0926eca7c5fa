package com.genexus.distributed.dcom.server;

import com.genexus.util.IniFile;
import com.ms.wfc.app.Registry;
import com.ms.wfc.app.RegistryKey;

import java.io.File;
import java.util.UUID;

/**
 * Registers the application server of a server.cfg with Windows, through the registry of
 * com.ms.wfc.app (here the registry stand-in, kept in ~/.registry-standin). The NT service is
 * written as the key the service manager keeps for it (HKLM\SYSTEM\CurrentControlSet\Services),
 * whose password the service manager keeps as a secret and which is therefore not written.
 */
public class DComApplicationServer
{
	private static final String SERVICES = "SYSTEM\\CurrentControlSet\\Services\\";

	/**
	 * As a DCOM server, the server is registered under its class id, [Server] DCOM_GUID, which is
	 * made and saved in the file when it has none; as an NT service, under the name "AppServer"
	 * plus its location, started as startup says (1 automatic, 2 manual, 3 disabled) with account.
	 * What is not asked for is unregistered, and what is asked for is registered afresh.
	 */
	public static void configureServer(boolean isDCOM, boolean isNTService, byte startup, String account, String password, String serverPath, String iniFile)
	{
		IniFile cfg = new IniFile(iniFile);
		String location = cfg.getProperty("Server", "Location", "").trim();
		String service = location.length() == 0 ? "AppServer" : "AppServer_" + location;
		String command = "\"" + serverPath.trim() + "\" \"" + new File(iniFile).getAbsolutePath() + "\"";
		if (isNTService)
		{
			RegistryKey key = Registry.LOCAL_MACHINE.createSubKey(SERVICES + service);
			key.setValue("DisplayName", "Application Server " + location);
			key.setValue("ImagePath", command);
			key.setValue("Type", Integer.valueOf(0x10));
			key.setValue("Start", Integer.valueOf(startup + 1));
			key.setValue("ObjectName", account);
		}
		else
			Registry.LOCAL_MACHINE.deleteSubKeyTree(SERVICES + service);

		String guid = cfg.getProperty("Server", "DCOM_GUID", "").trim();
		if (guid.length() != 0)
		{
			Registry.CLASSES_ROOT.deleteSubKeyTree("CLSID\\" + guid);
			Registry.CLASSES_ROOT.deleteSubKeyTree("AppID\\" + guid);
		}
		if (isDCOM)
		{
			if (guid.length() == 0)
			{
				guid = "{" + UUID.randomUUID().toString().toUpperCase() + "}";
				cfg.setProperty("Server", "DCOM_GUID", guid);
				cfg.save();
			}
			RegistryKey clsid = Registry.CLASSES_ROOT.createSubKey("CLSID\\" + guid);
			clsid.setValue("", "Application Server " + location);
			clsid.setValue("AppID", guid);
			RegistryKey appId = Registry.CLASSES_ROOT.createSubKey("AppID\\" + guid);
			appId.setValue("", "Application Server " + location);
			if (isNTService)
				appId.setValue("LocalService", service);
			else
			{
				clsid.createSubKey("LocalServer32").setValue("", command);
				if (!account.equals("LocalSystem"))
					appId.setValue("RunAs", account);
			}
		}
	}
}

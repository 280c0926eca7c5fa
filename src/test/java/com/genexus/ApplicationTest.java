/*
 * Checks how Application and ModelContext load client preferences from a package's client.cfg, how
 * remote handles become sessions in the connection manager, and how DynamicExecute finds a model
 * object by name. Application.init with GXcfg sets global client state that later calls read. For
 * that reason, each test that depends on this state calls init itself rather than relying on test
 * order.
 */
package com.genexus;

import static org.junit.Assert.*;

import com.genexus.db.DynamicExecute;
import com.genexus.db.ServerConnectionManager;
import com.genexus.db.ServerUserInformation;
import com.genexus.db.UserInformation;
import com.genexus.gx.deployment.GXcfg;
import com.genexus.gx.deployment.tdynamic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ApplicationTest
{
	@Test
	public void initReadsTheModelsClientCfg()
	{
		// Loads the preferences of GXcfg's package; the asserted values are the ones that
		// package's client.cfg holds.
		Application.init(GXcfg.class);
		ClientPreferences prefs = Application.getClientPreferences();
		assertEquals("com.genexus.gx.deployment", prefs.getPACKAGE());
		assertEquals("Tools", Application.getClientContext().getNAME_SPACE());
		assertEquals(11, prefs.getGENERATOR_NUM());
		assertEquals(0, prefs.getREMOTE_CALLS());
		assertEquals(116, prefs.getKEY_REFRESH());
		assertEquals(1, prefs.getESCAPE_FUNCTION());
		assertFalse(prefs.getMDI_FORMS());
		// LANGUAGE "eng" selects the English messages.
		assertEquals(new Messages("en").getMessage("button_cancel"), Application.getClientMessages().getMessage("button_cancel"));
	}

	@Test
	public void preferencesComeFromTheClassPackage()
	{
		assertEquals("com.genexus", new ModelContext(Application.class).getClientPreferences().getPACKAGE());
		// Clears the default resource class before getGXModelNum; with it null, model 1 is
		// expected.
		Preferences.defaultResourceClass = null;
		assertEquals(1, Preferences.getGXModelNum());
		// A package without client.cfg gets the defaults.
		ClientPreferences none = new ModelContext(Test.class).getClientPreferences();
		assertEquals("", none.getPACKAGE());
		assertEquals("eng", none.getLANGUAGE());
		assertEquals(1999, none.getRemoteAdminPort());
		assertEquals(0, none.getPREFERRED_UI());
	}

	@Test
	public void newRemoteHandleGivesASessionWithTheClientLocale()
	{
		Application.init(GXcfg.class);
		int handle = Application.getNewRemoteHandle(new ModelContext(GXcfg.class));
		// Each call yields a new handle, so two sessions of the same context get distinct ones.
		assertNotEquals(handle, Application.getNewRemoteHandle(new ModelContext(GXcfg.class)));
		UserInformation ui = Application.getConnectionManager().getUserInformation(handle);
		assertEquals(handle, ui.getHandle());
		// A handle from getNewRemoteHandle maps to a plain UserInformation, not the server kind,
		// and it shares the client's LocalUtil until setLocalUtil replaces it.
		assertFalse(ui instanceof ServerUserInformation);
		assertSame(Application.getClientLocalUtil(), ui.getLocalUtil());
		assertEquals(0, ui.getNamespace().remoteCalls);
		// A locale sent by the client replaces the client's own.
		ui.setLocalUtil(',', "DMY", "HH:mm:ss", 40, "zh");
		assertEquals(new Messages("zh").getMessage("button_cancel"), ui.getLocalUtil().getMessages().getMessage("button_cancel"));
		// Repeated calls return the same client handle.
		assertEquals(ClientContext.getHandle(), ClientContext.getHandle());
		// Disconnecting through the server manager removes the session that Application's manager
		// returns, so both see the same set of sessions.
		ServerConnectionManager.getInstance().disconnect(handle);
		assertNull(Application.getConnectionManager().getUserInformation(handle));
	}

	@Test
	public void dynamicExecuteRunsAnObjectOfTheModelByName()
	{
		Application.init(GXcfg.class);
		// The name resolves despite its trailing blank and different case, and it is looked up in
		// the model package; tdynamic records the argument it ran with.
		DynamicExecute.dynamicExecute(7, "TDynamic ");
		assertEquals(7, tdynamic.executedWith);
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// An unknown name reports to System.err instead of failing the call, so stderr is captured
		// here and restored in finally.
		System.setErr(new PrintStream(buffer, true));
		try
		{
			DynamicExecute.dynamicExecute(7, "nosuchobject");
		}
		finally
		{
			System.setErr(err);
		}
		assertTrue(buffer.toString().contains("com.genexus.gx.deployment.nosuchobject"));
	}
}

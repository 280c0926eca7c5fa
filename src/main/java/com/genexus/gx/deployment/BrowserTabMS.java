package com.genexus.gx.deployment;

import com.ms.wfc.app.Registry;
import com.ms.wfc.app.RegistryKey;

class BrowserTabMS
{
	/**
	 * Returns the default value of the InstalledVersion key, or an empty string if the key or its
	 * value can't be read.
	 */
	String getVMVersion()
	{
		String version = "";

		try
		{
			RegistryKey jview;
			RegistryKey classesRoot;

			//
			// This is the WFC way to access the Windows Registry.
			//
			classesRoot = Registry.CLASSES_ROOT;
			jview = classesRoot.getSubKey("CLSID\\{08B0E5C0-4FCB-11CF-AAA5-00401C608500}\\InstalledVersion", false);

			version = jview.getValue("").toString();
		}
		catch (Throwable e)
		{
			//
			// we don't want to throw an exception if Microsoft VM is not registered.
			//
		}

		return version;
	}

}

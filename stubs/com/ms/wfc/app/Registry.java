// Stand-in for the Microsoft VM class com.ms.wfc.app.Registry: the roots of the plain registry stand-in (see RegistryKey), kept in ~/.registry-standin between runs.
package com.ms.wfc.app;

public final class Registry
{
	public static final RegistryKey CLASSES_ROOT = new RegistryKey("HKEY_CLASSES_ROOT", true);
	public static final RegistryKey LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE", true);
	public static final RegistryKey CURRENT_USER = new RegistryKey("HKEY_CURRENT_USER", true);
}

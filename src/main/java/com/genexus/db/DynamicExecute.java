package com.genexus.db;

import com.genexus.GXutil;

import java.lang.reflect.InvocationTargetException;

/**
 * Runs a GX object given by name.
 */
public class DynamicExecute
{
	/**
	 * Runs the object as generated programs run each other: its class (in the client's model
	 * package) is built for the session remoteHandle and executed. A missing object, or one that
	 * fails, is reported on the error stream.
	 */
	public static void dynamicExecute(int remoteHandle, String objectName)
	{
		String className = GXutil.getClassName(objectName.trim().toLowerCase());
		try
		{
			Class objectClass = Class.forName(className);
			objectClass.getMethod("execute").invoke(objectClass.getConstructor(int.class).newInstance(remoteHandle));
		}
		catch (ClassNotFoundException e)
		{
			System.err.println("Object not found: " + className);
		}
		catch (InvocationTargetException e)
		{
			e.getTargetException().printStackTrace();
		}
		catch (ReflectiveOperationException e)
		{
			System.err.println("Can't run " + className + ": " + e);
		}
	}
}

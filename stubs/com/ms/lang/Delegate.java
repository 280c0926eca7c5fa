// Stand-in for the Microsoft VM class com.ms.lang.Delegate: binds a method of the target by name and parameter types and calls it by reflection.
package com.ms.lang;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Delegate
{
	private final Object target;
	private final Method method;

	/**
	 * signature is a JVM descriptor such as "(Ljava/lang/Runnable;)V". The method is looked up in the
	 * target's class and then its superclasses, whatever its access, and must take parameters the
	 * described types can be passed to; an overload with other parameters is skipped.
	 */
	protected Delegate(Object target, String methodName, String signature)
	{
		this.target = target;
		this.method = find(target.getClass(), methodName, parameterTypes(signature));
	}

	private static Method find(Class c, String name, Class[] types)
	{
		for (; c != null; c = c.getSuperclass())
		{
			for (Method m : c.getDeclaredMethods())
			{
				Class[] p = m.getParameterTypes();
				boolean accepts = m.getName().equals(name) && p.length == types.length;
				for (int i = 0; accepts && i < p.length; i++)
					accepts = p[i].isAssignableFrom(types[i]);
				if (accepts)
				{
					m.setAccessible(true);
					return m;
				}
			}
		}
		throw new IllegalArgumentException("No method " + name + " for this delegate");
	}

	private static Class[] parameterTypes(String signature)
	{
		String[] names = signature.substring(1, signature.indexOf(')')).split(";");
		Class[] types = new Class[names[0].length() == 0 ? 0 : names.length];
		try
		{
			for (int i = 0; i < types.length; i++)
				types[i] = Class.forName(names[i].substring(1).replace('/', '.'), false, Delegate.class.getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalArgumentException(signature);
		}
		return types;
	}

	/**
	 * Calls the bound method; an exception it throws reaches the caller unwrapped.
	 */
	public Object dynamicInvoke(Object[] args)
	{
		try
		{
			return method.invoke(target, args);
		}
		catch (InvocationTargetException e)
		{
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	protected final Object invokeHelper(Object[] args)
	{
		return dynamicInvoke(args);
	}
}

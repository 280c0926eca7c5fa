// Stand-in for the Microsoft VM class com.ms.wfc.ui.Icon: a window icon by name; it is never shown, so only its presence is checked.
package com.ms.wfc.ui;

import com.ms.wfc.core.WFCException;

public class Icon extends Image
{
	final String name;

	public Icon(String fileName)
	{
		name = fileName;
	}

	/**
	 * A resource missing next to the class throws WFCException.
	 */
	public Icon(Class c, String resource)
	{
		if (c == null || c.getResource(resource) == null)
			throw new WFCException(resource + ": icon resource not found");
		name = resource;
	}
}

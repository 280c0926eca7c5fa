// Stand-in for the Microsoft VM interface com.ms.wfc.core.IContainer: holds components to dispose together.
package com.ms.wfc.core;

public interface IContainer
{
	void add(IComponent component);

	void remove(IComponent component);
}

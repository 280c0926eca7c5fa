// Stand-in for the Microsoft VM interface com.ms.wfc.core.IComponent: marks what a Container can hold.
package com.ms.wfc.core;

public interface IComponent
{
	void dispose();
}

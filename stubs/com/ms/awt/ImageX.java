// Stand-in for the Microsoft VM class com.ms.awt.ImageX: the VM's image type, whose size is read without an observer; no image here is one.
package com.ms.awt;

public abstract class ImageX extends java.awt.Image
{
	public abstract int getWidth();

	public abstract int getHeight();
}

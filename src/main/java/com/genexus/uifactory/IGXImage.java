/*
 * Declares an image control with a bitmap name, geometry, a visible flag, a tag and a transparency
 * setting, and it reports mouse events. Visibility is set as an int and read as a byte, while
 * transparency is an int both ways.
 */
package com.genexus.uifactory;

public interface IGXImage extends IComponent
{
	public void setBitmap(String bitmap);
	public String getBitmap();
	public void setGXVisible(int visible);
	public byte getGXVisible();
	public void setHeight(int height);
	public int getHeight();
	public void setLeft(int left);
	public int getLeft();
	public void setTop(int top);
	public int getTop();
	public void setWidth(int width);
	public int getWidth();
	public void setTag(String tag);
	public String getTag();
	public void setTransparent(int transparent);
	public int getTransparent();
	public void addMouseListener(IMouseListener listener);
}

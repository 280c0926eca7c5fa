package com.genexus.uifactory;

/**
 * Drawing surface; the peer is the toolkit's graphics object.
 */
public interface IGraphics
{
	public Object getUIPeer();
}

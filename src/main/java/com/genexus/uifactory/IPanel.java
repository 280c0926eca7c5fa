/*
 * Declares a container panel that sets and reads each child component's left, top, width and
 * height through the panel rather than through the child. setShape sets all four in one call. The
 * panel also records whether it is the main panel, switches between wait and normal cursors, and
 * can validate its parent or refresh resized components.
 */
package com.genexus.uifactory;

public interface IPanel extends IContainer
{
	void validateParent();
	void setShape(IComponent ctrl, int l, int t, int w, int h);
	void setComponentLeft(IComponent ctrl, int left);
	void setComponentTop(IComponent ctrl, int top);
	void setComponentWidth(IComponent ctrl, int width);
	void setComponentHeight(IComponent ctrl, int height);
	int getComponentLeft(IComponent ctrl);
	int getComponentTop(IComponent ctrl);
	int getComponentWidth(IComponent ctrl);
	int getComponentHeight(IComponent ctrl);
	void refreshResizeComponent();
	void setLocation(IComponent ctrl, int x, int y);
	void setMainPanel(boolean main);
	boolean getMainPanel();
	void setWaitCursor();
	void setNormalCursor();
}

/*
 * Swaps a string control's combo box for a tree control from UIFactory, placed at the old left,
 * top and width with the given height. It returns a new GUIObjectString wrapping the tree. Under
 * the AWT UI, or when the factory returns null, the original variable is returned untouched.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.UIFactory;

public class GXTreeControl
{
	public static GUIObjectString setTreeControl(GUIObjectString variable,
			String objectName, int height, IGXButton [] buttons, GXWorkpanel panel )
	{
		
		// Geometry is read before the old component is removed from the panel, so the tree takes
		// its place.
		int width = variable.getWidth(),
			left  = variable.getLeft(),
			top   = variable.getTop();
		IComponent ass = null;
		GXPanel gxpanel = null;
		if (UIFactory.getUIName().equalsIgnoreCase("AWT"))
			return variable;
		GXComboBox gxt = (GXComboBox) variable.getGXComponent();
		gxt = UIFactory.getGXTreeControl(gxt, objectName, buttons, panel );
		if(gxt == null)
			return variable;

		gxpanel = variable.getPanel();
		ass = gxt.getIComponent();		
		gxpanel.remove(variable.getIComponent());
		ass.setSize(width, height);        
		ass.setLocation(left, top);
		gxpanel.add(ass);
		gxpanel.invalidate();
		gxpanel.refreshFrame();
		gxpanel.repaint();
		return(new GUIObjectString(gxt));
	}

}

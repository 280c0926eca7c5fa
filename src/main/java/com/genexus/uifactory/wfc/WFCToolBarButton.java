/*
 * Wraps a WFC toolbar button for the UI factory's button interface. It turns the integer enabled
 * and visible flags into booleans, with any nonzero value meaning true, and reports them back as 1
 * or 0. Action listeners are not kept per button but are registered on the WFCToolBar given to the
 * constructor.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IToolBarButton;
import com.ms.wfc.ui.ToolBarButton;

public class WFCToolBarButton extends ToolBarButton implements IToolBarButton{

	public java.lang.String getCaption() {
		return super.getText();
	}

	public void setCaption(java.lang.String caption) {
		super.setText(caption);
	}

	public byte getGXEnabled() {
		return super.getEnabled() ? (byte) 1 : (byte) 0;
	}

	public void setGXEnabled(int gxEnabled) {
		super.setEnabled(gxEnabled != 0 ? true : false);
	}

	public byte getGXChecked() {
		return 0;
	}

	public void setGXChecked(int gxChecked) {
		
	}

	public byte getGXVisible() {
		return super.getVisible() ? (byte) 1 : (byte) 0;
	}

	public void setGXVisible(int gxVisible) {
		super.setVisible(gxVisible != 0 ? true : false);
	}

	public void addActionListener(IActionListener listener) {
		toolBar.addActionListener(listener);
	}

	public java.lang.String getName() {
		return name;
	}

	public void setTooltip(String toolTip){
		super.setToolTipText(toolTip);
	}

	public java.lang.Object getUIPeer() {
		return this;
	}
	
	String name;
	WFCToolBar toolBar;
	/**
	 * Applies the tooltip, enabled state, caption and visibility to the base button; name and
	 * toolBar are kept for getName and addActionListener.
	 */
	public WFCToolBarButton(String caption, String name, String toolTip, boolean enabled, boolean visible, WFCToolBar toolBar) {
		this.name = name;
		this.toolBar = toolBar;
		super.setToolTipText(toolTip);
		super.setEnabled(enabled);
		super.setText(caption);
		super.setVisible(visible);
	}
}

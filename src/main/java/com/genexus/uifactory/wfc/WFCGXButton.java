package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.GXButtonBase;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFont;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Form;

import java.util.Enumeration;
import java.util.Vector;

/**
 * GX button: a WFCButton placed on its panel, which is also the source of its events. A caption
 * that names an image file ("next1.bmp") makes a WFCGXButtonImage. The panel's key listeners hear
 * the button too, so Enter and Space on it reach the workpanel.
 */
public class WFCGXButton extends GXButtonBase
{
	private Vector actionList = new Vector();

	public WFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height)
	{
		this(panel, caption, left, top, width, height, null);
	}

	public WFCGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		super(panel, isImageName(caption) ? new WFCGXButtonImage(caption) : new WFCButton(caption), caption);
		place(left, top, width, height, font);
	}

	private WFCButton button()
	{
		return (WFCButton) getUIPeer();
	}

	/**
	 * The listeners hear each click, with the button as source.
	 */
	public void addActionListener(IActionListener listener)
	{
		actionList.addElement(listener);
		if (actionList.size() == 1)
			button().addOnClick(new EventHandler(this, "click"));
	}

	private void click(Object sender, Event e)
	{
		for (Enumeration en = ((Vector) actionList.clone()).elements(); en.hasMoreElements(); )
			((IActionListener) en.nextElement()).actionPerformed(new WFCActionEvent(button(), e));
	}

	protected void showCaption(String caption)
	{
		button().setText(caption);
	}

	protected void showBitmap(String bitmap)
	{
		button().setImage(bitmap == null ? null : WFCUIFactory.getImage(bitmap));
	}

	public void setHeight(int height)
	{
		button().setHeight(height);
	}

	public int getHeight()
	{
		return button().getHeight();
	}

	public void setLeft(int left)
	{
		button().setLeft(left);
	}

	public int getLeft()
	{
		return button().getLeft();
	}

	public void setTop(int top)
	{
		button().setTop(top);
	}

	public int getTop()
	{
		return button().getTop();
	}

	public void setWidth(int width)
	{
		button().setWidth(width);
	}

	public int getWidth()
	{
		return button().getWidth();
	}

	/**
	 * Shown by the button's frame once the button is on one.
	 */
	public void setTooltip(String tooltip)
	{
		super.setTooltip(tooltip);
		Form form = button().getForm();
		if (form instanceof WFCFrame)
			((WFCFrame) form).setTooltip(button(), tooltip);
	}
}

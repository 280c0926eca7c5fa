/*
 * Supplies Swing-backed widgets for the UI factory interface, building JFC classes for most
 * controls. Labels, rectangles, GX radio buttons, fonts, most colors, events, dialog boxes and
 * images are handed to one lazily created AWT factory that all instances share through a static
 * field. The constructor sets the Swing look and feel from client preferences and disables the
 * Swing focus manager; components created before that keep the old look and feel. Frame creation
 * reads the static isMdi flag. Thread helpers route work through the Swing event dispatch thread,
 * file and font pickers go to JFCCommonDialogs, and MDI button control goes to
 * JFCMDIFrame.instance when it exists.
 */
package com.genexus.uifactory.jfc;

import com.genexus.ui.GXColumna;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.wpasswordprompter;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IButton;
import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IColorConstants;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IContainer;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXImage;
import com.genexus.uifactory.IGXRadioButton;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.IItemEvent;
import com.genexus.uifactory.IKeyCodes;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.ILayoutManager;
import com.genexus.uifactory.IList;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.IRadioButton;
import com.genexus.uifactory.IRadioButtonGroup;
import com.genexus.uifactory.IScrollbar;
import com.genexus.uifactory.ISubfile;
import com.genexus.uifactory.ISubfileImage;
import com.genexus.uifactory.ITabControl;
import com.genexus.uifactory.ITabPage;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IToolBarButton;
import com.genexus.uifactory.IUIFactory;
import com.genexus.util.FastVector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.FocusManager;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class JFCUIFactory implements IUIFactory
{
	/**
	 * Shared by every instance of this class. getAWTUIFactory creates it on first use and nothing
	 * here resets it.
	 */
	private static com.genexus.uifactory.awt.AWTUIFactory awtFactory = null;
	private static boolean metal = true;

	/**
	 * Raised bevel border with fixed highlight and shadow colors. Being static and final, one
	 * instance can be shared by any component that uses it.
	 */
	public static final Border Border3d = new BevelBorder(BevelBorder.RAISED, Color.gray, Color.black, Color.white, Color.lightGray);
	/**
	 * Empty border that leaves a 2-pixel margin on each of the four sides.
	 */
	public static final Border BorderNone = new EmptyBorder(new Insets(2,2,2,2));
	/**
	 * Static and public, so it affects every factory. getFrame(boolean, boolean) sets it, nothing
	 * in this class clears it, and the other two getFrame overloads read it to choose child
	 * frames.
	 */
	public static boolean isMdi = false;


public GXComboBox getGXTreeControl(GXComboBox combo, String name, IGXButton[] buttons, GXWorkpanel workpanel)
{
	return new GXTreeControlUIJFC(combo, name, buttons, workpanel);
}
public ISubfileImage getSubfileImage()
{
	return getAWTUIFactory().getSubfileImage();
}
public boolean isEventsNewThread()
{
	return true;
}
/**
 * Runs the runnable at once on the calling thread and ignores o. Unlike invokeLater, it does not
 * hand the work to the event dispatch thread.
 */
public void invokeInEventThread(Object o, Runnable r)
{
	r.run();
}
public void invokeLater(Runnable r)
{
	javax.swing.SwingUtilities.invokeLater(r);
}
public void invokeAndWait(Runnable r)
{
	try
	{
		// SwingUtilities.invokeAndWait throws an Error when called from the event dispatch thread,
		// so in that case the runnable is run directly.
		if (javax.swing.SwingUtilities.isEventDispatchThread())
			r.run();
		else
			javax.swing.SwingUtilities.invokeAndWait(r);
	}
	catch (Exception e)
	{
		// InterruptedException, and InvocationTargetException wrapping a failure inside r, are
		// printed and swallowed. The caller then returns normally without knowing whether r
		// completed.
		e.printStackTrace();
	}
}
public JFCUIFactory()
{
	// A preference value of 0 selects the system look and feel; any other value, such as 1,
	// selects the cross-platform one.
	try
	{
		// Chooses the system or the cross-platform L&F
		if( com.genexus.uifactory.UIFactory.getClientPreferences().getJFC_LF() == 0 )
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		else
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	}
	catch (Exception e)
	{
		// On failure the current look and feel stays in place and only this message is printed.
		System.err.println("Can't set Swing L&F");
	}
	finally
	{
		// Inside finally, so the focus manager is disabled even when setting the look and feel
		// threw.
		FocusManager.disableSwingFocusManager();
	}

}
public IToolBar getToolBar()
{
	return new JFCToolBar();
}
public IToolBarButton getToolBarButton(String tooltip, String image, String command, boolean enabled, boolean toggle)
{
	return new JFCToolBarButton(tooltip, image, command, enabled, toggle);
}
public IList getList()
{
	return new JFCList();
}
public IMenuBar getMenuBar()
{
	return new JFCMenuBar();
}
public IMenuItem getMenuItem(String caption, String name, String shortcutText, int key, boolean checked, boolean enabled, boolean visible, int modifier)
{
	return new JFCMenuItem(caption, name, shortcutText, key, checked, enabled, visible, modifier);
}
public IMenu getMenu(String caption, String name, String shortcutText, int key, boolean enabled)
{
	return new JFCMenu(caption, name, shortcutText, key, enabled);
}
public IPanel getPanel()
{
	return new JFCPanel();
}
public IFrame getFrame(boolean modal)
{
	// Once any MDI child has been requested, every frame from this overload is a child frame,
	// whatever the caller intended.
	if (isMdi)
		return new JFCChildFrame(modal);
	else
		return new JFCFrame(modal);
}
public IFrame getFrame(boolean modal, boolean mdiChild)
{
	// The OR-assignment makes the flag sticky. A later call with mdiChild false still gets a
	// top-level frame from this overload, but the other getFrame overloads keep returning child
	// frames.
	isMdi |= mdiChild; 
	if (mdiChild)
		return new JFCChildFrame(modal);
	else
		return new JFCFrame(modal);
}
public IFrame getFrame(String title)
{
	// The title argument is passed to neither frame, so callers must set it afterwards.
	if (isMdi)
		return new JFCChildFrame();
	else
		return new JFCFrame();
}
public IComponent getComponent()
{
	return new JFCComponent();
}
public ITabControl getTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible)
{
	return new JFCTabControl(width, height, borderStyle, alignment, tabPlacement, visible);
}
public ILayoutManager getLayoutManager(IContainer container, int width, int height)
{
	return new JFCLayoutManager(container, width, height);
}
public boolean isParentVisible(IComponent c)
{
	// The component's peer is cast to java.awt.Component, so getUIPeer must return one. The AWT
	// factory finds the enclosing frame, and that frame's visibility is the result.
	return getAWTUIFactory().getFrame((Component)c.getUIPeer()).isVisible();
}
public IScrollbar getScrollbar(int orientation, int value, int visible, int min, int max)
{
	return new JFCScrollbar(orientation, value, visible, min, max);
}
public IButton getButton(String caption)
{
	return new JFCButton(caption);
}
public ILabel getLabel(GXPanel panel, String caption, int alignment, boolean flag, int borderStyle)
{
	// Labels are built by the AWT factory rather than as JFC widgets, as are rectangles and GX
	// radio buttons below.
	return getAWTUIFactory().getLabel(panel, caption, alignment, flag, borderStyle);
}
public ILabel getLabel(GXPanel panel, String text, int alignment, int background, int foreground, IFont font, boolean flag, int borderStyle, int left, int top, int width, int height)
{
	return getAWTUIFactory().getLabel(panel, text, alignment, background, foreground, font, flag, borderStyle, left, top, width, height);
}
public ILabel getLabel(GXPanel panel, String text, int left, int top, int width, IFont font)
{
	return getAWTUIFactory().getLabel(panel, text, left, top, width, font);
}
public IGXButton getGXButton(GXPanel panel, String text, int x, int y, int width, int height, IFont textFont)
{
	return new JFCGXButton(panel, text, x, y, width, height, textFont);
}

public IGXButton getGXButton(GXPanel panel, String text, int x, int y, int width, int height)
{
	return new JFCGXButton(panel, text, x, y, width, height);
}

public ICheckbox getCheckbox(String caption)
{
	return new JFCCheckbox(caption);
}
public IRadioButton getRadioButton(String caption)
{
	return new JFCRadioButton(caption);
}
public IRadioButtonGroup getRadioButtonGroup()
{
	return new JFCRadioButtonGroup();
}
public ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel)
{
	return new JFCTextArea(text, rows, columns, scrollbars, panel);
}
public ITextArea getTextField(int length)
{
	// Text fields and password fields share JFCTextField and differ only in the echo character:
	// '\0' for the plain field, '*' for the masked one.
	JFCTextField field = new JFCTextField(length);
	field.setEchoChar('\0');
	return field;
}
public IPasswordField getPasswordField(int length)
{
	JFCTextField field = new JFCTextField(length);
	field.setEchoChar('*');
	return field;
}
public IGXImage getGXImage(GXPanel panel, String image, int left, int top, int width, int height)
{
		return new JFCGXImage(panel, image, left, top, width, height);
}
public IGXRectangle getGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style)
{
	return getAWTUIFactory().getGXRectangle(panel, thickness, left, top, width, height, fillColor, lineColor, style);
}
public IGXRadioButton getGXRadioButton(String caption, int count, IGXRectangle frame, GXPanel panel, int left, int top, int width, int height)
{
	return getAWTUIFactory().getGXRadioButton(caption, count, frame, panel, left, top, width, height);
}
public ISubfile getSubfile(GXColumna[] columns, FastVector rows, int left, int top, int width, int height, int titleHeight, int visibleRows, IGXSubfile model)
{
	return new JFCSubfile(columns, rows, left, top, width, height, titleHeight, visibleRows, model);
}
public IChoice getChoice()
{
	return new JFCChoice();
}

public boolean isButton(Object o)
{
	// These checks compare against concrete JFC classes only. A null argument, or a control built
	// by the AWT factory, returns false.
	return o instanceof JFCButton;
}
public boolean isTextArea(Object o)
{
	return o instanceof JFCTextArea;
}
public boolean isCombobox(Object o)
{
	return o instanceof JFCChoice;
}
public boolean isSubfile(Object o)
{
	return o instanceof JFCSubfile;
}
public boolean isRadioButton(Object o)
{
	return o instanceof JFCRadioButton;
}

public IColorConstants getColorConstants()
{
	return getAWTUIFactory().getColorConstants();
}
public int getColor(int red, int green, int blue)
{
	// RGB colors go through the AWT factory, while the single-int overload maps through JFCColors
	// instead.
	return getAWTUIFactory().getColor(red, green, blue);
}
public int getColor(int color)
{
	return com.genexus.uifactory.jfc.JFCColors.mapColor(color);
}
public void repaintComponent(IComponent component)
{
}
public IFont getFont(String family, int style, int size)
{
	return getAWTUIFactory().getFont(family, style, size);
}
public void setFontBold(IComponent comp, int bold)
{
	getAWTUIFactory().setFontBold(comp, bold);
}
public void setFontItalic(IComponent comp, int italic)
{
	getAWTUIFactory().setFontItalic(comp, italic);
}
public void setFontName(IComponent comp, String name)
{
	getAWTUIFactory().setFontName(comp, name);
}
public void setFontSize(IComponent comp, int size)
{
	getAWTUIFactory().setFontSize(comp, size);
}
public void setFontUnderline(IComponent comp, int underline)
{
	getAWTUIFactory().setFontUnderline(comp, underline);
}
public void setFontStrikethru(IComponent comp, int strikethru)
{
	getAWTUIFactory().setFontStrikethru(comp, strikethru);
}
public int getFontWidth(IFont font)
{
	return getAWTUIFactory().getFontWidth(font);
}
public int getFontHeight(IFont font)
{
	return getAWTUIFactory().getFontHeight(font);
}
public void loopEvents()
{
	getAWTUIFactory().loopEvents();
}

public boolean isNativeModal()
{
	// Always reports native modality for this factory.
	return true;
}
public IActionEvent getActionEvent(Object source, int id, String actionCommand)
{
	return getAWTUIFactory().getActionEvent(source, id, actionCommand);
}

public IItemEvent getItemEvent(Object source)
{
	return getAWTUIFactory().getItemEvent(source);
}
public IKeyCodes getKeyCodes()
{
	return getAWTUIFactory().getKeyCodes();
}
public int getDialogBox(java.lang.Object owner, String title, String text, String okLabel , String cancelLabel , int style)
{
	return getAWTUIFactory().getDialogBox(owner, title, text, okLabel, cancelLabel, style);
}
//-----------------------

public static javax.swing.JFrame getJFrame(Component comp)
{
	// Returns comp itself when it is a JFrame. Otherwise it returns the nearest JFrame among its
	// ancestors.
	Component parent = comp;

	if (comp instanceof JFrame)
		return (JFrame)comp;

	// Walks up the parent chain until a JFrame is found
	while ( (parent = parent.getParent()) != null)
		if (parent instanceof JFrame)
			return (JFrame)parent;
	// Reached when the parent chain ends without a JFrame, for example a component inside a
	// JDialog or one not yet added to any window.
	return null;

}
public static java.awt.Image getImageNoWait(String image)
{
	// Both image helpers are static and reach the shared AWT factory, so they work without a
	// JFCUIFactory instance.
	return getAWTUIFactory().getImageNoWait(image);
}
public static java.awt.Image getImage(String image, Component comp)
{
	return getAWTUIFactory().getImage(image, comp);
}
// ----------------------------
private static com.genexus.uifactory.awt.AWTUIFactory getAWTUIFactory()
{
	// Created on the first call that needs AWT behavior, then reused by all later calls.
	if (awtFactory == null)
		awtFactory = new com.genexus.uifactory.awt.AWTUIFactory();
	return awtFactory;
}
//--------------------------------------------------------------
// COMMON DIALOGS
//--------------------------------------------------------------
public String[] gxselmulfiles(String dir, String filter, String title, String button, long flags)
{
	// The common dialogs are passed straight to JFCCommonDialogs with their arrays and flags
	// unchanged.
	return JFCCommonDialogs.gxselmulfiles(dir, filter, title, button, flags);
}
public void gxnewfile(String[] file, String dir, String fileName, String filter, String title)
{
	JFCCommonDialogs.gxnewfile(file, dir, fileName, filter, title);
}
public void gxselfile(String[] file, String dir, String filter, String title, String button, long flags)
{
	JFCCommonDialogs.gxselfile(file, dir, filter, title, button, flags);
}
public void gxselpict(String[] file, String dir, String filter, String unused, String title)
{
	JFCCommonDialogs.gxselpict(file, dir, filter, unused, title);
}
public void gxselprn(String[] aprinter)
{
	JFCCommonDialogs.gxselprn(aprinter);
}
public void gxseldir(String[]  dir, String initialDir, String title)
{
	JFCCommonDialogs.gxseldir( dir, initialDir ,  title);
}
public void gxselfont(String[] family_name, double[] size, String[] style)
{
	JFCCommonDialogs.gxselfont(family_name, size, style);
}
public void gxselcolor(int[] color, int default_color)
{
	JFCCommonDialogs.gxselcolor(color, default_color);
}
public double gxcalculate()
{
	return JFCCommonDialogs.gxcalculate();
}
public void doEvents()
{
	// Only yields the current thread's time slice; no queued event is processed here, unlike
	// loopEvents, which delegates to the AWT factory.
	Thread.yield();
}
public ITabPage getTabPage(ITabControl owner, GXPanel panel, String caption, int width, int height)
{
	return new JFCTabPage(owner ,panel, caption, width, height);
}
public boolean isEventDispatchThread(Object obj)
{
	// The argument is ignored; the answer is about the thread calling this method.
	return javax.swing.SwingUtilities.isEventDispatchThread();
}

public wpasswordprompter promptPassword(int remoteHandle)
{
	// One-element arrays holding empty strings are passed to execute. The prompter itself is
	// returned after execute finishes, so the caller reads its state from that object.
	String[] ary_prompt = new String[] {""};
	String[] alocale = new String[] {""};
	wpasswordprompter prompt = new wpasswordprompter(remoteHandle);
	prompt.execute(ary_prompt, alocale);
	return  prompt; 
}
public void disableMDIClose()
{
	// Each MDI method does nothing when no MDI frame instance exists, so it can be called in
	// non-MDI runs without checking first.
	if (JFCMDIFrame.instance != null)
		JFCMDIFrame.instance.disableMDIClose();
}
public void disableMDIMaximizeButton()
{
	if (JFCMDIFrame.instance != null)
		JFCMDIFrame.instance.disableMDIMaximizeButton();
}
public void disableMDIMinimizeButton()
{
	if (JFCMDIFrame.instance != null)
		JFCMDIFrame.instance.disableMDIMinimizeButton();
}
}

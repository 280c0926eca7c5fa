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

/**
 * Swing implementation of the UI factory. Labels, rectangles, GX radio buttons, fonts, colors,
 * events, key codes, images and dialog boxes are delegated to the shared AWT factory; the
 * remaining widgets are built as JFC classes.
 */
public class JFCUIFactory implements IUIFactory
{
	/**
	 * Created on first use by getAWTUIFactory and then shared by every instance and by the static
	 * image helpers.
	 */
	private static com.genexus.uifactory.awt.AWTUIFactory awtFactory = null;
	private static boolean metal = true;

	public static final Border Border3d = new BevelBorder(BevelBorder.RAISED, Color.gray, Color.black, Color.white, Color.lightGray);
	/**
	 * A BevelBorder takes 2 pixels on each side, so this empty border keeps the same 2-pixel
	 * insets and switching between the two borders does not shift the content.
	 */
	public static final Border BorderNone = new EmptyBorder(new Insets(2,2,2,2));
	/**
	 * Static and sticky: once a modal call sets it, every later getFrame(boolean) and
	 * getFrame(String) from any factory instance returns a child frame.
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
 * Runs the runnable on the calling thread, whichever thread that is, and returns only after it
 * finishes.
 */
public void invokeInEventThread(Object o, Runnable r)
{
	r.run();
}
public void invokeLater(Runnable r)
{
	javax.swing.SwingUtilities.invokeLater(r);
}
/**
 * SwingUtilities.invokeAndWait throws an Error when called from the event dispatch thread, so on
 * that thread the runnable is run directly instead.
 */
public void invokeAndWait(Runnable r)
{
	try
	{
		if (javax.swing.SwingUtilities.isEventDispatchThread())
			r.run();
		else
			javax.swing.SwingUtilities.invokeAndWait(r);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
}
/**
 * The look and feel is set here, before this factory creates any component. A getJFC_LF value of 0
 * selects the system look and feel; any other value selects the cross-platform one.
 */
public JFCUIFactory()
{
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
		// On failure only a message is printed, and Swing keeps its current look and feel.
		System.err.println("Can't set Swing L&F");
	}
	finally
	{
		// In the finally block, so the Swing focus manager is disabled even when setting the look
		// and feel fails.
		FocusManager.disableSwingFocusManager();
	}

}
public IToolBar getToolBar()
{
	return new JFCToolBar();
}
public IToolBarButton getToolBarButton(String caption, String image, String toolTip, boolean flat, boolean showCaptions)
{
	return new JFCToolBarButton(caption, image, toolTip, flat, showCaptions);
}
public IList getList()
{
	return new JFCList();
}
public IMenuBar getMenuBar()
{
	return new JFCMenuBar();
}
public IMenuItem getMenuItem(String caption, String image, String shortString, int shortCode, boolean isRadioButton, boolean isCheckBox, boolean grouped, int groupLevel)
{
	return new JFCMenuItem(caption, image, shortString, shortCode, isRadioButton, isCheckBox, grouped, groupLevel);
}
public IMenu getMenu(String caption, String image, String tip, int idx, boolean inMenuBar)
{
	return new JFCMenu(caption, image, tip, idx, inMenuBar);
}
public IPanel getPanel()
{
	return new JFCPanel();
}
public IFrame getFrame(boolean create)
{
	if (isMdi)
		return new JFCChildFrame(create);
	else
		return new JFCFrame(create);
}
public IFrame getFrame(boolean create, boolean call_modal)
{
	// Only ever turns the flag on; a later non-modal call does not reset it.
	isMdi |= call_modal; 
	if (call_modal)
		return new JFCChildFrame(create);
	else
		return new JFCFrame(create);
}
public IFrame getFrame(String title)
{
	if (isMdi)
		return new JFCChildFrame();
	else
		return new JFCFrame();
}
public IComponent getComponent()
{
	return new JFCComponent();
}
public ITabControl getTabControl(int buttonPlacement, int scrollPosition, int tabRows, int modeInfo, int minHeight, boolean multiRow)
{
	return new JFCTabControl(buttonPlacement, scrollPosition, tabRows, modeInfo, minHeight, multiRow);
}
public ILayoutManager getLayoutManager(IContainer container, int type, int rows)
{
	return new JFCLayoutManager(container, type, rows);
}
public boolean isParentVisible(IComponent c)
{
	// The component's UI peer must be a java.awt.Component, or this cast throws
	// ClassCastException.
	return getAWTUIFactory().getFrame((Component)c.getUIPeer()).isVisible();
}
public IScrollbar getScrollbar(int orientation, int style, int pageSize, int min, int max)
{
	return new JFCScrollbar(orientation, style, pageSize, min, max);
}
public IButton getButton(String caption)
{
	return new JFCButton(caption);
}
public ILabel getLabel(GXPanel panel, String text, int lineType, boolean border, int align)
{
	return getAWTUIFactory().getLabel(panel, text, lineType, border, align);
}
public ILabel getLabel(GXPanel panel, String text, int flags, int x, int border_code, IFont font, boolean fit_text, int justify, int z_top, int z_right, int z_bottom, int z_left)
{
	return getAWTUIFactory().getLabel(panel, text, flags, x, border_code, font, fit_text, justify, z_top, z_right, z_bottom, z_left);
}
public ILabel getLabel(GXPanel panel, String text, int x, int y, int orientation, IFont font)
{
	return getAWTUIFactory().getLabel(panel, text, x, y, orientation, font);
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
public ITextArea getTextArea(String caption, int maxlength, int lines, int scrolling, GXPanel panel)
{
	return new JFCTextArea(caption, maxlength, lines, scrolling, panel);
}
public ITextArea getTextField(int length)
{
	// Text and password fields share one class; only the echo char differs, '\0' here and '*' in
	// getPasswordField.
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
public IGXImage getGXImage(GXPanel panel, String img, int part, int type, int align, int style)
{
		return new JFCGXImage(panel, img, part, type, align, style);
}
public IGXRectangle getGXRectangle(GXPanel panel, int color, int bkcolor, int border, int mode, int width, int height, int top, int right)
{
	return getAWTUIFactory().getGXRectangle(panel, color, bkcolor, border, mode, width, height, top, right);
}
public IGXRadioButton getGXRadioButton(String caption, int position, IGXRectangle rect, GXPanel panel, int err, int errType, int fillColor, int left_panel_width)
{
	return getAWTUIFactory().getGXRadioButton(caption, position, rect, panel, err, errType, fillColor, left_panel_width);
}
public ISubfile getSubfile(GXColumna[] columns, FastVector data, int control_offset, int ofs_height, int color, int src_background, int width, int height, IGXSubfile userControl)
{
	return new JFCSubfile(columns, data, control_offset, ofs_height, color, src_background, width, height, userControl);
}
public IChoice getChoice()
{
	return new JFCChoice();
}

public boolean isButton(Object o)
{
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
	return getAWTUIFactory().getColor(red, green, blue);
}
public int getColor(int color)
{
	// Unlike getColor(r, g, b), which goes to the AWT factory, a single color code is mapped
	// through JFCColors.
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
public int getDialogBox(java.lang.Object notusedparentObject, String dialogTitle, String message, String type , String acceptText , int returnValueOnEnter)
{
	return getAWTUIFactory().getDialogBox(notusedparentObject, dialogTitle, message, type, acceptText, returnValueOnEnter);
}
//-----------------------

public static javax.swing.JFrame getJFrame(Component comp)
{
	// Returns comp itself when it is a JFrame; otherwise returns its nearest JFrame ancestor, or
	// null when there is none. A null comp throws NullPointerException on the first getParent
	// call.
	Component parent = comp;

	if (comp instanceof JFrame)
		return (JFrame)comp;

	// Walks up the parent chain until a JFrame is found
	while ( (parent = parent.getParent()) != null)
		if (parent instanceof JFrame)
			return (JFrame)parent;
	return null;

}
public static java.awt.Image getImageNoWait(String image)
{
	return getAWTUIFactory().getImageNoWait(image);
}
public static java.awt.Image getImage(String image, Component comp)
{
	return getAWTUIFactory().getImage(image, comp);
}
// ----------------------------
private static com.genexus.uifactory.awt.AWTUIFactory getAWTUIFactory()
{
	if (awtFactory == null)
		awtFactory = new com.genexus.uifactory.awt.AWTUIFactory();
	return awtFactory;
}
//--------------------------------------------------------------
// COMMON DIALOGS
//--------------------------------------------------------------
public String[] gxselmulfiles(String ext, String title, String root, String selection, long filter)
{
	return JFCCommonDialogs.gxselmulfiles(ext, title, root, selection, filter);
}
public void gxnewfile(String[] newfile, String title, String filter, String selectedname, String selectedPath)
{
	JFCCommonDialogs.gxnewfile(newfile, title, filter, selectedname, selectedPath);
}
public void gxselfile(String[] files, String ext, String title, String root, String selection, long filter)
{
	JFCCommonDialogs.gxselfile(files, ext, title, root, selection, filter);
}
public void gxselpict(String[] picture, String title, String pattern, String root, String filename)
{
	JFCCommonDialogs.gxselpict(picture, title, pattern, root, filename);
}
public void gxselprn(String[] aprinter)
{
	JFCCommonDialogs.gxselprn(aprinter);
}
public void gxseldir(String[]  sdir, String stitle, String sroot)
{
	JFCCommonDialogs.gxseldir( sdir, stitle ,  sroot);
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
/**
 * Only yields the current thread; this method processes no queued UI events.
 */
public void doEvents()
{
	Thread.yield();
}
public ITabPage getTabPage(ITabControl owner, GXPanel panel, String caption, int x, int y)
{
	return new JFCTabPage(owner ,panel, caption, x, y);
}
public boolean isEventDispatchThread(Object obj)
{
	return javax.swing.SwingUtilities.isEventDispatchThread();
}

public wpasswordprompter promptPassword(int h_app_pwdipt)
{
	// One-element arrays serve as in/out parameters for execute; both start as an empty string.
	String[] ary_prompt = new String[] {""};
	String[] alocale = new String[] {""};
	wpasswordprompter prompt = new wpasswordprompter(h_app_pwdipt);
	prompt.execute(ary_prompt, alocale);
	// The prompter is returned after execute returns, so the caller can read its state.
	return  prompt; 
}
public void disableMDIClose()
{
	// Does nothing while no MDI frame instance exists; the same holds for the two methods below.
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

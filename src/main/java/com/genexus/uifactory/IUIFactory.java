/*
 * Acts as the single creation point for the UI layer. Each get method builds a menu, frame, panel,
 * control, font, colour or event object and returns it behind a uifactory interface, so callers
 * never name toolkit classes. The factory also runs tasks on the event thread, drives event
 * processing and classifies event sources. It adjusts component fonts and opens selection dialogs
 * for colours, files, pictures, folders, printers and fonts. Where geometry is passed, the order
 * is always left, top, width, height.
 */
package com.genexus.uifactory;

import com.genexus.ui.GXColumna;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.wpasswordprompter;
import com.genexus.util.FastVector;

public interface IUIFactory
{
	/**
	 * Each of the three invoke methods takes a Runnable. Only invokeInEventThread also takes a
	 * source object, as isEventDispatchThread does.
	 */
	public void invokeLater(Runnable task);
	public void invokeInEventThread(Object source, Runnable task);
	public void invokeAndWait(Runnable task);

	public IMenuBar getMenuBar();
	public IMenuItem getMenuItem(String caption, String name, String shortcutText, int key, boolean checked, boolean enabled, boolean visible, int modifier);
	public IMenu getMenu(String caption, String name, String shortcutText, int key, boolean enabled);
	public IToolBar getToolBar();
	public IToolBarButton getToolBarButton(String tooltip, String image, String command, boolean enabled, boolean toggle);
	public IPanel getPanel();
	/**
	 * Frames come from three overloads: a modal flag alone, a modal flag plus an MDI child flag,
	 * or a title.
	 */
	public IFrame getFrame(boolean modal);
	public IFrame getFrame(boolean modal, boolean mdiChild);
	public IFrame getFrame(String title);

	public ILayoutManager getLayoutManager(IContainer container, int width, int height);
	public IButton getButton(String label);
	public IScrollbar getScrollbar(int orientation, int value, int visible, int min, int max);
	/**
	 * The label overloads range from caption, alignment and border only, through colours, font and
	 * full geometry, to caption with left, top, width and font but no height.
	 */
	public ILabel getLabel(GXPanel panel, String caption, int alignment, boolean flag, int borderStyle);
	public ILabel getLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean flag, int borderStyle, int left, int top, int width, int height);
	public ILabel getLabel(GXPanel panel, String caption, int left, int top, int width, IFont font);
	public IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font);
	public IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height);

	public IChoice getChoice();
	public IList getList();

	public ICheckbox getCheckbox(String caption);
	public IRadioButtonGroup getRadioButtonGroup();
	public IRadioButton getRadioButton(String caption);

	public ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel);
	public ITextArea getTextField(int maxLength);
	public IPasswordField getPasswordField(int maxLength);

	public IGXImage getGXImage(GXPanel panel, String image, int left, int top, int width, int height);

	public ISubfileImage getSubfileImage();

	public IGXRadioButton getGXRadioButton(String caption, int count, IGXRectangle frame, GXPanel panel, int left, int top, int width, int height);
	public IGXRectangle getGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style);
	/**
	 * Colours come back as plain ints, built either from red, green and blue parts or from a
	 * system colour code. They are passed the same way as the fill and line colours of
	 * getGXRectangle.
	 */
	public int getColor(int red, int green, int blue);
	public int getColor(int systemColor);
	public IColorConstants getColorConstants();
	public IFont getFont(String name, int style, int size);
	public ITabControl getTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible);
	/**
	 * The subfile is built from column descriptions, a FastVector of rows, its geometry, a title
	 * height, a count of visible rows and an IGXSubfile model.
	 */
	public ISubfile getSubfile(GXColumna[] columns, FastVector rows, int left, int top, int width, int height, int titleHeight, int visibleRows, IGXSubfile model);
	public IKeyCodes getKeyCodes();

	/**
	 * These tests take a raw event source and report which kind of control produced it.
	 */
	public boolean isSubfile(Object event_source);
	public boolean isCombobox(Object event_source);
	public boolean isTextArea(Object event_source);
	public boolean isButton(Object event_source);
	public boolean isRadioButton(Object event_source);

	public void repaintComponent(IComponent component);
	public void setFontBold(IComponent component, int bold);
	public void setFontItalic(IComponent component, int italic);
	public void setFontName(IComponent component, String name);
	public void setFontSize(IComponent component, int size);
	public void setFontUnderline(IComponent component, int underline);
	public void setFontStrikethru(IComponent component, int strikethru);
	public int  getFontWidth(IFont font);
	public int  getFontHeight(IFont font);

	/**
	 * loopEvents and doEvents drive event processing, while the two boolean queries describe how
	 * modality and event threads are handled.
	 */
	public void loopEvents();
	public void doEvents();
	public boolean isNativeModal();
	public boolean isEventsNewThread();

	/**
	 * Both events are built from a source object, and the action event also takes an int id and a
	 * command string.
	 */
	public IItemEvent getItemEvent(Object source);
	public IActionEvent getActionEvent(Object source, int id, String command);

	/**
	 * The dialog result is an int, and its style is an int code with no named values in this
	 * interface.
	 */
	public int getDialogBox(Object parent, String title, String text, String okLabel, String cancelLabel, int style);
	public boolean isParentVisible(IComponent control);
	/**
	 * These selectors return void and take an array as their first argument, the only parameter
	 * through which a chosen colour, file, picture, printer or directory can reach the caller.
	 * gxselmulfiles instead returns its array.
	 */
	public void gxselcolor(int color[], int initialColor);
	public void gxnewfile(String file[], String dir, String fileName, String filter, String title);
	public void gxselfile(String file[], String dir, String filter, String title, String button, long flags);
	public void gxselpict(String file[], String dir, String filter, String unused, String title);
	public void gxselprn(String printer[]);
	public void gxseldir(String dir[], String initialDir, String title);
	public String[] gxselmulfiles(String dir, String filter, String title, String button, long flags);
	/**
	 * Font choice uses three parallel arrays, one each for name, size and style.
	 */
	public void gxselfont(String gxFontName[], double gxFontSize[], String gxFontStyle[]);
	public double gxcalculate();
	public ITabPage getTabPage(ITabControl owner, GXPanel page, String caption, int width, int height);

	/**
	 * Takes an existing GXComboBox, a root caption, buttons and the owning workpanel, and returns
	 * a GXComboBox.
	 */
	public GXComboBox getGXTreeControl(GXComboBox combo, String rootCaption, IGXButton[] buttons, GXWorkpanel workpanel);
	public boolean isEventDispatchThread(Object src);

	/**
	 * Returns a wpasswordprompter for the given remote handle.
	 */
	public wpasswordprompter promptPassword(int remoteHandle);
	public void disableMDIClose();
	public void disableMDIMaximizeButton();
	public void disableMDIMinimizeButton();
}

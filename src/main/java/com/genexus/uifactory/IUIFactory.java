package com.genexus.uifactory;

import com.genexus.ui.GXColumna;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.wpasswordprompter;
import com.genexus.util.FastVector;

/**
 * Source of all UI controls, dialogs and event-thread calls, so callers stay independent of the
 * concrete toolkit.
 */
public interface IUIFactory
{
	/**
	 * invokeAndWait blocks until the task has run. Calling it from the event thread would wait on
	 * itself, so check isEventDispatchThread first.
	 */
	public void invokeLater(Runnable task);
	public void invokeInEventThread(Object source, Runnable task);
	public void invokeAndWait(Runnable task);

	public IMenuBar getMenuBar();
	public IMenuItem getMenuItem(String menuName, String caption, String shortcutCaption, int shortcut, boolean isCascade, boolean hasEvent, boolean hasImpersonate, int style);
	public IMenu getMenu(String name, String caption, String shortcut, int shortcutVCode, boolean visible);
	public IToolBar getToolBar();
	public IToolBarButton getToolBarButton(String tooltipStr, String imageFile, String name, boolean enabled, boolean visible);
	public IPanel getPanel();
	public IFrame getFrame(boolean isMinimizable);
	public IFrame getFrame(boolean isMinimizable, boolean isSimpleFrame);
	public IFrame getFrame(String title);

	public ILayoutManager getLayoutManager(IContainer container, int gap, int direction);
	public IButton getButton(String label);
	public IScrollbar getScrollbar(int type, int chunkSize, int largeChange, int smallChange, int windowSize);
	public ILabel getLabel(GXPanel ctn, String vcl, int wDef, boolean isCursorText, int alignment);
	public ILabel getLabel(GXPanel parentPnl, String fcmin, int top, int width, int fontHeight, IFont font, boolean bgTransparent, int fgColor, int bgColor, int alignment, int borderStyle, int left);
	public ILabel getLabel(GXPanel ctn, String lblCaption, int tpos, int hdefp, int lpos, IFont fhpos);
	public IGXButton getGXButton(GXPanel panel, String caption, int left, int alignment, int top, int width, IFont inputFont);
	public IGXButton getGXButton(GXPanel panel, String caption, int left, int alignment, int top, int width);

	public IChoice getChoice();
	public IList getList();

	public ICheckbox getCheckbox(String caption);
	public IRadioButtonGroup getRadioButtonGroup();
	public IRadioButton getRadioButton(String caption);

	public ITextArea getTextArea(String text, int style, int lines, int columns, GXPanel position);
	public ITextArea getTextField(int style);
	public IPasswordField getPasswordField(int mask);

	public IGXImage getGXImage(GXPanel ctn, String bmpDisplay, int top, int left, int width, int length);

	public ISubfileImage getSubfileImage();

	public IGXRadioButton getGXRadioButton(String bmpUp, int cmpCode, IGXRectangle rectangle, GXPanel placeLocation, int top, int left, int width, int length);
	public IGXRectangle getGXRectangle(GXPanel panel, int captionx, int y, int sfLength, int sfHeight, int widthw, int columns, int rows, int widthVirtual);
	/**
	 * Colors are returned as plain ints. Pass the factory's result on rather than composing the
	 * int by hand.
	 */
	public int getColor(int red, int green, int blue);
	public int getColor(int rgb);
	public IColorConstants getColorConstants();
	public IFont getFont(String name, int style, int fontSize);
	public ITabControl getTabControl(int defPens, int inputFontHeight, int rectPlacement, int style, int hittableOptions, boolean visible);
	public ISubfile getSubfile(GXColumna[] colList, FastVector rowList, int left, int top, int w, int h, int visCount, int totCount, IGXSubfile sfModel);
	public IKeyCodes getKeyCodes();

	/**
	 * Classify an event's source Object so one listener can branch by control kind.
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
	 * Event processing driven by the caller. isNativeModal and isEventsNewThread report how this
	 * implementation handles modality and event threads.
	 */
	public void loopEvents();
	public void doEvents();
	public boolean isNativeModal();
	public boolean isEventsNewThread();

	/**
	 * Builds item and action events for a given source.
	 */
	public IItemEvent getItemEvent(Object source);
	public IActionEvent getActionEvent(Object source, int id, String command);

	public int getDialogBox(Object parent, String title, String text, String yesLabel, String noLabel, int btnCount);
	public boolean isParentVisible(IComponent control);
	/**
	 * Void return, so the chosen color comes back through the array argument.
	 */
	public void gxselcolor(int inputColor[], int msgboxInt1);
	/**
	 * Like gxselcolor, these return void, so their results come back through the array arguments.
	 * gxselmulfiles returns its array instead.
	 */
	public void gxnewfile(String fName[], String msgboxText, String msgboxTitle, String msgboxText1, String msgboxTitle1);
	public void gxselfile(String selfile[], String hostNameMask, String openFileBoxTitle, String hostNameMask1, String msgboxText, long longvalue);
	public void gxselpict(String temp[], String msgboxText, String msgboxTitle, String msgboxText1, String msgboxTitle1);
	public void gxselprn(String temp[]);
	public void gxseldir(String selSeldir[], String selectFolderBoxText, String msgboxText);
	public String[] gxselmulfiles(String msgboxText, String msgboxTitle, String msgboxText1, String msgboxTitle1, long flags);
	/**
	 * Font name, size and style each come back through their own array.
	 */
	public void gxselfont(String gxFontName[], double gxFontSize[], String gxFontStyle[]);
	public double gxcalculate();
	public ITabPage getTabPage(ITabControl lstBsz, GXPanel mntt, String txtSQL, int m_ColumnWidth, int cursorVal);

	public GXComboBox getGXTreeControl(GXComboBox cbox, String sCode, IGXButton[] Button, GXWorkpanel cntrState);
	public boolean isEventDispatchThread(Object src);

	public wpasswordprompter promptPassword(int style);
	/**
	 * Disable the MDI window's close, maximize and minimize controls. No matching enable calls
	 * exist on this interface.
	 */
	public void disableMDIClose();
	public void disableMDIMaximizeButton();
	public void disableMDIMinimizeButton();
}

package com.genexus.uifactory;

import com.genexus.Application;
import com.genexus.ClientPreferences;
import com.genexus.PrivateUtilities;
import com.genexus.platform.NativeFunctions;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.wpasswordprompter;
import com.genexus.util.FastVector;

import java.io.File;
import java.net.URL;

/**
 * <p>Factory Class to obtain factories for each supported UI platform.</p>
 * <p>
 * The factory classes implement the IUIFactory interface and all components
 * created based on the UI platform must implement the interface corresponding to the platform.
 * <br>
 * For example all Swing components implements the interfaces IXXXX corresponding to Swing
 * while AWT components implements interface IXXXX corresponding to AWT analogous
 * swing but not equal.
 * @see com.genexus.uifactory.IUIFactory
 */
public final class UIFactory
{
	// Each factory is in charge to create the UI elements passing an element that implements
	// the IUIFactory interface
	private static IUIFactory ui;

	private static boolean isWFC = false;
	private static boolean isJFC = false;
	private static boolean isAWT = false;

	private final static String awtFactory	= "com.genexus.uifactory.awt.AWTUIFactory";
	private final static String jfcFactory	= "com.genexus.uifactory.jfc.JFCUIFactory";
	private final static String wfcFactory	= "com.genexus.uifactory.wfc.WFCUIFactory";

	/**
	 * Read when each GXButton is created, so changing it affects only buttons created afterwards.
	 */
	public static boolean isManagingFocus = true;

	/**
	 * Runs once, when the class is first used, so the preference is read only at that moment and
	 * the factory never changes afterwards. A preferred UI of 1 keeps the AWT default. Any value
	 * outside 0 to 3 also builds the AWT factory but leaves all three flags false.
	 */
	static
	{
		/*
		* The factory is chosen from the client's preferred UI:
		* 0 = best available, 1 = AWT, 2 = JFC, 3 = WFC. Any other value uses AWT.
		*/
		String factoryClass = awtFactory;
		ClientPreferences cliprefs;
		cliprefs = Application.getClientContext().getClientPreferences();

		if ( cliprefs.getPREFERRED_UI() == 0)
		{
			// getBestUI both picks the class name and sets the matching flag, so its result must
			// not be replaced by the default here.
			factoryClass = getBestUI();
		}
		else if (cliprefs.getPREFERRED_UI() == 2)
		{
			factoryClass = jfcFactory;
			isJFC = true;
		}
		else if (cliprefs.getPREFERRED_UI() == 1)
		{
			isAWT = true;
		}
		else if (cliprefs.getPREFERRED_UI() == 3)
		{
			factoryClass = wfcFactory;
			isWFC = true;
		}
		try
		{

				// The factory class is loaded by name, so the build only needs the platform the
				// client actually selects.
				Class factory =  Class.forName(factoryClass);
				ui = (IUIFactory) factory.newInstance();
		}
		catch (Exception e)
		{
			// InternalError is an Error, so it leaves the static initializer unwrapped. The class
			// then stays uninitialized, and any later use of UIFactory fails rather than running
			// with a null ui.
			throw new InternalError("Can't select UI to use");
		}
	}


	/**
	 * Get the string that represents the Factory in use
	 * @return String containing "AWT", "JFC" or "WFC"
	 */
	public static String getUIName()
	{
		// WFC is checked before JFC. When no flag is set, as with an out-of-range preference, the
		// name is "AWT", which matches the factory actually built.
		if (isWFC())
			return "WFC";
		else if (isJFC())
			return "JFC";
		else
			return "AWT";
	}

	/**
	 * Check if JFC factory is the default one
	 * @return boolean The JFC is default factory
	 */
	public static boolean isJFC()
	{
		return isJFC;
	}

	/**
	 * Check if AWT factory is the default one
	 * @return boolean The AWT is default factory
	 */
	public static boolean isAWT()
	{
		return isAWT;
	}

	/**
	 * Check if WFC factory is the default one
	 * @return boolean The WFC is default factory
	 */
	public static boolean isWFC()
	{
		return isWFC;
	}

	public static boolean isEventsNewThread()
	{
		return ui.isEventsNewThread();
	}

	/**
	 * Execute a runnable task in Event Dispatch Thread
	 * @param runnable java Runnable object
	 */
	public static void invokeLater(Runnable runnable)
	{
		// ui is always non-null once the class has loaded, because the static block throws
		// otherwise.
		ui.invokeLater(runnable);
	}

	/**
	 * Execute a runnable task in the event thread related to the given event
	 */
	public static void invokeInEventThread(Object source, java.lang.Runnable task)
	{
		ui.invokeInEventThread(source, task);
	}

	/**
	 * Executes a runnable task in the event thread of the UI in use
	 * (AWT, JFC or WFC) and waits for it
	 */
	public static void invokeAndWait(Runnable runnable)
	{
		ui.invokeAndWait(runnable);
	}

	/**
	 * Creates a component to manage subfile images
	 * @return ISubfileImage interface
	 */
	public static ISubfileImage getSubfileImage()
	{
		return ui.getSubfileImage();
	}

	/**
	 * The order WFC, JFC, AWT means the first toolkit whose marker class is present wins. On
	 * Netscape WFC is never chosen, even if the class is present. Calling this again only
	 * recomputes the flags. The factory already created in the static block is not replaced.
	 */
	static public String getBestUI()
	{
		//Netscape does not have native WFC support like IE does
		if (NativeFunctions.isNetscape())
			isWFC = false;
		else
			isWFC = PrivateUtilities.isClassPresent("com.ms.wfc.ui.Form");

		if (isWFC)
			return wfcFactory;

		isJFC = PrivateUtilities.isClassPresent("javax.swing.JFrame");
		if (isJFC)
			return jfcFactory;

		// Reached only when neither WFC nor Swing classes are available. AWT is the fallback that
		// needs no probe.
		isAWT = true;
		return awtFactory;
	}

	public static IToolBar getToolBar()
	{
		return ui.getToolBar();
	}

	public static IToolBarButton getToolBarButton(String tooltip, String image, String command, boolean enabled, boolean toggle)
	{
		return ui.getToolBarButton(tooltip, image, command, enabled, toggle);
	}



	public static IMenuBar getMenuBar()
	{
		return ui.getMenuBar();
	}

	public static IMenuItem getMenuItem(String caption, String name, String shortcutText, int key, boolean checked, boolean enabled, boolean visible)
	{
		// modifier 0: no key combination.
		return getMenuItem(caption, name, shortcutText, key, checked, enabled, visible, 0);
	}

	public static IMenuItem getMenuItem(String caption, String name, String shortcutText, int key, boolean checked, boolean enabled, boolean visible, int modifier)
	{
		return ui.getMenuItem(caption, name, shortcutText, key, checked, enabled, visible, modifier);
	}

	public static IMenu getMenu(String caption, String name, String shortcutText, int key, boolean enabled)
	{
		return ui.getMenu(caption, name, shortcutText, key, enabled);
	}

	public static IFrame getActiveFrame()
	{
		return null;
	}

	public static void setActiveFrame(IFrame frame)
	{
	}

	/**
	* Creates a GUI component to manage Tabs for the UI being used for this application
	*/
	public static ITabControl getTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible)
	{
		return ui.getTabControl(width, height, borderStyle, alignment, tabPlacement, visible);
	}

	/**
	 * Get a container Panel.
	 * @return Panel containing other components.
	 */
	public static IPanel getPanel()
	{
		return ui.getPanel();
	}

	/**
	 * Get a container Window. Note: The window is not visible until some one
	 * calls the method <code>setVisible</code>.
	 * @return Window containing other components.
	 */
	public static IFrame getFrame(boolean modal)
	{
		return ui.getFrame(modal);
	}

	/**
	 * Get a container Window. Note: The window is not visible until some one
	 * calls the method <code>setVisible</code>.
	 * @return Window containing other components.
	 */
	public static IFrame getFrame(boolean modal, boolean mdiChild)
	{
		return ui.getFrame(modal, mdiChild);
	}

	/**
	 * Get a container Window. Note: The window is not visible until some one
	 * calls the method <code>setVisible</code>.
	 * @return Window containing other components.
	 */
	public static IFrame getFrame(String title)
	{
		return ui.getFrame(title);
	}

	/**
	 * Get the layout manager to order the content of a container.
	 * @param container Component to set the layout manager
	 * @param width The design width of the container.
	 * @param height The design height of the container.
	 */
	public static ILayoutManager getLayoutManager(IContainer container, int width, int height)
	{
		return ui.getLayoutManager(container, width, height);
	}

	/**
	 * Get a button.
	 * @param	title	The button's title.
	 */
	public static IButton getButton(String title)
	{
		return ui.getButton(title);
	}

	/**
	* Creates a scrollbar
	*/
	public static IScrollbar getScrollbar( int orientation, int value, int visible, int min, int max)
	{
		return ui.getScrollbar(orientation,value,visible,min, max);
	}

	/**
	 * Creates a GXLabel that can be used in GXPanels
	 * @param parentPanel where the GXLabel will be added
	 * @param caption
	 * @param alignment
	 * @param flag
	 * @param borderStyle
	 * @return a GXLabel
	 */
	public static ILabel getLabel(GXPanel parentPanel, String caption, int alignment, boolean flag, int borderStyle)
	{
		return ui.getLabel(parentPanel, caption, alignment, flag, borderStyle);
	}
	
	public static ILabel getLabel(GXPanel parentPanel, String stringToDisplay, int alignment, int background,
			int foreground, IFont font, boolean flag, int borderStyle, int left, int top, int width, int height)
	{
		return ui.getLabel(parentPanel, stringToDisplay, alignment, background, foreground, font, flag, borderStyle, left, top, width, height);
	}

	public static ILabel getLabel(GXPanel parentPanel, String stringToDisplay, int left, int top, int width, IFont font)
	{
		return ui.getLabel(parentPanel, stringToDisplay, left, top, width, font);
	}

	public static IGXButton getGXButton(GXPanel parentPanel, String caption, int xPos, int yPos, int width, int height)
	{
		// On JDK 1.4 or later, buttons are always focus traversable. On older JDKs, buttons take
		// part in focus traversal only while the application is not managing focus itself.
		IGXButton button = ui.getGXButton(parentPanel, caption, xPos, yPos, width, height);

		//Control de eventos (antes de JDK 1.4 anulamos el foco en los botones si se maneja el foco)
		if (NativeFunctions.is14orGreater())
			button.setFocusTraversable(true);
		else	
			button.setFocusTraversable(!isManagingFocus); 

		return button;
	}

	public static IGXButton getGXButton(GXPanel parentPanel, String caption, int xPos, int yPos, int width, int height, IFont font)
	{
		// Same focus rule as the overload without a font.
		IGXButton button = ui.getGXButton(parentPanel, caption, xPos, yPos, width, height, font);

		//Control de eventos (antes de JDK 1.4 anulamos el foco en los botones si se maneja el foco)
		if (NativeFunctions.is14orGreater())
			button.setFocusTraversable(true);
		else			
			button.setFocusTraversable(!isManagingFocus);

		return button;
	}

	/**
	 * Returns an instance of an IChoice based on a static gui factory
	 */
	public static IChoice getChoice()
	{
		return ui.getChoice();
	}

	public static GXComboBox getGXTreeControl(GXComboBox combo, String rootCaption, IGXButton[] buttons, GXWorkpanel workpanel)
	{
		return ui.getGXTreeControl(combo, rootCaption, buttons, workpanel);
	}

	/**
	 * Returns an instance of an IList based on a static gui factory
	 */
	public static IList getList()
	{
		return ui.getList();
	}

	/**
	 * Get a checkbox.
	 * @param safeCaption The text to be shown in the checkbox.
	 */
	public static ICheckbox getCheckbox(String safeCaption)
	{
		return ui.getCheckbox(safeCaption);
	}

	public static IGXImage getGXImage(GXPanel parentPanel, String image, int left, int top, int width, int height)
	{
		return ui.getGXImage(parentPanel, image, left, top, width, height);
	}

	public static ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel)
	{
		return ui.getTextArea(text, rows, columns, scrollbars, panel);
	}

	public static ITextArea getTextField(int length)
        {
		return ui.getTextField(length);
	}

	public static IPasswordField getPasswordField(int length)
        {
		return ui.getPasswordField(length);
	}

	public static IGXRadioButton getGXRadioButton(String caption, int count, IGXRectangle frame, GXPanel panel, int left, int top, int width, int height)
	{
		return ui.getGXRadioButton(caption, count, frame, panel, left, top, width, height);
	}

	public static IGXRectangle getGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style)
	{
		return ui.getGXRectangle(panel, thickness, left, top, width, height, fillColor, lineColor, style);
	}


	public static void doEvents()
	{
		ui.doEvents();
	}

	public static void loopEvents()
	{
		ui.loopEvents();
	}



	/**
	 * Checks if a component is a combo box of the UI in use
	 * @param component The component to check.
	 */
	public static boolean isCombobox(Object component)
	{
		return ui.isCombobox(component);
	}

	public static boolean isRadioButton(Object component)
	{
		return ui.isRadioButton(component);
	}

	public static boolean isSubfile(Object component)
	{
		return ui.isSubfile(component);
	}

	public static boolean isTextArea(Object component)
	{
		return ui.isTextArea(component);
	}

	public static boolean isButton(Object component)
	{
		return ui.isButton(component);
	}

	public static int getColor(int red, int green, int blue)
	{
		return ui.getColor(red, green, blue);
	}

	public static int getColor(int systemColor)
	{
		return ui.getColor(systemColor);
	}

	public static IColorConstants getColorConstants()
	{
		return ui.getColorConstants();
	}

	public static void repaintComponent(IComponent iComponent)
	{
		ui.repaintComponent(iComponent);
	}

        public static IFont getFont(String name, int style, int size)
        {
            return ui.getFont(name, style, size);
	}


	public static IKeyCodes getKeyCodes()
	{
		return ui.getKeyCodes();
	}

	public static void setFontBold(IComponent iComponent, int fontStyle)
	{
		ui.setFontBold(iComponent, fontStyle);
	}

	public static void setFontItalic(IComponent iComponent, int fontStyle)
	{
		ui.setFontItalic(iComponent, fontStyle);
	}

	public static void setFontUnderline(IComponent iComponent, int fontStyle)
	{
		ui.setFontUnderline(iComponent, fontStyle);
	}

	public static void setFontStrikethru(IComponent iComponent, int fontStyle)
	{
		ui.setFontStrikethru(iComponent, fontStyle);
	}

	public static void setFontName(IComponent iComponent, String fontName)
	{
		ui.setFontName(iComponent, fontName);
	}

	public static void setFontSize(IComponent iComponent, int value)
	{
		ui.setFontSize(iComponent, value);
	}

	public static int getFontWidth(IFont font)
	{
		return ui.getFontWidth(font);
	}

	public static int getFontHeight(IFont font)
	{
		return ui.getFontHeight(font);
	}

	public static boolean isNativeModal()
	{
		return ui.isNativeModal();
	}

	public static IItemEvent getItemEvent(Object event)
	{
		return ui.getItemEvent(event);
	}

	public static IActionEvent getActionEvent(Object event,int actionId, String actionCommand)
	{
		return ui.getActionEvent(event, actionId, actionCommand);
	}

	public static int getDialogBox(Object owner, String title, String strMessage, String btnOkTitle, String btnCancelTitle, int buttonsType)
	{
		return ui.getDialogBox(owner, title, strMessage, btnOkTitle, btnCancelTitle, buttonsType);
	}

	public static  IRadioButtonGroup getRadioButtonGroup()
	{
		return ui.getRadioButtonGroup();
	}

	public static  boolean isParentVisible(IComponent control)
	{
		return ui.isParentVisible(control);
	}

	public static  IRadioButton getRadioButton(String label)
	{
		return ui.getRadioButton(label);
	}

	public static  ISubfile getSubfile(GXColumna[] columns, FastVector rows, int left, int top, int width, int height, int titleHeight, int visibleRows, IGXSubfile model)
	{
		return ui.getSubfile(columns, rows, left, top, width, height, titleHeight, visibleRows, model);
	}

	public static ClientPreferences getClientPreferences()
	{
                // Looked up on every call rather than cached, so it reflects the current client
                // context.
                return Application.getClientContext().getClientPreferences();
	}

	/**
	 * Returns the given image's name, trimmed. A <code>.bmp</code> name is replaced by
	 * its <code>.gif</code> counterpart according to the Image Substitution preference.
	 */
	public static String getImageName(String gifImage)
	{
		// A null name throws NullPointerException here. Names without a .bmp extension are
		// returned trimmed and otherwise unchanged.
		gifImage = gifImage.trim();
		if ( PrivateUtilities.hasExtension( gifImage, "bmp" ) )
		{
			// Image Substitution 0 keeps the .bmp name. 1 switches to .gif without checking that
			// the file exists. Any other value uses the .gif only if it can be found.
			if ( getClientPreferences().getIMAGE_SUBST() == 0)
			{
				return gifImage;
			}
			else if ((Application.getClientContext().getClientPreferences().getIMAGE_SUBST()) == 1)
			{
				gifImage = PrivateUtilities.setExtension(gifImage, "gif");

			}
			else
			{
				// Try GIF else just take the given value
				String stemplate = PrivateUtilities.setExtension(gifImage, "gif");

				// Without an applet, the .gif is looked up as a local file. A relative name
				// resolves against the process working directory.
				if (Application.getApplet() == null)
				{
					java.io.File fGif = new java.io.File(stemplate);
					if (fGif.exists())
					{
						return stemplate;
					}
				}
				else
				{
					try
					{
						// Inside an applet, the name is appended to the applet code base. The .gif
						// counts as found only if the URL can be opened, and any failure falls
						// back to the trimmed .bmp name.
						URL url = new URL( Application.getApplet().getCodeBase() + stemplate);
						java.io.InputStream in = url.openStream();
						try
						{
							in.close();
						}
						catch (java.io.IOException ioe)
						{
						}
						return stemplate;
					}
					catch (Exception e)
					{
						// GIF not reachable, keep the given name
					}
				}
			}
		}
		// Reached with the .bmp name when a substitution check failed, or with the .gif name under
		// preference 1.
		return gifImage;

	}

        public static String[] gxselmulfiles (String dir, String filter,String title, String button, long flags)
        {
            return ui.gxselmulfiles(dir, filter, title, button, flags);
        }


        public static void gxselcolor(int[] color,int initialColor)
        {
            ui.gxselcolor(color, initialColor);
        }

        public static void gxnewfile(String[] file, String dir , String fileName , String filter , String title)
        {
            ui.gxnewfile(file, dir , fileName , filter , title);
        }

        public static void gxselfile(String[] file, String dir , String filter ,String title , String button , long flags)
        {
            ui.gxselfile(file, dir , filter , title , button , flags);
        }

        public static void gxselpict(String[] file, String dir ,String filter , String unused , String title)
        {
            ui.gxselpict(file, dir ,filter , unused , title);
        }

        public static void gxselprn(String[] printer)
        {
            ui.gxselprn(printer);
        }

        public static void gxseldir(String[] dir, String initialDir, String title)
        {
            ui.gxseldir(dir, initialDir, title);
        }

        public static void gxselfont(String[] name,double[] size,String[] style)
        {
            ui.gxselfont(name, size, style);
        }

	public static double gxcalculate()
	{
	    return ui.gxcalculate();
        }

	/**
	 * Get a tab page
	 * @return ITabPage Information Page
	 */
	public static ITabPage getTabPage(ITabControl owner, GXPanel page, String caption, int width, int height)
	{
		return ui.getTabPage(owner,page, caption, width, height);
	}

	public static boolean isEventDispatchThread(Object event)
	{
		return ui.isEventDispatchThread(event);
	}


	public static wpasswordprompter promptPassword(int remoteHandle) 
	{
		return ui.promptPassword(remoteHandle);
	}

	public static void disableMDIClose()
	{
		ui.disableMDIClose();
	}

	public static void disableMDIMaximize()
	{
		// This wrapper's name drops the "Button" suffix used by the factory method.
		ui.disableMDIMaximizeButton();
	}

	public static void disableMDIMinimize()
	{
		// This wrapper's name drops the "Button" suffix used by the factory method.
		ui.disableMDIMinimizeButton();
	}
	
}

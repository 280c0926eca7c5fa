/*
 * Implements the UI factory on the WFC Windows toolkit, so most methods build a WFC-backed widget
 * or pass the call to WFCCommonDialogs. The rest handles threads and the Win32 message queue:
 * invokeInEventThread hands work to a control's thread through the Runner delegate, which calls
 * runnableRun. promptPassword blocks the caller until the prompt finishes on that thread, and
 * doEvents and pumpMessages drain pending messages. The font setters share one read-modify-write
 * path through getIComponentFont and setIComponentFont. The static image helpers try several
 * sources in turn and fall back to BitmapsReader plus a pixel copy when WFC cannot decode a
 * stream.
 */
package com.genexus.uifactory.wfc;

import com.genexus.Application;
import com.genexus.PrivateUtilities;
import com.genexus.ResourceReader;
import com.genexus.internet.HttpClient;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.wpasswordprompter;
import com.genexus.uifactory.BitmapsReader;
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
import com.genexus.uifactory.UIFactory;
import com.genexus.util.FastVector;
import com.ms.awt.ImageX;
import com.ms.lang.Delegate;
import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.ms.wfc.core.WFCException;
import com.ms.wfc.io.WinIOException;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.MessageBox;
import com.ms.win32.MSG;
import com.ms.win32.User32;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class WFCUIFactory implements IUIFactory
{
	static int defaultAnchor = 0x0005;
	
	public void gxnewfile(String file[], String dir, String fileName, String filter, String title)
	{
		WFCCommonDialogs.gxnewfile(file, dir, fileName, filter, title);
	}

	/**
	 * Runs the task at once on the calling thread; nothing is queued, so the caller resumes only
	 * after the task returns.
	 */
	public void invokeLater(Runnable task)
	{
		task.run();
	}

	public void doEvents()
	{
		
		// Each pass handles at most one pending message, so this handles up to 20 and returns as
		// soon as the queue is empty. A quit message is posted again for the main loop.
		for(int i = 0 ; i < 20 ; i++)
		{
			MSG msg = new MSG();
			// Returns false when nothing is pending, which ends the loop early instead of waiting
			// for input.
			if (!User32.PeekMessage(msg, 0, 0, 0, 0x0001))
				break;
			if (msg.message == 0x0012)
			{
				User32.PostQuitMessage(msg.wParam);
				break;
			}
			User32.TranslateMessage(msg);
			User32.DispatchMessage(msg);
		}
		
	}

	public IGXImage getGXImage(GXPanel panel, String image, int x, int y, int width, int height)
	{
		// Images with the agif extension get WFCGXImageGIF; all others get WFCGXImage.
		if (PrivateUtilities.hasExtension(image, "agif"))
			return new WFCGXImageGIF(panel, image, x, y, width, height);
		else
			return new WFCGXImage(panel, image, x, y, width, height);
	}

	/**
	 * The Font copy constructor keeps the face and size of the current font and takes new style
	 * flags; any nonzero value turns underline on and zero turns it off.
	 */
	public void setFontUnderline(IComponent component, int value)
	{
		Font f = getIComponentFont(component);
		setIComponentFont(component, new Font(f, f.getWeight(), f.getItalic(), value != 0, f.getStrikeout()));
	}

	public double gxcalculate()
	{
		return WFCCommonDialogs.gxcalculate();
	}

	/**
	 * With cancel null only one button is shown and MessageBox's own result is returned unchanged.
	 * Otherwise the Yes/No result is folded into 1 for a result of 6 and 2 for anything else.
	 */
	public int getDialogBox(Object owner, String title, String label, String ok, String cancel, int style)
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		if (cancel == null)
		{
			// Only an OK button
			if (owner instanceof GXWorkpanel)
			{
				Form form = (Form) ((GXWorkpanel) owner).getFrame().getUIPeer();
				// A form inside an MDI frame passes its MDI parent as the box owner, so the box is
				// parented to the outer window rather than the child.
				if (form.getMDIParent() != null)
					return MessageBox.show(form.getMDIParent(), label, title, 0);
				return MessageBox.show(form, label, title, 0);
			}
			// Without a workpanel owner the box is shown with no owner window.
			return MessageBox.show(label, title, 0);
		}

		// Yes / No buttons
		int result;
		if (owner instanceof GXWorkpanel)
		{
			Form form = (Form) ((GXWorkpanel) owner).getFrame().getUIPeer();
			if (form.getMDIParent() != null)
				result = MessageBox.show(form.getMDIParent(), label, title, 4);
			else
				result = MessageBox.show(form, label, title, 4);
		}
		else
			result = MessageBox.show(label, title, 4);

		if (result == 6)
			return 1;
		return 2;
	}

	/**
	 * Owners that are not WFC controls fall back to the peer of the last calling workpanel; if
	 * there is none, the task runs inline on the current thread.
	 */
	public void invokeInEventThread(Object owner, Runnable task)
	{

		Control slave;
		
		if (owner == null || !(owner instanceof Control))
		{
			GXWorkpanel wp = GXWorkpanel.lastCaller();
			if (wp == null)
			{
				task.run();
				return;
			}
			slave = (Control) wp.getIPanel().getUIPeer();
		}
		else
			slave = (Control) owner;

		// When the call is on another thread, the task is posted through the Runner delegate with
		// invokeAsync, so this method returns without waiting for it.
		if (slave.getInvokeRequired())
			slave.invokeAsync(new Runner(this, "runnableRun"), new Object[]{task});
		else
			task.run();

	}

	public boolean isEventsNewThread()
	{
		return false;
	}

	/**
	 * Rebuilds the font with the new face while copying size, units, weight and every style flag
	 * from the current font.
	 */
	public void setFontName(IComponent component, String name)
	{
		Font f = getIComponentFont(component);
		setIComponentFont(	component,
								new Font(
									name,
									f.getSize(),
									f.getUnits(),
									f.getWeight(),
									f.getItalic(),
									f.getUnderline(),
									f.getStrikeout()));
	}

	public IList getList()
	{
		return new WFCList();
	}

	public ISubfileImage getSubfileImage()
	{
        return new WFCSubfileImage();
	}

	public IGXRadioButton getGXRadioButton(String caption, int count, IGXRectangle frame,	GXPanel panel, 
													int left, int top, int width, int height)
	{
		return new WFCGXRadioButton(caption, count, frame, panel, left, top, width, height);
	}

	public boolean isTextArea(Object obj)
	{
		return obj instanceof WFCTextArea;
	}

	public boolean isRadioButton(Object obj)
	{
		return obj instanceof WFCRadioButton;
	}

	public int getFontHeight(IFont font)
	{
		return ((Font)font.getUIPeer()).getFontMetrics().height;
	}

	public IItemEvent getItemEvent(Object uiPeer)
	{
		return new WFCItemEvent(uiPeer);
	}

	public ITabPage getTabPage(ITabControl owner, GXPanel page, String caption, int width, int height)
	{
		return new WFCTabPage(owner, page, caption, width, height);
	}

	public void gxselcolor(int color[], int initColor)
	{
		WFCCommonDialogs.gxselcolor(color, initColor);
	}

	public void disableMDIClose()
	{
		WFCMDIFrame mdiFrame = WFCMDIFrame.instance;
		if (mdiFrame != null)
			mdiFrame.disableMDIClose();
	}

	public IComponent getComponent()
	{
		return new WFCComponent();
	}

	public IMenu getMenu(String caption, String name, String shortcutText, int key, boolean enabled)
	{
		return new WFCMenu(caption, name, shortcutText, key, enabled);
	}

	/**
	 * A password field is the ordinary text field with an asterisk echo character.
	 */
	public IPasswordField getPasswordField(int maxChar)
	{
		IPasswordField pwdField = new WFCTextField(maxChar);
		pwdField.setEchoChar('*');
		return pwdField;
	}

	public IMenuBar getMenuBar()
	{
		return new WFCMenuBar();
	}

	public ITextArea getTextField(int maxChar)
	{
		return new WFCTextField(maxChar);
	}

	/**
	 * If there is no MDI frame or the caller is already on its thread, the prompt runs directly.
	 * Otherwise it is sent to the frame's thread and this thread waits for it.
	 */
	public wpasswordprompter promptPassword(final int sessionHandle)
	{
		wpasswordprompter login;
		WFCMDIFrame frame = WFCMDIFrame.instance;
		if (frame == null || UIFactory.isEventDispatchThread(frame))
		{
			login = new wpasswordprompter(sessionHandle);
			login.execute(new String[]{""}, new String[]{""});
		}
		else
		{
			// The factory instance itself is the monitor, and the done flag is set and tested
			// under it. That makes the wait safe against wakeups that arrive early and against a
			// notify sent before wait starts.
			final Object lock = this;
			final wpasswordprompter loginf[] = new wpasswordprompter[1];
			final boolean done[] = new boolean[1];
			UIFactory.invokeInEventThread(frame,
							new Runnable()
							{
								public void run()
								{
									loginf[0] = new wpasswordprompter(sessionHandle);
									loginf[0].execute(new String[]{""}, new String[]{""});
									synchronized (lock)
									{
										done[0] = true;
										lock.notifyAll();
									}
								}
							});
			synchronized (lock)
			{
				try
				{
					while (!done[0])
						lock.wait();
				}
				catch (Exception e)
				{
					// An exception here, such as an interrupt, ends the wait; if the prompt has
					// not finished by then, loginf[0] is still null and null is returned.
					e.printStackTrace();
				}
			}
			login = loginf[0];
		}
		return login;
	}

	public IMenuItem getMenuItem(	String caption, String name, String shortcutText,
											int key, boolean checked, boolean enabled,
											boolean visible, int modifier	)
	{
		return new WFCMenu(caption, name, shortcutText, key, checked, enabled, visible, modifier);
	}

	public boolean isSubfile(Object obj)
	{
		return obj instanceof WFCSubfile;
	}

	public Object getMDIContainer()
	{
		return WFCMDIFrame.instance;
	}

	public IFrame getFrame(boolean modal)
	{
		return new WFCFrame(modal);
	}

	/**
	 * MDI children get WFCChildFrame; every other frame is a plain WFCFrame with the same
	 * modality.
	 */
	public IFrame getFrame(boolean isModal, boolean isMDIChild)
	{
		if (isMDIChild)
			return new WFCChildFrame(isModal);
		else
			return new WFCFrame(isModal);
	}

	public IFrame getFrame(String title)
	{
		return new WFCFrame(title);
	}

	/**
	 * Lazily set on the first getIcon call and reused after that.
	 */
	private static Class applicationClass;

	/**
	 * Tries three sources in order: a resource found relative to the Application class, then one
	 * from Application.gxCfg, then iconName used directly. Failures of the first two are
	 * swallowed; an exception from the last one propagates.
	 */
	public static Icon getIcon(String iconName)
	{
		Icon icon = null;

		try
		{
			icon = new Icon(applicationClass!=null ? applicationClass : (applicationClass = classForName("com.genexus.Application")),
							iconName);
		}
		catch(Exception e)
		{
			// can't load the icon, try from config
		}

		if (icon == null)
		{
			try
			{
				icon = new Icon(com.genexus.Application.gxCfg, iconName);
			}
			catch(Exception e2)
			{
			}
		}

		if (icon == null)
			icon = new Icon(iconName);

		return icon;
	}

	public IFont getFont(String name, int style, int size)
	{
		return new WFCFont(name, style, size);
	}

	public void gxselfont(String name[], double size[], String style[])
	{
		WFCCommonDialogs.gxselfont(name, size, style);
	}

	public boolean isNativeModal()
	{
		return true;
	}

	public int getFontWidth(IFont font)
	{
		return ((Font)font.getUIPeer()).getFontMetrics().averageWidth;
	}

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the lazy
	 * initializer in getIcon needs no try block of its own.
	 */
	private static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public IToolBarButton getToolBarButton(String tooltip, String image, String command, boolean enabled, boolean toggle)
	{
		return null;
	}

	public IButton getButton(String caption)
	{
		return new WFCButton(caption);
	}

	public void gxselpict(String file[], String dir, String filter, String unused, String title)
	{
		WFCCommonDialogs.gxselpict(file, dir, filter, unused, title);
	}

	public ITabControl getTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible)
	{
		return new WFCTabControl(width, height, borderStyle, alignment, tabPlacement, visible);
	}

	public IKeyCodes getKeyCodes()
	{
		return new WFCKeyCodes();
	}

	public GXComboBox getGXTreeControl(GXComboBox combo, String rootCaption, IGXButton[] buttons, GXWorkpanel workpanel)
	{
		return new GXTreeControlUIWFC(combo, rootCaption, buttons);
	}

	public void invokeAndWait(Runnable runnable)
	{
		runnable.run();
	}

	public void repaintComponent(IComponent control)
	{
	}

	public IPanel getPanel()
	{
		return new WFCPanel();
	}

	public void disableMDIMinimizeButton()
	{
		WFCMDIFrame mdiFrame = WFCMDIFrame.instance;
		if (mdiFrame != null)
			mdiFrame.disableMDIMinimizeButton();
	}

	public ILabel getLabel(GXPanel panel, String caption, int alignment, boolean flag, int borderStyle)
	{
		return new WFCGXLabel(panel, caption, alignment, flag, borderStyle);
	}

	public ILabel getLabel(	GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean flag,
											int borderStyle, int left, int top, int width, int height)
	{
		return new WFCGXLabel(	panel, caption, alignment, background, foreground, font, flag,
										borderStyle, left, top, width, height);
	}

	public ILabel getLabel(GXPanel panel, String caption, int left, int top, int width, IFont font)
	{
		return new WFCGXLabel(panel, caption, left, top, width, font);
	}

	/**
	 * Climbs to the topmost control and reports only its visibility; a hidden intermediate parent
	 * does not change the result.
	 */
	public boolean isParentVisible(IComponent ctrl)
	{
		Control componentUIPeer = (Control) ctrl.getUIPeer();
		
		while(componentUIPeer.getParent() != null)
		{
			componentUIPeer = componentUIPeer.getParent();
		}
		return componentUIPeer.getVisible();
	}

	public IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		return new WFCGXButton(panel, caption, left, top, width, height, font);
	}

	/**
	 * Both plain buttons and image buttons count as buttons.
	 */
	public boolean isButton(Object object)
	{
		return object instanceof WFCButton || object instanceof WFCGXButtonImage;
	}

	public IToolBar getToolBar()
	{
		return new WFCToolBar();
	}

	public IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height)
	{
		return new WFCGXButton(panel, caption, left, top, width, height);
	}

	public String[] gxselmulfiles(	String dir, String filter, String title, String button,
												long flags)
	{
		return WFCCommonDialogs.gxselmulfiles(dir, filter, title, button, flags);
	}

	public void disableMDIMaximizeButton()
	{
		WFCMDIFrame mdiFrame = WFCMDIFrame.instance;
		if (mdiFrame != null)
			mdiFrame.disableMDIMaximizeButton();
	}

	public void setFontItalic(IComponent control, int italic)
	{
		Font f = getIComponentFont(control);
		setIComponentFont(control, new Font(f, f.getWeight(), italic != 0, f.getUnderline(), f.getStrikeout()));
	}

	public void gxselprn(String name[])
	{
		WFCCommonDialogs.gxselprn(name);
	}

	public IGXRectangle getGXRectangle( GXPanel panel, int thickness, int left, int top, int width,
												int height, int fillColor, int lineColor, int style	)
	{
		return new WFCGXRectangle(panel, thickness, left, top, width, height, fillColor, lineColor, style);
	}

	public ILayoutManager getLayoutManager(IContainer container, int width, int height)
	{
		return new WFCLayoutManager(container, width, height);
	}

	public IChoice getChoice()
	{
		return new WFCChoice();
	}

	/**
	 * GetMessage blocks until a message arrives, and then exactly one message is translated and
	 * dispatched. If it returns false, nothing is dispatched.
	 */
	public static void pumpMessages()
	{
		MSG msg = new MSG();

		if (User32.GetMessage(msg, 0, 0, 0))
		{
			User32.TranslateMessage(msg);
			User32.DispatchMessage(msg);
		}
	}

	/**
	 * Binds a target method by name and JVM signature, here a method that takes a Runnable and
	 * returns void; invokeInEventThread binds it to runnableRun.
	 */
	final static class Runner extends Delegate
	{

		public void invoke(Runnable r)
		{
			invokeHelper(new Object[]{r});
		}

		public Runner(Object target, String method)
		{
			super(target, method, "(Ljava/lang/Runnable;)V");
		}

	}

	/**
	 * A width and height of -1 mean no required size, and they are passed through to the
	 * conversion step.
	 */
	public static Bitmap getImage(String fileName)
	{
		return getImage(fileName, -1, -1);
	}

	/**
	 * Sources are tried in order: classpath resource, the applet code base URL, an HTTP fetch for
	 * names starting with http, then a local file. Only if all of these give no stream is the name
	 * handed straight to Bitmap.
	 */
	public static Bitmap getImage(String fileName, int widthRequired, int heightRequired)
	{
		String name = fileName.trim();
		if (name.length() == 0)
			return null;
		name = UIFactory.getImageName(name);

		InputStream in = ResourceReader.getResourceAsStream(name);
		if (in == null)
		{
			try
			{
				if (Application.getApplet() != null)
				{
					in = new URL(Application.getApplet().getCodeBase() + "/" + name).openStream();
				}
			}
			catch (MalformedURLException ex)
			{
				System.err.println("1: " + ex);
			}
			catch (IOException ex)
			{
				System.err.println("2: " + ex);
			}
			catch (WinIOException ex)
			{
				System.err.println("3: " + ex);
			}
		}

		if (in == null && name.startsWith("http"))
		{
			try
			{
				// The HTTP read runs with the SYSTEM permission asserted.
				PolicyEngine.assertPermission(PermissionID.SYSTEM);
				in = HttpClient.getInputStream(name);
			}
			catch (IOException ex)
			{
				System.err.println("4: " + ex);
			}
			catch (WinIOException ex)
			{
				System.err.println("5: " + ex);
			}
		}

		try
		{
			if (in == null)
				in = new FileInputStream(name);
		}
		catch (FileNotFoundException ex)
		{
		}

		// Once a stream exists the method always returns inside this block, with the decoded
		// bitmap or null, and the Bitmap(name) fallback below is not reached.
		if (in != null)
		{
			BufferedInputStream bin = new BufferedInputStream(in);
			try
			{
				int len = 5*1024*1024; // Image max lenght is 5mb
				// The mark allows a reset to the start after WFC fails partway through. If WFC
				// reads past 5 MB first, reset throws IOException and the method returns null.
				bin.mark(len);
				return new Bitmap(new MemoryStream(bin));
			}
			catch (WFCException e)
			{
				// Format not supported by WFC, read it through BitmapsReader
				try
				{
					bin.reset();
					return convertAWTImageToWFCImage(BitmapsReader.getInstance().getImage(bin, widthRequired, heightRequired), widthRequired, heightRequired);
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
					return null;
				}
			}
			finally
			{
				try
				{
					// Closes the buffered stream and the underlying one on every exit from the
					// block.
					bin.close();
				}
				catch (IOException e2)
				{
				}
			}
		}

		try
		{
			return new Bitmap(name);
		}
		catch (Exception ex)
		{
			System.err.println("[" + name + "]: " + ex);
			return null;
		}

	}
	
	/**
	 * Flushes the image, then reads its size through ImageX. If either dimension is reported as -1
	 * (unknown), it returns null; otherwise it calls the sized overload.
	 */
	public static Bitmap convertAWTImageToWFCImage(Image awtImage)
	{
		if (awtImage == null)
			return null;

		awtImage.flush();
		
		int width = ((ImageX) (Object) awtImage).getWidth();
		int height = ((ImageX) (Object) awtImage).getHeight();
		if (width == -1 || height == -1)
		{
			return  null;
		}
		else
		{	
			return WFCUIFactory.convertAWTImageToWFCImage(awtImage, width, height);
		}		
	}

	public IColorConstants getColorConstants()
	{
		return new WFCColorConstants();
	}

	/**
	 * Asserts the SYSTEM permission and then blocks in the WFC application message loop until that
	 * loop ends.
	 */
	public void loopEvents()
	{
		PolicyEngine.assertPermission(PermissionID.SYSTEM);
		com.ms.wfc.app.Application.run();
	}

	/**
	 * Called only through Runner, which finds it by the string runnableRun, so renaming it or
	 * changing its parameter type breaks invokeInEventThread.
	 */
	void runnableRun(Runnable r)
	{
		r.run();
	}

	/**
	 * A peer that is not a WFC Control means the component must be a WFCLightweightComponent; any
	 * other kind fails with ClassCastException.
	 */
	private void setIComponentFont(IComponent component, Font f)
	{
		if (component.getUIPeer() instanceof Control)
		{
			((Control)component.getUIPeer()).setFont(f);
		}
		else
			((WFCLightweightComponent)component).setFont(f);
	}

	private Font getIComponentFont(IComponent component)
	{
		if (component.getUIPeer() instanceof Control)
			return ((Control)component.getUIPeer()).getFont();
		else
			return ((WFCLightweightComponent)component).getFont();
	}
	
	/**
	 * A size of -1 in either dimension goes to the one-argument overload, which measures the image
	 * and calls back here with real sizes. This back-and-forth stops after one round whenever
	 * ImageX reports both sizes.
	 */
	public static Bitmap convertAWTImageToWFCImage(Image img, int width, int height)
	{
		
		if (img == null)
			return null;
		
		if (width == -1 || height == -1)
		{
			return convertAWTImageToWFCImage(img);
		}
		else
		{
			
			int colorData[] = new int[width*height];
			short bytes[];
			PixelGrabber pgImagen = new PixelGrabber(img, 0, 0, width, height, colorData, 0, width);         
	        try
			{
				// If this is interrupted, the trace is printed and the pixels grabbed so far are
				// used.
				pgImagen.grabPixels();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
	        bytes = new short[colorData.length];
	        for (int i = 0; i < colorData.length; i++)
	        {
	        	bytes[i] = (short) colorData[i];
	        }
	        Bitmap bmp = new Bitmap(width, height, 1, 24, bytes);
	        // Pixels are copied one by one in row-major order, so index contPixel equals
	        // i*width+j. Alpha is dropped: for example 0xFF336699 becomes Color(51, 102, 153).
	        bmp = new Bitmap(width, height);
	        Graphics maskGraphics = bmp.getGraphics();
	        int contPixel = 0;
	        for (int i = 0; i < height; i++)
			{
				for (int j = 0; j < width; j++)
				{
					int color = colorData[contPixel++];
					Color c = new Color((color>>16) & 0xFF, (color>>8) & 0xFF, color & 0xFF);
					maskGraphics.setPixel(j,i,c);
				}
			}
	        return bmp;
		}
	
	}

	public void gxselfile(	String file[], String dir, String filter, String title, String button,
									long flags)
	{
		WFCCommonDialogs.gxselfile(file, dir, filter, title, button, flags);
	}

	/**
	 * Nonzero sets weight 700 and zero sets 400; italic, underline and strikeout are copied from
	 * the current font.
	 */
	public void setFontBold(IComponent control, int bold)
	{
		Font f = getIComponentFont(control);
		setIComponentFont(control, new Font(f, bold != 0 ? 700 : 400, f.getItalic(), f.getUnderline(), f.getStrikeout()));
	}

	public IScrollbar getScrollbar(int orientation, int value, int visible, int min, int max)
	{
		return new WFCScrollbar(orientation, value, visible, min, max);
	}

	public void gxseldir(String dirPath[], String initialDir, String title)
	{
		WFCCommonDialogs.gxseldir(dirPath, initialDir, title);
	}

	public IRadioButton getRadioButton(String caption)
	{
		return null;
	}

	public ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel)
	{
		return new WFCTextArea(text, rows, columns, scrollbars, panel);
	}

	/**
	 * The owner must be a WFC Control; the result is true when no marshaling to its thread is
	 * required.
	 */
	public boolean isEventDispatchThread(Object owner)
	{
		return !((Control)owner).getInvokeRequired();
	}

	public IActionEvent getActionEvent(Object source, int id, String command)
	{
		return new WFCActionEvent(source, id, command);
	}

	/**
	 * Packs the three components into one int through WFC Color, the same form that
	 * getColorConstants and mapColor work with.
	 */
	public int getColor(int red, int green, int blue)
	{
		return new Color(red, green, blue).getRGB();
	}

	public int getColor(int color)
	{
		return WFCColors.mapColor(color);
	}

	/**
	 * Keeps the face and units of the current font, so the new size is read in whatever units that
	 * font already uses.
	 */
	public void setFontSize(IComponent component, int size)
	{
		Font f = getIComponentFont(component);
		setIComponentFont(	component,
								new Font(	f,
												size,
												f.getUnits()
											));
	}

	public ICheckbox getCheckbox(String caption)
	{
		return new WFCCheckbox(caption);
	}

	public boolean isCombobox(Object o)
	{
		return o instanceof WFCChoice;
	}

	public IRadioButtonGroup getRadioButtonGroup()
	{
		return null;
	}

	/**
	 * Any nonzero value turns strikeout on and zero turns it off; weight, italic and underline are
	 * kept.
	 */
	public void setFontStrikethru(IComponent component, int value)
	{
		Font f = getIComponentFont(component);
		setIComponentFont(	component,
								new Font(	f,
												f.getWeight(),
												f.getItalic(),
												f.getUnderline(),
												value != 0	)	);
	}

	public ISubfile getSubfile(	GXColumna columns[], FastVector rows, int left, int top,
											int width, int height, int titleHeight, int visibleRows,
											IGXSubfile model		)
	{
		return new WFCSubfile(columns, rows, left, top, width, height, titleHeight,	visibleRows, model);
	}

}

package com.genexus.uifactory.awt;

import com.genexus.Application;
import com.genexus.ResourceReader;
import com.genexus.internet.HttpClient;
import com.genexus.platform.NativeFunctions;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.wpasswordprompter;
import com.genexus.uifactory.BitmapsReader;
import com.genexus.uifactory.GXActionEvent;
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

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * AWT implementation of the UI factory. Besides the AWT windows it serves the Swing factory with
 * labels, rectangles, GX radio buttons, fonts, colours, key codes, events, images and dialog
 * boxes. Events run on the AWT event thread; a modal frame blocks in showFrame while events
 * keep flowing, so loopEvents has nothing to wait for.
 */
public class AWTUIFactory implements IUIFactory
{
	private static final IKeyCodes keyCodes = new AWTKeyCodes();
	private static final IColorConstants colorConstants = new AWTColorConstants();
	/**
	 * Measures fonts without a screen.
	 */
	private static final Graphics metricsGraphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

	public void invokeLater(Runnable task)
	{
		EventQueue.invokeLater(task);
	}

	/**
	 * On the event thread the task runs at once; from any other thread it is posted to it.
	 */
	public void invokeInEventThread(Object source, Runnable task)
	{
		if (EventQueue.isDispatchThread())
			task.run();
		else
			EventQueue.invokeLater(task);
	}

	/**
	 * On the event thread the task runs at once, since waiting there would wait on itself.
	 */
	public void invokeAndWait(Runnable task)
	{
		try
		{
			if (EventQueue.isDispatchThread())
				task.run();
			else
				EventQueue.invokeAndWait(task);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isEventDispatchThread(Object source)
	{
		return EventQueue.isDispatchThread();
	}

	/**
	 * Runs the events queued so far.
	 */
	public void doEvents()
	{
		NativeFunctions.getInstance().doEvents();
	}

	/**
	 * Returns at once: the event thread dispatches the events, and a modal frame waits for its
	 * own disposal in showFrame.
	 */
	public void loopEvents()
	{
	}

	/**
	 * run() executes on the caller's thread and modal frames block in showFrame.
	 */
	public boolean isNativeModal()
	{
		return true;
	}

	public boolean isEventsNewThread()
	{
		return true;
	}

	public IMenuBar getMenuBar()
	{
		return new AWTMenuBar();
	}

	public IMenuItem getMenuItem(String caption, String name, String shortcutText, int key, boolean checked, boolean enabled, boolean visible, int modifier)
	{
		return new AWTMenuItem(caption, name, shortcutText, key, checked, enabled, visible, modifier);
	}

	public IMenu getMenu(String caption, String name, String shortcutText, int key, boolean enabled)
	{
		return new AWTMenu(caption, name, shortcutText, key, enabled);
	}

	public IToolBar getToolBar()
	{
		return new AWTToolBar();
	}

	public IToolBarButton getToolBarButton(String tooltip, String image, String command, boolean enabled, boolean toggle)
	{
		return new AWTToolBarButton(tooltip, image, command, enabled, toggle);
	}

	public IPanel getPanel()
	{
		return new AWTPanel();
	}

	public IFrame getFrame(boolean modal)
	{
		return new AWTFrame(modal);
	}

	/**
	 * AWT has no MDI: a child frame is a frame of its own.
	 */
	public IFrame getFrame(boolean modal, boolean mdiChild)
	{
		return new AWTFrame(modal);
	}

	public IFrame getFrame(String title)
	{
		IFrame frame = new AWTFrame();
		frame.setTitle(title);
		return frame;
	}

	/**
	 * The Frame that holds c, or c itself when it is one; null when it is in no frame.
	 */
	public Frame getFrame(Component c)
	{
		while (c != null && !(c instanceof Frame))
			c = c.getParent();
		return (Frame) c;
	}

	public ILayoutManager getLayoutManager(IContainer container, int width, int height)
	{
		return new AWTLayoutManager(container, width, height);
	}

	public IButton getButton(String caption)
	{
		return new AWTButton(caption);
	}

	public IScrollbar getScrollbar(int orientation, int value, int visible, int min, int max)
	{
		return new AWTScrollbar(orientation, value, visible, min, max);
	}

	public ILabel getLabel(GXPanel panel, String caption, int alignment, boolean flag, int borderStyle)
	{
		return new AWTLabel(panel, caption, alignment, flag, borderStyle);
	}

	public ILabel getLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean flag, int borderStyle, int left, int top, int width, int height)
	{
		return new AWTLabel(panel, caption, alignment, background, foreground, font, flag, borderStyle, left, top, width, height);
	}

	public ILabel getLabel(GXPanel panel, String caption, int left, int top, int width, IFont font)
	{
		return new AWTLabel(panel, caption, left, top, width, font);
	}

	public IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		return new AWTGXButton(panel, caption, left, top, width, height, font);
	}

	public IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height)
	{
		return new AWTGXButton(panel, caption, left, top, width, height);
	}

	public IChoice getChoice()
	{
		return new AWTChoice();
	}

	public IList getList()
	{
		return new AWTList();
	}

	public ICheckbox getCheckbox(String caption)
	{
		return new AWTCheckbox(caption);
	}

	public IRadioButtonGroup getRadioButtonGroup()
	{
		return new AWTRadioButtonGroup();
	}

	public IRadioButton getRadioButton(String caption)
	{
		return new AWTRadioButton(caption);
	}

	public ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel)
	{
		return new AWTTextArea(text, rows, columns, scrollbars, panel);
	}

	public ITextArea getTextField(int maxLength)
	{
		return new AWTTextField(maxLength);
	}

	public IPasswordField getPasswordField(int maxLength)
	{
		AWTTextField field = new AWTTextField(maxLength);
		field.setEchoChar('*');
		return field;
	}

	public IGXImage getGXImage(GXPanel panel, String image, int left, int top, int width, int height)
	{
		return new AWTGXImage(panel, image, left, top, width, height);
	}

	public ISubfileImage getSubfileImage()
	{
		return new AWTSubfileImage();
	}

	public IGXRadioButton getGXRadioButton(String caption, int count, IGXRectangle frame, GXPanel panel, int left, int top, int width, int height)
	{
		return new AWTGXRadioButton(caption, count, frame, panel, left, top, width, height);
	}

	public IGXRectangle getGXRectangle(GXPanel panel, int thickness, int left, int top, int width, int height, int fillColor, int lineColor, int style)
	{
		return new AWTGXRectangle(panel, thickness, left, top, width, height, fillColor, lineColor, style);
	}

	public ITabControl getTabControl(int width, int height, int borderStyle, int alignment, int tabPlacement, boolean visible)
	{
		return new AWTTabControl(width, height, borderStyle, alignment, tabPlacement, visible);
	}

	public ITabPage getTabPage(ITabControl owner, GXPanel page, String caption, int width, int height)
	{
		return new AWTTabPage(owner, page, caption, width, height);
	}

	public ISubfile getSubfile(GXColumna[] columns, FastVector rows, int left, int top, int width, int height, int titleHeight, int visibleRows, IGXSubfile model)
	{
		return new AWTSubfile(columns, rows, left, top, width, height, titleHeight, visibleRows, model);
	}

	public GXComboBox getGXTreeControl(GXComboBox combo, String rootCaption, IGXButton[] buttons, GXWorkpanel workpanel)
	{
		// No tree under AWT: GXTreeControl keeps the combo when none is made (and does not ask under AWT).
		return null;
	}

	public int getColor(int red, int green, int blue)
	{
		return new Color(red, green, blue).getRGB();
	}

	public int getColor(int systemColor)
	{
		return AWTColors.mapColor(systemColor);
	}

	public IColorConstants getColorConstants()
	{
		return colorConstants;
	}

	public IKeyCodes getKeyCodes()
	{
		return keyCodes;
	}

	/**
	 * style holds the IFont bits BOLD, ITALIC, UNDERLINE and STRIKETHRU; size is in points.
	 */
	public IFont getFont(String name, int style, int size)
	{
		return new AWTFont(name, style, size);
	}

	public void setFontBold(IComponent component, int bold)
	{
		deriveFont(component, TextAttribute.WEIGHT, bold != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
	}

	public void setFontItalic(IComponent component, int italic)
	{
		deriveFont(component, TextAttribute.POSTURE, italic != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
	}

	public void setFontName(IComponent component, String name)
	{
		deriveFont(component, TextAttribute.FAMILY, name);
	}

	public void setFontSize(IComponent component, int size)
	{
		deriveFont(component, TextAttribute.SIZE, Float.valueOf(size * AWTFont.PIXELS_PER_POINT));
	}

	public void setFontUnderline(IComponent component, int underline)
	{
		deriveFont(component, TextAttribute.UNDERLINE, underline != 0 ? TextAttribute.UNDERLINE_ON : Integer.valueOf(-1));
	}

	public void setFontStrikethru(IComponent component, int strikethru)
	{
		deriveFont(component, TextAttribute.STRIKETHROUGH, Boolean.valueOf(strikethru != 0));
	}

	/**
	 * Gives the component its font with one attribute changed.
	 */
	private static void deriveFont(IComponent component, TextAttribute attribute, Object value)
	{
		Map change = new HashMap();
		change.put(attribute, value);
		component.setIFont(new AWTFont(((Font) component.getIFont().getUIPeer()).deriveFont(change)));
	}

	/**
	 * Width of an average character, the width of 'x'.
	 */
	public int getFontWidth(IFont font)
	{
		return metricsGraphics.getFontMetrics((Font) font.getUIPeer()).charWidth('x');
	}

	public int getFontHeight(IFont font)
	{
		return metricsGraphics.getFontMetrics((Font) font.getUIPeer()).getHeight();
	}

	public void repaintComponent(IComponent component)
	{
		component.repaint();
	}

	public boolean isSubfile(Object source)
	{
		return source instanceof AWTSubfile;
	}

	public boolean isCombobox(Object source)
	{
		return source instanceof AWTChoice;
	}

	public boolean isTextArea(Object source)
	{
		return source instanceof AWTTextArea;
	}

	public boolean isButton(Object source)
	{
		return source instanceof AWTButton;
	}

	public boolean isRadioButton(Object source)
	{
		return source instanceof AWTRadioButton;
	}

	public IItemEvent getItemEvent(Object source)
	{
		return new AWTItemEvent(source);
	}

	public IActionEvent getActionEvent(Object source, int id, String command)
	{
		return new GXActionEvent(source, command);
	}

	/**
	 * A modal message box over the owner's frame. Without a cancel label it has one button and
	 * returns 1; otherwise it returns 1 for the ok (yes) button and 2 for the other or for closing.
	 */
	public int getDialogBox(Object owner, String title, String text, String okLabel, String cancelLabel, int style)
	{
		Frame frame = null;
		if (owner instanceof GXWorkpanel && ((GXWorkpanel) owner).getFrame() != null)
			frame = getFrame((Component) ((GXWorkpanel) owner).getFrame().getUIPeer());
		final Dialog dialog = new Dialog(frame, title, true);
		final int[] result = new int[] { cancelLabel == null ? 1 : 2 };
		Panel lines = new Panel(new GridLayout(0, 1))
		{
			public Insets getInsets()
			{
				return new Insets(12, 16, 4, 16);
			}
		};
		String[] textLines = text.split("\n", -1);
		for (int i = 0; i < textLines.length; i++)
			lines.add(new Label(textLines[i]));
		final Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER, 8, 8));
		addDialogButton(dialog, buttons, okLabel, result, 1);
		if (cancelLabel != null)
			addDialogButton(dialog, buttons, cancelLabel, result, 2);
		dialog.add(lines, BorderLayout.CENTER);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.addWindowListener(new WindowAdapter()
		{
			public void windowOpened(WindowEvent e)
			{
				buttons.getComponent(0).requestFocus();
			}

			public void windowClosing(WindowEvent e)
			{
				dialog.dispose();
			}
		});
		dialog.pack();
		dialog.setResizable(false);
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
		return result[0];
	}

	/**
	 * A button that closes the dialog with value as its result, by click or Enter; Escape closes it
	 * with the default result and Tab moves to the next button.
	 */
	private static void addDialogButton(final Dialog dialog, Panel buttons, String caption, final int[] result, final int value)
	{
		Button button = new Button(caption);
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				result[0] = value;
				dialog.dispose();
			}
		});
		button.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					result[0] = value;
				if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE)
					dialog.dispose();
				else if (e.getKeyCode() == KeyEvent.VK_TAB)
					e.getComponent().transferFocus();
			}
		});
		buttons.add(button);
	}

	public boolean isParentVisible(IComponent control)
	{
		return getFrame((Component) control.getUIPeer()).isVisible();
	}

	/**
	 * Images are decoded as they are read, so there is nothing left to wait for.
	 */
	public static Image getImage(String fileName, Component component)
	{
		return getImageNoWait(fileName);
	}

	/**
	 * The image named fileName (a .bmp name may turn into .gif, see UIFactory.getImageName), looked
	 * for as a class-path resource or file, then under the applet's code base, then as an http
	 * URL. Null for a blank name or an image that cannot be found or read.
	 */
	public static Image getImageNoWait(String fileName)
	{
		String name = fileName.trim();
		if (name.length() == 0)
			return null;
		name = UIFactory.getImageName(name);

		InputStream in = ResourceReader.getResourceAsStream(name);
		if (in == null && Application.getApplet() != null)
			in = openURL(Application.getApplet().getCodeBase() + name);
		if (in == null && name.startsWith("http"))
			in = openURL(name);
		if (in == null)
		{
			System.err.println("[" + name + "]: image not found");
			return null;
		}
		try
		{
			return BitmapsReader.getInstance().getImage(in, -1, -1);
		}
		catch (IOException e)
		{
			System.err.println("[" + name + "]: " + e);
			return null;
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	private static InputStream openURL(String url)
	{
		try
		{
			return HttpClient.getInputStream(url);
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public void gxselcolor(int[] color, int initialColor)
	{
		AWTCommonDialogs.gxselcolor(color, initialColor);
	}

	public void gxnewfile(String[] file, String dir, String fileName, String filter, String title)
	{
		AWTCommonDialogs.gxnewfile(file, dir, fileName, filter, title);
	}

	public void gxselfile(String[] file, String dir, String filter, String title, String button, long flags)
	{
		AWTCommonDialogs.gxselfile(file, dir, filter, title, button, flags);
	}

	public void gxselpict(String[] file, String dir, String filter, String unused, String title)
	{
		AWTCommonDialogs.gxselpict(file, dir, filter, unused, title);
	}

	public void gxselprn(String[] printer)
	{
		AWTCommonDialogs.gxselprn(printer);
	}

	public void gxseldir(String[] dir, String initialDir, String title)
	{
		AWTCommonDialogs.gxseldir(dir, initialDir, title);
	}

	public String[] gxselmulfiles(String dir, String filter, String title, String button, long flags)
	{
		return AWTCommonDialogs.gxselmulfiles(dir, filter, title, button, flags);
	}

	public void gxselfont(String[] name, double[] size, String[] style)
	{
		AWTCommonDialogs.gxselfont(name, size, style);
	}

	public double gxcalculate()
	{
		return AWTCommonDialogs.gxcalculate();
	}

	public wpasswordprompter promptPassword(int remoteHandle)
	{
		wpasswordprompter prompt = new wpasswordprompter(remoteHandle);
		prompt.execute(new String[] { "" }, new String[] { "" });
		return prompt;
	}

	/**
	 * AWT windows are never MDI, so there is no MDI frame to change.
	 */
	public void disableMDIClose()
	{
	}

	public void disableMDIMaximizeButton()
	{
	}

	public void disableMDIMinimizeButton()
	{
	}
}

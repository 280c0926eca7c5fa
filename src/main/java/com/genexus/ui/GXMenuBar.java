package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.IToolBar;
import com.genexus.uifactory.IToolBarButton;
import com.genexus.uifactory.UIFactory;

import java.util.Hashtable;

/**
 * Menu bar and tool bar of a workpanel, built by a subclass in initMenuBar. Every item and button
 * reports its command here; a command goes first to the subclass (menuActionPerformed), then to
 * the workpanel (menuEventDispatch), and what neither takes is one of the generic commands:
 * gx_exit (after the workpanel's Exit event), gx_about, the edit commands on the focused text,
 * the MDI layouts and gx_help.
 */
public abstract class GXMenuBar implements IActionListener
{
	protected int remoteHandle;
	protected ModelContext context;
	private GXWorkpanel workpanel;
	private IMenuBar menuBar;
	private IToolBar toolBar;
	private Hashtable menuItems = new Hashtable();
	private Hashtable toolbarItems = new Hashtable();

	protected abstract void initialize();
	protected abstract void initMenuBar();
	public abstract boolean menuActionPerformed(String command);

	public GXMenuBar(GXWorkpanel workpanel)
	{
		this.workpanel = workpanel;
		remoteHandle = workpanel.remoteHandle;
		context = workpanel.context;
		build();
	}

	/**
	 * A bar with no workpanel, for the session remoteHandle (an Integer) of the client's model.
	 */
	public GXMenuBar(Object remoteHandle)
	{
		this.remoteHandle = ((Integer) remoteHandle).intValue();
		context = Application.getClientContext();
		build();
	}

	private void build()
	{
		menuBar = UIFactory.getMenuBar();
		initialize();
		initMenuBar();
	}

	public void add(IMenu menu)
	{
		menuBar.add(menu);
		menuItems.put(menu.getName(), menu);
	}

	public void addMenuItem(IMenu menu, String caption, String command, String shortcutText, int modifier, boolean checked, boolean enabled, boolean separator)
	{
		addMenuItem(menu, caption, command, shortcutText, modifier, checked, enabled, separator, 0);
	}

	/**
	 * A separator when separator is set; otherwise an item that reports command, with the
	 * shortcut keyCode plus the modifier bits (e.g. 131072, Ctrl) when modifier is not 0.
	 */
	public void addMenuItem(IMenu menu, String caption, String command, String shortcutText, int modifier, boolean checked, boolean enabled, boolean separator, int keyCode)
	{
		if (separator)
		{
			menu.addSeparator();
			return;
		}
		IMenuItem item = UIFactory.getMenuItem(caption, command, shortcutText, keyCode, checked, enabled, true, modifier);
		item.addActionListener(this);
		menu.add(item);
		menuItems.put(command, item);
	}

	/**
	 * The tool bar is made with its first button. A toolkit that makes no buttons itself (null)
	 * leaves them out.
	 */
	public void addToolBarButton(String image, String command, String tooltip, boolean enabled, boolean separator)
	{
		if (toolBar == null)
		{
			toolBar = UIFactory.getToolBar();
			toolBar.addActionListener(this);
		}
		if (separator)
		{
			toolBar.addSeparator();
			return;
		}
		IToolBarButton button = UIFactory.getToolBarButton(tooltip, image, command, enabled, false);
		if (button != null)
		{
			toolBar.add(button);
			toolbarItems.put(command, button);
		}
	}

	/**
	 * The item or top menu of a command, or null.
	 */
	public IMenuItem getMenuItem(String command)
	{
		return (IMenuItem) menuItems.get(command);
	}

	public IToolBarButton getToolbarItem(String command)
	{
		return (IToolBarButton) toolbarItems.get(command);
	}

	public IMenuBar getMenuBar()
	{
		return menuBar;
	}

	/**
	 * Null when the bar has no tool bar buttons.
	 */
	public IToolBar getToolBar()
	{
		return toolBar;
	}

	/**
	 * The height the bar takes inside the frame's client area: that of the tool bar.
	 */
	public int getClientHeight()
	{
		return toolBar == null ? 0 : toolBar.getHeight();
	}

	/**
	 * Lets go of the items, the bars and the workpanel once the frame is gone.
	 */
	public void dispose()
	{
		menuItems.clear();
		toolbarItems.clear();
		menuBar = null;
		toolBar = null;
		workpanel = null;
	}

	/**
	 * The command runs later on the event thread, as the workpanel's own events do.
	 */
	public void actionPerformed(IActionEvent event)
	{
		final String command = event.getActionCommand();
		UIFactory.invokeLater(new Runnable()
		{
			public void run()
			{
				dispatch(command);
			}
		});
	}

	void dispatch(String command)
	{
		if (menuActionPerformed(command))
			return;
		if (workpanel != null && workpanel.menuEventDispatch(command))
			return;
		if (command.equals("gx_exit"))
		{
			// The workpanel's Exit event runs first (udevelop keeps its filters there); then it
			// closes as by its close box, and only the main program's cleanup ends the process.
			GXWorkpanel exiting = workpanel;
			if (exiting == null)
				Application.exitApplet();
			else
			{
				exiting.GXExit();
				if (exiting.canCleanup())
					exiting.cleanup();
			}
		}
		else if (command.equals("gx_about"))
			showAbout();
		else if (command.equals("gx_help") && workpanel != null)
			workpanel.showHelp();
		else if ((command.equals("gx_arrange") || command.equals("gx_cascade")) && workpanel != null)
			workpanel.getFrame().doMDILayout(command.equals("gx_arrange") ? IFrame.ARRANGE_ICONS : IFrame.CASCADE);
		else
		{
			ITextArea text = focusedText();
			if (text == null)
				return;
			if (command.equals("gx_cut"))
				text.doCut();
			else if (command.equals("gx_copy"))
				text.doCopy();
			else if (command.equals("gx_paste"))
				text.doPaste();
			else if (command.equals("gx_delete"))
				text.doDelete();
			else if (command.equals("gx_selectall"))
				text.doSelectAll();
		}
	}

	/**
	 * The text control that has the focus in the workpanel, or null.
	 */
	private ITextArea focusedText()
	{
		if (workpanel == null)
			return null;
		IFocusableControl current = workpanel.getFocusManager().getCurrent();
		if (current instanceof GUIObject && ((GUIObject) current).getIComponent() instanceof ITextArea)
			return (ITextArea) ((GUIObject) current).getIComponent();
		return null;
	}

	/**
	 * Opens the model's About window (wabout in the model's package), or the runtime's own.
	 */
	private void showAbout()
	{
		Class about;
		try
		{
			about = Class.forName(GXutil.getClassName("wabout"));
		}
		catch (ClassNotFoundException e)
		{
			about = wabout.class;
		}
		try
		{
			Object window = about.getConstructor(int.class, ModelContext.class).newInstance(remoteHandle, context);
			about.getMethod("execute").invoke(window);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}

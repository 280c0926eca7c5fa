/*
 * Base runtime for a generated form window. The constructor binds it to a model context and a
 * connection's user information, and prepares a focus manager and the content panel. start()
 * builds the frame from the abstract getters and then runs run(), either inline or on its own
 * thread; run() lays out the form, syncs variables and controls, fires GXStart, starts the
 * subfiles and enters the UI event loop. Every listener callback turns input into a runEvent
 * posted to the UI thread, which calls the abstract dispatch methods one event at a time.
 * cleanup() tears the window down on the event thread and hands focus back to the caller recorded
 * in the static callers stack.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.DefaultErrorHandler;
import com.genexus.IErrorHandler;
import com.genexus.LocalUtil;
import com.genexus.ModelContext;
import com.genexus.db.Namespace;
import com.genexus.db.UserInformation;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IButton;
import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IItemEvent;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IWindowEvent;
import com.genexus.uifactory.IWindowListener;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.Semaphore;

import java.util.Vector;

/**
 * One instance is registered as every kind of listener on its own frame and panel, so all input
 * for the form arrives here.
 */
public abstract class GXWorkpanel implements Runnable, IActionListener, IMouseListener, IKeyListener, IItemListener, IFocusListener, IWindowListener, ITimerSink, IErrorHandler
{
	/**
	 * Event kinds carried by runEvent; its switch uses them to choose which dispatch method
	 * receives the source control.
	 */
	protected final static byte ACTION_EVENT = 1;
	protected final static byte FOCUS_EVENT  = 2;
	protected final static byte ITEM_EVENT   = 3;
	protected final static byte MOUSE_EVENT  = 4;
	protected final static byte KEY_EVENT    = 5;
	protected final static byte GOTFOCUS_EVENT    = 6;

	/**
	 * Click kinds computed by mouseEvent and passed as the runEvent modifier to
	 * mouseEventDispatch.
	 */
	protected final static byte MOUSE_LEFTCLICK	   = 1;
	protected final static byte MOUSE_DBLCLICK    = 2;
	protected final static byte MOUSE_RIGHTCLICK  = 3;

	/**
	 * Created in the constructor only when the UI factory is not natively modal; start() runs
	 * run() on it, and cleanup drops the reference.
	 */
	private Thread thread;
	private Thread parentThread;
	protected IFrame m_Frame;
	private IPanel  m_Panel;
	protected Vector subFiles;
	/**
	 * Set true by start() for a modal form, then flipped by cleanup; when it becomes false the
	 * waiting start() is released.
	 */
	private boolean threadSuspended = false;
	private String  tag = "";
	private String  currentCursor = "";
	/**
	 * Exists only after run() sees a nonzero getRefreshTimeout(), so setRefreshOptions and the
	 * timer start depend on that.
	 */
	private Timer refreshTimeoutThread;
	/**
	 * True while a runEvent is dispatching; any event that arrives meanwhile is dropped, not
	 * queued.
	 */
	protected boolean inEvent = false;
	/**
	 * Set once teardown begins; start(), run(), runEvent and decBusy all check it so nothing
	 * touches a disposed frame.
	 */
	protected boolean cleanedUp = false;
	protected GXMenuBar menuBar;

	protected FocusManager focusManager;
	public ModelContext context;
	public LocalUtil          localUtil;
	public int		            remoteHandle;
	public boolean 						exitWithTab;
	protected GXWorkpanel lastCaller;
	public com.genexus.ui.GXStatusBar   statusBar;
	private  GUIContext guiContext;
	/**
	 * When set, the next item change queues its event and then closes the window.
	 */
	protected boolean cleanupSignal = false;
	/**
	 * Shared by every workpanel in MDI mode; the first start() in MDI mode creates it, sized from
	 * that form's width and height.
	 */
	static GXStatusBar MDIStatusBar;
	/**
	 * Recorded by run() when GXStart explicitly set focus, so afterLoadEvent can restore it after
	 * subfile loading.
	 */
	IFocusableControl controlWithFocusOnStart;

	protected abstract String  getFrmTitle();
	protected abstract int     getFrmBackground();
	protected abstract int     getFrmForeground();
	protected abstract int     getFrmWidth();
	protected abstract int     getFrmHeight();
	protected abstract int     getFrmTop();
	protected abstract int     getFrmLeft();
	protected abstract int     getBorderStyle();
	protected abstract boolean getMaxButton();
	protected abstract boolean getMinButton();
	protected abstract boolean getCtrlBox();
	protected abstract boolean getShowInTaskbar();
	protected abstract String  getFormIcon();
	protected abstract GXMenuBar     getMenuBar();
	protected abstract boolean getPaintAfterStart();
	protected abstract boolean isMainProgram();
	protected abstract int     getRefreshTimeout();

	protected abstract boolean isModal();
	protected abstract void   GXRefresh();
	protected abstract void   screen();
	protected abstract void   setFocusFirst();
	protected abstract void   initialize();
	protected abstract void   VariablesToControls();
	protected abstract void   ControlsToVariables();
	protected abstract void   updateAttributes(Object control);
	protected abstract void   setCurrentGXCursor(Object control);
	protected abstract void   itemEventDispatch(Object control);
	protected abstract void	  mouseEventDispatch(Object control, int clickType);
	protected abstract void   focusEventDispatch(Object control);
	protected abstract void   actionEventDispatch(Object control);

	/**
	 * A remoteHandle of -1 asks for a new connection. Any other value must name existing user
	 * information in the connection manager.
	 */
	public GXWorkpanel(int remoteHandle, ModelContext context)
	{
		this.remoteHandle = remoteHandle;
		this.context = context;

		// The first workpanel ever built becomes the real main program; cleanup keeps that frame
		// alive outside applets.
		if (Application.realMainProgram == null)
		{
			Application.realMainProgram = this;
		}

		// Reuses the context's GUIContext when it already is one; otherwise it replaces it, and
		// then records this form as the current workpanel.
		if (!(context.getGUIContext() instanceof GUIContext ))
			context.setGUIContext(new GUIContext());

		guiContext = (GUIContext) context.getGUIContext();
		guiContext.setWorkpanel(this);

		UserInformation ui;

		// With no handle, a fresh UserInformation is created for the context namespace, its handle
		// replaces -1, and it is marked to disconnect automatically.
		if (remoteHandle == -1)
		{
			ui = Application.getConnectionManager().createUserInformation(Namespace.getNamespace(context.getNAME_SPACE()));
			this.remoteHandle = ui.getHandle();

			ui.setAutoDisconnect(true);
		}
		else
		{
			ui = Application.getConnectionManager().getUserInformation(remoteHandle);
		}

		localUtil = ui.getLocalUtil();

		// Snapshot of the top of the callers stack at construction; cleanup later returns focus
		// and the current-workpanel slot to it.
		lastCaller = lastCaller();

		focusManager = new FocusManager(this);

		m_Panel = UIFactory.getPanel();
		m_Panel.addKeyListener(this);

		// Without native modality the form needs its own thread so start() can block a modal
		// caller while run() keeps working.
		if (!UIFactory.isNativeModal())
		{
			thread = new Thread(this);
		}

		subFiles = new Vector();
	}


	public void handleError() // Implement IErrorHandler
	{
		new DefaultErrorHandler().handleError(context, remoteHandle);
	}

	int getHandle()
	{
		return remoteHandle;
	}

	public ModelContext getContext()
	{
		return context;
	}

	public void msgStatus(String Message)
	{
		statusBar.setStatusPanelText(0, Message);
	}

	public boolean getRefreshTimeoutAlways()
	{
		return true;
	}

	/**
	 * The timeout is given in seconds and converted to milliseconds, so 30 becomes 30000; a busy
	 * value of 0 disables the timer.
	 */
	protected void setRefreshOptions(int busy, int time)
	{
		refreshTimeoutThread.setTimeout(time * 1000 );
		refreshTimeoutThread.setEnabled(busy != 0);
	}

	/**
	 * invokeAndWait blocks the calling thread until the focus handler has finished on the UI
	 * thread.
	 */
	void runFocusEvent(Object control)
	{
		UIFactory.invokeAndWait(new runEvent(FOCUS_EVENT, control));
	}

	void runGotFocusEvent(Object control)
	{
		UIFactory.invokeAndWait(new runEvent(GOTFOCUS_EVENT, control));
	}

	protected void standAlone()
	{
	}

	protected void gotFocusEventDispatch(Object control)
	{
	}

	protected boolean hasStatusBar()
	{
		return false;
	}

	/**
	 * Closing is refused while any subfile is still loading; windowClosing and runEvent both
	 * consult this.
	 */
	protected boolean canCleanup()
	{
			for (int i=0; i<subFiles.size(); i++)
			{
				if (((com.genexus.ui.GXSubfileBase) subFiles.elementAt(i)).isLoading())
				{
					return false;
				}
			}
			return true;
	}

	 protected void stopThreads()
	{
		for (int i=0; i<subFiles.size(); i++)
			((com.genexus.ui.GXSubfile) subFiles.elementAt(i)).stopThread();
	}

	protected void disposeSubfiles()
	{
		for (int i=0; i<subFiles.size(); i++)
		{
			( (com.genexus.ui.GXSubfile) subFiles.elementAt(i)).dispose();
			Object obj = null;
		}
	}

	/**
	 * The whole body runs on the event thread because it disposes UI objects.
	 */
	protected synchronized void cleanup()
	{
		UIFactory.invokeInEventThread(null, new Runnable()
			{
				public void run()
				{
					// GUI operations must be in the event queue thread

					if (statusBar != null)
						statusBar.setStatusPanelText(0, "");

					// Teardown happens only while the panel is enabled, but the focus hand-back
					// and caller removal below run either way.
					if (m_Panel.isEnabled())
					{
						cleanedUp = true;

						disposeSubfiles();

						// Mirrors the wait in start(): start() set the flag true, so flipping it
						// here makes it false and notifyAll wakes the waiting loop.
						if (isModal() && !UIFactory.isNativeModal() && UIFactory.isEventsNewThread())
						{
							threadSuspended = !threadSuspended;
							if (!threadSuspended)
							{
								synchronized (GXWorkpanel.this)
								{
									GXWorkpanel.this.notifyAll();
								}
							}
						}
						if (thread != null)
						{
							thread = null;
						}

						// The main program's window is kept when not running as an applet; every
						// other frame and its menu bar are disposed.
						if (Application.realMainProgram == GXWorkpanel.this && Application.getApplet() == null)
						{
							// No destruct this last window
						}
						else if (m_Frame != null)
						{
							m_Frame.dispose();

							m_Frame = null;
							if (menuBar != null)
								menuBar.dispose();
							menuBar = null;
						}

						if (refreshTimeoutThread != null && refreshTimeoutThread.isAlive())
							refreshTimeoutThread.stopTimer();

						cleanedUp = true;
					}

					// Focus and the GUI context's current workpanel return to the form that was on
					// top when this one was built.
					if (lastCaller != null)
					{
						lastCaller.setFocus();
						guiContext.setWorkpanel(lastCaller);
					}
					deleteCaller(GXWorkpanel.this);
				}
			}
		);
	}

	public GXWorkpanel me()
	{
		return this;
	}

	/**
	 * Needs m_Frame, so it is only valid after start() has created the frame; run() calls it
	 * first.
	 */
	protected void setMenuBar()
	{
		menuBar = getMenuBar();
		if (menuBar != null)
		{
			if (menuBar.getToolBar() != null)
				m_Frame.setToolBar(menuBar.getToolBar());
			m_Frame.setMenuBar(menuBar.getMenuBar());
		}
	}

	/**
	 * Added to the frame height in reLayout only for a private status bar; in MDI mode the shared
	 * bar is not counted.
	 */
	private int getStatusBarHeight()
	{
		if (hasStatusBar() && !isMDI())
			return GXStatusBar.STATUSBAR_HEIGHT;
		else
			return 0;
	}

	public boolean isMDI()
	{
		return Application.getClientContext().getClientPreferences().getMDI_FORMS();
	}


	/**
	 * exitWithTab becomes true when the FIELD_EXIT preference is 0, and triggerEventEnter uses it.
	 * The frame is a modal dialog only if the form is modal and is not the main program.
	 */
	public void start()
	{
		exitWithTab = Application.getClientContext().getClientPreferences().getFIELD_EXIT() == 0;
		m_Frame = UIFactory.getFrame((isModal() && Application.realMainProgram != this), isMDI());

		// An empty icon name falls back to a default icon whose file type depends on whether the
		// WFC toolkit is in use.
		if (getFormIcon().length() == 0)
		{
			if (UIFactory.isWFC())
				m_Frame.setFormIcon("gxjavaicon.ico");
			else
				m_Frame.setFormIcon("gxjavaicon.jpg");
		}
		else
			m_Frame.setFormIcon(getFormIcon());
		m_Frame.setModal(isModal());
		m_Frame.setBorderType(getBorderStyle());
		m_Frame.setMaxButton(getMaxButton());
		m_Frame.setMinButton(getMinButton());
		m_Frame.setCtrlBox(getCtrlBox());
		m_Frame.setShowInTaskbar(getShowInTaskbar());
		m_Frame.setFormIcon(getFormIcon());

		m_Frame.setTitle(getFrmTitle());
		m_Frame.setIBackground(getFrmBackground());
		m_Frame.setIForeground(getFrmForeground());

		m_Frame.addKeyListener(this);
		m_Frame.addWindowListener(this);

		m_Frame.add(m_Panel, "Center");

		// The menu bar is not built yet, so the offset is 0 here; reLayout in run() recomputes it
		// after setMenuBar.
		m_Panel.setBounds(0, getMenuBarHeight(), getFrmWidth(), getFrmHeight());

		if (hasStatusBar() || isMDI())
		{
			if (isMDI())
			{
				if (MDIStatusBar == null)
				{
					MDIStatusBar = new GXStatusBar(0, getFrmHeight() - GXStatusBar.STATUSBAR_HEIGHT, getFrmWidth(), GXStatusBar.STATUSBAR_HEIGHT);
					MDIStatusBar.addStatusPanel(1.0);
				}
				statusBar = MDIStatusBar;
			}
			else
			{
				statusBar = new GXStatusBar(0, getFrmHeight() - GXStatusBar.STATUSBAR_HEIGHT, getFrmWidth(), GXStatusBar.STATUSBAR_HEIGHT);
				statusBar.addStatusPanel(1.0);
				statusBar.setIBackground(getFrmBackground());
				statusBar.setIForeground(getFrmForeground());

			}

			statusBar.setVisible(true);
		}
		m_Panel.setMainPanel(true);
		m_Panel.setVisible(true);

		UIFactory.repaintComponent(m_Panel);

		// Under native modality run(), including its event loop, executes inside this call;
		// otherwise it runs on the form's thread.
		if (UIFactory.isNativeModal())
			run();
		else
			thread.start();

		if (UIFactory.isWFC())
		{
			return;
		}


		// The form may already have closed during a synchronous run(), and then nothing more is
		// needed.
		if (cleanedUp)
			return;

		// A main program under native modality with events on a new thread shows its frame here
		// instead of in paintFirstTime.
		if (isMainProgram() && UIFactory.isNativeModal() && UIFactory.isEventsNewThread())
		{
			m_Frame.showFrame(lastCaller);
		}
		else if (isModal() && !UIFactory.isNativeModal() && UIFactory.isEventsNewThread())
		{
			// Blocks the calling thread until cleanup flips threadSuspended back to false and
			// notifies; the while loop guards against spurious wakeups.
			threadSuspended = true;
			try
			{
				synchronized(this)
				{
					while (threadSuspended)
						wait();
				}
			}
			catch (InterruptedException e)
			{
				System.err.println("interrupted");
			}
		}
	}

	protected void       GXStart(){}
	protected void       GXExit(){}
	protected void       GXEnter(){}
	/**
	 * Returns the first registered subfile, or null when there are none.
	 */
	protected GXSubfile getSubfile()
	{
		if (subFiles.size() == 0)
			return null;
		else
			return (GXSubfile) subFiles.elementAt(0);
	}
	/**
	 * Links the subfile back to this form before registering it, so run(), cleanup and the busy
	 * checks will include it.
	 */
	protected void addSubfile(GXSubfile subfile)
	{
		subfile.setWorkpanel(this);
		subFiles.addElement(subfile);
	}

	/**
	 * Skips showing the frame in exactly the case where start() shows it itself, so it is never
	 * shown twice.
	 */
	protected void paintFirstTime()
	{
		m_Panel.validate();
		m_Panel.repaint();
		m_Panel.setVisible(true);

		if (!isMainProgram() || !UIFactory.isNativeModal() || !UIFactory.isEventsNewThread())
		{
			VariablesToControls();

			m_Frame.showFrame(lastCaller);
		}

	}
	private int getMenuBarHeight()
	{
		if (menuBar != null && !isMDI())
		{
			return menuBar.getClientHeight();
		}
		return 0;
	}

	/**
	 * The frame height includes the status bar height, so the panel keeps its full designed size
	 * above the bar.
	 */
	public void reLayout()
	{
		m_Panel.setBounds(0, getMenuBarHeight(), getFrmWidth(), getFrmHeight());
		m_Frame.setSizeAndPosition(getFrmTop(), getFrmLeft(), getFrmWidth(), getFrmHeight() + getStatusBarHeight(), menuBar);

		if (hasStatusBar() || isMDI())
		{
			m_Frame.addStatusBar(statusBar.getGXPanel().getIPanel(), "South");
		}
	}

	public void reloadDynamicLists(int section)
	{
	}

	/**
	 * The steps must keep this order: layout, then screen and initialize, then the variable and
	 * control sync, then GXStart, then subfile startup and the event loop.
	 */
	public void run()
	{
		// The timer is created and configured here but started only after the subfiles are
		// initialized, so its refreshes never hit a half-built form.
		if (getRefreshTimeout() != 0)
		{
			refreshTimeoutThread = new Timer(this);
			setRefreshOptions(1, getRefreshTimeout());
		}

		setMenuBar();
		reLayout();
		screen();
		initialize();
		if (! getPaintAfterStart())
			paintFirstTime();
		// Pushes variables into controls and reads them back, so both sides agree before GXStart
		// runs.
		VariablesToControls();
		ControlsToVariables();

		// Clearing the flag lets run() detect afterwards whether GXStart called SetFocus or
		// SetFocusFirst.
		focusManager.setFocusSet(false);
		GXStart();

		// GXStart may have closed the window, so the rest of startup is skipped.
		if (cleanedUp)
			return;

		refreshEvent();

		// If Subfile is in StandAlone mode, only activated after GXStart event
		if (subFiles.size()>0)
			standAlone();

		VariablesToControls();
		if (focusManager.getFocusSet()) //'SetFocus' 'SetFocusFirst' was called
			controlWithFocusOnStart = focusManager.getCurrent();
		// Each subfile either loads immediately or, when it has a positive timeout interval,
		// starts its own timer instead.
		for (int i=0; i<subFiles.size(); i++)
		{
			com.genexus.ui.GXSubfile subfile = (com.genexus.ui.GXSubfile) subFiles.elementAt(i);
			subfile.startup();

			subfile.resetSubfileConditions();

			if (subfile.isLoadAtStartup())
				subfile.refresh();
			else if (subfile.getTimeoutInterval() > 0)
				subfile.startTimer();
		}
		// With no subfiles there is no subfile refresh to trigger GXRefresh, so it is called
		// directly.
		if (subFiles.size()==0)
			GXRefresh();

		// Deferred with invokeLater so the default focus is set after the events already queued by
		// startup.
		if (!focusManager.getFocusSet())
			UIFactory.invokeLater(new Runnable() { public void run() { setFocusFirst(); } });

		for (int i=0; i<subFiles.size(); i++)
			( (com.genexus.ui.GXSubfile) subFiles.elementAt(i)).setInitialized(true);

		if (getRefreshTimeout() != 0)
			refreshTimeoutThread.start();

		if (getPaintAfterStart())
			paintFirstTime();

		// WFC forms run a modal dialog loop when modal and the event loop only when they are the
		// main program; other toolkits always loop.
		if (!cleanedUp)
		{
			if (!UIFactory.isWFC())
				UIFactory.loopEvents();
			else
			{
				if (isModal())
					m_Frame.showModal();
				else if (isMainProgram())
					UIFactory.loopEvents();
			}
		}
	}
	public void afterLoadEvent()
	{
		if (controlWithFocusOnStart != null)
			focusManager.setFocus(controlWithFocusOnStart, true);
	}
	public void printForm()
	{
	}
	public void refresh(){}
	public void setFocus()
	{
		if (m_Frame != null)
		{
				m_Frame.requestFocus();
		}
	}
	public void requestFocus()
	{
		m_Panel.requestFocus();
	}



	public void setFocus(GXWorkpanel caller)
	{
		m_Panel.requestFocus();
	}


	/**
	 * Stack of active callers; the most recent is last, and pushCaller guarantees each object
	 * appears at most once.
	 */
	static Vector callers = new Vector();




	/**
	 * Pushing A, B and then A again leaves [B, A], so A becomes lastCaller().
	 */
	protected static void pushCaller(Object caller)
	{
		// Remove any earlier entry so the caller is not listed twice
		deleteCaller(caller);

		callers.addElement(caller);
	}

	/**
	 * The index advances only when nothing was removed, so consecutive equal entries are all
	 * deleted.
	 */
	static void deleteCaller(Object caller)
	{
		int i = 0;
		while (i < callers.size())
		{
			if (callers.elementAt(i).equals(caller))
			{
				callers.removeElementAt(i);
			}
			else
			{
				i++;
			}
		}
	}

	public GXWorkpanel getCurrentLastCaller()
	{
		return lastCaller;
	}

	/**
	 * Nesting depth of busy work, guarded by busyLock; only the 0 to 1 and 1 to 0 transitions
	 * change the cursor.
	 */
	private int busy = 0;
	private Object busyLock = new Object();
	private Semaphore semaphore = new Semaphore(1);

	public boolean isBusy()
	{
		return busy > 0;
	}

	/**
	 * Nothing happens before the frame exists. Two nested calls go 0 to 1, which sets the wait
	 * cursor, and then 1 to 2.
	 */
	public void incBusy()
	{
		if (m_Frame != null)
		{
			synchronized (busyLock)
			{
				if (busy == 0)
					m_Frame.setWaitCursor();
				busy++;
			}
		}
	}
	/**
	 * Decrementing back to 0 restores the normal cursor unless the form is already torn down.
	 */
	public void decBusy()
	{
		synchronized (busyLock)
		{
			busy--;
			if (busy == 0 && !cleanedUp)
				m_Frame.setNormalCursor();
		}
	}

	public static GXWorkpanel lastCaller()
	{
		if (callers.size() == 0)
			return null;
		else
			return ((GXWorkpanel ) callers.elementAt(callers.size() - 1));
	}

    /**
     * The default reports false, so the key event stays unconsumed unless a subclass handles it.
     */
    public boolean keyEventDispatch(Object control, int key)
	{
		return keyEventDispatch(key);
	}
	public boolean keyEventDispatch(int key)
	{
		return false;
	}

	public void setFocus(GXColumna column)
	{

	}

	public void setFocus(IFocusableControl control, boolean prime)
	{
		focusManager.setFocus(control, prime);
	}
	/**
	 * Any nonzero value enables the tab stop.
	 */
	public void setTabstop(IFocusableControl control, int value)
	{
		focusManager.setTabstop(control, value != 0);
	}
	public byte getTabstop(IFocusableControl control)
	{
		return focusManager.getTabstop(control) ? (byte) 1 : (byte) 0;
	}
	public void setFocus(IFocusableControl control)
	{
		focusManager.setFocus(control);
	}

	public void setGXCursor(String name)
	{
		currentCursor = name;
	}
	/**
	 * True when the last cursor name set via setGXCursor equals the given name.
	 */
	public boolean GXCursor(String name)
	{
		return currentCursor.equals(name);
	}

	public void setCaption(String caption)
	{
		m_Frame.setTitle(caption);
	}
	public String getCaption()
	{
		return m_Frame.getTitle();
	}
	public void    setLeft(int value)
	{
		m_Frame.setLeft(value);
	}
	public int     getLeft()
	{
		return m_Frame.getLeft();
	}
	public void    setTop(int value)
	{
		m_Frame.setTop(value);
	}
	public int     getTop()
	{
		return m_Frame.getTop();
	}
	/**
	 * The menu bar is passed along with the height.
	 */
	public void    setHeight(int value)
	{
		m_Frame.setGXHeight(value, menuBar);
	}
	public int	    getHeight()
	{
		return m_Frame.getGXHeight();
	}
	public void    setWidth(int value)
	{
		m_Frame.setWidth(value);
	}
	public int	    getWidth()
	{
		return m_Frame.getWidth();
	}
	public void    setEnabled(int value)
	{
		m_Panel.setEnabled(value != 0);
	}
	public int     getEnabled()
	{
		return m_Panel.isEnabled() ? 1 : 0;
	}
	public void setEnabled(boolean value)
	{
		m_Panel.setEnabled(value);
	}
	public void setWindowState(int value)
	{
		m_Frame.setGXWindowState(value);
	}
	public int getWindowState()
	{
		return m_Frame.getGXWindowState();
	}

	public void    setVisible(int value)
	{
		m_Frame.setVisible(value != 0);
	}
	public byte     getVisible()
	{
		return m_Frame.isVisible() ? (byte) 1 : (byte) 0;
	}
	public void    setTag(String tag)
	{
		this.tag = tag;
	}
	public String  getTag()
	{
		return tag;
	}
	public void    setIBackground(int color)
	{
		m_Panel.setIBackground(color);
	}
	public int      getIBackground()
	{
		return m_Panel.getIBackground();
	}
	public int      getIForeground()
	{
		return m_Panel.getIForeground();
	}
	public void    setIForeground(int color)
	{
		m_Panel.setIForeground(color);
	}

	public IFrame getFrame()
	{
		return m_Frame;
	}
	public IPanel getIPanel()
	{
		return m_Panel;
	}

	public void doRefresh() //called from refreshThread
	{
		GXRefresh();
	}

	/**
	 * This form is pushed as the current caller first. A subclass then gets first chance through
	 * menuActionPerformed; after that the built-ins close, confirm or show help, and any other
	 * item returns false.
	 */
	public boolean menuEventDispatch(String menuItem)
	{
		pushCaller(this);
		if (menuActionPerformed(menuItem))
			return true;
		if (menuItem.equals("gx_close"))
		{
			cleanup();
			return true;
		}
		if (menuItem.equals("gx_confirm"))
		{
			GXEnter();
			return true;
		}
		if (!menuItem.equals("gx_index") && !menuItem.equals("gx_search"))
			return false;
		showHelp();
		return true;
	}

	public boolean menuActionPerformed(String menuItem)
	{
		return false;
	}

	public IGXButton getCancelButton()
	{
		return null;
	}
	protected void setNoAccept(Object control)
	{

	}

	public void buttonActionPerformed(IActionEvent event)
	{
		UIFactory.invokeLater(new runEvent(ACTION_EVENT, 0, event.getSource()));
	}
	public void buttonActionPerformed(Object control)
	{
		UIFactory.invokeLater(new runEvent(ACTION_EVENT, 0, control));
	}
	/**
	 * Sources that are IButton are skipped here; keyPressed queues their action through
	 * buttonActionPerformed.
	 */
	public void    actionPerformed(IActionEvent event)
	{
		if (!(event.getSource() instanceof IButton))
			UIFactory.invokeLater(new runEvent(ACTION_EVENT, 0, event.getSource()));
	}
	/**
	 * The item event is only queued, so when cleanupSignal is set, cleanup is requested before
	 * that event runs.
	 */
	public void itemStateChanged(IItemEvent event)
	{
		UIFactory.invokeLater(new runEvent(ITEM_EVENT, event.getSource()));
		if (cleanupSignal)
			cleanup();
	}

	public void focusGained(IFocusEvent event)
	{
		setCurrentGXCursor(event.getSource());
	}
	public void updateForm(Object control)
	{
		updateContent(control);
		updateAttributes(control);
	}
	/**
	 * The conditional color is reset first, then the control's content and attributes are brought
	 * up to date.
	 */
	public void focusLost(IFocusEvent event)
	{
		setConditionalColor(false, event.getSource());
		updateForm(event.getSource());
	}

	protected void updateContent(Object control)
	{
	}
	/**
	 * Clicks are handled only for WFC text fields and areas here; every other source is handled
	 * through mouseReleased.
	 */
	public void mouseClicked(IMouseEvent event)
	{
		if (UIFactory.isWFC() && (event.getSource().getClass().getName().equals("com.genexus.uifactory.wfc.WFCTextField") || event.getSource().getClass().getName().equals("com.genexus.uifactory.wfc.WFCTextArea")))
			mouseEvent(event);
	}
	public void mousePressed(IMouseEvent event)
	{
	}
	public void mouseEntered(IMouseEvent event)
	{
	}
	public void mouseExited(IMouseEvent event)
	{
	}
	/**
	 * One click without the popup trigger is a left click, two or more is a double click, and a
	 * popup trigger with one click is a right click; a popup trigger with two or more clicks
	 * yields 0 and queues nothing.
	 */
	public void mouseEvent(IMouseEvent event)
	{
		int clickType = 0;
			//doubleclick y rightclick
			if (!event.isPopupTrigger() && event.getClickCount() < 2)
				clickType = MOUSE_LEFTCLICK;
			else if (!event.isPopupTrigger() && event.getClickCount() >= 2)
				clickType = MOUSE_DBLCLICK;
			else if (event.isPopupTrigger() && event.getClickCount() < 2)
				clickType = MOUSE_RIGHTCLICK;
		if (clickType != 0)
		{
			Object source = event.getSource();
			updateAttributes(source);
			UIFactory.invokeLater(new runEvent(MOUSE_EVENT, clickType, source));
		}
	}

	public void    mouseReleased(IMouseEvent event)
	{
		mouseEvent(event);
	}
	public void keyTyped(IKeyEvent event)
	{
	}
	public void keyReleased(IKeyEvent event)
	{
	}

	/**
	 * Because && binds tighter than ||, a space key (code 32) on a button fires its action even
	 * when the event is already consumed, while Enter fires only if unconsumed.
	 */
	public void    keyPressed(IKeyEvent event)
	{
		if (UIFactory.isButton(event.getSource()) &&
			( !event.isConsumed() && UIFactory.getKeyCodes().isEnter(event.getKeyCode()) || event.getKeyCode() == 32 ) )
			buttonActionPerformed(UIFactory.getActionEvent(event.getSource(), 1001, ""));
		else
			focusManager.keyPressed(event);

		 //If has not been consumed
		if (event.isConsumed()) return;

		int keyCode = event.getKeyCode();

		// Escape closes the form only when the ESCAPE_FUNCTION preference is 1.
		if (UIFactory.getKeyCodes().isEscape(keyCode) && (Application.getClientContext().getClientPreferences().getESCAPE_FUNCTION() == 1) && !cleanedUp)
			cleanup();
		if (keyCode == Application.getClientContext().getClientPreferences().getKEY_REFRESH())
		{
			GXRefresh();
			event.consume();
			return;
		}
		// Enter in a multi-line text is not propagated as an event
		else if (UIFactory.isTextArea(event.getSource()) && UIFactory.getKeyCodes().isEnter(keyCode))
		{
			event.consume();
			return;
		}
		// Enter copies control values into variables before the key event is queued, so its
		// handler sees what was typed.
		if (UIFactory.getKeyCodes().isEnter(keyCode))
			ControlsToVariables();
		UIFactory.invokeLater(new runEvent(KEY_EVENT, keyCode, event.getSource(), event));
	}
	/**
	 * True for Enter on a non-button control, and only when the field-exit preference made
	 * exitWithTab true.
	 */
	protected boolean triggerEventEnter(Object source, int keyCode)
	{
		return UIFactory.getKeyCodes().isEnter(keyCode) && exitWithTab && !UIFactory.isButton(source);
	}
	protected void setAddCaption()
	{
		
	}
	protected void resetCaption()
	{
		
	}
	public boolean isBodyControl(Object source)
	{
		return false;
	}
	public boolean isKeyControl(Object source)
	{
		return false;
	}
	public IGXButton getConfirmButton()
	{
		return null;
	}
	/**
	 * Cancelling the close keeps the window open while a subfile is still loading.
	 */
	public void windowClosing(IWindowEvent event)
	{
		if (canCleanup())
			cleanup();
		else
			event.cancelEvent();
	}
	public void setConditionalColor(boolean focus, Object control)
	{
	}
	public void windowOpened(IWindowEvent event)
	{
	}
	public void windowClosed(IWindowEvent event)
	{
	}
	public void windowIconified(IWindowEvent event)
	{
	}
	public void windowDeiconified(IWindowEvent event)
	{
	}

	public void windowActivated(IWindowEvent event)
	{
	}
	public void windowDeactivated(IWindowEvent event)
	{
	}

	/**
	 * Help opens only for a nonempty help id and only while the frame has focus.
	 */
	public void showHelp()
	{
		if (getHelpId().length() > 0 && m_Frame.isFocused())
			Help.showHelp(this.context, m_Frame.getUIPeer(), getHelpId());
	}
	protected String getHelpId()
	{
		return "";
	}

    /**
     * getRefreshTimeoutAlways returns true by default, so refreshes run even when the form is
     * unfocused; each one is marshalled onto the event thread.
     */
    public void timerEvent()
	{
		if (getFrame().isFocused() || getRefreshTimeoutAlways())
		{
			UIFactory.invokeInEventThread(m_Frame.getUIPeer(), new Runnable() { public void run() { doRefresh(); }} );
		}
	}


	protected void refreshEvent()
	{
	}
	public FocusManager getFocusManager()
	{
		return focusManager;
	}

	public Semaphore getSemaphore()
	{
		return semaphore;
	}

	/**
	 * One queued UI event: its kind, a modifier (a click kind or a key code), the source control
	 * and, for keys only, the original key event.
	 */
	public class runEvent implements Runnable
	{
		public runEvent(byte arg_type, Object arg_source)
		{
			this(arg_type, 0, arg_source);
		}
		public runEvent(byte arg_type, int arg_modifier, Object arg_source)
		{
			this(arg_type, arg_modifier, arg_source, null);
		}
		public runEvent(byte arg_type, int arg_modifier, Object arg_source, IKeyEvent arg_event)
		{
			type     = arg_type;
			modifier = arg_modifier;
			source   = arg_source;
			event    = arg_event;
		}

		/**
		 * Events are dropped while another is running, while a subfile is loading, or after
		 * teardown.
		 */
		public void run()
		{
			if (inEvent)
				return;
			if (!canCleanup())
				return;
			if (cleanedUp)
				return;


			// Pushing this form makes it lastCaller() for any form that the handler opens.
			pushCaller(me());

			inEvent = true;
			try
			{
			switch (type)
			{
				case ACTION_EVENT:

					// The busy counter wraps the action, and finally restores the cursor even if
					// the handler throws.
					incBusy();
					try
					{
						actionEventDispatch(source);
					}
					finally
					{
						decBusy();
					}
					break;
				case FOCUS_EVENT:
					focusEventDispatch(source);
					break;
				case ITEM_EVENT:
					itemEventDispatch(source);
					break;
				case MOUSE_EVENT:
					mouseEventDispatch(source, modifier);
					break;
				case KEY_EVENT:
					// Only keyPressed creates KEY_EVENT instances, and it always passes the key
					// event, so event is set here.
					if (keyEventDispatch(source, modifier))
						event.consume();

					break;
				case GOTFOCUS_EVENT:
					gotFocusEventDispatch(source);
					break;
			}
			}
			finally
			{
				// Reset in finally so that an exception in a handler does not block every later
				// event.
				inEvent = false;
			}
		}

		Object source;
		byte type;
		int modifier;
		IKeyEvent event;
	}
}

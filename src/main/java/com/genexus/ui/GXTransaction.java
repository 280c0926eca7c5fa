/*
 * Client side of a transaction form built on GXWorkpanel. Every server operation is a byte code
 * passed to executeMethod: it clears the message fields, writes the code, adds key or form data
 * through the sendKey and sendData hooks, runs the request on getRemote and hands the reply to
 * getData. Menu actions call these operations, and movementKey stops updateForm from acting while
 * a navigation action runs. run fixes the startup order: layout, GXStart, one new line per
 * subfile, sa_startup, then the event loop. Errors are queued with pushError, and handleErrors
 * shows only the first one.
 */
package com.genexus.ui;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.GXTransactionMethods;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IItemEvent;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.UIFactory;

import java.util.Stack;

public abstract class GXTransaction extends GXWorkpanel implements GXTransactionMethods
{
	/**
	 * When set, endGetData cleans up the target form.
	 */
	protected boolean	loopOnce		= false;


	protected String	msgStatus		= "";
	protected String	errorMsg		= "";
	protected String	msgMsg			= "";
	protected String	GX_FocusControl	= "";

	/**
	 * Compared with "INS" and "DSP", and switched to "INS" when a key control is edited.
	 */
	public String		Gx_mode			= "   ";
	protected int		AnyError		= 0;

	private boolean movementKey;

	/**
	 * The first pending request wins, and setFocusNext clears it once used.
	 */
	protected IFocusableControl nextFocus;
	private Stack errorStack = new Stack();

	protected void pushError(String msg)
	{
		errorStack.push(msg);
	}
	
	protected abstract void clear(); 

	protected void handleErrors()
	{
		if (errorStack.size() > 0)
		{
			// Shows only the oldest queued message, then discards them all.
			GXutil.msg(this, (String)errorStack.elementAt(0));
			errorStack.removeAllElements();
		}
	}

	public void samod_set_ins()
	{
	}
	public void enable_disable()
	{
	}

	protected abstract void sa_startup();

	public GXTransaction(int remoteHandle, ModelContext context, String location)
	{
		super(remoteHandle, context);
	}

	public void keyReleased(IKeyEvent evt)
	{
		super.keyReleased(evt);
		int keyCodeVal = evt.getKeyCode();
		if (isKeyControl(evt.getSource()))
		{
			// Editing a key while the button shows the update caption switches the form back to
			// add mode.
			if (getConfirmButton().getTooltip().equals(localUtil.getMessages().getMessage("captionupdate")))
			{
				setAddCaption();
				Gx_mode = "INS";
			}
			if (hasStatusBar())
				msgStatus("");
		}
		if ((isBodyControl(evt.getSource())) || (isKeyControl(evt.getSource())))
		{
			// Special keys leave the caption and status bar alone.
			if (!UIFactory.getKeyCodes().isSpecialKey(keyCodeVal))
			{
				if (getConfirmButton().getTooltip().equals(localUtil.getMessages().getMessage("captionconfirm")))
					resetCaption();
				if (hasStatusBar())
					msgStatus("");
			}
		}
	}

	public void itemStateChanged(IItemEvent evt)
	{
		if ((isBodyControl(evt.getSource())) || (isKeyControl(evt.getSource())))
		{
			if (getConfirmButton().getTooltip().equals(localUtil.getMessages().getMessage("captionconfirm")))
				resetCaption();
			if (hasStatusBar())
				msgStatus("");
		}
		super.itemStateChanged(evt);
	}

	protected void setNextFocus(IFocusableControl focusControl)
	{
		// Later requests are ignored while one is pending.
		if (nextFocus == null)
			nextFocus = focusControl;
	}
	protected void setFocusNext()
	{
		if (nextFocus != null && !cleanedUp)
		{
			// Subfile cells take focus directly. Other controls are refreshed from variables
			// first.
			if (nextFocus instanceof GXSubfileCell)
			{
				((GXSubfileCell) nextFocus).requestFocus();
			}				
			else
			{
				VariablesToControls();
				setFocus(nextFocus, true);
			}
			nextFocus = null;
		}
	}
	protected void GXRefresh()
	{
	}
	protected void stopThreads()
	{
	}
	protected void disposeSubfiles()
	{
		for (int i = 0; i < subFiles.size(); i++)
		{
			((GXSubfileBase) subFiles.elementAt(i)).dispose();
			Object o = null;
		}
	}
	public void doRefresh()
	{
	}

	public void run()
	{
		setMenuBar();		
		reLayout();
		screen();
		initialize();
		// paintFirstTime runs once, either here or after sa_startup, depending on
		// getPaintAfterStart.
		if (!getPaintAfterStart())
			paintFirstTime();

		
		VariablesToControls();
		ControlsToVariables();
		focusManager.setFocusSet(false);		
		GXStart();
		
		for (int i = 0; i < subFiles.size(); i++)
		{
			// The cast needs every subfile to be a GXSubfileTRN, which addSubfile ensures. Each
			// gets a blank line and is disabled in "DSP" mode.
			GXSubfileTRN sf = (GXSubfileTRN) subFiles.elementAt(i);
			sf.addNewLine();
			if (Gx_mode.equals("DSP"))
				sf.setEnabled(0);
		}
		
		// Startup may have closed the form, so no event loop is started.
		if (cleanedUp)
			return;

		if (!focusManager.getFocusSet())
		{
			// Focus goes to the first control only when startup set none, and it is queued with
			// invokeLater rather than set now.
			UIFactory.invokeLater(new Runnable()
			{
				public void run()
				{
					setFocusFirst();
				}
			});
		}
		
		sa_startup();		
		VariablesToControls();

		if (getPaintAfterStart())
			paintFirstTime();

		if (!cleanedUp)
		{
			// With WFC a modal form shows its frame modally, a main program loops, and any other
			// form returns. Other toolkits always loop.
			if (UIFactory.isWFC())
			{
				if (isModal())
				{
					m_Frame.showModal();
				}
				else if (isMainProgram())
				{
					UIFactory.loopEvents();
				}
			}
			else
			{
				UIFactory.loopEvents();
			}
		}
	}
	protected void addSubfile(GXSubfileTRN sf)
	{
		subFiles.addElement(sf);
		sf.setWorkpanel(this);
	}
	public void updateForm(Object target)
	{		
		if (!movementKey)
		{
			updateContent(target);
			updateAttributes(target);
		}
	}
	protected void updateContent(Object target)
	{
		if (isKeyControl(target))
		{
			// Reads the edited key, clears the form and sets insert mode, then reads the controls
			// again.
			ControlsToVariables();
			clear();
			samod_set_ins();			
			ControlsToVariables();
		}
	}
	protected void after_level()
	{
		// Each server operation below only supplies its byte code, and executeMethod decides what
		// is sent with it.
		executeMethod((byte) 20);
	}
	protected void sa_startup_srv()
	{
		executeMethod((byte) 7);
	}
	protected void btn_enter()
	{
		executeMethod((byte) 5);
	}
	protected void btn_get()
	{
		executeMethod((byte) 12);
	}
	protected void sanomod()
	{
		executeMethod((byte) 10);
	}
	protected void samod()
	{
		executeMethod((byte) 13);
	}
	protected void btn_last()
	{
		executeMethod((byte) 4);
	}
	protected void btn_first()
	{
		executeMethod((byte) 1);
	}
	protected void btn_back()
	{
		executeMethod((byte) 2);
	}
	protected void btn_next()
	{
		executeMethod((byte) 3);
	}
	protected void btn_previous()
	{
		executeMethod((byte) 11);
	}
	protected void delete()
	{
		executeMethod((byte) 6);
	}
	protected void geteq()
	{
		executeMethod((byte) 8);
	}
	protected void geteq_nomod()
	{
		executeMethod((byte) 9);
	}
	protected void sendData(GXParameterPacker ms)
	{
	}
	protected void sendKey(GXParameterPacker ms)
	{

	}
	protected void set_caption()
	{

	}
	protected void getData(GXParameterUnpacker um)
	{

	}
	protected void endGetData(Object target)
	{
		if (loopOnce)
		{
			((GXTransaction) target).cleanup();
		}
		// Error and message dialogs can both appear, while the status text is shown only when
		// there is no message.
		if (!errorMsg.trim().equals(""))
		{
			GXutil.error(me(), errorMsg);
		}
		if (!msgMsg.trim().equals(""))
		{
			GXutil.msg(me(), msgMsg);
		}
		else
		{
			if (!msgStatus.trim().equals(""))
			{
				msgStatus(msgStatus);
			}
		}
		if (GX_FocusControl != null && !GX_FocusControl.equals(""))
		{
			try
			{
				// Subfile cells come as "subfile|row|col"
				int i = GX_FocusControl.indexOf('|');
				if (i > 0)
				{
					int j = GX_FocusControl.indexOf('|', i + 1);
					String sfName = GX_FocusControl.substring(0, i);
					String strRow = GX_FocusControl.substring(i + 1, j);
					String strCol = GX_FocusControl.substring(j + 1);
					GXSubfileCell cell = new GXSubfileCell((GXSubfileBase)
						target.getClass().getField(sfName).get(target),
						Integer.parseInt(strRow), Integer.parseInt(strCol));
					cell.requestFocus();
				}
				else
				{
					setFocus((IFocusableControl) target.getClass().getField(
						GX_FocusControl).get(target));
				}
			}
			catch (Exception e)
			{
				// Any failure, such as a missing field, a bad number or a wrong type, is only
				// printed.
				System.err.println("Can't set focus in "
					+ GX_FocusControl + ":" + e);
			}
		}
	}
	protected void executeMethod(byte method)
	{
		GXParameterPacker ms = new GXParameterPacker();
		// Reset before the call, so text left from an earlier call is not shown again after this
		// reply.
		msgStatus = "";
		errorMsg = "";
		msgMsg = "";
		GX_FocusControl = "";
		loopOnce = false;
		ms.writeByte(method);
		// Codes 1 and 4 send only the code; 2, 3, 6, 8, 9, 11 and 12 add the key; 5, 7, 10 and 20
		// add form data; 30 discards the reply; any other code sends nothing.
		switch (method)
		{
			case 1:
			case 4:
				getData(new GXParameterUnpacker(getRemote().execute(ms.toByteArray())));
				break;
			case 2:
			case 3:
			case 6:
			case 11:
			case 12:
			case 8:
			case 9:
				sendKey(ms);
				getData(new GXParameterUnpacker(getRemote().execute(ms.toByteArray())));
				break;
			case 5:
				sendData(ms);

				getData(new GXParameterUnpacker(getRemote().execute(ms.toByteArray())));
				break;
			case 7:
				sendData(ms);
				getData(new GXParameterUnpacker(getRemote().execute(ms.toByteArray())));
				break;
			case 10:
				sendData(ms);
				getData(new GXParameterUnpacker(getRemote().execute(ms.toByteArray())));
				break;
			case 20:
				sendData(ms);
				getData(new GXParameterUnpacker(getRemote().execute(ms.toByteArray())));
				break;
			case 30:
				new GXParameterUnpacker(getRemote().execute(ms.toByteArray()));
				break;
		}
	}
	protected void setFocus(String controlName)
	{

	}
	protected IRemoteProcedureWrapper getRemote()
	{
		return null;
	};

	public boolean menuEventDispatch(String action)
	{
		pushCaller(this);
		msgStatus("");
		// Actions handled by menuActionPerformed return false. Actions matched below return true,
		// and an unmatched action returns false.
		if (!menuActionPerformed(action))
		{
			boolean skipProcessing = false;
			if (action.equals("gx_next"))
			{
				skipProcessing = true;
				movementKey = true;
				btn_next();
				cleanupEvent();
				movementKey = false;
			}
			else if (action.equals("gx_first"))
			{
				skipProcessing = true;
				movementKey = true;
				btn_first();
				cleanupEvent();
				movementKey = false;
			}
			else if (action.equals("gx_last"))
			{
				skipProcessing = true;
				movementKey = true;
				btn_last();
				cleanupEvent();
				movementKey = false;
			}
			else if (action.equals("gx_delrec"))
			{
				skipProcessing = true;
				// Delete does not set movementKey, so updateForm is not suppressed during it.
				btn_delete();				
				cleanupEvent();
			}
			else if (action.equals("gx_prev"))
			{
				skipProcessing = true;
				movementKey = true;
				btn_previous();
				cleanupEvent();
				movementKey = false;
			}
			else if (action.equals("gx_close"))
			{
				skipProcessing = true;
				cleanup();				
			}
			else if ((action.equals("gx_index")) || (action.equals("gx_search")))
			{
				showHelp();
				skipProcessing = true;
			}
			else if (action.equals("gx_confirm"))
			{
				skipProcessing = true;
				GXEnter();
			}
			else if (action.equals("gx_refresh"))
			{
				skipProcessing = true;
				geteq_nomod();
				cleanupEvent();
			}
			else if (action.equals("gx_select"))
			{
				skipProcessing = true;
				btn_select();
			}
			return skipProcessing;
		}
		return false;
	}

	protected void serverCleanup()
	{
		// Code 30 is sent before the remote wrapper is released.
		executeMethod((byte) 30);
		getRemote().release();
	}

	protected void cleanupEvent()
	{
		// After cleanup the controls and caption are not refreshed.
		if (!cleanedUp)
		{
			VariablesToControls();
			set_caption();
		}
	}
	public void actionPerformed(IActionEvent evt)
	{
		super.actionPerformed(evt);
		if (hasStatusBar())
			msgStatus("");
	}
	public void btn_delete()
	{
	}
	public void btn_select()
	{
	}
}

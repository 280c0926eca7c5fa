/*
 * Shows one customer and its phones on a desktop form and hands the data work to tcustomer_srv
 * through the wrapper from getRemote. A1CustomerId and A2CustomerName mirror the two edits:
 * ControlsToVariables runs before anything is packed, and VariablesToControls pushes the fields
 * back to the screen. Requests go out through sendKey (the id alone) or sendData (mode, id, name,
 * grid), and getData unpacks the reply in the order tcustomer_srv.sendData writes it. Gx_mode,
 * "INS" or "UPD", travels both ways and picks the confirm caption.
 */
package com.example;

import com.genexus.Application;
import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.GXTypeConstants;
import com.genexus.ModelContext;
import com.genexus.distributed.DistributedObjectFactory;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.ui.ApplicationUI;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GUIObjectInt;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXAsk;
import com.genexus.ui.GXAskObject;
import com.genexus.ui.GXColumnDefinition;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXSubfile;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.GXSubfileFlow;
import com.genexus.ui.GXSubfileTRN;
import com.genexus.ui.GXTransaction;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

/**
 * The customer transaction, the example of the UI library: the customer's id (the key) and name,
 * a grid of phones, the default transaction menu bar (Confirm, Select, Refresh, Delete Record,
 * First, Previous, Next, Last) and a prompt for the id (Select). Every action runs on the
 * application server of the model's GXDB location, in tcustomer_srv; leaving the id reads that
 * customer. Its controls are public, as GX_FocusControl names them.
 */
public final class tcustomer extends GXTransaction
{
	protected int A1CustomerId;
	protected String A2CustomerName;
	private IRemoteProcedureWrapper remote;
	protected GXPanel GXPanel1;
	public GUIObjectInt edtCustomerId;
	public GUIObjectString edtCustomerName;
	public GXSubfileTRN subPhones;
	public IGXButton bttConfirm;
	protected ILabel lblId;
	protected ILabel lblName;

	public static void main(String[] args)
	{
		// init comes first so GXcfg's client.cfg is the client's model before the form exists;
		// registering pgm as realMainProgram is what lets Application.cleanup, reached from
		// cleanup, close this session and, outside an applet, end the process.
		Application.init(GXcfg.class);
		tcustomer pgm = new tcustomer(-1);
		Application.realMainProgram = pgm;
		pgm.execute();
	}

	public tcustomer(int remoteHandle)
	{
		super(remoteHandle, new ModelContext(tcustomer.class), "");
	}

	public void execute()
	{
		start();
	}

	protected String getFrmTitle()
	{
		return "Customer";
	}

	protected int getFrmBackground()
	{
		return UIFactory.getColor(15);
	}

	protected int getFrmForeground()
	{
		return UIFactory.getColor(6);
	}

	protected int getFrmWidth()
	{
		return 420;
	}

	protected int getFrmHeight()
	{
		return 250;
	}

	protected int getFrmTop()
	{
		return 0;
	}

	protected int getFrmLeft()
	{
		return 0;
	}

	protected int getBorderStyle()
	{
		return 2;
	}

	protected boolean getMaxButton()
	{
		return true;
	}

	protected boolean getMinButton()
	{
		return true;
	}

	protected boolean getCtrlBox()
	{
		return true;
	}

	protected boolean getShowInTaskbar()
	{
		return true;
	}

	protected String getFormIcon()
	{
		return "";
	}

	protected GXMenuBar getMenuBar()
	{
		return ApplicationUI.getDefaultMenuBar(this);
	}

	protected boolean getPaintAfterStart()
	{
		return true;
	}

	protected boolean isMainProgram()
	{
		return true;
	}

	protected int getRefreshTimeout()
	{
		return 0;
	}

	protected boolean isModal()
	{
		return false;
	}

	protected boolean hasStatusBar()
	{
		return true;
	}

	protected IRemoteProcedureWrapper getRemote()
	{
		// Built once on first use and reused for every call; the server class is named only by
		// this string, so renaming tcustomer_srv means changing it here too.
		if (remote == null)
			remote = DistributedObjectFactory.getRemoteProcedure(context, remoteHandle, "com.example.tcustomer_srv", context.getGXDB_LOCATION());
		return remote;
	}

	protected void screen()
	{
		GXPanel1 = new GXPanel(this, 3, 21, 420, 250);
		setIBackground(UIFactory.getColor(15));
		setIForeground(UIFactory.getColor(6));
		GXPanel1.refreshFrame();
		edtCustomerId = new GUIObjectInt(new GXEdit(6, "ZZZZZ9", UIFactory.getFont("Courier New", 0, 9), 110, 12, 60, 21, GXPanel1, false, 2, GXTypeConstants.NUMERIC, false), GXPanel1, 110, 12, 60, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "A1CustomerId");
		// The key takes no focus listener: leaving it, the focus manager updates the form and then
		// reads the customer, and the toolkit's focus-lost, coming after the reply, would update the
		// form again and clear what was read.
		edtCustomerName = new GUIObjectString(new GXEdit(30, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 110, 42, 230, 21, GXPanel1, false, 2, GXTypeConstants.CHAR, false), GXPanel1, 110, 42, 230, 21, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "A2CustomerName");
		edtCustomerName.addFocusListener(this);
		// Its single column binds to the A3Phone attribute that subtcustomer02 carries, and the
		// flow passed here decides how lines are created and loaded.
		addSubfile(subPhones = new GXSubfileTRN(new tcustomer_flow02(), new GXColumnDefinition[] {
		new GXColumnDefinition(new GUIObjectString(new GXEdit(20, "XXXXXXXXXXXXXXXXXXXX", UIFactory.getFont("Courier New", 0, 9), 0, 0, 171, 19, null, false, 0, GXTypeConstants.CHAR, false), null, 0, 0, 170, 18, UIFactory.getColor(5), UIFactory.getColor(8), UIFactory.getFont("Courier New", 0, 9), true, "A3Phone"), "Phone", UIFactory.getColor(18), UIFactory.getColor(15), 170, UIFactory.getFont("MS Sans Serif", 1, 8), true, true)}, 6, 18, GXPanel1, 12, 80, 212, 128, 18));
		subPhones.addFocusListener(this);
		bttConfirm = UIFactory.getGXButton(GXPanel1, "", 270, 80, 130, 24, UIFactory.getFont("MS Sans Serif", 0, 8));
		bttConfirm.addActionListener(this);
		lblId = UIFactory.getLabel(GXPanel1, "Customer Id", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 12, 16, 90, 13);
		lblName = UIFactory.getLabel(GXPanel1, "Name", 0, Integer.MAX_VALUE, UIFactory.getColor(8), UIFactory.getFont("MS Sans Serif", 1, 8), false, 0, 12, 46, 90, 13);
		focusManager.setControlList(new IFocusableControl[] {edtCustomerId, edtCustomerName, subPhones, bttConfirm});
	}

	protected void initialize()
	{
		A2CustomerName = "";
		// A fresh form is in insert mode, so set_caption shows the Add caption until a reply says
		// UPD.
		Gx_mode = "INS";
	}

	protected void setFocusFirst()
	{
		setFocus(edtCustomerId, true);
	}

	protected void VariablesToControls()
	{
		// Once cleanedUp is set both syncs do nothing, so an event arriving after cleanup leaves
		// fields and controls untouched.
		if (cleanedUp)
			return;
		edtCustomerId.setValue(A1CustomerId);
		edtCustomerName.setValue(A2CustomerName);
	}

	protected void ControlsToVariables()
	{
		if (cleanedUp)
			return;
		A1CustomerId = edtCustomerId.getValue();
		A2CustomerName = edtCustomerName.getValue();
	}

	/** The body of the form, as a new key is typed. */
	protected void clear()
	{
		// Only the name is blanked; the key keeps the value just typed.
		edtCustomerName.setValue("");
	}

	public boolean isKeyControl(Object source)
	{
		return edtCustomerId.isEventSource(source);
	}

	public IGXButton getConfirmButton()
	{
		return bttConfirm;
	}

	/** The confirm button tells the mode: Add, or Update once a customer is read. */
	protected void set_caption()
	{
		// Any mode but "UPD" gets the Add caption; after a read that finds customer 5, the reply's
		// "UPD" switches it to captionupdate.
		String caption = localUtil.getMessages().getMessage(Gx_mode.equals("UPD") ? "captionupdate" : "captionadd");
		bttConfirm.setCaption(caption);
		bttConfirm.setTooltip(caption);
	}

	protected void setAddCaption()
	{
		Gx_mode = "INS";
		set_caption();
	}

	protected void sendKey(GXParameterPacker packer)
	{
		// Reads the edits first, so an id typed but not yet synced is the one sent; only the int
		// goes out, as tcustomer_srv.getKey expects.
		ControlsToVariables();
		packer.writeInt(A1CustomerId);
	}

	protected void sendData(GXParameterPacker packer)
	{
		ControlsToVariables();
		subPhones.getCurrentElement();
		// Mode, id, name and grid must match tcustomer_srv.getData field for field; any change in
		// order shifts every later value.
		packer.writeString(Gx_mode);
		packer.writeInt(A1CustomerId);
		packer.writeString(A2CustomerName);
		subPhones.writeData(packer);
	}

	protected void getData(GXParameterUnpacker unpacker)
	{
		Gx_mode = unpacker.readString();
		A1CustomerId = unpacker.readInt();
		A2CustomerName = unpacker.readString();
		subPhones.readData(unpacker);
		// The two messages come after the grid because tcustomer_srv.sendData writes them last;
		// endGetData then runs with all fields already filled.
		msgStatus = unpacker.readString();
		errorMsg = unpacker.readString();
		endGetData(this);
	}

	protected void sa_startup()
	{
		// Runs first so Gx_mode is settled before set_caption reads it.
		sa_startup_srv();
		set_caption();
	}

	public void GXEnter()
	{
		btn_enter();
		cleanupEvent();
	}

	public void btn_delete()
	{
		delete();
	}

	/** The prompt: asks for a customer's id and reads that customer. */
	public void btn_select()
	{
		// A throwaway edit with the key's length and picture, so any id accepted fits
		// edtCustomerId.
		GUIObjectInt id = new GUIObjectInt(new GXEdit(6, "ZZZZZ9", GXTypeConstants.NUMERIC));
		if (new GXAsk("Select a customer", false, new GXAskObject[] {new GXAskObject("Customer Id", id, 6)}).getConfirmed())
		{
			// The id goes into the edit, not the field, since sendKey reads the key from the
			// controls.
			edtCustomerId.setValue(id.getValue());
			btn_get();
			cleanupEvent();
		}
	}

	protected void focusEventDispatch(Object control)
	{
		// Only the key edit starts a read; for example, typing 42 and leaving it sends 42, and the
		// reply is customer 42 in UPD mode or, when none exists, a blank name and no phones in INS
		// mode.
		if (edtCustomerId.isEventSource(control))
		{
			btn_get();
			cleanupEvent();
		}
	}

	protected void actionEventDispatch(Object control)
	{
		// The confirm button is the only control whose action this form handles.
		if (bttConfirm.isEventSource(control))
			GXEnter();
	}

	protected void updateAttributes(Object control)
	{
		ControlsToVariables();
	}

	protected void setCurrentGXCursor(Object control)
	{
	}

	/**
	 * The form reacts to no item or mouse events.
	 */
	protected void itemEventDispatch(Object control)
	{
	}

	protected void mouseEventDispatch(Object control, int clickType)
	{
	}

	protected void cleanup()
	{
		// Guarded so a second call does nothing; Application.cleanup goes last because for the
		// main program it closes the session and may end the process.
		if (cleanedUp)
			return;
		serverCleanup();
		super.cleanup();
		Application.cleanup(context, this, remoteHandle);
	}

	/**
	 * Phone grid behaviour: nothing loads at startup, no search, no conditional colours and no
	 * read-only cells; each new line is a subtcustomer02, the same class
	 * tcustomer_srv.getSubfileElement returns.
	 */
	public final class tcustomer_flow02 implements GXSubfileFlow
	{
		public boolean isLoadAtStartup()
		{
			return false;
		}

		public void autoRefresh(GXSubfile subfile, boolean force)
		{
		}

		public void resetSubfileConditions()
		{
		}

		public GXSubfileElement getNewSubfileElement()
		{
			return new subtcustomer02();
		}

		public void refreshScreen()
		{
		}

		public boolean getSearch(GXSubfileElement row)
		{
			return false;
		}

		public void setConditionalColor(GUIObject cell, GXSubfileElement row)
		{
		}

		public boolean getNoaccept(int column, GXSubfileElement row, boolean fullAccess)
		{
			return false;
		}

		public void refresh()
		{
		}
	}
}

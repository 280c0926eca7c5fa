/*
 * Base for server-side transaction objects that a remote client drives one operation at a time
 * through execute. Each call clears the message, error and focus state and reads an operation
 * byte. It then reads either a key or the full data into the subclass and runs the matching
 * abstract handler. Finally it packs the resulting state with sendData. Subclasses supply the data
 * layout and the handlers, while the client's byte alone chooses the operation.
 */
package com.genexus.distributed;

import com.genexus.Application;
import com.genexus.DefaultErrorHandler;
import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.GXTransactionMethods;
import com.genexus.IErrorHandler;
import com.genexus.IGetSubfileElement;
import com.genexus.LocalUtil;
import com.genexus.ModelContext;
import com.genexus.ui.GXSubfileElement;

public abstract class GXServerTransaction implements IRemoteProcedureWrapper, GXTransactionMethods, IGetSubfileElement, IErrorHandler
{
	public String GX_FocusControl = "";

	public LocalUtil localUtil;
	

	public String msgStatus = "";
	public String errorMsg = "";
	public String msgMsg = "";
	
	public ModelContext context;
	public int remoteHandle;
	 
	public boolean cleanedUp = false;
     
	public boolean loopOnce = false;
	public String Gx_mode = "   "; 
	public int AnyError = 0;
	
	protected String location;
     
	/**
	 * initialize is called from this constructor, so in a subclass it runs before that subclass's
	 * own field initializers and constructor body.
	 */
	public GXServerTransaction(int aRemoteHandle, ModelContext aContext, String aLocation)
	{
		remoteHandle = aRemoteHandle;
		context = aContext;
		location = aLocation;

		localUtil = Application.getConnectionManager().getUserInformation(aRemoteHandle).getLocalUtil();
		
		initialize();
	}
	public void VariablesToControls()
	{
		
	}
	
	protected void setFocusNext()
	{
		
	}

	/**
	 * Only the first control named during an execute call gets focus, because execute resets
	 * GX_FocusControl to empty.
	 */
	protected void setNextFocus(String contName)
	{
		if (GX_FocusControl.equals(""))
			GX_FocusControl = contName;
	}

	protected void cleanup()
	{
	}
	
	protected abstract void sendData(GXParameterPacker packer);
	
	protected abstract void getData(GXParameterUnpacker unpacker);
	
	protected abstract void getKey(GXParameterUnpacker unpacker);
	
	protected abstract void btn_get();
	
	protected abstract void btn_enter();
	
	protected abstract void btn_last();
	
	protected abstract void btn_first();
	
	protected abstract void btn_next();
	
	protected abstract void btn_previous();
	
	protected abstract void delete();
	
	protected abstract void geteq();
	
	protected abstract void geteq_nomod();
	
	protected abstract void sanomod();
	
	protected abstract void samod();

	protected abstract void initialize();

	protected abstract void sa_startup_srv();

	protected void btn_back()
	{
		
	}
	
	protected void after_level()
	{
		
	}
	
	public byte[] execute(byte[] parms)
	{
		boolean sendAnswer = true;

		GXParameterUnpacker unpacker = new GXParameterUnpacker(parms);
		GXParameterPacker packer = new GXParameterPacker();

		byte oper;		

		msgStatus = "";
		errorMsg = "";
		msgMsg = "";
		AnyError = 0 ;

		GX_FocusControl = ""; // Setea control en error o donde se da el foco.

		loopOnce = false;
		oper = unpacker.readByte();

		// An operation byte with no case runs no handler but still answers through set_caption and
		// sendData. Byte 30 runs cleanup and returns an empty packed array. For example, byte 5
		// unpacks the full record with getData and then runs btn_enter.
		switch(oper)
		{
			case 1:
				btn_first();
				break;
			case 2:
				getKey(unpacker);
				btn_back();
				break;
			case 3:
				getKey(unpacker);
				btn_next();
				break;
			case 4:
				btn_last();
				break;
			case 5:
				getData(unpacker);
				btn_enter();
				break;
			case 6:
				getKey(unpacker);
				delete();
				break;
			case 7:
				getData(unpacker);
				sa_startup_srv();
				break;
			case 8:
				getKey(unpacker);
				geteq();
				break;
			case 9:
				getKey(unpacker);
				geteq_nomod();
				break;
			case 10:
				getData(unpacker);
				sanomod();
				break;
			case 11:
				getKey(unpacker);
				btn_previous();
				break;
			case 12:
				getKey(unpacker);
				btn_get();
				break;
			case 13:
				getData(unpacker);
				samod();
				break;
			case 20:
				getData(unpacker);
				after_level();
				break;
			case 30:
				cleanup();
				sendAnswer = false;
				break;
		}
		set_caption();
		if (sendAnswer)
			sendData(packer);
		
		return packer.toByteArray();
	}
	protected void set_caption()
	{
		
	}
	
	public GXSubfileElement getSubfileElement(int num)
	{
		// Throws for every index unless a subclass overrides it.
		throw new IllegalArgumentException(); 
	}
	public void release()
	{
	}
	public void handleError()
	{
		new DefaultErrorHandler().handleError(context, remoteHandle);
	}
}

package com.genexus.distributed;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.db.ServerConnectionManager;
import com.genexus.db.UserInformation;

/**
 * A remote procedure for the tests, run on the application server: it greets the name it gets
 * with the session's "greeting" property, doubles the number, and keeps the name in the
 * session's "seen" property.
 */
public class SampleProcedure implements IRemoteProcedureWrapper
{
	private int handle;

	public SampleProcedure(int handle)
	{
		this.handle = handle;
	}

	public byte[] execute(byte[] params)
	{
		GXParameterUnpacker in = new GXParameterUnpacker(params);
		String name = in.readString();
		int number = in.readInt();
		UserInformation ui = ServerConnectionManager.getInstance().getUserInformation(handle);
		ui.setProperty("seen", name);
		GXParameterPacker out = new GXParameterPacker();
		out.writeString(ui.getProperty("greeting") + ", " + name);
		out.writeInt(number * 2);
		return out.toByteArray();
	}

	public void release()
	{
	}
}

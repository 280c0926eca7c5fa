/*
 * Client-side proxy that gets a remote procedure from a CORBA application server when built and
 * forwards byte streams to it. execute repeats a call that fails with a CORBA SystemException for
 * as long as the error manager answers 1 for the stored handle. Any other answer ends the loop and
 * returns null, because returnStream is set only by a successful call.
 */
package com.genexus.distributed.corba.client;

import com.genexus.ApplicationContext;
import com.genexus.ErrorManager;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.corba.interfaces.GXCorbaApplicationServerException;
import com.genexus.distributed.corba.interfaces.ICorbaApplicationServerSolis;
import com.genexus.distributed.corba.interfaces.IGXRemoteCorba;

import org.omg.CORBA.SystemException;

public class GXCorbaRemoteProcedureWrapper implements IRemoteProcedureWrapper
{
	private IGXRemoteCorba procedure;
	/**
	 * Passed to the error manager so it can tell which procedure failed.
	 */
	private int handle;

	public GXCorbaRemoteProcedureWrapper(ICorbaApplicationServerSolis appServer, String procedureName, int procedureHandle) throws GXCorbaApplicationServerException
	{
		procedure = appServer.getRemoteProcedure(procedureName,procedureHandle);
		handle = procedureHandle;
	}

	public byte[] execute(byte[] inputStream)
	{
		// Fetched only on the first failure, so calls that succeed never look it up.
		ErrorManager errorManager = null;
		byte[] returnStream = null;
		boolean valid;

		do
		{	valid = true;
			try
			{	returnStream = procedure.execute(inputStream);
			}
			catch (SystemException e)
			{	valid = false;

				// Lazy initialize error manager
				if (errorManager == null)
					errorManager = ApplicationContext.getInstance().getErrorManager();

				// Retry the call while the error manager answers 1
				if (errorManager.runtimeError(handle,e,"runtimeappsrv",getClass()+".execute",2) != 1)
					valid = true;
			}
		} while(!valid);

		return returnStream;
	}

	public void release()
	{
		procedure.release();
	}
}

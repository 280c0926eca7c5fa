package com.genexus.distributed.visibroker.client;

import com.genexus.ApplicationContext;
import com.genexus.ErrorManager;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
import com.genexus.distributed.visibroker.interfaces.ICorbaApplicationServerSolis;
import com.genexus.distributed.visibroker.interfaces.ICorbaApplicationServerSolisOperations;
import com.genexus.distributed.visibroker.interfaces.IGXRemoteCorba;
import com.genexus.distributed.visibroker.interfaces.IGXRemoteCorbaOperations;

import org.omg.CORBA.SystemException;

public class GXCorbaRemoteProcedureWrapper implements IRemoteProcedureWrapper
{
   private IGXRemoteCorba procedure;
   private int handle;
   public GXCorbaRemoteProcedureWrapper(ICorbaApplicationServerSolis appServer,
                                        String procedureName,
                                        int handle)
   throws GXCorbaApplicationServerException
   {
   	procedure = ((ICorbaApplicationServerSolisOperations)appServer).getRemoteProcedure(procedureName, handle);
   	this.handle = handle;
   }

   public byte[] execute(byte[] msg)
   {
      byte[] res = null;
      boolean retry;
   	// Fetched only on the first failure and reused for any later failures of the same call.
   	ErrorManager errManager = null;
   
      // Repeats the call while the error manager asks for a retry
      do 
      {
         retry = true;
            try
            {
               res = ((IGXRemoteCorbaOperations)procedure).execute(msg);
            }
         	catch (SystemException policy)
         	{
         		int resolution;
         		if (errManager == null)
         			errManager = ApplicationContext.getInstance().getErrorManager();
         		resolution = errManager.runtimeError(handle, policy, "runtimeappsrv", this.getClass() + ".execute", 2);
         		// The loop runs again only when the resolution is 1. Any other value ends it, and
         		// execute then returns null because res was never assigned.
         		retry = resolution != 1;
         	}
      } while (!retry);

      return res;
   }

   public void release()
   {
      ((IGXRemoteCorbaOperations)procedure).release();
   }
}

/*
 * Servant exposing one procedure wrapper remotely. execute passes the bytes through unchanged, and
 * release removes this servant from its POA, printing any failure to standard error instead of
 * throwing it.
 */
package com.genexus.distributed.visibroker.server;

import com.genexus.distributed.ApplicationServerLog;
import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.visibroker.interfaces.IGXRemoteCorbaPOA;

final public class GXCorbaRemoteProcedure extends IGXRemoteCorbaPOA
{
   private IRemoteProcedureWrapper procedure;

   public GXCorbaRemoteProcedure(IRemoteProcedureWrapper procedure)
   {
      this.procedure = procedure;
   }

   public byte[] execute(byte[] msg)
   {
		return procedure.execute(msg);
   }

   public void release()
   {
      ApplicationServerLog.printLog("release : " + this);
      try
      {
         // After deactivation, the client's reference no longer reaches this servant.
         _default_POA().deactivate_object(_object_id());
      }
      catch (Exception e)
      {
         System.err.println("Error releasing " + this + " - " + e.getMessage());
      }
   }
}

/*
 * Server-side CORBA servant that passes execute calls to a wrapped procedure and disconnects
 * itself from its ORB on release.
 */
package com.genexus.distributed.corba.server;

import com.genexus.distributed.IRemoteProcedureWrapper;
import com.genexus.distributed.corba.interfaces._IGXRemoteCorbaImplBase;

public final class GXCorbaRemoteProcedure extends _IGXRemoteCorbaImplBase
{
	private IRemoteProcedureWrapper procedure;

	public GXCorbaRemoteProcedure(IRemoteProcedureWrapper procedureWrapper)
	{
		procedure = procedureWrapper;
	}

	public byte[] execute(byte[] inputStream)
	{
		return procedure.execute(inputStream);
	}

	public void release()
	{
		_orb().disconnect(this);
	}
}

/*
 * Contract for remote procedures: execute maps a packed request to a packed reply, and callers
 * release the object when done.
 */
package com.genexus.distributed;

public interface IRemoteProcedureWrapper
{
	public byte[] execute(byte[] params);
	public void release();
}

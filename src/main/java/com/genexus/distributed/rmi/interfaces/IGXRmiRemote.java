package com.genexus.distributed.rmi.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A remote procedure on the application server: packed parameters in, packed results out.
 */
public interface IGXRmiRemote extends Remote
{
	byte[] execute(byte[] params) throws RemoteException;
	void release() throws RemoteException;
}

package com.genexus.distributed.rmi.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Finds the application server of a location.
 */
public interface IRmiNameService extends Remote
{
	void bind(String name, Remote object) throws RemoteException;
	Remote lookup(String name) throws RemoteException;
}

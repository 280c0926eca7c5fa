/*
 * Session calls that an RMI client makes on an application server. A handle from getNewHandle
 * identifies the session in every other call, and dataSource names one of its data stores.
 * GXRmiApplicationServerException carries a server-side database or creation error as its message.
 */
package com.genexus.distributed.rmi.interfaces;

import com.genexus.distributed.GXRmiApplicationServerException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The session calls of the application server over RMI. RmiApplicationServer_Stub and _Skel
 * carry the hash of these methods together with IRmiNameService's: a change here must be made
 * there too.
 */
public interface IRmiApplicationServer extends Remote
{
	void commit(int handle, String dataSource) throws GXRmiApplicationServerException, RemoteException;
	void connect(int handle, String dataSource) throws GXRmiApplicationServerException, RemoteException;
	void connect(int handle, String dataSource, String user, String password) throws GXRmiApplicationServerException, RemoteException;
	/**
	 * Ends the session; its handle should not be used afterwards.
	 */
	void disconnect(int handle) throws RemoteException;
	void executeSQL(int handle, String dataSource, String sql) throws GXRmiApplicationServerException, RemoteException;
	String getDBUser(int handle, String dataSource) throws GXRmiApplicationServerException, RemoteException;
	/**
	 * Answers a remote object of its own, exported by the server.
	 */
	IRmiDataStoreProvider getDataStoreProvider(String helperClass, int handle) throws GXRmiApplicationServerException, RemoteException;
	/**
	 * The namespace selects the application the session serves; the returned handle is the key for
	 * all later calls.
	 */
	int getNewHandle(String namespace, boolean autoKeepAlive) throws RemoteException;
	byte[] getProperties(int handle) throws RemoteException;
	String getProperty(int handle, String name) throws RemoteException;
	/**
	 * The answer is a separate remote object. The client calls release when done so that the
	 * server can unexport it.
	 */
	IGXRmiRemote getRemoteProcedure(String className, int handle) throws GXRmiApplicationServerException, RemoteException;
	long getServerDateTime(int handle, String dataSource) throws GXRmiApplicationServerException, RemoteException;
	void keepAlive(int handle) throws RemoteException;
	void rollback(int handle, String dataSource) throws GXRmiApplicationServerException, RemoteException;
	void setLocaleInfo(int handle, byte[] localeInfo) throws RemoteException;
	void setProperties(int handle, byte[] properties) throws RemoteException;
}

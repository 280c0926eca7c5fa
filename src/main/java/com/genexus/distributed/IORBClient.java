package com.genexus.distributed;

import java.io.IOException;
import java.sql.SQLException;

/**
 * A client's calls to the application server of one location, whatever the protocol. The
 * database calls report the server's failure as an SQLException; the others, and a failed call,
 * as an IOException.
 */
public interface IORBClient
{
	int getNewHandle(String namespace, boolean autoKeepAlive) throws IOException;
	void disconnect(int handle) throws IOException;
	void keepAlive(int handle) throws IOException;
	void connect(int handle, String dataSource) throws SQLException;
	void connect(int handle, String dataSource, String user, String password) throws SQLException;
	void commit(int handle, String dataSource) throws SQLException;
	void rollback(int handle, String dataSource) throws SQLException;
	String getDBUser(int handle, String dataSource) throws SQLException;
	long getServerDateTime(int handle, String dataSource) throws SQLException;
	void setProperties(int handle, byte[] properties) throws IOException;
	byte[] getProperties(int handle) throws IOException;
	/** The procedure's execute and release throw UncheckedIOException when the call fails. */
	IRemoteProcedureWrapper getRemoteProcedure(String className, int handle) throws IOException;
}

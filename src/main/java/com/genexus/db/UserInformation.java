package com.genexus.db;

import com.genexus.Application;
import com.genexus.LocalUtil;
import com.genexus.distributed.IORBClient;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A user's session: its handle, namespace, locale, properties and database connections.
 */
public class UserInformation
{
	private int handle;
	private Namespace namespace;
	private LocalUtil localUtil;
	private Hashtable properties = new Hashtable();
	/** Open connections by data store name. */
	Hashtable connections = new Hashtable();
	/** The read-only connections in use, by data store name. */
	Hashtable readOnly = new Hashtable();
	/** The user and password of each data store connected as other than its own user. */
	Hashtable logins = new Hashtable();
	/** For a namespace with remote calls: the application server of its GXDB and the session there. */
	IORBClient server;
	int serverHandle;
	boolean autoDisconnect;
	/** When the client last showed it is alive (ServerConnectionManager.keepAlive). */
	long lastAccess = System.currentTimeMillis();

	UserInformation(int handle, Namespace namespace)
	{
		this.handle = handle;
		this.namespace = namespace;
	}

	public int getHandle()
	{
		return handle;
	}

	/**
	 * Marks a session that ends without an explicit disconnect.
	 */
	public void setAutoDisconnect(boolean autoDisconnect)
	{
		this.autoDisconnect = autoDisconnect;
	}

	/**
	 * The locale the client sent, or the client's own until one is sent.
	 */
	public LocalUtil getLocalUtil()
	{
		return localUtil != null ? localUtil : Application.getClientLocalUtil();
	}

	public void setLocalUtil(char decimalPoint, String dateFormat, String timeFormat, int firstYearOfCentury, String language)
	{
		localUtil = new LocalUtil(decimalPoint, dateFormat, timeFormat, firstYearOfCentury, language);
	}

	public Namespace getNamespace()
	{
		return namespace;
	}

	public String getProperty(String name)
	{
		return (String) properties.get(name);
	}

	public void setProperty(String name, String value)
	{
		properties.put(name, value);
	}

	/** The names of the properties set. */
	public Enumeration getProperties()
	{
		return properties.keys();
	}
}

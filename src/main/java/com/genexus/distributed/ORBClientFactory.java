package com.genexus.distributed;

import com.genexus.Application;
import com.genexus.ClientPreferences;
import com.genexus.ModelContext;
import com.genexus.distributed.rmi.client.RmiORBClient;

import java.util.Hashtable;

/**
 * The client's way to the application servers: the protocol of client.cfg REMOTE_CALLS, whose
 * name service answers at NAME_HOST.
 */
public class ORBClientFactory
{
	private static Hashtable clients = new Hashtable();

	/** The name of the client's protocol, as the About window shows it. */
	public static String getORBName()
	{
		return getORBName(Application.getClientPreferences().getREMOTE_CALLS());
	}

	/** The name of a protocol code; 0 means no application server. */
	static String getORBName(int protocol)
	{
		switch (protocol)
		{
			case 0: return "JDBC";
			case 1: return "RMI";
			case 2: return "CORBA";
			case 3: return "DCOM";
			case 8: return "VisiBroker";
			case 9: return "HTTP stateless";
			case 10: return "HTTP stateful";
			default: return "Protocol " + protocol;
		}
	}

	/**
	 * The application server of the location, as the context's client.cfg reaches it; only RMI
	 * has a client here.
	 */
	public static synchronized IORBClient getORBClient(ModelContext context, String location)
	{
		ClientPreferences prefs = context.getClientPreferences();
		String key = prefs.getREMOTE_CALLS() + "|" + prefs.getNAME_HOST() + "|" + location.toLowerCase();
		IORBClient client = (IORBClient) clients.get(key);
		if (client == null)
		{
			if (prefs.getREMOTE_CALLS() != 1)
				throw new UnsupportedOperationException("No client for remote calls over " + getORBName(prefs.getREMOTE_CALLS()));
			client = new RmiORBClient(prefs.getNAME_HOST(), location);
			clients.put(key, client);
		}
		return client;
	}
}

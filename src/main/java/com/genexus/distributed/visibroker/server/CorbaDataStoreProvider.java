package com.genexus.distributed.visibroker.server;

import com.genexus.db.RemoteDataStoreProviderSkel;
import com.genexus.distributed.visibroker.interfaces.ICorbaDataStoreProviderPOA;

/**
 * The remote data access of one session, as a CORBA servant.
 */
public class CorbaDataStoreProvider extends ICorbaDataStoreProviderPOA
{
	private RemoteDataStoreProviderSkel dataStore;

	public CorbaDataStoreProvider(RemoteDataStoreProviderSkel dataStore)
	{
		this.dataStore = dataStore;
	}
}

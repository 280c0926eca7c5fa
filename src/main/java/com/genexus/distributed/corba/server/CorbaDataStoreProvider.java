package com.genexus.distributed.corba.server;

import com.genexus.db.RemoteDataStoreProviderSkel;
import com.genexus.distributed.corba.interfaces._ICorbaDataStoreProviderImplBase;

/**
 * The remote data access of one session, as a CORBA object.
 */
public class CorbaDataStoreProvider extends _ICorbaDataStoreProviderImplBase
{
	private RemoteDataStoreProviderSkel dataStore;

	public CorbaDataStoreProvider(RemoteDataStoreProviderSkel dataStore)
	{
		this.dataStore = dataStore;
	}
}

package com.genexus.db;

import com.genexus.ModelContext;

/**
 * The server side of a remote client's data access: a helper bound to the session it serves.
 */
public class RemoteDataStoreProviderSkel
{
	private ModelContext context;
	private int handle;
	private IRemoteDataStoreHelper helper;

	public RemoteDataStoreProviderSkel(ModelContext context, int handle, IRemoteDataStoreHelper helper)
	{
		this.context = context;
		this.handle = handle;
		this.helper = helper;
	}
}

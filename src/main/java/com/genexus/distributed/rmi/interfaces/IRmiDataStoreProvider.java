package com.genexus.distributed.rmi.interfaces;

import java.rmi.Remote;

/**
 * Remote data access of one session on the application server.
 */
public interface IRmiDataStoreProvider extends Remote
{
}

/*
 * Operations a client may invoke on the application server: getting remote procedure and data
 * store objects, opening and closing connections, transaction control, keep-alive, and
 * per-connection locale and property data. The server skeleton reads each call's arguments off the
 * wire in the order declared here, so reordering parameters changes what goes over the wire.
 */
package com.genexus.distributed.visibroker.interfaces;

public interface ICorbaApplicationServerSolisOperations 
{
  /**
   * Unlike the other connection-scoped operations, this one and getDataStoreProvider take the name
   * first and the connection id second.
   */
  com.genexus.distributed.visibroker.interfaces.IGXRemoteCorba getRemoteProcedure (String procName, int conId) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  com.genexus.distributed.visibroker.interfaces.ICorbaDataStoreProvider getDataStoreProvider (String dataSource, int conId) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  void connect2 (int conId, String dataSource) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  void connect (int conId, String dataSource, String userId, String password) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  void disconnect (int conId);
  void commit (int conId, String dataSource) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  void rollback (int conId, String dataSource) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  String getDBUser (int conId, String dataSource) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  long getServerDateTime (int conId, String dataSource) throws com.genexus.distributed.visibroker.interfaces.GXCorbaApplicationServerException;
  /**
   * Takes no connection id, so it can be called before any connection exists.
   */
  int getNewHandle (String classType, boolean keepConnection);
  void keepAlive (int conId);
  void setLocaleInfo (int conId, byte[] localeInfo);
  void setProperties (int conId, byte[] properties);
  byte[] getProperties (int conId);
  String getProperty (int conId, String propName);
} // interface ICorbaApplicationServerSolisOperations

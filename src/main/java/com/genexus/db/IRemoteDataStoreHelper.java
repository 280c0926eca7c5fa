package com.genexus.db;

/**
 * The data access of a generated program that runs on the application server for a remote
 * client; implementations have a public constructor without arguments.
 */
public interface IRemoteDataStoreHelper
{
}

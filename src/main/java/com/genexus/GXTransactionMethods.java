package com.genexus;

/**
 * Marks the client and server sides of a transaction.
 */
public interface GXTransactionMethods
{
}

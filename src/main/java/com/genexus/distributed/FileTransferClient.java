/*
 * Copies single files between this machine and the server by running the remote FileTransferServer
 * procedure with a packed request. Both directions follow the same steps. They open the remote
 * procedure for the handle and pack a leading boolean (true for get, false for put) plus the
 * remote name. Then they run the procedure, release it and unpack the reply's leading success
 * flag. The result is 0 on success and 1 on any failure; the shorter overloads take the location
 * from the context.
 */
package com.genexus.distributed;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ModelContext;
import com.genexus.PrivateUtilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileTransferClient
{

	public static byte getRemoteFile(String remoteFile, String localFile, ModelContext context, int remoteHandle)
	{
		return getRemoteFile(context, remoteHandle, remoteFile, localFile, context.getGXDB_LOCATION());
	}
	public static byte getRemoteFile(ModelContext context, int remoteHandle, String remoteFile, String localFile, String location)
	{
		IRemoteProcedureWrapper remoteProcedure = DistributedObjectFactory.getRemoteProcedure(context, remoteHandle, "com.genexus.distributed.FileTransferServer", location);

		GXParameterPacker packer = new GXParameterPacker();
		packer.writeBoolean(true);
		packer.writeString(remoteFile);
		byte[] packedByteArray = remoteProcedure.execute(packer.toByteArray());
		GXParameterUnpacker unpacker = new GXParameterUnpacker(packedByteArray);
		remoteProcedure.release();
		if (unpacker.readBoolean()) //Remote file was found.
		{
			try
			{
				BufferedOutputStream fRemoteFile = new BufferedOutputStream(new FileOutputStream(localFile));
				try
				{
					// The reply's file bytes are written in one call, and an existing local file
					// is overwritten.
					fRemoteFile.write(unpacker.readLongByteArray());
				}
				finally
				{
					fRemoteFile.close();
				}
			}
			catch(IOException e)
			{
				// A local write failure and a missing remote file both give the same result of 1.
				return 1;
			}
		}
		else
			return 1;
		return 0;
	}
	
	
	public static byte putRemoteFile(String localFile, String remoteFile, ModelContext context, int remoteHandle)
	{
		return putRemoteFile(context, remoteHandle, localFile, remoteFile, context.getGXDB_LOCATION());
	}

	public static byte putRemoteFile(ModelContext context, int remoteHandle, String localFile, String remoteFile, String location)
	{
		IRemoteProcedureWrapper remoteProcedure = DistributedObjectFactory.getRemoteProcedure(context, remoteHandle, "com.genexus.distributed.FileTransferServer", location);

		GXParameterPacker packer = new GXParameterPacker();
		packer.writeBoolean(false);
		packer.writeString(remoteFile);
		try
		{
			// The whole local file is read into memory and packed as one long byte array; if it
			// can't be read, the procedure is released and nothing is sent.
			packer.writeLongByte(PrivateUtilities.readToByteArray(new BufferedInputStream(new FileInputStream(localFile))));
		}
		catch(IOException e)
		{
			System.err.println("PutRemoteFile: " + e.toString());
			remoteProcedure.release();
			return 1;
		}
		byte[] packedByteArray = remoteProcedure.execute(packer.toByteArray());
		GXParameterUnpacker unpacker = new GXParameterUnpacker(packedByteArray);
		remoteProcedure.release();
		if (unpacker.readBoolean())
			return 0;
		// A failed put reply carries the server's exception text after the false flag.
		System.err.println("PutRemoteFile: " + unpacker.readString());
		return 1;
	}
}

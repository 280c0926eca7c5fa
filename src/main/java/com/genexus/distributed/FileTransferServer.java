/*
 * Server side of the file copy. execute reads the client's leading boolean and either returns a
 * file's contents or stores the bytes sent. Every name passes through inFolder, so only files
 * under the working directory are read or written. Each reply starts with a success flag, followed
 * by the file bytes for a get or the error text for a failed put.
 */
package com.genexus.distributed;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.PrivateUtilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileTransferServer implements IRemoteProcedureWrapper
{
	private int remoteHandle;

	public FileTransferServer(int remoteHandle)
	{
		this.remoteHandle = remoteHandle;
	}

	public byte[] execute(byte[] params)
	{
		GXParameterUnpacker unpacker = new GXParameterUnpacker(params);
		if(unpacker.readBoolean())
		{
			return serverGetFile(unpacker.readString()); //isget, filename
		}
		else
			return serverPutFile(unpacker);
	}
	
	
	public byte[] serverGetFile(String remoteFile)
	{
		byte[] sent = new byte[0];
		GXParameterPacker packer = new GXParameterPacker();
		try
		{
			sent = PrivateUtilities.readToByteArray(new BufferedInputStream(new FileInputStream(inFolder(remoteFile))));
			packer.writeBoolean(true);
			packer.writeLongByte(sent);
			sent = packer.toByteArray();
			ApplicationServerLog.printLog("Sending : " + remoteFile + " to client( " + packer.size() + " bytes, "+sent.length+" compressed)");
		}
		catch(IOException e)
		{
			// A failed get replies with only the false flag, and the client treats that as file
			// not found.
			packer.writeBoolean(false);
			ApplicationServerLog.printLog("FileTransferServer:"+e.toString());
			sent= packer.toByteArray();
		}
		return sent;
	}
	public byte[] serverPutFile(GXParameterUnpacker unpacker)
	{
		GXParameterPacker packer = new GXParameterPacker();
		String remoteFile = unpacker.readString();

		try
		{
			BufferedOutputStream fRemoteFile = new BufferedOutputStream(new FileOutputStream(inFolder(remoteFile)));
			try
			{
				fRemoteFile.write(unpacker.readLongByteArray());
			}
			finally
			{
				fRemoteFile.close();
			}
			packer.writeBoolean(true);
		}
		catch(IOException e)
		{
			packer.writeBoolean(false);
			packer.writeString(e.toString());
		}
		return packer.toByteArray();
	}	
		
	/**
	 * The file a client names, which must lie in the server's folder (its working directory, against
	 * which relative names resolve).
	 */
	private static File inFolder(String remoteFile) throws IOException
	{
		File file = new File(remoteFile).getCanonicalFile();
		// The canonical form resolves ".." and links, and Path.startsWith compares whole name
		// elements. A name such as ../x therefore resolves outside the folder, and the request
		// fails with an IOException reply.
		if (!file.toPath().startsWith(new File("").getCanonicalFile().toPath()))
			throw new IOException(remoteFile + " lies outside the server's folder");
		return file;
	}
	 
	 public void release()
	 {
	 }

}

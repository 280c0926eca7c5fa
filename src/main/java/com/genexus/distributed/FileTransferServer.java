package com.genexus.distributed;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.PrivateUtilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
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
			sent = PrivateUtilities.readToByteArray(new BufferedInputStream(new FileInputStream(remoteFile)));
			packer.writeBoolean(true);
			packer.writeLongByte(sent);
			sent = packer.toByteArray();
			ApplicationServerLog.printLog("Sending : " + remoteFile + " to client( " + packer.size() + " bytes, "+sent.length+" compressed)");
		}
		catch(IOException e)
		{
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
			BufferedOutputStream fRemoteFile = new BufferedOutputStream(new FileOutputStream(remoteFile));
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
		
	 
	 public void release()
	 {
	 }

}

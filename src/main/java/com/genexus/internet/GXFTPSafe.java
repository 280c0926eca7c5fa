package com.genexus.internet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP client that never throws: each call leaves its outcome in the status text (the server's reply
 * or the error) and in the last error, 0 on success and 1 on failure.
 */
public class GXFTPSafe
{
	private FTPClient ftp = new FTPClient();
	private String status = "";
	private int lastError = 0;

	/**
	 * Connects and logs in, closing any earlier connection first. The host may carry a port as
	 * "host:port"; the default is 21.
	 */
	public void connect(String host, String user, String password)
	{
		disconnect();
		try
		{
			int colon = host.indexOf(':');
			if (colon < 0)
				ftp.connect(host);
			else
				ftp.connect(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1)));
			if (FTPReply.isPositiveCompletion(ftp.getReplyCode()) && ftp.login(user, password))
			{
				ftp.enterLocalPassiveMode();
				done(true);
			}
			else
			{
				done(false);
				ftp.disconnect();
			}
		}
		catch (Exception e)
		{
			fail(e);
		}
	}

	public void disconnect()
	{
		if (!ftp.isConnected())
			return;
		try
		{
			ftp.logout();
			done(true);
		}
		catch (IOException e)
		{
			fail(e);
		}
		try
		{
			ftp.disconnect();
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Sends localFile into remoteDir under its own name; remoteDir may lack the trailing '/' and
	 * an empty one means the current remote directory. Mode "binary" sends bytes as they are, any
	 * other mode sends text.
	 */
	public void put(String localFile, String remoteDir, String mode)
	{
		String name = new File(localFile).getName();
		String remote = remoteDir.length() == 0 || remoteDir.endsWith("/") ? remoteDir + name : remoteDir + "/" + name;
		try (InputStream in = new FileInputStream(localFile))
		{
			done(setMode(mode) && ftp.storeFile(remote, in));
		}
		catch (IOException e)
		{
			fail(e);
		}
	}

	/**
	 * Fetches remoteFile into localDir under its own name. A failed fetch leaves no local file.
	 */
	public void get(String remoteFile, String localDir, String mode)
	{
		File local = new File(localDir, remoteFile.substring(remoteFile.lastIndexOf('/') + 1));
		boolean ok = false;
		try (OutputStream out = new FileOutputStream(local))
		{
			ok = setMode(mode) && ftp.retrieveFile(remoteFile, out);
			done(ok);
		}
		catch (IOException e)
		{
			fail(e);
		}
		if (!ok)
			local.delete();
	}

	/**
	 * Makes one directory. One that already exists is not an error, and neither is the empty
	 * path, which is the part before the first '/' of an absolute path: the root.
	 */
	public void mkdir(String path)
	{
		try
		{
			String cwd = ftp.printWorkingDirectory();
			done(path.length() == 0 || ftp.makeDirectory(path) || ftp.changeWorkingDirectory(path) && ftp.changeWorkingDirectory(cwd));
		}
		catch (IOException e)
		{
			fail(e);
		}
	}

	public void status(String[] status)
	{
		status[0] = this.status;
	}

	public void lastError(int[] lastError)
	{
		lastError[0] = this.lastError;
	}

	public String getStatus()
	{
		return status;
	}

	public int getLastError()
	{
		return lastError;
	}

	private boolean setMode(String mode) throws IOException
	{
		return ftp.setFileType(mode.equalsIgnoreCase("binary") ? FTP.BINARY_FILE_TYPE : FTP.ASCII_FILE_TYPE);
	}

	private void done(boolean ok)
	{
		status = ftp.getReplyString() == null ? "" : ftp.getReplyString().trim();
		lastError = ok ? 0 : 1;
	}

	private void fail(Exception e)
	{
		status = e.toString();
		lastError = 1;
	}
}

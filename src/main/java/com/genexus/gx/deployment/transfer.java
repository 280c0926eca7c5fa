/*
 * Deploys a list of files either by local copy or by FTP, and can ask an application server to
 * shut down. The GUI helpers copy, ftp and stopappserver take their file list from a list box's
 * keys and report progress either to the console or by appending to an output string, chosen by
 * pGUI. transferFiles is the non-interactive path: it stores the status bar in shared static
 * state, then routes each file through copyFileToFile or, after connecting and building the remote
 * directory chain with makeFTPPath, through copyFileToFTP. All FTP work goes through one shared
 * GXFTPSafe instance, so a connect, its puts and the disconnect form one sequence on it.
 */
package com.genexus.gx.deployment;

import com.genexus.PrivateUtilities;
import com.genexus.distributed.ClientAdmin;
import com.genexus.internet.GXFTPSafe;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class transfer
{
	/**
	 * Single FTP client shared by every method here; each transfer connects, works and disconnects
	 * on it.
	 */
	static private final GXFTPSafe	GXFTP = new GXFTPSafe ();
	/**
	 * Set by transferFiles and read by statusMsg; while null, status messages are dropped.
	 */
	static private GXStatusBar      statusBar = null;
	
	/**
	 * Copies each file named by the list box keys into path under its own file name, e.g.
	 * "/src/a.jar" with path "out" becomes "out/a.jar". pGUI 1 reports on the console, other
	 * values append to output. A failed file is reported and the loop goes on with the next one.
	 */
	public static void copy(GUIObject gxObject, GUIObjectString output, byte pGUI, String path)
	{
		GXComboBox list = (GXListBox)gxObject.getGXComponent();
		File source, target;
		Enumeration keys;
		String name;
		boolean success;
		if (pGUI == 1)
		{
			keys = list.getKeys();
			while (keys.hasMoreElements())
			{
				name = keys.nextElement().toString();
				source = new File(name);
				target = new File(path + "/" + source.getName());
				System.out.println("Copying file: " + source.getName() + " ...");
				try
				{
					PrivateUtilities.copyFile(source, target);
					System.out.println("done.\r\n");
				}
				catch (Exception e)
				{
					System.out.println("Error transfer-copy: " + e);
				}
			}
		} 
		else 
		{
			keys = list.getKeys();
			while (keys.hasMoreElements())
			{
				name = keys.nextElement().toString();
				source = new File(name);
				target = new File(path + "/" + source.getName());
				output.setValue(output.getValue() + "Copying file: " + source.getName() + " ...");
				// success keeps "done." from being appended after an error line for the same file.
				success = true;
				try
				{
					PrivateUtilities.copyFile(source, target);
				}
				catch (Exception e)
				{
					output.setValue(output.getValue() + "Error transfer-copy: " + e + "\r\n");
					success = false;
				}
				if (success)
					output.setValue(output.getValue() + "done.\r\n");
			}
		}
	}

	/**
	 * Uploads each listed file in binary mode into rootPath on host, appending the FTP status
	 * after connecting and after each put.
	 */
	public static void ftp(GUIObject gxObject, GUIObjectString output, byte pGUI, String host, String user, String password, String rootPath)
	{
		GXComboBox items = (GXListBox)gxObject.getGXComponent();
		// Backslashes become slashes and a trailing slash is added, e.g. "\web\app" becomes
		// "/web/app/"; an empty path stays empty because lastIndexOf returns -1, which equals
		// length - 1.
		String pathremote = rootPath.replace('\\','/').trim();
		if (pathremote.lastIndexOf("/") != pathremote.length() - 1)
		{
			pathremote = pathremote + '/';
		}
		GXFTP.connect(host, user, password);
		// Files are sent only when connect reported no failure (1). Otherwise only the status text
		// is appended.
		if (GXFTP.getLastError() != 1)
		{
			output.setValue(output.getValue() + GXFTP.getStatus() + "\r\n");
			Enumeration keys = items.getKeys();
			while (keys.hasMoreElements())
			{
				String name = keys.nextElement().toString();
				GXFTP.put(name, pathremote, "binary");
				output.setValue(output.getValue() + GXFTP.getStatus() + "\r\n");
			}
			GXFTP.disconnect();
		}
		else
		{
			output.setValue(output.getValue() + GXFTP.getStatus() + "\r\n");
		}
	}

	/**
	 * Sends a shutdown request to the server at host:port; pGUI 0 appends progress to output, any
	 * other value prints it. An IOException from shutDown is reported as "Failed." instead of
	 * being thrown.
	 */
	public static void stopappserver(GUIObjectString output, byte pGUI, String host, short port)
	{
		if (pGUI == 0)
		{
			output.setValue(output.getValue() + ">Attempting to stop application server ...\r\n");
			ClientAdmin admin = new ClientAdmin();
			admin.setHost(host);
			admin.setPort(port);
			try
			{
				admin.shutDown();
				output.setValue(output.getValue() + ">Stopped.\r\n");
			}
			catch (IOException e)
			{
				output.setValue(output.getValue() + ">Failed.\r\n");
			}
		} 
		else 
		{
			System.out.println(">Attempting to stop application server ...");
			ClientAdmin admin = new ClientAdmin();
			admin.setHost(host);
			admin.setPort(port);
			try
			{
				admin.shutDown();
				System.out.println(">Stopped.");
			}
			catch (IOException e)
			{
				System.out.println(">Failed.");
			}
		}
	}
	
	public static void startappserver(GUIObjectString output, byte pGUI, String host, String user, String password, String startCommand)
	{
		// Not implemented.
	}

	public static void compile(GUIObject listGxObject, GUIObjectString output, byte pGUI, String cmd, String path, String cp, String classpath, String packageName)
	{
		// Not implemented.
	}

	/**
	 * Type "C" copies each path in targetFiles into the target directory; any other type uploads
	 * them by FTP. The first failing file throws IOException and the remaining files are not sent.
	 */
	public static void transferFiles(Vector properties, TransferOptions options, GXStatusBar statusBar, Vector targetFiles) throws java.io.IOException
	{
		transfer.statusBar  = statusBar;
		
		if (options.getTransferType().equals("C"))
		{
			String destDir = options.getTargetDir();
			for (Enumeration e = targetFiles.elements(); e.hasMoreElements();)
			{
				String path = (String)e.nextElement();
				copyFileToFile(destDir + File.separator, path);
			}
		}
		else
		{
			String   host =			options.getFTPHost();
			String   user =			options.getFTPUser();
			String   password =   	options.getFTPPassword();
			String   remoteRoot = 	options.getTargetDir();
			
			// Strip a drive letter such as "C:" from the remote path
			if (remoteRoot.length() > 1 && remoteRoot.charAt(1) == ':')
			{
				remoteRoot = remoteRoot.substring(2);
			}
			
			String   remoteDir  = remoteRoot.replace('\\', '/');
			// One-element arrays act as out-parameters that status and lastError fill in.
			String[] status     = { "" };
			int[]    lastError  = { 0 };
		
			statusMsg("Connecting to host " + host + "...");
			GXFTP.connect(host, user, password);
			GXFTP.status(status);
			GXFTP.lastError(lastError);
			// A lastError of 1 means connect failed, so nothing is sent and the disconnect below
			// is not reached.
			if (lastError[0] == 1)
				throw new java.io.IOException("Error: " + status[0]);
			// disconnect sits in finally so the connection closes even when a mkdir or put step
			// throws.
			try
			{
				// The trailing separator is what makeFTPPath needs in order to stop.
				makeFTPPath(remoteDir + File.separator);
				for (Enumeration e = targetFiles.elements(); e.hasMoreElements();)
				{
					String path = (String)e.nextElement();
					copyFileToFTP(remoteDir + File.separator, path);
				}
			}
			finally
			{
				GXFTP.disconnect();
			}
			
		}
	}
	private static void statusMsg(String message)
	{
		if (statusBar != null)
			statusBar.setStatusPanelText(0, message);
	}

	/**
	 * Issues mkdir for every prefix ending before a slash, e.g. "a/b/" creates "a" then "a/b". The
	 * path must end with a separator, because the loop returns only when the next start index
	 * equals the path length.
	 */
	public static final void makeFTPPath(String remotePath)
	{
		remotePath = remotePath.replace('\\', '/');
		int begin = 0;
		String partialPath;
		// Create each directory level of the path in turn
		for (;;)
		{
			partialPath = remotePath.substring(0, remotePath.indexOf('/', begin));
			GXFTP.mkdir(partialPath);
			begin = partialPath.length() + 1;
			if (begin == remotePath.length())
			{
				return;
			}
		}
	}

	/**
	 * Uploads one file in binary mode into remoteDir, first normalizing it to slashes with a
	 * trailing slash; a lastError of 1 becomes an IOException carrying the FTP status text.
	 */
	private static void copyFileToFTP(String remoteDir, String sourcePath) throws java.io.IOException
	{
		String[] status = { "" };
		int[] lastError = { 0 };
		remoteDir = remoteDir.replace('\\', '/');
		if (!remoteDir.endsWith("/"))
		{
			remoteDir = remoteDir + "/";
		}
		statusMsg("Transferring " + sourcePath + "...");
		GXFTP.put(sourcePath, remoteDir, "binary");
		GXFTP.lastError(lastError);
		GXFTP.status(status);
		if (lastError[0] == 1)
			throw new java.io.IOException(status[0]);
	}
	
	/**
	 * Creates destDir with any missing parents, then copies sourcePath into it under its own file
	 * name; any copy failure is rethrown as an IOException whose message names the source path.
	 */
	private static void copyFileToFile(String destDir, String sourcePath) throws java.io.IOException
	{
		if  (!destDir.endsWith(File.separator))
		{
			destDir += File.separator;
		}
	
		new File(destDir).mkdirs();
		statusMsg("Transferring " + sourcePath + "...");
		try 
		{
		  PrivateUtilities.copyFile(new File(sourcePath), new File(destDir + new File(sourcePath).getName()));
		} 
		catch (Exception ex)
		{
			throw new java.io.IOException("Can't copy " + sourcePath);
		}
	}
}

/*
 * Base for package builders: a subclass implements pack and takes its settings from the properties
 * table, which callers fill through setProperty under the FILE_NAME, MSG_OUTPUT, FILE_LIST and
 * INC_CFG keys. Helpers copy every listed file into a temporary tree and later delete it, or write
 * the list to a temporary file and later delete that, reporting progress through addMessage.
 * removeTempDir relies on firstDirRoot set by copyFilesToTempDir, and deleteFileList relies on
 * tempFileName set by createFileList.
 */
package com.genexus.gx.deployment;

import com.genexus.GXutil;
import com.genexus.PrivateUtilities;
import com.genexus.ui.GXEdit;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Description: Builds a Package in the specified format
 */
abstract class PackageBuilder
{

	//Package or Compression properties
	static final String FILE_NAME   = "file-name";
	static final String MSG_OUTPUT  = "msg-output";
	static final String FILE_LIST  	= "file-list";
	static final String INC_CFG     = "inc-cfg";

    static final String CRLF = new StringBuffer().append(GXutil.chr(13)).append(GXutil.chr(10)).toString();
	private Hashtable properties = new Hashtable();
	private GXEdit edit;

	protected String firstDirRoot = "";
	protected String tempFileName = "";

	public abstract void pack() throws IOException ;

	public void setProperty( String propertyName, Object Value )
	{
		properties.put(propertyName, Value);
	}

	protected Object getProperty( String propertyName )
	{
		return properties.get(propertyName);
	}

	/**
	 * Looks up the GXEdit stored under MSG_OUTPUT until one is found, then keeps it and adds each
	 * message to its text on a new line; without one, messages go to standard output.
	 */
	protected void addMessage(String message)
	{
		if(edit == null)
			edit = (GXEdit)properties.get(MSG_OUTPUT);
		if ( edit != null)
			edit.setValue(edit.getText() + CRLF +  message);
		else
		 	System.out.println(message);
	}

	protected String getCFGFile()
	{
		// client.cfg from the package directory is included only when INC_CFG is exactly "S";
		// otherwise the empty string means no file.
		if( getProperty(INC_CFG) == null || !getProperty(INC_CFG).equals("S")) 
				return "";	// cfg not included
		return DeploymentUtil.getPackageDir()+ "client.cfg";
	}

	protected void copyFilesToTempDir () throws IOException
	{
		String pckDirName = "";

		addMessage("Creating temporary directory ...");
		try
		{
			pckDirName = DeploymentUtil.createTempDirectoryTree(
			"jar_dir\\"+ DeploymentUtil.getPackageDir());
		}
		catch( IOException  e )
		{
			throw new IOException(e.getMessage());
		}
		// The root to delete later is the part of the returned path before its first backslash, so
		// for a\b\c it is a; the returned path must contain a backslash.
		firstDirRoot = pckDirName.substring(0, pckDirName.indexOf ('\\'));
		addMessage("Temporary directory created.");

		for (Enumeration e = ((Vector)getProperty(FILE_LIST)).elements();
		e.hasMoreElements();)
		{
			String fileName = (String)e.nextElement();
			File orig = new File(fileName);
			// Each file keeps its relative path under the temporary root.
			File dest = new File (firstDirRoot + "/" + fileName);
			try
			{
				addMessage("Copying " + orig.getName() + " to " + dest.getPath() + " ..." );
				PrivateUtilities.copyFile(orig, dest);
			}
			catch (IOException  e2 )
			{
				throw new IOException ("Error while copying " + orig.getName() + " to "
				 + dest.getName() + " : " + e2.getMessage());
			}
		}
	}

	protected void removeTempDir() throws IOException
	{
		try
		{
			addMessage("Removing temporary directory ..." );
			PrivateUtilities.delTree(firstDirRoot);
		}
		catch (IOException  e )
		{
			throw new IOException ("Warning : can't remove temporary directory:" + e.getMessage());
		}
	}

	protected void createFileList() throws IOException
	{
		addMessage("Creating file list..." );
		tempFileName = DeploymentUtil.getTempFileName();
		BufferedWriter fwriter = new BufferedWriter (new FileWriter(tempFileName));

		for (Enumeration e = ((Vector)getProperty(FILE_LIST)).elements();
	 	e.hasMoreElements();)
		{
			 // Writes one path per line with backslash separators; the cfg file, when included, is
			 // the last line.
			 fwriter.write(((String)e.nextElement()).replace('/','\\'));
			 fwriter.newLine();
		}

		String cfgFile = getCFGFile();
		if (!cfgFile.equals(""))
			fwriter.write(cfgFile.replace('/','\\'));
		fwriter.close();

	}
	protected void deleteFileList()
	{
		if (!(new File(tempFileName)).delete())
			addMessage("Warning : can't delete "+tempFileName);
	}
}

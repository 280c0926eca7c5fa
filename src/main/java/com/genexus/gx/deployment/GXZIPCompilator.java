/*
 * Packs a list of files into zip archives, either as one archive or as a series of numbered parts
 * split by size. Each constructor opens an archive through createFile, appends files with addFile
 * and finishes with closeFile. Those calls share the zip and fdest fields, so only one archive is
 * open at a time. The compression field, set before createFile, picks deflate at its best level or
 * stored entries. Stored entries need their CRC and size before their data, so addFile reads every
 * file twice.
 */
package com.genexus.gx.deployment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GXZIPCompilator
{
	private ZipOutputStream zip;
	private CountOutputStream fdest;
	private String[] CountSplitZips;
	/**
	 * Zero means stored entries; any positive value selects deflate at its best level.
	 */
	private int compression = 0;

	public GXZIPCompilator()
	{
	}

	public GXZIPCompilator(String[] files, String name, int compression, long iMaxSize) throws IOException
	{
		this.compression = compression;
		CountSplitZips = new String[2];
		CountSplitZips[0]=name;
		if(files.length>=1)
		{
			int i;
			int SzipNumber=0;
			createFile(name+"."+SzipNumber);
			for(i=0;i<files.length;i++)
			{
				// The size reported after each file is compared with iMaxSize, and a new part
				// starts only if another file remains. For example, with name "app", three files,
				// and the limit passed after the second: app.0 holds two files, app.1 holds the
				// third, and CountSplitZips becomes {"app","1"}.
				if(this.addFile(files[i])>iMaxSize && i<files.length-1)
				{
					this.closeFile();
					SzipNumber++;
					createFile(name+"."+SzipNumber);
				}
			}
			this.closeFile();
			// Holds the highest part number, not the number of parts; with no files it stays null.
			CountSplitZips[1]=SzipNumber+"";
		}

	}
	public String[] getCount()
	{
		return CountSplitZips;
	}

	public GXZIPCompilator(String[] files, String name) throws IOException
	{
		if (files.length > 0)
		{
			createFile(name);
			for (int i = 0; i < files.length; i++)
			{
				addFile(files[i]);
			}
			closeFile();
		}
	}

	public GXZIPCompilator(Vector files, String name, boolean encrypt) throws IOException
	{
		if (files.size() > 0)
		{
			if (encrypt)
				compression = 9;
			createFile(name);
			Enumeration sources = files.elements();
			while (sources.hasMoreElements())
			{
				addFile((String) sources.nextElement());
			}
			closeFile();
		}
	}

	private void createFile(String path) throws IOException
	{
		fdest = new CountOutputStream(path);
		zip = new ZipOutputStream(new BufferedOutputStream(new CheckedOutputStream(fdest, new CRC32())));
		if (compression > 0)
			zip.setLevel(Deflater.BEST_COMPRESSION);
		else
			zip.setMethod(ZipOutputStream.STORED);
	}

	private long addFile(String file) throws IOException
	{
		String path = GXCheckPath.getTruePath(file);
		if (path == null)
			throw new IOException("Can't find " + file);
		File origin = new File(path);
		long len = origin.length();
		CRC32 crc = new CRC32();
		crc.reset();
		InputStream r = new BufferedInputStream(new FileInputStream(origin));
		try
		{
			int c;
			while ((c = r.read()) != -1)
				crc.update(c);
		}
		finally
		{
			r.close();
		}
		ZipEntry entry = new ZipEntry(path);
		if (compression > 0)
			entry.setMethod(ZipEntry.DEFLATED);
		entry.setCrc(crc.getValue());
		entry.setSize(len);
		zip.putNextEntry(entry);
		int size = 512;
		byte[] buf = new byte[size];
		InputStream origStream = new BufferedInputStream(new FileInputStream(origin));
		try
		{
			while ((size = origStream.read(buf)) != -1)
				zip.write(buf, 0, size);
		}
		finally
		{
			origStream.close();
		}
		return fdest.getSize();
	}

	private void closeFile() throws IOException
	{
		zip.closeEntry();
		zip.close();
		fdest.close();
	}
}

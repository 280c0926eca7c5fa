/*
 * Describes a Web Start jar that is versioned by the CRC32 and size of its source file, and is
 * never included in the manifest.
 */
package com.genexus.gx.deployment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

class GXWSDependencyCRC extends GXWSDependency
{
	public GXWSDependencyCRC(GXWSSettings settings, String sourceFilename, String HREF, String localHREF)
	{
		super(settings, sourceFilename, HREF, localHREF, false);
	}

	/**
	 * The whole file is read through a CheckedInputStream to fill the CRC. On an IOException the
	 * versioning, size and crc attributes are left out, and only href and localhref are written.
	 */
	public String getJNLPResourceLine()
	{		
		String out= "\t<jar href=\"" + stringToXML(HREF) + "\"";
		
		if (localHREF != null)
			out += " localhref=\"" + stringToXML(localHREF) + "\"";
		
		try
		{
			File f = new File(sourceFilename);
			CRC32 crc = new CRC32();
			FileInputStream fis = new FileInputStream(f);
			FilterInputStream cis = new CheckedInputStream(fis, crc);
			byte [] buf = new byte[1024];
			while (cis.read(buf) != -1);
			fis.close();
			out += " versioning=\"CRC\" filesize=\"" + f.length() + "\" crc=\"" + crc.getValue() + "\"";
		}
		catch (IOException ex)
		{
		}

		return out + "/>\r\n";
	}
}

/*
 * Reads the package name and version of a cabinet into rmipkg and rmiversion. CabDecoder extracts
 * the cabinet with this object as the callback, and openOutputStream opens files only for entries
 * that have ".osd" in the name and resolve under the working directory. The name is kept in
 * osdname, so the constructor can read that file and then delete it. The first SOFTPKG tag that
 * carries a NAME supplies both values. Errors are printed with an "Error " prefix and leave both
 * fields null.
 */
package com.genexus.gx.deployment;

import com.ms.util.cab.CabDecoder;
import com.ms.util.cab.CabDecoderInterface;
import com.ms.util.cab.CabFileEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;

final class get_rmi_information implements CabDecoderInterface
{
     	
	OutputStream osd;
	String osdname;
	
	String rmiversion;
	String rmipkg;
	
	public InputStream openCabinet(String p1, String p2) {return null;}
	public boolean closeOutputStream(OutputStream p1, CabFileEntry p2, boolean p3) {try {p1.close();}catch (Exception e)
	{
	System.err.println((new StringBuffer()).append("Error ").append(e).toString());
	} return true;}
	public OutputStream openOutputStream(CabFileEntry p1) 
		{
		FileOutputStream nuevoosd = null;
		if (p1.getName().indexOf(".osd") != -1)
		{
		String nombre = p1.getName();
		try {
			 if (!dentroDelDirectorio(nombre))
				 {
				 System.err.println((new StringBuffer()).append("Error ").append(nombre).toString());
				 return null;
				 }
			 osdname= nombre;
			 nuevoosd =new FileOutputStream(osdname);}
		 catch (Exception e)
			 {
			 System.err.println((new StringBuffer()).append("Error ").append(e).toString());
			 return null;
			 }
		}
		return nuevoosd;
		}
	private static boolean dentroDelDirectorio(String nombre) throws IOException
	{
		// Because the base ends with a separator, only paths under the working directory pass;
		// "..\x.osd" resolves outside it and is refused.
		String base = new File("").getCanonicalPath();
		if (!base.endsWith(File.separator))
			base = base + File.separator;
		return new File(nombre).getCanonicalPath().startsWith(base);
	}
	public boolean reservedAreaData(int p1, byte p2[], int p3, byte p4[], int p5) {return false;}
	public Object progress(int p1, long p2, long p3, Object p4[]) {return null;}
	public get_rmi_information(String parameter1)
	{
	OutputStream nullOutputStream = null;
	FileInputStream entradaCab = null;
	try
		{
		entradaCab = new FileInputStream(parameter1);
		CabDecoder miescabVerdadero1=new CabDecoder(entradaCab,this);
		miescabVerdadero1.extract();
		String contenidodeOSD=null;
		String lineadeOSD = "";
		int c;
		// When no OSD entry was written, osdname is null, and opening it throws into the catch
		// below.
		FileInputStream leerOSD =new FileInputStream(osdname);
		while (((c = leerOSD.read()) != -1))
			contenidodeOSD = (new StringBuffer()).append(contenidodeOSD).append((char)c).toString();
		leerOSD.close();
		File osdFile = new File(osdname);
		osdFile.delete();
		StringTokenizer miparseador = new StringTokenizer(contenidodeOSD,"<>");
		while (miparseador.hasMoreTokens())
		{
		lineadeOSD=miparseador.nextToken();
		if ((lineadeOSD.toUpperCase().indexOf("SOFTPKG")!= -1) && (lineadeOSD.toUpperCase().indexOf("NAME") != -1))
			{
			// The quote-split tokens replace the outer tokenizer, so once the key and value pairs
			// are read, the outer loop finds no more tokens and parsing stops.
			miparseador = new StringTokenizer(lineadeOSD,"\"");
			while (miparseador.hasMoreElements())
				{
				lineadeOSD = miparseador.nextToken();
				if ((lineadeOSD.toUpperCase().indexOf("SOFTPKG")!= -1) && (lineadeOSD.toUpperCase().indexOf("NAME") != -1))
				rmipkg= miparseador.nextToken();
				if (lineadeOSD.toUpperCase().indexOf("VERSION") != -1)
				rmiversion= miparseador.nextToken();				
				}
			}	
	     }
		}
		catch (Exception e)
			{
			System.err.println((new StringBuffer()).append("Error ").append(e).toString());
			}
		finally
			{
			if (entradaCab != null)
				try {entradaCab.close();} catch (IOException e) {System.err.println((new StringBuffer()).append("Error ").append(e).toString());}
			}
	}
}

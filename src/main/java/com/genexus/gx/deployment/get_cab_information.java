/*
 * Reads the package name and version from the OSD descriptor stored inside a cabinet. The
 * constructor runs CabDecoder over the file with this object as the callback. openOutputStream
 * writes only entries whose names contain ".osd" and resolve inside the working directory, and it
 * remembers the name in osdname. The constructor then reads that file, deletes it, and fills
 * cabpkg and cabversion from the first SOFTPKG tag that has a NAME. Any failure is printed to
 * standard error and leaves the fields null.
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

// Uso en otra clase :
// get_cab_information nuevaobtencion;
// nuevaobtencion=new get_cab_information(nombredelcab);
// nuevaobtencion.cabversion={Contiene la versión del cab}
// nuevaobtencion.cabpkg={Contiene el nombre del package del cab}
final class get_cab_information implements CabDecoderInterface
{
     	
	OutputStream osd;
	String osdname;
	
	String cabversion;
	String cabpkg;
	
	public InputStream openCabinet(String p1, String p2) {return null;}
	public boolean closeOutputStream(OutputStream p1, CabFileEntry p2, boolean p3) {try {p1.close();}catch (Exception e)
	{
	System.err.println((new StringBuffer()).append("Error get_cab_information-closeOutputStream: ").append(e).toString());
	} return true;}
	public OutputStream openOutputStream(CabFileEntry p1) 
		{
		FileOutputStream nuevoosd = null;
		// Entries without ".osd" in their name get null and are not written.
		if (p1.getName().indexOf(".osd") != -1)
		{
		String nombre = p1.getName();
		try {
		if (!dentroDelDirectorio(nombre))
			{
			System.err.println((new StringBuffer()).append("Error get_cab_information-openOutputStream: ").append(nombre).toString());
			return null;
			}
		osdname= nombre;
		nuevoosd = new FileOutputStream(osdname);
		}
		catch (Exception e)
			{
			System.err.println((new StringBuffer()).append("Error get_cab_information-openOutputStream: ").append(e).toString());
			return null;
			}
		}
		return nuevoosd;
		}
	private static boolean dentroDelDirectorio(String nombre) throws IOException
	{
		// The added separator keeps a sibling such as C:\work2 from passing as inside C:\work.
		String base = new File("").getCanonicalPath();
		if (!base.endsWith(File.separator))
			base = base + File.separator;
		return new File(nombre).getCanonicalPath().startsWith(base);
	}
	public boolean reservedAreaData(int p1, byte p2[], int p3, byte p4[], int p5) {return false;}
	public Object progress(int p1, long p2, long p3, Object p4[]) {return null;}
	public get_cab_information(String parameter1)
	{
	OutputStream nullOutputStream = null;
	FileInputStream entradaCab = null;
	try
		{
		entradaCab = new FileInputStream(parameter1);
		CabDecoder miescabVerdadero1 = new CabDecoder(entradaCab, this);
		miescabVerdadero1.extract();
		String contenidodeOSD = null;
		String lineadeOSD = "";
		int c;
		// osdname is still null when no OSD entry was written, so this throws and ends in the
		// catch.
		FileInputStream leerOSD = new FileInputStream(osdname);
		while (((c = leerOSD.read()) != -1))
			contenidodeOSD=(new StringBuffer()).append(contenidodeOSD).append((char)c).toString();
		leerOSD.close();
		File osdFile =new File(osdname);
		osdFile.delete();
		StringTokenizer miparseador=new StringTokenizer(contenidodeOSD,"<>");
		while (miparseador.hasMoreTokens())
			{
			lineadeOSD = miparseador.nextToken();
			if ((lineadeOSD.toUpperCase().indexOf("SOFTPKG")!= -1) && (lineadeOSD.toUpperCase().indexOf("NAME") != -1))
				{
					// Splitting on quotes alternates keys and values: SOFTPKG NAME="p"
					// VERSION="1,0" yields "SOFTPKG NAME=", "p", " VERSION=", "1,0". Replacing
					// miparseador also ends the outer loop when these tokens run out, so only the
					// first matching tag is read.
					miparseador = new StringTokenizer(lineadeOSD,"\"");
					while (miparseador.hasMoreElements())
					{
						lineadeOSD = miparseador.nextToken();
						if ((lineadeOSD.toUpperCase().indexOf("SOFTPKG")!= -1) && (lineadeOSD.toUpperCase().indexOf("NAME") != -1))
							cabpkg = miparseador.nextToken();
						if (lineadeOSD.toUpperCase().indexOf("VERSION") != -1)
							cabversion = miparseador.nextToken();				
					}
				}	
			}
		}
		catch (Exception e)
			{
			System.err.println((new StringBuffer()).append("Error get_cab_information: ").append(e).toString());
			}
		finally
			{
			if (entradaCab != null)
				try {entradaCab.close();} catch (IOException e) {}
			}
	}
}

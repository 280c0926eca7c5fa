/*
 * Lists generator objects of one kind (P, W, T or R) read from a fixed-width text file, and keeps
 * them in lazily filled static caches. Each getter calls getVector only while its cache is null.
 * getVector parses the lines, filters them and sorts them by name, using this class as the
 * Comparer. Later calls return the cached vector, including an empty one when the file was
 * missing.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.util.Comparer;
import com.genexus.util.FastVector;
import com.genexus.util.Quicksort;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class GenexusObjects
	implements Comparer
{
	public GenexusObjects()
	{

	}

	private static FastVector procedures;

	public static FastVector getProcedures()
	{
		if(procedures == null)
		{
			procedures = getVector("P");
		}

		return procedures;
	}

	private static FastVector workpanels;

	public static FastVector getWorkpanels()
	{
		if(workpanels == null)
		{
			workpanels = getVector("W");
		}

		return workpanels;
	}

	private static FastVector transactions;

	public static FastVector getTransactions()
	{
		if(transactions == null)
		{
			transactions = getVector("T");
		}

		return transactions;
	}

	private static FastVector reports;

	public static FastVector getReports()
	{
		if(reports == null)
		{
			reports = getVector("R");
		}

		return reports;
	}

	public int compare(Object obj1, Object obj2)
	{
		return ((GenexusObjectsInfo)obj1).name.compareTo(((GenexusObjectsInfo)obj2).name);
	}

	private static FastVector getVector(String type)
	{
		FastVector result = new FastVector(50, 50);

		// The name joins the type, the generator number padded to two digits and the model number
		// padded to three. For example, type "P", generator 5 and model 12 give "gxPpgm05.012".
		String dbFileName = "gx" + type + "pgm" + GXutil.padl(GXutil.str(com.genexus.Application.getClientPreferences().getGENERATOR_NUM(), 2, 0).trim(), 2, "0") + "." + GXutil.padl(GXutil.str(com.genexus.Application.getClientPreferences().getMODEL_NUM(), 3, 0).trim(), 3, "0");

		BufferedReader dbFile;
		try	{ dbFile = new BufferedReader(new FileReader(dbFileName)); }
		catch(java.io.FileNotFoundException e)
		{ return result; }

		String strLine;

		try
		{
			while((strLine = dbFile.readLine()) != null)
			{
				GenexusObjectsInfo info = new GenexusObjectsInfo();
				// Columns are fixed: name 3-32, description 34-62, and a Y in column 96 marks
				// objects that take parameters. Each line needs at least 97 characters.
				info.name = strLine.substring( 3, 33);
				info.description = strLine.substring(34, 63);
				info.parameters = strLine.substring(96, 97).equals("Y");

				if(!info.parameters && (info.name.charAt(0) == type.charAt(0) && info.name.trim().length() > 0))
					result.addElement(info);
			}
		}
		catch(IOException e) {}
		finally
		{
			try { dbFile.close(); } catch(IOException e) {}
		}

		Quicksort.sort(result, new GenexusObjects());

		return result;
	}

}

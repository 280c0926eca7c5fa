/*
 * Keeps deployment settings in an INI file through static methods that all read and write the
 * shared `ini` field. openProperties switches `ini` between the default file and a newly loaded
 * one, and records the chosen name in the default file. Lists are stored as numbered key pairs,
 * property+N+"obj" for the value and property+N+"dsc" for its description, counting from 0.
 * Readers stop at the first index whose obj value is empty, and setListBoxProperty rewrites the
 * sequence from a combo box. Setters change `ini` in memory, and save or saveAs write it out.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GUIObject;
import com.genexus.ui.GXComboBox;
import com.genexus.uifactory.ITree;
import com.genexus.util.Comparer;
import com.genexus.util.FastVector;
import com.genexus.util.IniFile;
import com.genexus.util.Quicksort;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class getvariables
{
	/**
	 * Default INI location; openProperties compares its name and modification time to decide
	 * whether the default instance can be reused.
	 */
	private static File defaultIniFile = new File(DeploymentUtil.getDefaultINIFileName());
	/**
	 * Loaded once when the class initialises; it also stores the General/DefaultIniFile entry read
	 * by getLastConfigurationFileName.
	 */
	public static com.genexus.util.IniFile defaultIni = new IniFile(defaultIniFile.getPath());
	/**
	 * Current file behind every getter and setter; it starts as defaultIni and is replaced by
	 * openProperties and saveAs.
	 */
	public static com.genexus.util.IniFile ini = defaultIni;
	public static  boolean firsttime ;

	public static void openProperties(String fileName)
	{
		// defaultIni is reused only when the file name matches case-insensitively, ignoring
		// directories, and the modification time is equal; for example, a different "other.ini"
		// loads a new IniFile.
		if (!defaultIniFile.getName().equalsIgnoreCase((new File(fileName)).getName()) ||
			defaultIniFile.lastModified() != (new File(fileName)).lastModified())
				ini = new IniFile(fileName);
		else
			ini = defaultIni;
			
		// Remembers the opened name in the default file and saves it at once, so
		// getLastConfigurationFileName returns it later.
		setLastConfigurationFileName(fileName);
	}

	public static String getLastConfigurationFileName()
	{
		// Falls back to the default file name when no entry has been recorded.
		return defaultIni.getProperty("General", "DefaultIniFile", DeploymentUtil.getDefaultINIFileName());
	}

	public static  void setLastConfigurationFileName(String fileName)
	{
		defaultIni.setProperty("General", "DefaultIniFile",fileName);
		defaultIni.save();
	}

	public static  void getListBoxProperty( String section , String property ,GUIObject list)
	{
		GXComboBox ed=(GXComboBox)list.getGXComponent();
		int i=0;
		String value="", description="";
		// Only an empty obj value ends the scan, so an empty description still adds an item; if
		// index 1 is missing, index 2 is never read.
		value=ini.getProperty(section ,property+(new Integer(i).toString())+"obj", "");
		description=ini.getProperty(section , property+ (new Integer(i).toString())+"dsc", "");
		while(value.length() != 0)
		{
			ed.addItem(value,description);
			i++;
			value=ini.getProperty(section , property+(new Integer(i).toString())+"obj", "");
			description=ini.getProperty(section , property+(new Integer(i).toString())+"dsc", "");
		}
		// Items are re-ordered by value after loading, so the stored order is not kept in the
		// combo.
		sortListBox(list);
	}

	/**
	 * Same numbered scan, collected into a table keyed by value; a repeated value keeps the
	 * description of its last index.
	 */
	public static Hashtable getListBoxProperties( String section , String property)
	{
		int i=0;
		Hashtable table = new Hashtable();
		String value="", description="";
		value=ini.getProperty(section ,property+ (new Integer(i).toString())+"obj", "");
		description=ini.getProperty(section , property+ (new Integer(i).toString())+"dsc", "");
		while(value.length() != 0)
		{
			table.put(value,description);
			i++;
			value=ini.getProperty(section , property+(new Integer(i).toString())+"obj", "");
			description=ini.getProperty(section , property+(new Integer(i).toString())+"dsc", "");
		}
		return table;
	}

	/**
	 * Returns {value, description} arrays in index order, keeping duplicates.
	 */
	public static  Vector getListProperty( String section , String property)
	{
		Vector ed= new Vector();
		int i=0;
		String value="", description="";
		value=ini.getProperty(section ,property+ (new Integer(i).toString())+"obj", "");
		description=ini.getProperty(section , property+ (new Integer(i).toString())+"dsc", "");
		while(value.length() != 0)
		{
			ed.addElement(new String [] {value , description} );
			i++;
			value=ini.getProperty(section , property+(new Integer(i).toString())+"obj", "");
			description=ini.getProperty(section , property+(new Integer(i).toString())+"dsc", "");
		}
		return ed;
	}

	public static  void sortListBox(GUIObject list)
	{
		// Pairs each key with its description so both move together while sorting.
		final class Dupla
		{
			public final String value;
			public final String desc;
			public Dupla(String pValue, String pDesc)
			{
				value = pValue;
				desc = pDesc;
			}
		}

		GXComboBox ed=(GXComboBox)list.getGXComponent();
		FastVector elements = new FastVector ();

		Enumeration keys = ed.getKeys();
		Enumeration descriptions = ed.getDescriptions();
		// Reads one description per key, so the descriptions enumeration must be at least as long
		// as the keys and in the same order.
		while (keys.hasMoreElements())
		{
			elements.addElement(new Dupla((String)keys.nextElement(), (String)descriptions.nextElement() ));
		}

		// Uses String.compareTo, which is case-sensitive, so "B" sorts before "a"; non-Dupla
		// objects compare as equal.
		Quicksort.sort(elements, new Comparer()
		{
			public int compare(Object a, Object b)
			{
				if ((a instanceof Dupla) && (b instanceof Dupla))
					return ((Dupla)a).value.compareTo(((Dupla)b).value);
				else
					return 0;
			}
		});

		// The combo is emptied and refilled in sorted order.
		ed.removeAllItems();
		for (int i=0; i < elements.size(); i++)
		{
			Dupla element = (Dupla)elements.elementAt(i);
			ed.addItem(element.value, element.desc);
		}
	}

	public static  void setListBoxProperty( String section , String property ,GUIObject list)
	{
		GXComboBox ed=(GXComboBox)list.getGXComponent();
		int i=0, j;
		String value="", description="";
		value=ini.getProperty(section ,property+ (new Integer(i).toString())+"obj", "");
		description=ini.getProperty(section , property+ (new Integer(i).toString())+"dsc", "");
		// Removes the old sequence from index 0 up to the first empty obj, so a shorter new list
		// leaves no stale tail; for example, 3 old entries and 2 combo items leave indexes 0 and
		// 1.
		while(value.length() != 0)
		{
			ini.removeProperty(section ,property+ (new Integer(i).toString())+"obj");
			ini.removeProperty(section , property+ (new Integer(i).toString())+"dsc");
			i++;
			value =ini.getProperty(section , property+ (new Integer(i).toString())+"obj", "");
			description = ini.getProperty(section , property+ (new Integer(i).toString())+"dsc", "");
		}
		j=0;
		Enumeration e = ed.getKeys() ;
		while ( e.hasMoreElements()  )
		{
			value= e.nextElement().toString();
			ini.setProperty(section , property+ j+"obj", value);
			// The description is fetched by position j, which relies on it matching the key order
			// from getKeys.
			description=ed.getObjectDescription(j).toString();
			ini.setProperty(section , property+ j+"dsc", description);
			j++;
		}
	}

	public static void removeProperty( String section ,String property )
	{
		ini.removeProperty(section,property);
	}

	public static  String getStringProperty( String section , String property , String def)
	{
		return ini.getProperty(section , property, def);
	}

	public static  String getStringProperty( String section , String property)
	{
		return ini.getProperty(section , property, "");
	}

	public static  void setStringProperty( String section , String property ,   String value)
	{
		ini.setProperty(section , property, value);
	}

	public static  byte getByteProperty( String section , String property)
	{
		try
		{
			// A missing or unparsable value, such as "abc" or the out-of-range "300", returns 0.
			return (byte)(Byte.parseByte((ini.getProperty(section , property, "0")))) ;
		}
		catch (NumberFormatException nfe)
		{
			return 0;
		}
	}

	public static  byte getByteProperty( String section , String property, int def)
	{
		try
		{
			// A missing key parses def as text; if that fails, def is cast, so def 300 returns
			// (byte)300, which is 44.
			return (byte)(Byte.parseByte((ini.getProperty(section , property, ""+def))));
		}
		catch (NumberFormatException nfe)
		{
			return (byte)def;
		}
	}

	public static  void setByteProperty( String section , String property ,  byte value)
	{
		ini.setProperty(section , property,"" + value);
	}

	/**
	 * Takes an int; getShortProperty returns 0 for stored values outside the short range, such as
	 * 40000.
	 */
	public static  void setShortProperty( String section , String property ,  int value)
	{
		ini.setProperty(section , property, ""+value);
	}

	public static  short getShortProperty( String section , String property)
	{
		try
		{
			return (short)(Short.parseShort(((ini.getProperty(section , property, "0"))) ));
		}
		catch (NumberFormatException nfe)
		{
			return 0;
		}
	}

	public static void setAliasProperty( String alias, String name)
	{
		ini.setProperty(alias, "alias", name);
	}

	public static String getAliasProperty( String alias , String property )
	{
		// Two-step lookup: the section's Alias entry names a second section, and property is read
		// from there.
		String realalias = ini.getProperty(alias,"Alias",""  );
		return ini.getProperty(realalias, property,"");
	}

	public static void setProperty( String section , String property ,int value)
	{
		ini.setProperty(section,property,value);
	}

	public static void save( )
	{
		ini.save();
	}

	/**
	 * Deletes "deployment.ini" relative to the working directory, whatever file `ini` currently
	 * refers to.
	 */
	public static void remove()
	{
		(new File("deployment.ini")).delete();
	}

	public static  void saveAs(String name)
	{
		ini.saveAs(name);
		// Reloads from the new name so later reads, writes and save act on it; the
		// last-configuration entry is not updated here.
		ini = new IniFile(name);
	}

	public static  void getTreeProperty( final String section , String property ,GUIObject tree)
	{
		GXComboBox ed=(GXComboBox)tree.getGXComponent();
		int i=0;
		FastVector elements = new FastVector();
		String value=ini.getProperty(section , property+ (new Integer(i).toString())+"obj", "");
		String description=ini.getProperty(section , property+ (new Integer(i).toString())+"dsc", "");
		while(value.length() != 0)
		{
			elements.addElement(new String [] { value , description } );

			i++;
			value=ini.getProperty(section , property+(new Integer(i).toString())+"obj", "");
			description=ini.getProperty(section , property+(new Integer(i).toString())+"dsc", "");
		}

		// Sorting by value length puts shorter paths first, so "a/" (2 characters) is added before
		// "a/b/" (4 characters) and parents precede children.
		Quicksort.sort(elements, new Comparer()
		{
			public int compare(Object a, Object b)
			{
				try
				{
					// Equal lengths compare as 0, so their relative order is left to Quicksort.
					return ((String [])a)[0].length() - ((String [])b)[0].length();
				}
				catch (Exception exception)
				{
					return 0;
				}
			}
		});

		for (i=0; i < elements.size(); i++)
		{
			String[] element = (String[])elements.elementAt(i);
			String padre;
			try
			{
				String hijo;
				
				// A trailing separator is stripped first, so "a/b/" gives the parent "a" rather
				// than "a/b".
				if (element[0].endsWith(File.separator))
					hijo = element[0].substring(0, element[0].length() - 1);
				else
					hijo = element[0];

				// Without a separator, lastIndexOf returns -1 and substring throws, so padre
				// becomes null and an ITree control selects its root instead.
				padre = hijo.substring(0, hijo.lastIndexOf(File.separator));
			}
			catch (Exception e)
			{
				padre = null;
			}

			if (padre != null)
				ed.setValue(padre + File.separator);
			else if (ed instanceof ITree)
				((ITree)ed).selectRootNode();
			ed.addItem(element[0], element[1]);
		}
	}
}

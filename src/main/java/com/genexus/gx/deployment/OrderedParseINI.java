/*
 * Reads INI-style text into a table of general entries plus one table per section, where '[name]'
 * headers or 'Name:' lines open sections, and writes it back as INI or manifest text. It keeps the
 * order in which sections and keys were found. A constructor or load fills sections, general,
 * sortedSectionNames and inSectionSortedNames through readEntryName and readEntry, which pull one
 * character at a time via getByte. Setters and removers then edit those same structures and set
 * need2Save. save and saveAsManifest walk the order lists to rebuild the text, and finalize saves
 * pending changes when autoSave is on.
 */
package com.genexus.gx.deployment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.MalformedInputException;

/**
 * Loads an INI file
 */
public class OrderedParseINI
{
	/**
	 * Line width used when writing: a first 'key= value' line holds at most this many characters,
	 * and so does each continuation chunk. It is also the size of the buffers used while parsing,
	 * so a single key or value line can hold at most this many characters.
	 */
	private static final int MAX_LINE_LENGTH = 255;
	private static final char	SECTION_SEPARATOR_CHAR = '&' ;
	private static final String	SECTION_SEPARATOR = "&";
	/**
	 * Key under which entries found before any section are stored in sections during load, and
	 * under which their key order is kept in inSectionSortedNames; load moves that table out of
	 * sections into general when it ends.
	 */
	private static final String	GENERAL = SECTION_SEPARATOR + "General" + SECTION_SEPARATOR;

    /**
     * Mark limit for load(InputStream): reset can return to the start for the non-UTF-8 retry only
     * while no more than this many bytes have been read since the mark.
     */
    private static final int    _READLIMIT = 65536;
    /**
     * Key of the last entry read; a line starting with a space appends to this key's value. It is
     * set to null after each section start, so such a line right after a header raises 'Invalid
     * entry'.
     */
    private String entryName;
    /**
     * Reader that getByte pulls characters from; each load sets it anew and closes it when that
     * load ends.
     */
    private BufferedReader inputStream;
    /**
     * Section name to a Hashtable of key to value; the general entries are kept apart in general
     * once loading finishes.
     */
    private Hashtable sections = new Hashtable();
    /**
     * Table being filled while parsing: the general table at first, then the table of the section
     * opened most recently.
     */
    private Hashtable sectionEntries;
	private Hashtable general;
    /**
     * Section name to its alias, filled by setAlias together with alias and read by getAlias.
     */
    private Hashtable aliased = new Hashtable();
    /**
     * Alias to section name; getProperty falls back on it when a key is missing from the table
     * being searched.
     */
    private Hashtable alias = new Hashtable();
    /**
     * Set when a change alters stored data; save(OutputStream) and saveAsManifest clear it, and
     * save() and finalize write only while it is set.
     */
    private boolean need2Save = false;
    private boolean autoSave = true;
    /**
     * Absolute path kept by the file constructor; save() writes nothing while it is null.
     */
    private String filename = null;
	/**
	 * Section names in the order they were read or created; save and saveAsManifest write sections
	 * in this order.
	 */
	private Vector sortedSectionNames = new Vector();
	/**
	 * Section name, or GENERAL, to a Vector of that section's keys in the order they were added.
	 */
	private Hashtable inSectionSortedNames = new Hashtable();
	/**
	 * Key order Vector of the section currently being parsed, so the load loop can append each key
	 * it reads.
	 */
	private Vector sectionSortedNames;	// sortedNames for section
	/**
	 * read bytes
	 */
	char[] tempBytes = new char[MAX_LINE_LENGTH];

	/**
	 * Starts empty with no file name, so only save(OutputStream) and saveAsManifest can write it
	 * out.
	 */
	public OrderedParseINI()
	{
		general = new Hashtable();
		inSectionSortedNames.put (GENERAL, sectionSortedNames = new Vector());
		filename = null;
	}

	/**
	 * Keeps the absolute path for save(). If the file does not exist, an empty one is created and
	 * the object starts empty, so later changes can still be saved to that path.
	 */
	public OrderedParseINI(String fileName) throws IOException
	{
		filename =  (new File(fileName)).getAbsolutePath();
		try
		{
			FileInputStream inputStream = new FileInputStream(fileName);
			load(readFully(inputStream));
			inputStream.close();
		}
		catch (FileNotFoundException fnf)
		{
			FileWriter fWriter = new FileWriter(fileName);
			fWriter.close();
			general = new Hashtable();
			inSectionSortedNames.put (GENERAL, sectionSortedNames = new Vector());
		}
	}

	public OrderedParseINI(InputStream inputStream) throws IOException
	{
		load(readFully(inputStream));
	}

	public OrderedParseINI(byte[] byteArray) throws IOException
	{
		load(byteArray);
	}

	/**
	 * Reads exactly entry.getSize() bytes of the zip entry into memory before parsing. A null
	 * entry leaves general null and gives no GENERAL key order list.
	 */
	public OrderedParseINI(ZipFile zipFile, ZipEntry entry) throws IOException
	{
		if (entry == null)
		    return;
		DataInputStream dataInputStream = new DataInputStream(zipFile.getInputStream(entry));
		byte b[] = new byte[(int)entry.getSize()];
		try
		{
			dataInputStream.readFully(b);
		}
		finally
		{
			dataInputStream.close();
		}
		load(b);
	}

	public boolean need2Save()
	{
		return need2Save;
	}

	/**
	 * Saves pending changes when the object is garbage collected, unless setAutoSave(false) was
	 * called; a failed save is only printed.
	 */
	public void finalize()
	{
		if (autoSave && need2Save)
		{
			try
			{
				save();
			}
			catch(IOException e)
			{
			    System.out.println("OrderedParseINI ("+filename+"):" + e);
			}
		}
	}

	public Enumeration sectionElements()
	{
		return sections.elements();
	}

	public Enumeration sectionNames()
	{
		return sections.keys();
	}

	public Hashtable getSection(String section)
	{
		// Returns a shallow copy, so adding or removing keys in it does not alter the stored
		// section; returns null for an unknown section.
		if (sections.containsKey(section))
			return (Hashtable)(((Hashtable)sections.get(section)).clone());
		return null;
	}

	public void removeSection(String section)
	{
        // Marks a change only when the section existed. Its key order list stays in
        // inSectionSortedNames and is replaced if setProperty creates the section again.
        need2Save |= sections.remove(section)!=null;
        sortedSectionNames.removeElement(section);
	}

	public void removeProperty(String section, String key)
	{
		if (sections.containsKey(section))
		{
			need2Save |= ((Hashtable) sections.get(section)).remove(key)!=null;
			Vector sectionNames = (Vector) inSectionSortedNames.get(section);
			if (sectionNames != null)
				sectionNames.removeElement(key);
		}
	}

	public void removeGeneralProperty(String key)
	{
		need2Save |= general.remove(key)!=null;
		((Vector) inSectionSortedNames.get(GENERAL)).removeElement(key);
	}

	public String getGeneralProperty(String key)
	{
		return getProperty(general, key, null);
	}

	/**
	 * Returns the key's position in the order in which general entries are saved. Returns
	 * defaultLocation when the key is absent or there are no general entries.
	 */
	public int getGeneralPropertyLocation(String key, int defaultLocation)
	{
		if (general != null)
		{
			int index;
			if ((index = ((Vector) inSectionSortedNames.get(GENERAL)).indexOf (key))!=-1)
				return index;
			else
				return defaultLocation;
		}
		else
			return defaultLocation;
	}

	/**
	 * Moves an existing general key to index location of the order list as it stands after the key
	 * is taken out: for [A, B, C], moving A to 2 gives [B, C, A]. A location past the end makes
	 * insertElementAt throw, and the move alone does not set need2Save.
	 */
	public void moveGeneralPropertyLocation(String key, int location)
	{
		if (general != null)
		{
			Vector sectionNames = (Vector) inSectionSortedNames.get(GENERAL);
			if (getGeneralPropertyLocation(key, -1) != -1)
			{
				sectionNames.removeElement(key);
				sectionNames.insertElementAt(key, location);
			}
		}
	}

	public String getGeneralProperty(String key, String def)
	{
		return getProperty(general, key, def);
	}

	public void setGeneralProperty(String key, String value )
	{
		// put returns the previous value, so need2Save is set when the key is new (equals on null
		// is false) or when its value changed; a null value throws here.
		need2Save |= !value.equals(general.put(key, value));
		Vector sectionNames = (Vector) inSectionSortedNames.get(GENERAL);
		if (!sectionNames.contains(key))
		    sectionNames.addElement(key);
	}

	public void setProperty(String section, String key, String value )
	{
		// The first value for an unknown section creates it, appending the name to the section
		// order and giving it an empty key order list.
		if (!sections.containsKey(section))
		{
			sortedSectionNames.addElement(section);
			inSectionSortedNames.put (section, new Vector());
			sections.put(section, new Hashtable());
		}

		need2Save |= !value.equals(((Hashtable) sections.get(section)).put(key, value));
		Vector sectionNames = (Vector) inSectionSortedNames.get(section);
		if (sectionNames != null && !sectionNames.contains(key))
		    sectionNames.addElement(key);
	}

	public String getProperty(String section, String key)
	{
		return getProperty((Hashtable) sections.get(section), key, null);
	}

	public String getProperty(String section, String key, String def)
	{
		return getProperty((Hashtable) sections.get(section), key, def);
	}

	private String getProperty(Hashtable section, String key, String def)
	{
		// When the key is missing but is registered as an alias, the lookup repeats inside the
		// same table with the name it aliases; a null table always yields def.
		if (section != null && section.containsKey(key))
			return (String) section.get(key);
		// Section can be aliased...
		else if (section != null && alias.containsKey(key))
			return getProperty(section, (String) alias.get(key), def);
		else
			return def;
	}

	/**
	 * Treats the value as a delim-separated list (see parseLine) and appends value when it is
	 * absent. The list is rebuilt with delim after every item, so with ';' the value 'a;b;' plus
	 * 'c' becomes 'a;b;c;'. Returns false and changes nothing when the item is already listed.
	 */
	public boolean addItemToProperty(String section, String key, String value, String delim)
	{
		Vector v = parseLine(getProperty(section, key), delim);
		if (v.contains(value))
			return false;
		else
		{
			v.addElement(value);
			String s = "";
			for (Enumeration e=v.elements(); e.hasMoreElements(); )
				s += (String) e.nextElement() + delim;
			setProperty(section, key, s);
			return true;
		}
	}

	public boolean addItemToGeneralProperty(String key, String value, String delim)
	{
		Vector v = parseLine(getGeneralProperty(key), delim);
		if (v.contains(value))
			return false;
		else
		{
			v.addElement(value);
			String s = "";
			for (Enumeration e=v.elements(); e.hasMoreElements(); )
				s += (String) e.nextElement() + delim;
			setGeneralProperty(key, s);
			return true;
		}
	}

	/**
	 * Removes the first matching item from the delim-separated list. When no item remains, the key
	 * itself is removed rather than stored as an empty string. Returns false when the item is not
	 * listed.
	 */
	public boolean removeItemFromProperty(String section, String key, String value, String delim)
	{
		Vector v = parseLine(getProperty(section, key), delim);
		if (!v.contains(value))
			return false;
		else
		{
			v.removeElement(value);
			String s = "";
			for (Enumeration e=v.elements(); e.hasMoreElements(); )
				s += (String) e.nextElement() + delim;
			if (s.equals(""))
			    removeProperty(section, key);
			else
			    setProperty(section, key, s);
			return true;
		}
	}

	public boolean removeItemFromGeneralProperty(String key, String value, String delim)
	{
		Vector v = parseLine(getGeneralProperty(key), delim);
		if (!v.contains(value))
			return false;
		else
		{
			v.removeElement(value);
			String s = "";
			for (Enumeration e=v.elements(); e.hasMoreElements(); )
			{
				s += (String) e.nextElement() + delim;
			}
			if (s.equals(""))
			    removeGeneralProperty(key);
			else
			    setGeneralProperty(key, s);
			return true;
		}
	}

	/**
	 * Only an existing section can receive an alias. The pair is stored in both directions, so
	 * getAlias can go from section to alias and getProperty from alias to section name.
	 */
	public boolean setAlias(String a, String object)
	{
		if (!sections.containsKey(object))
			return false;
		aliased.put(object, a);
	    alias.put(a, object);
	    return true;
	}

	/**
	 * Renames from to to, keeping the section at the same place in the save order and carrying its
	 * key order list along; fails when from is missing or to already exists.
	 */
	public boolean renameSection(String to, String from)
	{
		boolean toExists = sections.containsKey(to);
		boolean fromExists = sections.containsKey(from);
		if (!fromExists || toExists)
			return false;
		else
		{
			if(!from.equals(to))
			{
				sections.put(to, (Hashtable) sections.get(from));
			    sections.remove(from);
			    int index = sortedSectionNames.indexOf(from);
			    if (index != -1)
			        sortedSectionNames.setElementAt(to, index);
			    else
			        sortedSectionNames.addElement(to);
			    Object keys = inSectionSortedNames.remove(from);
			    if (keys != null)
			        inSectionSortedNames.put(to, keys);
			    need2Save = true;
			}
			return true;
		}
	}

	public boolean isAliased(String section)
	{
		return aliased.containsKey(section);
	}

	/**
	 * Returns the section's alias, or the section name itself when it has none.
	 */
	public String getAlias(String section)
	{
		if (isAliased(section))
			return (String)aliased.get(section);
		else
			return section;
	}

	/**
	 * Tries strict UTF-8 first and re-reads the same bytes with the platform default charset if
	 * that decoding fails.
	 */
	private void load(byte[] rawData) throws IOException
	{
		int sectionCount = sortedSectionNames.size();
		try
		{
		    load(new BufferedInputStream (new ByteArrayInputStream(rawData)), true);
		}
		catch(MalformedInputException e)
		{
			// Sections the UTF-8 attempt listed before failing are listed again by the re-read.
			sortedSectionNames.setSize(sectionCount);
			load(new BufferedInputStream (new ByteArrayInputStream(rawData)), false);
		}
	}

    /**
     * Same UTF-8-then-default-charset approach as load(byte[]), but on a stream. The mark set
     * before the first attempt lets the retry start over from the beginning, and the section order
     * list is cut back to its size from before the attempt.
     */
    public void load(InputStream inputStream) throws IOException
    {
  	    BufferedInputStream bufInputStream = new BufferedInputStream(inputStream);
		bufInputStream.mark(_READLIMIT);
		int sectionCount = sortedSectionNames.size();
		try
		{
	    	load(bufInputStream, true);
		}
		catch(MalformedInputException e)
		{
			// invalid byte sequence found
			bufInputStream.reset();
			sortedSectionNames.setSize(sectionCount);
	    	load(bufInputStream, false);
		}
    }

    /**
     * Parses the stream, adding sections to whatever is already loaded but starting a fresh
     * general table. With useUtf8 the decoder reports bad bytes as MalformedInputException instead
     * of replacing them, which is what lets the load overloads fall back.
     */
    public void load(InputStream inputStream, boolean useUtf8) throws IOException
	{
		// project file is encoded UTF-8
		if (useUtf8)
			this.inputStream = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8").newDecoder()
					.onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT)));
		else
			this.inputStream = new BufferedReader(new InputStreamReader(inputStream));

		// General entries are parsed into a table held for now under GENERAL in sections.
		// readEntryName swaps sectionEntries and sectionSortedNames whenever a section starts, so
		// each key read lands in the current section.
		sectionEntries = new Hashtable();
		sections.put(GENERAL, sectionEntries);
		inSectionSortedNames.put(GENERAL, sectionSortedNames = new Vector());
		try
		{
			// readEntryName never returns null, so this loop normally ends through the
			// EOFException that getByte raises at the end of input.
			while ((entryName = readEntryName()) != null)
			{
				sectionEntries.put(entryName, readEntry());
				sectionSortedNames.addElement(entryName);
			}
		}
		catch(EOFException eofe)
		{
		}
		this.inputStream.close();
		// Moves the general table out of sections so that section enumeration never sees it.
		general = (Hashtable) sections.get(GENERAL);
		sections.remove(GENERAL);
	}

	public void save() throws IOException
	{
		// Writes only when something changed and the file constructor supplied a file name.
		if (need2Save && filename != null)
		    save(new FileOutputStream(filename));
	}

	public void setAutoSave(boolean b)
	{
		autoSave = b;
	}

	/**
	 * Writes, with Java serialization, the section name, its table, a Boolean flag and, when the
	 * flag is set, the general table; unserializeSection reads them back in that order. Returns
	 * false without writing anything for an unknown section.
	 */
	public boolean serializeSection(String section, OutputStream stream, boolean saveGeneral) throws IOException
	{
		if (!sections.containsKey(section))
			return false;

		ObjectOutputStream out = new ObjectOutputStream(stream);
		out.writeObject(section);
		stream.flush();
		out.writeObject(sections.get(section));
		stream.flush();
		out.writeObject(new Boolean(saveGeneral));
		stream.flush();
		if (saveGeneral)
			out.writeObject(general);
		stream.flush();
		return true;
	}

	public String unserializeSection(InputStream stream) throws IOException, ClassNotFoundException
	{
		// resolveClass lets only String, Hashtable and Boolean through and rejects any other class
		// in the stream with InvalidClassException.
		ObjectInputStream in = new ObjectInputStream(stream)
		{
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				String name = desc.getName();
				if (!name.equals(String.class.getName()) && !name.equals(Hashtable.class.getName())
						&& !name.equals(Boolean.class.getName()))
					throw new InvalidClassException(name, "Unexpected class in section stream");
				return super.resolveClass(desc);
			}
		};
		String sec = (String) in.readObject();
		Hashtable h = (Hashtable) in.readObject();
		// A section that is new, or whose table differs, replaces the stored one and marks a
		// change. A new section takes its key order from the table's keySet order, while an
		// existing one keeps its old key order list.
		if (!sections.containsKey(sec) || !((Hashtable) sections.get(sec)).equals(h))
		{
		    if (!sections.containsKey(sec))
		    {
		        sortedSectionNames.addElement(sec);
		        inSectionSortedNames.put(sec, new Vector(h.keySet()));
		    }
		    sections.put(sec, h);
		    need2Save = true;
		}

		if(((Boolean)in.readObject()).booleanValue())
			general = (Hashtable)in.readObject();	// don't save
		return sec;
	}

	/**
	 * Writes UTF-8 INI text with CRLF line ends: general entries first in their recorded order,
	 * then each section under a '[name]' header preceded by a blank line. Keys with empty values
	 * are skipped, and section keys follow Hashtable enumeration order rather than their recorded
	 * order. Closes the stream and clears need2Save.
	 */
	public void save(OutputStream outputStream) throws IOException
	{
		// project file is encoded UTF-8
		BufferedWriter fwriter = new BufferedWriter (new OutputStreamWriter(outputStream, "UTF8"));
		String name;

		if (general != null)
		{
		    for (Enumeration e = ((Vector) inSectionSortedNames.get(GENERAL)).elements(); e.hasMoreElements(); )
			{
				name = (String) e.nextElement();
				String value = getGeneralProperty(name, "");
				if (!value.equals(""))
				{
					int pos = 0;

					// Splits long values so the first line, with its 'key= ' prefix, stays within
					// MAX_LINE_LENGTH; each remaining chunk goes on a line starting with a space,
					// which readEntryName joins back on. With a 3-character key and a
					// 600-character value, pos is 255 - 3 - 4 = 248, one full continuation covers
					// 248 to 503, and the last 97 characters form a final line.
					if(value.length() + name.length() + 4 > MAX_LINE_LENGTH)
						pos = MAX_LINE_LENGTH - name.length() - 4;
					else 
						pos = value.length();
					fwriter.write(name + "= " + value.substring(0, pos) + "\r\n");				
					for (; value.length() - pos >= MAX_LINE_LENGTH; pos += MAX_LINE_LENGTH)
						fwriter.write(" " + value.substring(pos, pos + MAX_LINE_LENGTH) + "\r\n");
					if(pos<value.length())
						fwriter.write(" " + value.substring(pos) + "\r\n");
				}
			}
		}
		for (Enumeration e = sortedSectionNames.elements(); e.hasMoreElements(); )
		{
			name = (String) e.nextElement();
			Hashtable entries = (Hashtable) sections.get(name);
			fwriter.write("\r\n[" + name + "]" + "\r\n");
			for (Enumeration ee = entries.keys(); ee.hasMoreElements(); )
			{
            	String key = (String) ee.nextElement();
				String value = getProperty(name, key, "");

				if (!value.equals(""))
				{
					int pos = 0;
					// Same line splitting as for the general entries above.
					if(value.length() + key.length() + 4 > MAX_LINE_LENGTH)
						pos = MAX_LINE_LENGTH - key.length() - 4;
					else 
						pos = value.length();
					fwriter.write(key + "= " + value.substring(0, pos) + "\r\n");
	
					for (; value.length() - pos >= MAX_LINE_LENGTH; pos += MAX_LINE_LENGTH)
						fwriter.write(" " + value.substring(pos, pos + MAX_LINE_LENGTH) + "\r\n");
					if(pos<value.length())
						fwriter.write(" " + value.substring(pos) + "\r\n");
				}
			}
		}
		fwriter.close();
		need2Save = false;
	}

	/*Description: Saves the entries in manifest format ('key: value' lines),
	 *	each section introduced by a 'Name:' line.
	*/
	public void saveAsManifest(OutputStream outputStream) throws IOException
	{
		// project file is encoded UTF-8
		BufferedWriter fwriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF8"));
		String name;

		if (general != null)
		{
		    // General keys are written in their recorded order and, unlike in save, empty values
		    // are written too.
		    for (Enumeration e = ((Vector) inSectionSortedNames.get(GENERAL)).elements(); e.hasMoreElements(); )
			{
				name = (String) e.nextElement();
				String value = getGeneralProperty(name);
				int pos = 0;
				// Same splitting as in save, with ': ' in place of '= ' and the same 4-character
				// allowance.
				if(value.length() + name.length() + 4 > MAX_LINE_LENGTH)
					pos = MAX_LINE_LENGTH - name.length() - 4;
				else 
					pos = value.length();
				fwriter.write(name + ": " + value.substring(0, pos) + "\n");				
				for (; value.length() - pos >= MAX_LINE_LENGTH; pos += MAX_LINE_LENGTH)
					fwriter.write(" " + value.substring(pos, pos + MAX_LINE_LENGTH) + "\n");
				if(pos<value.length())
					fwriter.write(" " + value.substring(pos) + "\n");
			}
		}
		for (Enumeration e = sortedSectionNames.elements(); e.hasMoreElements(); )
		{
			name = (String) e.nextElement();
			// Each section starts with a 'Name: ' line, which readEntryName recognises on reload;
			// keys follow the section's recorded order, and lines end with LF only.
			fwriter.write("\nName: " + name + "\n");
			Vector keySection = ((Vector) inSectionSortedNames.get(name)) ;
			for (Enumeration ee = keySection.elements(); ee.hasMoreElements(); )
			{
            	String key = (String) ee.nextElement();
				String value = getProperty(name, key);
				int pos = 0;
				if(value.length() + key.length() + 4 > MAX_LINE_LENGTH)
					pos = MAX_LINE_LENGTH - key.length() - 4;
				else 
					pos = value.length();
				fwriter.write(key + ": " + value.substring(0, pos) + "\n");

				for (; value.length() - pos >= MAX_LINE_LENGTH; pos += MAX_LINE_LENGTH)
					fwriter.write(" " + value.substring(pos, pos + MAX_LINE_LENGTH) + "\n");
				if(pos<value.length())
					fwriter.write(" " + value.substring(pos) + "\n");
			}
		}
		fwriter.close();
		need2Save = false;
	}

	/**
	 * Returns one character from the current reader and turns end of input into EOFException, so
	 * the parsing methods stop wherever the text ends.
	 */
	private char getByte() throws IOException
	{
		int ib = inputStream.read();
		if (ib == -1)
			throw new EOFException();
		return (char) ib;
	}

	/**
	 * Reads up to the next key and returns it, handling section starts, comment lines, blank lines
	 * and continuation lines along the way; section starts and continuation lines recurse to read
	 * the key that follows. The key is every character before the first ':' or '=', so 'Key = v'
	 * yields 'Key ' with its trailing space.
	 */
	private String readEntryName() throws IOException
	{
    	int len = 0;
		char value, b;

     	while (true)
     	{
			switch (b = getByte())
			{
				case '[':
					// Start of a new section: '[Section name]'
					sectionEntries = new Hashtable();
					entryName = readEntry();
					// readEntry returns the rest of the header line with its closing bracket, so
					// the last character is dropped: '[Main]' gives 'Main'.
					entryName = entryName.substring(0, entryName.length() - 1);
					sections.put(entryName, sectionEntries);
					sortedSectionNames.addElement(entryName);	// collection sorted by order found
					// New keys now go into this section's table and key order list until the next
					// section starts.
					inSectionSortedNames.put (entryName, sectionSortedNames = new Vector());
					entryName = null;
					return readEntryName();
				case '%':
				case '*':
					// Ignore comment lines
					while (true)
					{
						value = getByte();
						if (value == '\n' || value == '\r')
							break;
					}
					break;
				case '\r':
				case '\n':
					break;
				case ' ':
					// Just use previous entry name in case of a long entry value
					if (entryName != null)
					{
						// readEntry drops leading blanks, so the continuation text is joined
						// directly onto the stored value; this is how lines split by save are
						// rejoined.
						sectionEntries.put(entryName, (String)sectionEntries.get(entryName) + readEntry());
						return readEntryName();
					}
					else
						throw new IOException("Invalid entry");
				default:
					// This will be the entry name or keyword 'Name'
					// Parse entry name or keyword 'Name'
					tempBytes[ len++ ] = b; 

					// Collects key characters, line breaks included, until ':' or '='; end of
					// input here throws and discards the partial key.
					while ((value = getByte()) != ':' && value != '=' )
						tempBytes[len++] = value;
					
					/*If the entry is name, this is used to match the section block 
				  	  with the data that will be saved*/
					if (len == 4 && tempBytes[ 0 ] == 'N' && tempBytes[ 1 ] == 'a'
								&& tempBytes[ 2 ] == 'm' && tempBytes[ 3 ] == 'e')
					{
						// A 'Name' key, as written by saveAsManifest, opens a section named by its
						// value with any leading './' removed: 'Name: ./lib/a.jar' opens
						// 'lib/a.jar'.
						sectionEntries = new Hashtable();
						entryName = readEntry();
						if (entryName.startsWith("./")) 
							entryName= entryName.substring(2);
						sections.put(entryName, sectionEntries);
						sortedSectionNames.addElement(entryName);
						inSectionSortedNames.put (entryName, sectionSortedNames = new Vector());
						entryName = null;
						return readEntryName();
					}

					// Everything fine with entry name, return it
					return new String( tempBytes, 0, len );
			}
		}
    }

	/**
	 * Skips whitespace, line breaks included, up to the first character of the value, then takes
	 * characters up to a NUL, CR or LF. End of input ends the value quietly, but end of input
	 * while still skipping leading whitespace propagates as EOFException.
	 */
	private String readEntry() throws IOException
	{
	    char[] buffer = new char[MAX_LINE_LENGTH];
		char b;
		int bp = 0;

		// Skip leading blanks
		while (true)
		{
			b = getByte();
			if (!Character.isWhitespace(b))
				break;
		}

		// Decode label name
		buffer[bp++] = b;

		try
		{
			while (true)
			{
				if ((b = getByte()) == 0 || b == '\n' || b == '\r')
					break;
				buffer[bp++] = b;
			}
		}
		catch(EOFException e)
		{
		}

		return new String(buffer, 0, bp);
	}

	/**
	 * Drops leading spaces and shrinks every run of spaces to one, keeping a single trailing
	 * space; only ' ' counts, not tabs. '  a   b ' becomes 'a b ', and a string of only spaces
	 * becomes empty.
	 */
	public static String removeExtraSpaces(String param)
	{
		if (param == null)
			return null ;

		int len;
		if ((len = param.length()) == 0)
			return param ;

		char[] output = new char[len];
		char lastChar ;
		char currChar ;

		int i=0;
		// Remove spaces at the begining of the string
		while (i<len && param.charAt(i) == ' ')
			i++ ;

		int k=0;
		// A character is copied unless it is a space followed by another space, so only the last
		// space of each run survives; the final character has no follower and is copied after the
		// loop.
		while(i<len-1)
		{
			currChar = param.charAt(i);
			lastChar = param.charAt(i+1);
			if (currChar != ' ' || lastChar != ' ')
				output[k++] = param.charAt(i) ;

			i++ ;
		}
		if (i<len)
			output[k++] = param.charAt(i) ;

		return( new String( output, 0, k ) );
	}

	/**
	 * Splits line into items at delim; StringTokenizer treats every character of delim as a
	 * separator and merges adjacent ones. Each leading delim gives an empty item, a trailing delim
	 * adds nothing, and a null line gives an empty Vector. A token opening with a double quote
	 * absorbs the following tokens, rejoined with delim, until one closes the quote, and the
	 * quotes are then dropped: 'a,"b,c",d' with ',' gives a, b,c and d.
	 */
	public static Vector parseLine(String line, String delim)
	{
		Vector v = new Vector();
		String token = "";
		String atoken = "";

		if (line == null)
		    return v;

		for (; line.startsWith(delim); )
		{
			v.addElement("");
			line = line.substring(delim.length());
		}
		StringTokenizer st = new StringTokenizer(line, delim, false);

		if (!st.hasMoreTokens())	// No tokens found
		    return v;
		token = st.nextToken();

		while (st.hasMoreTokens())
		{
			atoken = st.nextToken();
			// A token that is only a double quote both starts and ends with one, so the length
			// test keeps it counted as an opening quote.
			if (token.startsWith("\"") && (!token.endsWith("\"") || token.length() == 1))
				token += delim + atoken;
			else
			{
				if (token.startsWith("\"") && token.endsWith("\""))
				    token = token.substring(1, token.length() - 1);
				v.addElement(token);
				token = atoken;
			}
		}

		// An unclosed quote on the last token only loses its opening quote.
		if (token.startsWith("\"") && !token.endsWith("\""))
		    token = token.substring(1);
		if (token.startsWith("\"") && token.endsWith("\""))
		    token = token.substring(1, token.length() - 1);
		v.addElement(token);
		return v;
	}

	/**
	 * Reads input to its end in 2048-byte chunks and returns all the bytes; the stream is left
	 * open for the caller to close.
	 */
	public static byte[] readFully(InputStream input) throws IOException
	{
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] data = new byte[2048];
		int nread;

		try
		{
			while ((nread = input.read(data)) != -1)
			    buf.write(data, 0, nread);
		}
		catch(EOFException eofe)
		{
		}

		return buf.toByteArray();
	}
}

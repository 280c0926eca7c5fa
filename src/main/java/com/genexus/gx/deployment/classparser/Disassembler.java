/*
 * Reads the header of a compiled Java class file (magic number, versions, constant pool, access
 * flags, this-class and interface indices) and reports which other classes it names. disassemble
 * calls the read steps in stream order, because each one consumes the next bytes of one shared
 * DataInputStream. The constant pool must be loaded before readClass and readInterfaces resolve
 * indices against it. Reading stops after the interface table and the stream is closed. getLinks
 * then walks the pool's class entries, dropping platform and library prefixes and the class
 * itself.
 */
package com.genexus.gx.deployment.classparser;

import com.genexus.util.FixedBufferedInputStream;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

public final
   class Disassembler
{
	public static void main(String args[])
	{
		try
		{
			long begin = System.currentTimeMillis();
			new Disassembler(args[0]).disassemble();
		}
		catch(IOException e)
		{
			System.out.println("EX " + e);
		}
	}

	public Disassembler(String filename )
		throws IOException
	{
		this(new File(filename));
	}

	public Disassembler(File f )
		throws IOException
	{
		FileInputStream fr = new FileInputStream(f);
		// The stream is closed in disassemble's finally block.
		theInput = new DataInputStream(new FixedBufferedInputStream(fr, 4096));
	}

	public Vector disassemble( )
		throws IOException
	{
		try
		{

			readMagic();
			readMinorVersion();
			readMajorVersion();
			readConstantPool();
			readAccessFlags();
			readClass();
			readSuperclass();
			readInterfaces();
		}
		catch(ClassFormatError ex) {
			// A format error is printed rather than thrown, and getLinks still runs on whatever
			// was read before it.
			System.err.println(ex);
		}
		finally {
			theInput.close();
		}

		return getLinks();
	}

	private void readMagic( )
		throws IOException
	{
		magic = theInput.readInt();
		if(magic != 0xcafebabe)
			throw new ClassFormatError("Incorrect Magic Number: " + magic);
		else
			return;
	}

	private void readMinorVersion( )
		throws IOException
	{
		minor_version = theInput.readUnsignedShort();
	}

	private void readMajorVersion( )
		throws IOException
	{
		major_version = theInput.readUnsignedShort();
		if(major_version != 45 && major_version != 46)
			System.err.println("Warning: Unknown major version: " + major_version);
	}

	private void readConstantPool( )
		throws IOException
	{
		thePool = new ConstantPool(theInput);
	}

	private void readAccessFlags( )
		   throws IOException
	{
		access_flags = theInput.readShort();
		// Bits tested are 1 public, 16 final, 32 (kept as isSpecial), 512 interface and 1024
		// abstract. For example, 0x0200 alone fails the interface-not-abstract check, while 0x0601
		// (public, interface, abstract) passes all three.
		isPublic = (access_flags & 1) != 0;
		isFinal = (access_flags & 16) != 0;
		isSpecial = (access_flags & 32) != 0;
		isInterface = (access_flags & 512) != 0;
		isAbstract = (access_flags & 1024) != 0;
		if(isAbstract && isFinal) {
			throw new ClassFormatError("This class is abstract and final!");
		}
		else if(isInterface && !isAbstract) {
			throw new ClassFormatError("This interface is not abstract!");
		}
		else if(isFinal && isInterface) {
			throw new ClassFormatError("This interface is final!");
		}
	}

	private void readClass()
		// The ClassInfo index is not validated.
		throws IOException
	{
		int nameIndex = theInput.readUnsignedShort();
		// The index goes straight to the pool, and readClassInfo throws ClassFormatError if that
		// slot holds a non-class entry.
		thisClass = thePool.readClassInfo(nameIndex);
	}

	private void readSuperclass()
		// The superclass index is read and ignored.
		throws IOException
	{
		int nameIndex = theInput.readUnsignedShort();
	}

	private void readInterfaces()
		   // The ClassInfo indices are not validated.
		throws IOException
	{
		// A two-byte count sizes the array, and one two-byte pool index follows for each
		// interface; a count of 0 leaves an empty array.
		interfaces = new ClassInfo[theInput.readUnsignedShort()];
		for(int i = 0; i < interfaces.length; i++)
		{
			int interfaceIndex = theInput.readUnsignedShort();
			interfaces[i] = thePool.readClassInfo(interfaceIndex);
		}

	}

	public String getCompleteClassName( )
	{
		return thePool.readUTF8(thisClass.nameIndex()).replace('.', '/');
	}

	public Vector getLinks( )
	{
		Vector links = new Vector();
		String thisClassName = thePool.readUTF8(thisClass.nameIndex());
		for(int i = 1; i < thePool.howMany(); i++)
		{
			PoolEntry entry = thePool.read(i);
			// Tag 7 marks a class entry, whose name is read from its UTF-8 slot. Names under the
			// listed prefixes, array descriptors starting with '[' and the class's own name are
			// left out; every other name is added in pool order.
			if(entry.tag() == 7)
			{
                ClassInfo info = entry.readClassInfo();
				String className = thePool.readUTF8(info.nameIndex());
				if
                (
                  !className.startsWith("java/") &&
                  !className.startsWith("com/genexus/") &&
                  !className.startsWith("com/ms/") &&
                  !className.startsWith("com/ibm/as400/") &&
                  !className.startsWith("netscape/") &&
                  !className.startsWith("[") &&
                  !className.startsWith("[[") &&
                  !className.equals(thisClassName)
                 )
					links.addElement(className);
			}
			else
             if(entry.tag == 6 || entry.tag == 5) {
				// Skips the empty second slot after a long or double; without this, entry.tag()
				// would be called on the null entry there.
				i++;
			}
		}

		return links;
	}

	private ConstantPool thePool;
	private DataInputStream theInput;
	private int magic;
	private int minor_version;
	private int major_version;
	private short access_flags;
	private boolean isPublic;
	private boolean isFinal;
	private boolean isInterface;
	private boolean isAbstract;
	private boolean isSpecial;
	private ClassInfo thisClass;
	private ClassInfo interfaces[];
}

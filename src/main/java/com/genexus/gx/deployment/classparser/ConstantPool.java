/*
 * Reads a class file's constant pool from a stream into an array indexed by pool slot, then serves
 * typed lookups that delegate to the PoolEntry stored at that slot.
 */
package com.genexus.gx.deployment.classparser;

import java.io.DataInputStream;
import java.io.IOException;

public class ConstantPool
{

	public ConstantPool(DataInputStream dis)
	throws IOException
	{
		// Slot 0 stays null and entries start at 1, so a stored count of 5 fills slots 1 to 4 and
		// the array length is one more than the slots in use.
		int nentries = dis.readUnsignedShort();
		thePool = new PoolEntry[nentries];
		for(int i = 1; i < nentries; i++)
		{
			thePool[i] = new PoolEntry(dis);
			// Long (5) and double (6) entries take two slots; the second slot stays null, and
			// toString and Disassembler.getLinks skip it the same way.
			if(thePool[i].tag == 6 || thePool[i].tag == 5)
				i++;
		}

	}

	public PoolEntry read(int i )
	{
		return thePool[i];
	}

	public String readUTF8(int i )
	{
		return thePool[i].readUTF8();
	}

	public int readInteger(int i )
	{
		return thePool[i].readInteger();
	}

	public float readFloat(int i )
	{
		return thePool[i].readFloat();
	}

	public double readDouble(int i )
	{
		return thePool[i].readDouble();
	}

	public ClassInfo readClassInfo(int i )
	{
		return thePool[i].readClassInfo();
	}

	public RefInfo readMethodRef(int i )
	{
		return thePool[i].readMethodRef();
	}

	public RefInfo readInterfaceMethodRef(int i )
	{
		return thePool[i].readInterfaceMethodRef();
	}

	public NameAndType readNameAndType(int i )
	{
		return thePool[i].readNameAndType();
	}

	public int howMany( )
	{
		return thePool.length;
	}

	public String toString( )
	{
		String s = "";
		for(int i = 1; i < thePool.length; i++)
		{
			s += (i + ":  " + thePool[i].toString() + "\n");
			if(thePool[i].tag == 6 || thePool[i].tag == 5)
				i++;
		}

		return s;
	}

	PoolEntry thePool[];
}

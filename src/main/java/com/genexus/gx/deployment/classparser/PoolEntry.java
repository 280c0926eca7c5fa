/*
 * Holds one constant-pool entry as its one-byte tag plus raw payload bytes, read from the stream
 * at construction, and decodes that payload on request. Each typed reader first checks the tag and
 * throws ClassFormatError on a mismatch. It then assembles big-endian values from the bytes, using
 * bsl or long shifts. toString dispatches on the tag to these readers to build a printable line.
 */
package com.genexus.gx.deployment.classparser;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class PoolEntry
{

	public PoolEntry(DataInputStream dis)
		throws IOException
	{
		// The tag picks the payload size. UTF-8 reads its own two-byte length first. Four bytes
		// cover ints, floats, the three ref kinds, name-and-type and tags 17 and 18; eight cover
		// longs and doubles; two cover class and string indices and tags 16, 19 and 20.
		tag = dis.readUnsignedByte();
		int size;
		switch(tag)
		{
			case 1:
				size = dis.readUnsignedShort();
				break;

			case 3:
			case 4:
			case 9:
			case 10:
			case 11:
			case 12:
			case 17:
			case 18:
				size = 4;
				break;

			case 5:
			case 6:
				size = 8;
				break;

			case 7:
			case 8:
			case 16:
			case 19:
			case 20:
				size = 2;
				break;

			case 15:
				size = 3;
				break;

			default:
				throw new ClassFormatError("Unrecognized Constant Type " + tag);
		}
		data = new byte[size];
		// A short read throws ClassFormatError with the count obtained; a zero-length UTF-8 entry
		// passes, since reading zero bytes returns 0.
		int read = dis.read(data, 0, size);
		if(read != data.length)
			throw new ClassFormatError("Not enough data to fill array " + read);
		else
			return;
	}

	public String readUTF8( )
	{
		if(tag != 1)
			throw new ClassFormatError("This is not a UTF8 string ");
		try
		{
			// readUTF expects the two-byte length prefix that the constructor consumed, so it is
			// rebuilt big-endian: a 300-byte string gets 0x01 and 0x2C ahead of the data.
			byte inputData[] = new byte[data.length + 2];
			inputData[0] = (byte)(data.length >>> 8);
			inputData[1] = (byte)(data.length);
			System.arraycopy(data, 0, inputData, 2, data.length);
			return new DataInputStream(new ByteArrayInputStream(inputData)).readUTF();
		}
		catch(IOException e)
		{
			// Malformed modified UTF-8 surfaces from readUTF as an IOException and is rethrown as
			// ClassFormatError.
			throw new ClassFormatError(e + " Bad UTF8 string");
		}
	}

	public int readInteger( )
	{
		// Bytes combine big-endian: 0x00 0x00 0x01 0x00 gives 256.
		if(tag != 3)
			throw new ClassFormatError("This is not an integer.");
		else
			return bsl(data[0], 24) | bsl(data[1], 16) | bsl(data[2], 8) | bsl(data[3], 0);
	}

	public long readLong( )
	{
		if(tag != 5)
			throw new ClassFormatError("This is not a long.");
		else
			return (data[0] & 0xffL) << 56 | (data[1] & 0xffL) << 48 | (data[2] & 0xffL) << 40 | (data[3] & 0xffL) << 32 | (data[4] & 0xffL) << 24 | (data[5] & 0xffL) << 16 | (data[6] & 0xffL) << 8 | (data[7] & 0xffL) << 0;
	}

	public float readFloat( )
	{
		// The four bytes form an int bit pattern that Float.intBitsToFloat reinterprets rather
		// than converts.
		if(tag != 4)
			throw new ClassFormatError("This is not a float");
		else
			return Float.intBitsToFloat(bsl(data[0], 24) + bsl(data[1], 16) + bsl(data[2], 8) + bsl(data[3], 0));
	}

	public double readDouble( )
	{
		if(tag != 6)
			throw new ClassFormatError("This is not a double");
		else
			return Double.longBitsToDouble((data[0] & 0xffL) << 56 | (data[1] & 0xffL) << 48 | (data[2] & 0xffL) << 40 | (data[3] & 0xffL) << 32 | (data[4] & 0xffL) << 24 | (data[5] & 0xffL) << 16 | (data[6] & 0xffL) << 8 | (data[7] & 0xffL) << 0);
	}

	public ClassInfo readClassInfo( )
	{
		// The two payload bytes form the name's pool index: 0x00 0x0A gives 10.
		if(tag != 7)
			throw new ClassFormatError("This is not a ClassInfoStructure");
		else
			return new ClassInfo(tag, bsl(data[0], 8) + bsl(data[1], 0));
	}

	public RefInfo readFieldRef( )
	{
		// The first byte pair and the second byte pair each form a pool index, passed to RefInfo
		// in that order.
		if(tag != 9)
			throw new ClassFormatError("This is not a FieldRefStructure");
		else
			return new RefInfo(tag, bsl(data[0], 8) + bsl(data[1], 0), bsl(data[2], 8) + bsl(data[3], 0));
	}

	public RefInfo readMethodRef( )
	{
		if(tag != 10)
			throw new ClassFormatError("This is not a methodRef");
		else
			return new RefInfo(tag, bsl(data[0], 8) + bsl(data[1], 0), bsl(data[2], 8) + bsl(data[3], 0));
	}

	public RefInfo readInterfaceMethodRef( )
	{
		if(tag != 11)
			throw new ClassFormatError("This is not an InterfaceMethodRef");
		else
			return new RefInfo(tag, bsl(data[0], 8) + bsl(data[1], 0), bsl(data[2], 8) + bsl(data[3], 0));
	}

	public NameAndType readNameAndType( )
	{
		if(tag != 12)
			throw new ClassFormatError("This is not a Name and Type structure");
		else
			return new NameAndType(tag, bsl(data[0], 8) + bsl(data[1], 0), bsl(data[2], 8) + bsl(data[3], 0));
	}

	public int readString( )
	{
		// Returns the pool index of the string's UTF-8 entry, not the text itself.
		if(tag != 8)
			throw new ClassFormatError("This is not a String");
		else
			return bsl(data[0], 8) + bsl(data[1], 0);
	}

	public int tag( )
	{
		return tag;
	}

	private static final int bsl(byte b, int s )
	{
		// Masking with 0xff stops sign extension: byte 0xFF shifted by 8 gives 65280, not -256.
		return (b & 0xff) << s;
	}

	/**
	 * Tags 15 to 20 (method handles, method types, dynamic constants, modules, packages) have no
	 * case here and reach the default.
	 */
	public String toString( )
	{
		switch(tag)
		{
			default:
				throw new ClassFormatError("Unrecognized Constant Type");

			case 1:
				return "UTF8               " + readUTF8();

			case 3:
				return "int                " + readInteger();

			case 5:
				return "long               " + readLong();

			case 4:
				return "float              " + readFloat();

			case 6:
				return "double             " + readDouble();

			case 7:
				return "ClassInfo          " + readClassInfo();

			case 9:
				return "FieldRef           " + readFieldRef();

			case 10:
				return "MethodRef          " + readMethodRef();

			case 11:
				return "InterfaceMethodRef " + readInterfaceMethodRef();

			case 12:
				return "NameAndType        " + readNameAndType();

			case 8:
				return "String             " + readString();
		}
	}

	/**
	 * Named tag values for the kinds the readers decode; the constructor and the switches use the
	 * literal numbers.
	 */
	public static final int cUTF8 = 1;
	public static final int cInteger = 3;
	public static final int cFloat = 4;
	public static final int cLong = 5;
	public static final int cDouble = 6;
	public static final int cClassInfo = 7;
	public static final int cString = 8;
	public static final int cFieldRef = 9;
	public static final int cMethodRef = 10;
	public static final int cInterfaceMethodRef = 11;
	public static final int cNameAndType = 12;
	int tag;
	byte data[];
}

/*
 * Round-trips a mix of values through GXParameterPacker and GXParameterUnpacker and checks that
 * the packed bytes are smaller than the unpacked size. Reads consume the stream in sequence, so
 * they follow the writes' order and widths.
 */
package com.genexus;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class GXParameterPackerTest
{
	@Test
	public void unpackerReadsBackWhatThePackerWrote()
	{
		// Ten thousand zero bytes compress well, which is what makes the size assertion hold.
		byte[] file = new byte[10000];
		GXParameterPacker packer = new GXParameterPacker();
		packer.writeBoolean(true);
		packer.writeByte((byte) -5);
		packer.writeByte((byte) '/');
		packer.writeByte(new byte[] {1, 2, 3});
		packer.writeInt(-70000);
		packer.writeLong(1L << 40);
		packer.writeString("ñandú");
		packer.writeDate(new Date(123456789L));
		packer.writeLongByte(file);
		byte[] packed = packer.toByteArray();
		assertTrue("compressed", packed.length < packer.size());

		GXParameterUnpacker unpacker = new GXParameterUnpacker(packed);
		assertTrue(unpacker.readBoolean());
		assertEquals(-5, unpacker.readByte());
		// A byte written as '/' reads back as a char.
		assertEquals('/', unpacker.readChar());
		// writeByte(byte[]) wrote a length followed by the bytes: readInt gives 3, then three
		// readByte calls take 1, 2 and 3.
		assertEquals(3, unpacker.readInt());
		assertEquals(1, unpacker.readByte());
		unpacker.readByte();
		unpacker.readByte();
		assertEquals(-70000, unpacker.readInt());
		assertEquals(1L << 40, unpacker.readLong());
		assertEquals("ñandú", unpacker.readString());
		assertEquals(new Date(123456789L), unpacker.readDate());
		assertFalse(unpacker.eof());
		assertArrayEquals(file, unpacker.readLongByteArray());
		assertTrue(unpacker.eof());
	}
}

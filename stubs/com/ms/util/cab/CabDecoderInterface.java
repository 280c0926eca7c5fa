// Stand-in for the Microsoft VM interface com.ms.util.cab.CabDecoderInterface: the callbacks through which CabDecoder hands out a cabinet's files.
package com.ms.util.cab;

import java.io.InputStream;
import java.io.OutputStream;

public interface CabDecoderInterface
{
	/**
	 * Asked for the next cabinet of a set; the decoder here reads single cabinets and does not ask.
	 */
	InputStream openCabinet(String cabName, String diskName);

	/**
	 * Where to write the entry's bytes; null skips the entry.
	 */
	OutputStream openOutputStream(CabFileEntry entry);

	/**
	 * Called after the entry's bytes were written to the stream openOutputStream gave.
	 */
	boolean closeOutputStream(OutputStream out, CabFileEntry entry, boolean extracted);

	boolean reservedAreaData(int type, byte[] data, int size, byte[] extra, int extraSize);

	Object progress(int type, long done, long total, Object[] data);
}

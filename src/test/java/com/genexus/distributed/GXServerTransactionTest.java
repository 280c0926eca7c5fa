/*
 * Drives a recording GXServerTransaction through each request code: pack a request, run execute,
 * and unpack the reply. The recorder's hooks write into its shared calls field, and sendData
 * returns that field with the key, so each reply shows what was read and which method ran. Codes 1
 * to 13 are sent in turn, then 20, and code 30 goes last and ends the transaction.
 */
package com.genexus.distributed;

import static org.junit.Assert.*;

import com.genexus.Application;
import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.gx.deployment.subudevelop02;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.GXSubfileServer;

import org.junit.Test;

/**
 * The transaction protocol on the server side, which the example transaction rests on: the
 * method code first, then the key (2, 3, 6, 8, 9, 11, 12) or the data (5, 7, 10, 13, 20) that is
 * read before the method runs, and a reply of the data, but none for 30; a subfile travels as its
 * count and each line's flags and fields.
 */
public class GXServerTransactionTest
{
	/** Notes the methods run, with the key or the data read first. */
	static class Recorder extends GXServerTransaction
	{
		/**
		 * The test clears this before each execute; getKey and getData overwrite it with a prefix,
		 * and run appends the method name.
		 */
		String calls;
		int key;
		/**
		 * The subfile that getData fills, which the test inspects after each data request.
		 */
		GXSubfileServer lines;

		Recorder(int handle)
		{
			super(handle, Application.getClientContext(), "");
		}

		protected void initialize()
		{
			lines = new GXSubfileServer(this, 1);
		}

		public GXSubfileElement getSubfileElement(int id)
		{
			// Every subfile line the server reads back is a new subudevelop02.
			return new subudevelop02();
		}

		protected void getKey(GXParameterUnpacker unpacker)
		{
			key = unpacker.readInt();
			calls = "key ";
		}

		protected void getData(GXParameterUnpacker unpacker)
		{
			key = unpacker.readInt();
			lines.readData(unpacker);
			calls = "data ";
		}

		protected void sendData(GXParameterPacker packer)
		{
			packer.writeString(calls);
			packer.writeInt(key);
		}

		void run(String method)
		{
			calls += method;
		}

		protected void btn_get() { run("get"); }
		protected void btn_enter() { run("enter"); }
		protected void btn_last() { run("last"); }
		protected void btn_first() { run("first"); }
		protected void btn_next() { run("next"); }
		protected void btn_previous() { run("previous"); }
		protected void btn_back() { run("back"); }
		protected void delete() { run("delete"); }
		protected void geteq() { run("geteq"); }
		protected void geteq_nomod() { run("geteq_nomod"); }
		protected void sanomod() { run("sanomod"); }
		protected void samod() { run("samod"); }
		protected void sa_startup_srv() { run("startup"); }
		protected void after_level() { run("after_level"); }
		protected void cleanup() { run("cleanup"); }
	}

	@Test
	public void methodCodesReadTheKeyOrTheDataAndReply()
	{
		Recorder server = new Recorder(Application.getNewRemoteHandle(Application.getClientContext()));
		String[] methods = {"", "first", "back", "next", "last", "enter", "delete", "startup", "geteq", "geteq_nomod", "sanomod", "previous", "get", "samod"};
		// Steps from 1 through 13 and then jumps to 20; after 20 the update gives 21, which ends
		// the loop.
		for (int code = 1; code <= 20; code = code == 13 ? 20 : code + 1)
		{
			boolean data = code == 5 || code == 7 || code == 10 || code == 13 || code == 20;
			GXParameterPacker request = new GXParameterPacker();
			request.writeByte((byte) code);
			// Codes 1 and 4 carry no key; the others send code * 10, for example 60 for code 6,
			// which the reply echoes.
			if (code != 1 && code != 4)
				request.writeInt(code * 10);
			if (data)
			{
				// Two lines, the first one deleted.
				GXSubfileServer lines = new GXSubfileServer(server, 1);
				subudevelop02 deleted = new subudevelop02();
				deleted.setDeleted(true);
				lines.addElement(deleted);
				lines.addElement(new subudevelop02());
				lines.writeData(request);
			}
			server.calls = "";
			GXParameterUnpacker reply = new GXParameterUnpacker(server.execute(request.toByteArray()));
			// For example, code 1 expects "first" with no prefix, code 2 "key back", code 5 "data
			// enter", and code 20 "data after_level".
			assertEquals((code == 1 || code == 4 ? "" : data ? "data " : "key ") + (code == 20 ? "after_level" : methods[code]), reply.readString());
			if (code != 1 && code != 4)
				assertEquals(code * 10, reply.readInt());
			if (data)
			{
				// After getData the recorder's subfile holds both lines with their deleted flags
				// as sent, and the second line's reference is 1.
				assertEquals(2, server.lines.getItemCount());
				assertEquals(1, server.lines.getElementAt(0).isDeleted());
				assertEquals(0, server.lines.getElementAt(1).isDeleted());
				assertEquals(1, server.lines.getElementAt(1).getReference());
			}
		}
		GXParameterPacker end = new GXParameterPacker();
		end.writeByte((byte) 30);
		server.calls = "";
		// Code 30 produces an empty reply and runs cleanup alone.
		assertTrue(new GXParameterUnpacker(server.execute(end.toByteArray())).eof());
		assertEquals("cleanup", server.calls);
	}
}

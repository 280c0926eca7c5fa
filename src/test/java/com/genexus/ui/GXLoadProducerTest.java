/*
 * Drives GXLoadProducer's paged mode from a test subclass whose runLoad walks the rows and calls
 * nextLoad once per row, recording each buffered row index. The load runs on a thread that
 * createThread starts after setFirst(true). Each next() from a consumer lets exactly one more row
 * reach loadToBuffer, and next() answers false once the rows are exhausted. stopThread makes the
 * waiting nextLoad throw GXLoadInterruptException, after which closeCursors runs and any waiting
 * consumer gets false. The last test runs GXLoadProducerAll synchronously through run().
 */
package com.genexus.ui;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class GXLoadProducerTest
{
	/**
	 * A Load event over rows 0..rows-1, as generated code writes it; row stuckRow waits for gate
	 * before it is offered.
	 */
	static class Producer extends GXLoadProducer
	{
		final List<Integer> buffer = new Vector<>();
		final CountDownLatch closed = new CountDownLatch(1);
		final CountDownLatch gate = new CountDownLatch(1);
		final int rows;
		final int stuckRow;
		volatile boolean interrupted;
		int current;

		Producer(int rows, int stuckRow)
		{
			this.rows = rows;
			this.stuckRow = stuckRow;
		}

		public void loadToBuffer()
		{
			buffer.add(current);
		}

		/**
		 * The row index is stored in current before nextLoad, so loadToBuffer can record which row
		 * was offered. An interrupt from stopThread is noted and rethrown, while an interrupted
		 * gate wait just ends the loop.
		 */
		public synchronized void runLoad() throws GXLoadInterruptException
		{
			try
			{
				for (current = 0; current < rows; current++)
				{
					if (current == stuckRow)
						gate.await();
					nextLoad();
				}
			}
			catch (GXLoadInterruptException e)
			{
				interrupted = true;
				throw e;
			}
			catch (InterruptedException e)
			{
			}
		}

		public void closeCursors()
		{
			closed.countDown();
		}
	}

	/**
	 * Sets the first-load flag before createThread starts the load. The same call restarts a
	 * stopped producer, which then offers row 0 again.
	 */
	private static Producer start(Producer p)
	{
		p.setFirst(true);
		p.createThread();
		return p;
	}

	@Test
	public void pagedLoadBuffersOneRowPerRequestUntilEof() throws Exception
	{
		Producer p = start(new Producer(3, -1));
		// Gives the producer thread time to run ahead; the empty buffer shows that it buffers
		// nothing until a consumer asks.
		Thread.sleep(50);
		assertTrue(p.buffer.isEmpty());
		assertFalse(p.isEof());
		for (int i = 0; i < 3; i++)
		{
			assertTrue(p.next());
			assertEquals(i + 1, p.buffer.size());
		}
		// Three rows give three true answers. The fourth request finds the end, and later requests
		// keep returning false.
		assertFalse(p.next());
		assertTrue(p.isEof());
		assertFalse(p.next());
		assertEquals(List.of(0, 1, 2), p.buffer);
		// Reaching the end normally does not call closeCursors; in these tests only a stop does.
		assertEquals(1, p.closed.getCount());
	}

	@Test
	public void stopUnwindsTheLoadClosesCursorsAndReleasesConsumers() throws Exception
	{
		// Stopped while waiting in nextLoad for the next request.
		Producer p = start(new Producer(100, -1));
		assertTrue(p.next());
		assertTrue(p.next());
		// Both rows have been handed over, so the producer is waiting in nextLoad for a third
		// request when it is stopped.
		p.stopThread();
		assertTrue(p.closed.await(5, TimeUnit.SECONDS));
		assertTrue(p.interrupted);
		assertTrue(p.isEof());
		assertFalse(p.next());
		assertEquals(List.of(0, 1), p.buffer);

		// A new load on the same producer starts from the first row.
		p.buffer.clear();
		start(p);
		assertTrue(p.next());
		assertEquals(List.of(0), p.buffer);
		p.stopThread();

		// Stopped while a consumer waits for a row the producer has not reached.
		Producer q = start(new Producer(5, 1));
		assertTrue(q.next());
		boolean[] answer = { true };
		// This consumer blocks in next() because row 1 stays behind the gate, so stopThread has to
		// wake it with false.
		Thread consumer = new Thread(() -> answer[0] = q.next());
		consumer.start();
		Thread.sleep(50);
		q.stopThread();
		consumer.join(5000);
		assertFalse(consumer.isAlive());
		assertFalse(answer[0]);
		// Opening the gate lets the stopped load reach nextLoad and unwind, so closeCursors still
		// runs and row 1 is never buffered.
		q.gate.countDown();
		assertTrue(q.closed.await(5, TimeUnit.SECONDS));
		assertEquals(List.of(0), q.buffer);
	}

	@Test
	public void loadAllBuffersEveryRowOnTheCallersThread()
	{
		List<Thread> threads = new Vector<>();
		GXLoadProducerAll p = new GXLoadProducerAll()
		{
			public void loadToBuffer()
			{
				threads.add(Thread.currentThread());
			}

			public void runLoad() throws GXLoadInterruptException
			{
				for (int i = 0; i < 4; i++)
					nextLoad();
			}

			public void closeCursors()
			{
			}
		};
		p.setFirst(true);
		// run() executes runLoad on the calling thread, so all four rows are buffered without any
		// next() call and the producer is at its end afterwards.
		p.run();
		assertEquals(4, threads.size());
		assertTrue(threads.stream().allMatch(t -> t == Thread.currentThread()));
		assertTrue(p.isEof());
		assertFalse(p.next());
	}
}

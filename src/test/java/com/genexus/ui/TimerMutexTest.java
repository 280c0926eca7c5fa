/*
 * Checks Timer, a thread that calls its sink's timerEvent while enabled. Also checks Mutex, whose
 * hold a thread other than the one that took it can release.
 */
package com.genexus.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TimerMutexTest
{
	@Test
	public void timerFiresWhileEnabledAndStopsPromptly() throws Exception
	{
		final AtomicInteger ticks = new AtomicInteger();
		Timer timer = new Timer(new ITimerSink()
		{
			public void timerEvent()
			{
				ticks.incrementAndGet();
			}
		});
		timer.setTimeout(10);
		timer.start();
		// Polls for up to 5 seconds for two ticks instead of sleeping a fixed time, so a slow
		// machine does not fail the test.
		for (long end = System.currentTimeMillis() + 5000; ticks.get() < 2 && System.currentTimeMillis() < end; )
			Thread.sleep(5);
		assertTrue("enabled from the start", ticks.get() >= 2);
		timer.setEnabled(false);
		// The 30 ms pause lets a tick already under way finish before the count is taken.
		Thread.sleep(30);
		int held = ticks.get();
		Thread.sleep(50);
		assertTrue("no tick while disabled", ticks.get() == held);
		timer.stopTimer();
		timer.join(1000);
		assertFalse(timer.isAlive());

		// A long timeout does not keep the thread once interrupted (GXSubfile.stop spins on isAlive).
		Timer idle = new Timer(null);
		idle.setTimeout(600000);
		idle.start();
		// Interrupting ends the 600000 timeout wait; if it did not, the join would time out with
		// the thread still alive.
		idle.interrupt();
		idle.join(1000);
		assertFalse(idle.isAlive());
	}

	@Test
	public void mutexReleasedFromAnotherThread() throws Exception
	{
		final Mutex mutex = new Mutex();
		mutex.getMutex();
		assertFalse(mutex.isAvailable());
		Thread waiter = new Thread()
		{
			public void run()
			{
				mutex.getMutex();
			}
		};
		waiter.start();
		waiter.join(100);
		assertTrue("waits while taken", waiter.isAlive());
		Thread releaser = new Thread()
		{
			public void run()
			{
				mutex.releaseMutex();
			}
		};
		releaser.start();
		waiter.join(2000);
		assertFalse("taken once released elsewhere", waiter.isAlive());
		// The waiter now holds the mutex, so it stays taken until this thread releases it.
		assertFalse(mutex.isAvailable());
		mutex.releaseMutex();
		assertTrue(mutex.isAvailable());
	}
}

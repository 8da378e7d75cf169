/*
 * Runs tasks one at a time over another executor: execute queues a wrapper that hands on the next
 * task when the current one ends, and `active` marks whether a task is in flight.
 */
package com.meldelix.DatabaseUtilities;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the submitted tasks one after another, in order, on the given executor.
 */
public class SerialExecutor implements Executor {
	private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
	private final Executor executor;
	private Runnable active;

	public SerialExecutor(final Executor executor) {
		this.executor = executor;
	}

	@Override
	public synchronized void execute(final Runnable r) {
		tasks.offer(new Runnable() {
			@Override
			public void run() {
				try {
					r.run();
				} finally {
					// In finally so a task that throws still advances the queue; without it every
					// later task would wait forever.
					scheduleNext();
				}
			}
		});
		// A non-null active means a chain is already running and will pick this task up, so only
		// an idle executor is started here.
		if (active == null) {
			scheduleNext();
		}
	}

	private synchronized void scheduleNext() {
		if ((active = tasks.poll()) != null) {
			executor.execute(active);
		}
	}
}

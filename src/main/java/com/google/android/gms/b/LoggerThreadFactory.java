/*
 * Builds the worker thread for the executor that getExecutor creates. The thread is named
 * ClearcutLoggerApiImpl, the same tag its log messages use.
 */
package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the thread of the executor that all ClearcutLoggerApiImpl instances share: a daemon, so
 * that logging never keeps the process alive.
 */
class LoggerThreadFactory implements ThreadFactory {
	final ClearcutLoggerApiImpl owner;

	LoggerThreadFactory(ClearcutLoggerApiImpl owner) {
		this.owner = owner;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, "ClearcutLoggerApiImpl");
		thread.setDaemon(true);
		return thread;
	}
}

package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the thread of the executor that all zj instances share: a daemon, so that logging never
 * keeps the process alive.
 */
class zl implements ThreadFactory {
	final zj a;

	zl(zj owner) {
		this.a = owner;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, "ClearcutLoggerApiImpl");
		thread.setDaemon(true);
		return thread;
	}
}

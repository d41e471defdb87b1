/*
 * Gives in-process callers the service object itself: the constructor registers it under its
 * descriptor, and asInterface finds it again from the binder.
 */
package com.google.android.gms.b;

import android.os.Binder;
import android.os.IBinder;

/**
 * The clearcut logging service's binder side: a service extends it, and asInterface(IBinder) gives
 * the IClearcutLoggerService behind a binder of this process, or null when the binder holds none.
 */
public abstract class ClearcutLoggerServiceStub extends Binder implements IClearcutLoggerService {
	private static final String DESCRIPTOR = "com.google.android.gms.clearcut.internal.IClearcutLoggerService";

	public ClearcutLoggerServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static IClearcutLoggerService asInterface(IBinder binder) {
		// No proxy is built here, so only a binder from this process can yield a service.
		return binder == null ? null : (IClearcutLoggerService) binder.queryLocalInterface(DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}

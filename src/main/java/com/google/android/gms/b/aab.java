package com.google.android.gms.b;

import android.os.Binder;
import android.os.IBinder;

/**
 * The clearcut logging service's binder side: a service extends it, and a(IBinder) gives the aaa
 * behind a binder of this process, or null when the binder holds none.
 */
public abstract class aab extends Binder implements aaa {
	private static final String a = "com.google.android.gms.clearcut.internal.IClearcutLoggerService";

	public aab() {
		attachInterface(this, a);
	}

	public static aaa a(IBinder binder) {
		return binder == null ? null : (aaa) binder.queryLocalInterface(a);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}

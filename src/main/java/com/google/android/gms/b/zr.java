package com.google.android.gms.b;

import android.os.RemoteException;

import com.google.android.gms.common.api.PendingResult;

/**
 * A log request: pending until b() completes it, which runs its callback.
 */
abstract class zr implements PendingResult {
	private zo a;

	final void a(zo callback) {
		this.a = callback;
	}

	/**
	 * Sends the request through the connected service.
	 */
	abstract void a(zv service) throws RemoteException;

	final void b() {
		this.a.a();
	}
}

package com.google.android.gms.b;

import android.util.Log;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sends one request through the client's connected service, on the shared worker thread. A request
 * that can't be sent is completed all the same, so that it no longer counts as pending.
 */
class zn implements Runnable {
	final zj a;
	final GoogleApiClient b;
	final zr c;

	zn(zj owner, GoogleApiClient googleApiClient, zr logResult) {
		this.a = owner;
		this.b = googleApiClient;
		this.c = logResult;
	}

	@Override
	public void run() {
		try {
			this.c.a((zv) this.b.getClient());
		} catch (RemoteException e) {
			Log.w("ClearcutLoggerApiImpl", "log event not sent", e);
			this.c.b();
		}
	}
}

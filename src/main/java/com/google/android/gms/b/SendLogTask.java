/*
 * Created by ClearcutLoggerApiImpl.execute, one per request, and run on the shared single logger
 * thread.
 */
package com.google.android.gms.b;

import android.util.Log;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sends one request through the client's connected service, on the shared worker thread. A request
 * that can't be sent is completed all the same, so that it no longer counts as pending.
 */
class SendLogTask implements Runnable {
	final ClearcutLoggerApiImpl owner;
	final GoogleApiClient googleApiClient;
	final LogRequest logRequest;

	SendLogTask(ClearcutLoggerApiImpl owner, GoogleApiClient googleApiClient, LogRequest logRequest) {
		this.owner = owner;
		this.googleApiClient = googleApiClient;
		this.logRequest = logRequest;
	}

	@Override
	public void run() {
		try {
			// The cast requires the client to wrap a ClearcutLoggerClient.
			this.logRequest.send((ClearcutLoggerClient) this.googleApiClient.getClient());
		} catch (RemoteException e) {
			Log.w("ClearcutLoggerApiImpl", "log event not sent", e);
			// Without this, a failed send would keep the pending count above zero and the idle
			// timeout would never start.
			this.logRequest.complete();
		}
	}
}

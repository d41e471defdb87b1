/*
 * Runs on the logger thread when SendLogTask calls send with the connected client.
 */
package com.google.android.gms.b;

import android.os.RemoteException;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The request that logs one event: it completes and serializes the event, then hands it to the
 * service, whose answer through LogEventCallback completes the request.
 */
class LogEventRequest extends LogRequest {
	private final LogEventParcelable logEventParcelable;

	LogEventRequest(LogEventParcelable logEventParcelable, GoogleApiClient googleApiClient) {
		this.logEventParcelable = logEventParcelable;
	}

	@Override
	void send(ClearcutLoggerClient service) throws RemoteException {
		// Must come before the hand-off, so the service gets filled fields and bytes computed from
		// them.
		ClearcutLoggerApiImpl.completeAndSerialize(this.logEventParcelable);
		// A fresh callback per send, bound to this request.
		service.logEvent(new LogEventCallback(this), this.logEventParcelable);
	}
}

/*
 * Base of the requests that SendLogTask sends. Each gets its CompletionCallback from createRequest
 * before it is queued, and complete() forwards to it.
 */
package com.google.android.gms.b;

import android.os.RemoteException;

import com.google.android.gms.common.api.PendingResult;

/**
 * A log request: pending until complete() runs its callback.
 */
abstract class LogRequest implements PendingResult {
	private CompletionCallback callback;

	final void setCallback(CompletionCallback callback) {
		this.callback = callback;
	}

	/**
	 * Sends the request through the connected service.
	 */
	abstract void send(ClearcutLoggerClient service) throws RemoteException;

	final void complete() {
		// Requires setCallback first; each call counts one completion in pendingRequests.
		this.callback.onComplete();
	}
}

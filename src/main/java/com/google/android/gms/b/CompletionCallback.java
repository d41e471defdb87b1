/*
 * Each completed request calls onComplete once; the last pending request across every owner
 * triggers that owner's idle timeout.
 */
package com.google.android.gms.b;

/**
 * Sees a request complete; once none is pending, the owner starts its idle timeout.
 */
class CompletionCallback {
	final ClearcutLoggerApiImpl owner;

	CompletionCallback(ClearcutLoggerApiImpl owner) {
		this.owner = owner;
	}

	void onComplete() {
		if (ClearcutLoggerApiImpl.pendingRequests.completed()) {
			this.owner.startIdleTimeout();
		}
	}
}

/*
 * A counter changed only under this object's monitor, so the caller thread and the logger thread
 * can both update it.
 */
package com.google.android.gms.b;

/**
 * The count of pending requests.
 */
class PendingRequests {
	int count;

	/**
	 * A request starts.
	 */
	synchronized void started() {
		this.count++;
	}

	/**
	 * A request completes; true when none is left pending.
	 */
	synchronized boolean completed() {
		// Example: after two started() calls, the two completions return false and then true.
		return --this.count == 0;
	}
}

package com.google.android.gms.b;

/**
 * The count of pending requests, a.
 */
class zu {
	int a;

	/**
	 * A request starts.
	 */
	synchronized void a() {
		this.a++;
	}

	/**
	 * A request completes; true when none is left pending.
	 */
	synchronized boolean b() {
		return --this.a == 0;
	}
}

package com.google.android.gms.b;

/**
 * Sees a request complete; once none is pending, the owner starts its idle timeout.
 */
class zo {
	final zj a;

	zo(zj owner) {
		this.a = owner;
	}

	void a() {
		if (zj.c.b()) {
			this.a.a();
		}
	}
}

package com.google.android.gms.b;

/**
 * The service's callback: its answer completes the request that it was made for.
 */
public class zx {
	private final zr a;

	zx(zr logRequest) {
		this.a = logRequest;
	}

	public void a() {
		this.a.b();
	}
}

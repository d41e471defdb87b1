package com.google.android.gms.b;

import android.os.RemoteException;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The request that logs one event: it completes and serializes the event, then hands it to the
 * service, whose answer through zx completes the request.
 */
class zs extends zr {
	private final LogEventParcelable a;

	zs(LogEventParcelable logEventParcelable, GoogleApiClient googleApiClient) {
		this.a = logEventParcelable;
	}

	@Override
	void a(zv service) throws RemoteException {
		zj.b(this.a);
		service.a(new zx(this), this.a);
	}
}

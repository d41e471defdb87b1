/*
 * Ties one LogRequest to the service's answer; onLogged completes that request and so lowers the
 * pending count.
 */
package com.google.android.gms.b;

/**
 * The service's callback: its answer completes the request that it was made for.
 */
public class LogEventCallback {
	private final LogRequest logRequest;

	LogEventCallback(LogRequest logRequest) {
		this.logRequest = logRequest;
	}

	public void onLogged() {
		this.logRequest.complete();
	}
}

/*
 * Declares the one call the logging service takes; ClearcutLoggerClient calls it, and
 * ClearcutLoggerServiceStub is the base on which a service implements it.
 */
package com.google.android.gms.b;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.clearcut.LogEventParcelable;

/**
 * The clearcut logging service's interface: logEvent(callback, event) hands it one event, and the
 * service answers through the callback.
 */
public interface IClearcutLoggerService extends IInterface {
	void logEvent(LogEventCallback callback, LogEventParcelable logEventParcelable) throws RemoteException;
}

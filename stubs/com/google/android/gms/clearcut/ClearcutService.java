package com.google.android.gms.clearcut;

import com.google.android.gms.b.ClearcutLoggerServiceStub;
import com.google.android.gms.b.LogEventCallback;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the Play Services clearcut logging service, which isn't here: a local binder that
 * keeps each event it receives and answers the callback.
 */
public class ClearcutService extends ClearcutLoggerServiceStub {
    public final BlockingQueue<LogEventParcelable> received = new LinkedBlockingQueue<>();

    @Override
    public void logEvent(LogEventCallback callback, LogEventParcelable event) {
        // Answers first, so that the request is complete once its event can be taken here.
        callback.onLogged();
        received.add(event);
    }
}

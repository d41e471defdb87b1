package com.google.android.gms.clearcut;

import com.google.android.gms.b.aab;
import com.google.android.gms.b.zx;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the Play Services clearcut logging service, which isn't here: a local binder that
 * keeps each event it receives and answers the callback.
 */
public class ClearcutService extends aab {
    public final BlockingQueue<LogEventParcelable> received = new LinkedBlockingQueue<>();

    @Override
    public void a(zx callback, LogEventParcelable event) {
        // Answers first, so that the request is complete once its event can be taken here.
        callback.a();
        received.add(event);
    }
}

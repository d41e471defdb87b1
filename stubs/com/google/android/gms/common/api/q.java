package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.ah;

/**
 * Stand-in for the Play Services API client that a caller hands in: a() is the service client it
 * was built on, for the calls made through it, and c() disconnects that service client.
 */
public class q {
    private final ah client;

    public q(ah client) {
        this.client = client;
    }

    public ah a() {
        return client;
    }

    public void c() {
        client.e();
    }
}

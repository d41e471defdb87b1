package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.GmsClient;

/**
 * Stand-in for the Play Services API client that a caller hands in: getClient() is the service
 * client it was built on, for the calls made through it, and disconnect() disconnects that service
 * client.
 */
public class GoogleApiClient {
    private final GmsClient client;

    public GoogleApiClient(GmsClient client) {
        this.client = client;
    }

    public GmsClient getClient() {
        return client;
    }

    public void disconnect() {
        client.disconnect();
    }

    /** The connection callbacks that a service client is built with. */
    public interface ConnectionCallbacks {
    }

    /** The connection failure listener that a service client is built with. */
    public interface OnConnectionFailedListener {
    }
}

package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

/**
 * Stand-in for the Play Services clearcut logger API: logs one event through an API client.
 */
public interface h {
    u a(q googleApiClient, LogEventParcelable logEventParcelable);
}

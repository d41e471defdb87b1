package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Stand-in for the Play Services clearcut logger API: logs one event through an API client.
 */
public interface ClearcutLoggerApi {
    PendingResult logEvent(GoogleApiClient googleApiClient, LogEventParcelable logEventParcelable);
}

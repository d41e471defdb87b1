package com.google.android.gms.common.api;

/**
 * Stand-in for the Play Services pending result that an API call returns.
 */
public interface PendingResult {
}

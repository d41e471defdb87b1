package com.google.android.gms.common.util;

/**
 * Stand-in for the Play Services clock: currentTimeMillis() is the time in milliseconds.
 */
public interface Clock {
    long currentTimeMillis();
}

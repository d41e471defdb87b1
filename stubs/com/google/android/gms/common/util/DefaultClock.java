package com.google.android.gms.common.util;

/**
 * Stand-in for the Play Services default clock: the wall clock.
 */
public class DefaultClock implements Clock {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

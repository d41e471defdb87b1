package com.google.android.gms.common.util;

/**
 * Stand-in for the Play Services default clock: the wall clock.
 */
public class e implements c {

    @Override
    public long b() {
        return System.currentTimeMillis();
    }
}

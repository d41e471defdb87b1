package com.google.android.gms.common.util;

/**
 * Stand-in for the Play Services clock: b() is the time in milliseconds.
 */
public interface c {
    long b();
}

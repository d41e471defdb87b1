package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: a() hears that an ad loaded, c() that it was closed.
 */
public abstract class AdListener {

    public void a() {
    }

    public void c() {
    }
}

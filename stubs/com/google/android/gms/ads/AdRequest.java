package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. There is no ad server here, so it carries nothing.
 */
public class AdRequest {
    /** The test device name of an emulator. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /** Names a test device; the stand-in has no server to tell. */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

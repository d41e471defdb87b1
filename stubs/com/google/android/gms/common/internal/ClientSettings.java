package com.google.android.gms.common.internal;

/**
 * Stand-in for the Play Services client settings that a service client is built with.
 */
public class ClientSettings {
}

package com.google.android.gms.common.api;

/**
 * Stand-in for the Play Services connection callbacks that a service client is built with.
 */
public interface s {
}

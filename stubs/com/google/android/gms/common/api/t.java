package com.google.android.gms.common.api;

/**
 * Stand-in for the Play Services connection failure listener that a service client is built with.
 */
public interface t {
}

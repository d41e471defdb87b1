package com.google.android.gms.b;

/**
 * The request factory that ClearcutLoggerApiImpl is built with.
 */
interface RequestFactory {
}

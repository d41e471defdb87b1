package com.google.android.gms.b;

/**
 * The default request factory.
 */
class DefaultRequestFactory implements RequestFactory {
}

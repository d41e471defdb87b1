package com.google.android.gms.b;

/**
 * The default request factory.
 */
class zq implements zp {
}

package com.google.android.gms.b;

/**
 * The request factory that zj is built with.
 */
interface zp {
}

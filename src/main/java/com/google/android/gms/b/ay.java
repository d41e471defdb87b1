package com.google.android.gms.b;

import com.google.protobuf.nano.MessageNano;

/**
 * Base of the protocol buffer messages: a(message) gives the message's bytes in the wire format.
 */
public abstract class ay extends MessageNano {

	public static byte[] a(ay message) {
		return toByteArray(message);
	}
}

package com.google.android.gms.clearcut;

import com.google.android.gms.b.ay;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Stand-in for the Play Services clearcut event: i_2 is the event message, j and k give the arrays
 * that fill its k and r, and c holds the message's bytes once the logger has serialized it.
 */
public class LogEventParcelable {
    public Message i_2 = new Message();
    public ArraySource j;
    public ArraySource k;
    public byte[] c;

    public interface ArraySource {
        int[] a();
    }

    /** The event message: k and r are its repeated int32 fields 1 and 2. */
    public static class Message extends ay {
        public int[] k = new int[0];
        public int[] r = new int[0];

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (int value : k) output.writeInt32(1, value);
            for (int value : r) output.writeInt32(2, value);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            for (int value : k) size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            for (int value : r) size += CodedOutputByteBufferNano.computeInt32Size(2, value);
            return size;
        }

        /** Only the service reads events; the logger never parses one. */
        @Override
        public Message mergeFrom(CodedInputByteBufferNano input) {
            throw new UnsupportedOperationException();
        }
    }
}

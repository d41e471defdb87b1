package com.google.android.gms.clearcut;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Stand-in for the Play Services clearcut event: logEvent is the event message, extensionProducer
 * and clientVisualElementsProducer give the arrays that fill its extension and clientVisualElements,
 * and logEventBytes holds the message's bytes once the logger has serialized it.
 */
public class LogEventParcelable {
    public Message logEvent = new Message();
    public ArraySource extensionProducer;
    public ArraySource clientVisualElementsProducer;
    public byte[] logEventBytes;

    public interface ArraySource {
        int[] get();
    }

    /**
     * The event message: extension and clientVisualElements are its repeated int32 fields 1 and 2.
     */
    public static class Message extends MessageNano {
        public int[] extension = new int[0];
        public int[] clientVisualElements = new int[0];

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (int value : extension) output.writeInt32(1, value);
            for (int value : clientVisualElements) output.writeInt32(2, value);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            for (int value : extension) size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            for (int value : clientVisualElements) size += CodedOutputByteBufferNano.computeInt32Size(2, value);
            return size;
        }

        /** Only the service reads events; the logger never parses one. */
        @Override
        public Message mergeFrom(CodedInputByteBufferNano input) {
            // A generated nano message reads its fields here, but this one always throws.
            throw new UnsupportedOperationException();
        }
    }
}

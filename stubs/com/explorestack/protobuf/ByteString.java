// Stand-in for the protobuf copy in the Appodeal SDK: com.explorestack.protobuf.ByteString.
package com.explorestack.protobuf;

/** An immutable run of bytes. */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}

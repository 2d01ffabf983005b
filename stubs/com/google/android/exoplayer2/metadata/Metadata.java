// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.Metadata.
package com.google.android.exoplayer2.metadata;

/** Timed metadata entries read from a stream. */
public class Metadata {
    public final Object[] entries;

    public Metadata(Object... entries) {
        this.entries = entries;
    }
}

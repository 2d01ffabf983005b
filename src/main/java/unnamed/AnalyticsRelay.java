/*
 * Passes one analytics event on to a listener.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Two static forwarders, each handing its event time and payload (a metadata object or a playback
 * snapshot) straight to the listener's matching callback, adding nothing.
 */
public final class AnalyticsRelay {
    public static void onMetadata(PlaybackAnalyticsListener.EventTime eventTime, Metadata metadata, PlaybackAnalyticsListener listener) {
        listener.onMetadata(eventTime, metadata);
    }

    public static void onSnapshot(PlaybackAnalyticsListener.EventTime eventTime, PlaybackSnapshot snapshot, PlaybackAnalyticsListener listener) {
        listener.onSnapshot(eventTime, snapshot);
    }
}

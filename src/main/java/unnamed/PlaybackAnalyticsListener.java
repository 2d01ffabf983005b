/*
 * Hears analytics events of playback, each with the time it happened.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface PlaybackAnalyticsListener {
    // When an analytics event happened: wall clock and playback position.
    final class EventTime {
        public final long realtimeMs;
        public final long positionMs;

        public EventTime(long realtimeMs, long positionMs) {
            this.realtimeMs = realtimeMs;
            this.positionMs = positionMs;
        }
    }

    void onMetadata(EventTime eventTime, Metadata metadata);

    void onSnapshot(EventTime eventTime, PlaybackSnapshot snapshot);
}

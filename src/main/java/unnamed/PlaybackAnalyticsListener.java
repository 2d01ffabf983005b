/*
 * Hears analytics events of playback, each with the time it happened.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface PlaybackAnalyticsListener {
    // When an analytics event happened; passed on as it is.
    final class EventTime {
    }

    void onMetadata(EventTime eventTime, Metadata metadata);

    void onSnapshot(EventTime eventTime, PlaybackSnapshot snapshot);
}

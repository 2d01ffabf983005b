/*
 * Immutable snapshot of a playback position with its current and next ad details, compared and
 * hashed field by field. Equal snapshots always hash equal, because equals and hashCode cover the
 * same ten fields.
 */
package unnamed;

import java.util.Objects;

public final class SessionSnapshot {
    public final int adIndex;
    public final PlaybackTimeline timeline;
    public final PeriodKey periodKey;
    public final long contentPositionUs;
    public final long contentPositionMs;
    public final PlaybackTimeline nextTimeline;
    public final int nextAdIndex;
    public final PeriodKey nextPeriodKey;
    public final long nextAdPositionMs;
    public final long playbackPosition;

    /**
     * Arguments arrive in a different order from the field declarations, and several longs sit
     * next to each other (playbackPosition first, contentPositionMs and nextAdPositionMs last), so
     * a swapped argument still compiles.
     */
    public SessionSnapshot(long playbackPosition, PlaybackTimeline timeline, int adIndex, PeriodKey periodKey, long contentPositionUs, PlaybackTimeline nextTimeline, int nextAdIndex, PeriodKey nextPeriodKey, long contentPositionMs, long nextAdPositionMs) {
        this.playbackPosition = playbackPosition;
        this.timeline = timeline;
        this.adIndex = adIndex;
        this.periodKey = periodKey;
        this.contentPositionUs = contentPositionUs;
        this.nextTimeline = nextTimeline;
        this.nextAdIndex = nextAdIndex;
        this.nextPeriodKey = nextPeriodKey;
        this.contentPositionMs = contentPositionMs;
        this.nextAdPositionMs = nextAdPositionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && SessionSnapshot.class == obj.getClass()) {
                SessionSnapshot other = (SessionSnapshot) obj;
                // Primitives are compared before the object fields; timeline is compared with
                // equals directly and so must be non-null, while periodKey, nextTimeline and
                // nextPeriodKey may be null through Objects.equals.
                return this.playbackPosition == other.playbackPosition
                        && this.adIndex == other.adIndex
                        && this.contentPositionUs == other.contentPositionUs
                        && this.nextAdIndex == other.nextAdIndex
                        && this.contentPositionMs == other.contentPositionMs
                        && this.nextAdPositionMs == other.nextAdPositionMs
                        && this.timeline.equals(other.timeline)
                        && Objects.equals(this.periodKey, other.periodKey)
                        && Objects.equals(this.nextTimeline, other.nextTimeline)
                        && Objects.equals(this.nextPeriodKey, other.nextPeriodKey);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields in constructor order, with Objects.hash treating any null as
        // 0.
        return Objects.hash(
                Long.valueOf(this.playbackPosition),
                this.timeline,
                Integer.valueOf(this.adIndex),
                this.periodKey,
                Long.valueOf(this.contentPositionUs),
                this.nextTimeline,
                Integer.valueOf(this.nextAdIndex),
                this.nextPeriodKey,
                Long.valueOf(this.contentPositionMs),
                Long.valueOf(this.nextAdPositionMs));
    }
}

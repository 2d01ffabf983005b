/*
 * Immutable snapshot of a playback position with its current and next ad details, compared and
 * hashed field by field. Equal snapshots always hash equal, because equals and hashCode cover the
 * same ten fields.
 */
package unnamed;

import java.util.Objects;

public final class SessionSnapshot {
    public final int adIndex;
    public final PlaybackTimeline adGroupId;
    public final PeriodKey adInfo;
    public final long contentPositionUs;
    public final long contentPositionMs;
    public final PlaybackTimeline nextAdGroupId;
    public final int nextAdIndex;
    public final PeriodKey nextAdInfo;
    public final long nextAdPositionMs;
    public final long playbackPosition;

    /**
     * Arguments arrive in a different order from the field declarations, and several longs sit
     * next to each other (playbackPosition first, contentPositionMs and nextAdPositionMs last), so
     * a swapped argument still compiles.
     */
    public SessionSnapshot(long playbackPosition, PlaybackTimeline adGroupId, int adIndex, PeriodKey adInfo, long contentPositionUs, PlaybackTimeline nextAdGroupId, int nextAdIndex, PeriodKey nextAdInfo, long contentPositionMs, long nextAdPositionMs) {
        this.playbackPosition = playbackPosition;
        this.adGroupId = adGroupId;
        this.adIndex = adIndex;
        this.adInfo = adInfo;
        this.contentPositionUs = contentPositionUs;
        this.nextAdGroupId = nextAdGroupId;
        this.nextAdIndex = nextAdIndex;
        this.nextAdInfo = nextAdInfo;
        this.contentPositionMs = contentPositionMs;
        this.nextAdPositionMs = nextAdPositionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && SessionSnapshot.class == obj.getClass()) {
                SessionSnapshot other = (SessionSnapshot) obj;
                // Primitives are compared before the object fields; adGroupId is compared with
                // equals directly and so must be non-null, while adInfo, nextAdGroupId and
                // nextAdInfo may be null through Objects.equals.
                return this.playbackPosition == other.playbackPosition
                        && this.adIndex == other.adIndex
                        && this.contentPositionUs == other.contentPositionUs
                        && this.nextAdIndex == other.nextAdIndex
                        && this.contentPositionMs == other.contentPositionMs
                        && this.nextAdPositionMs == other.nextAdPositionMs
                        && this.adGroupId.equals(other.adGroupId)
                        && Objects.equals(this.adInfo, other.adInfo)
                        && Objects.equals(this.nextAdGroupId, other.nextAdGroupId)
                        && Objects.equals(this.nextAdInfo, other.nextAdInfo);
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
                this.adGroupId,
                Integer.valueOf(this.adIndex),
                this.adInfo,
                Long.valueOf(this.contentPositionUs),
                this.nextAdGroupId,
                Integer.valueOf(this.nextAdIndex),
                this.nextAdInfo,
                Long.valueOf(this.contentPositionMs),
                Long.valueOf(this.nextAdPositionMs));
    }
}

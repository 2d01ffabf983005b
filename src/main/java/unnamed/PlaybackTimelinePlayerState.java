/*
 * The other player's playback-info state, for PlaybackTimelines: the same fields as
 * PeriodTimelinePlayerState, and an update that also takes whether a seek was processed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlaybackTimelinePlayerState {
    public int pendingAcks;
    public int pendingReason;
    public boolean hasPendingChange;
    public PlaybackInfo currentInfo;
    public int maskingIndex;
    public long maskingPositionMs;
    public List holders = new ArrayList();
    public TimelinePeriod period = new TimelinePeriod();
    public int changeReason;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public long discontinuityPositionUs;
    public boolean seekProcessed;

    public PlaybackTimelinePlayerState(PlaybackInfo currentInfo) {
        this.currentInfo = currentInfo;
    }

    /** Takes the new info as current and records what the update reports. */
    public void update(PlaybackInfo info, int changeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int mediaItemTransitionReason, boolean seekProcessed) {
        this.currentInfo = info;
        this.changeReason = changeReason;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.discontinuityPositionUs = discontinuityPositionUs;
        this.seekProcessed = seekProcessed;
    }
}

/*
 * One player's playback-info state, for PeriodTimelines: operations still waiting for
 * acknowledgement, the latched discontinuity, the masking position, the child timeline holders and
 * the last reported update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PeriodTimelinePlayerState {
    public int pendingAcks;
    public int pendingReason;
    public boolean hasPendingChange;
    public PlaybackInfo currentInfo;
    public int maskingIndex;
    public long maskingPositionMs;
    public List holders = new ArrayList();
    public TimelinePeriod period = new TimelinePeriod();
    // The last update: its change reason, whether the position jumped, the discontinuity reason and position.
    public int changeReason;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public long discontinuityPositionUs;

    public PeriodTimelinePlayerState(PlaybackInfo currentInfo) {
        this.currentInfo = currentInfo;
    }

    /** Takes the new info as current and records what the update reports. */
    public void update(PlaybackInfo info, int changeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int mediaItemTransitionReason) {
        this.currentInfo = info;
        this.changeReason = changeReason;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.discontinuityPositionUs = discontinuityPositionUs;
    }
}

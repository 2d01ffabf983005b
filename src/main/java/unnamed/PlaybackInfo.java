package unnamed;

/** Playback info: the timeline, the playing period, the discontinuity start position and the current position. */
public class PlaybackInfo {
    public final Object timeline;
    public final PeriodId periodId;
    public final long position;
    public final long lastPosition;

    public PlaybackInfo(Object timeline, PeriodId periodId, long position, long lastPosition) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.position = position;
        this.lastPosition = lastPosition;
    }
}

package unnamed;

/** A playback-info update: how many pending operations it acknowledges, its discontinuity and the new info. */
public class ChangeInfo {
    public final PlaybackInfo info;
    public final int ackCount;
    public final boolean hasDiscontinuity;
    public final int reason;

    public ChangeInfo(PlaybackInfo info, int ackCount, boolean hasDiscontinuity, int reason) {
        this.info = info;
        this.ackCount = ackCount;
        this.hasDiscontinuity = hasDiscontinuity;
        this.reason = reason;
    }
}

package unnamed;

/** A period of a PlaybackTimeline (Period2 under the other player's name). */
public class TimelinePeriod extends Period2 {
    public TimelinePeriod() {
    }

    public TimelinePeriod(Object uid, long positionInWindow) {
        super(uid, positionInWindow);
    }
}

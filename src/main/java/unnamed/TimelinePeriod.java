package unnamed;

/** A period of a timeline: its uid and where it starts in its window. */
public class TimelinePeriod {
    public Object uid;
    public long positionInWindow;

    public TimelinePeriod() {
    }

    public TimelinePeriod(Object uid, long positionInWindow) {
        this.uid = uid;
        this.positionInWindow = positionInWindow;
    }
}

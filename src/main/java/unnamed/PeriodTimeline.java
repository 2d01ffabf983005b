package unnamed;

/** A playback timeline made of periods (TimelinePeriod entries); with none it is empty. */
public class PeriodTimeline {
    public final Object[] periods;

    public PeriodTimeline(Object... periods) {
        this.periods = periods;
    }

    public boolean isEmpty() {
        return periods.length == 0;
    }

    /** Fills period with the uid's period; an unknown uid throws. */
    public TimelinePeriod getPeriod(Object uid, TimelinePeriod period) {
        for (Object entry : periods) {
            if (((TimelinePeriod) entry).uid.equals(uid)) {
                period.uid = uid;
                period.positionInWindow = ((TimelinePeriod) entry).positionInWindow;
                return period;
            }
        }
        throw new IllegalArgumentException("Unknown period " + uid);
    }

    /** The periods of several timelines, in order. */
    static Object[] join(Object[][] parts) {
        int n = 0;
        for (Object[] part : parts) {
            n += part.length;
        }
        Object[] all = new Object[n];
        int i = 0;
        for (Object[] part : parts) {
            System.arraycopy(part, 0, all, i, part.length);
            i += part.length;
        }
        return all;
    }
}

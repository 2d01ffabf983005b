/*
 * A playback timeline: its windows in order. Timelines of the same class with equal windows are
 * equal; a timeline without windows is empty.
 */
package unnamed;

import java.util.Arrays;

public class PlaybackTimeline {
    public final Object[] windows;

    public PlaybackTimeline(Object... windows) {
        this.windows = windows;
    }

    public boolean isEmpty() {
        return windows.length == 0;
    }

    /** Fills period from the window entry (a TimelinePeriod) with the uid; an unknown uid throws. */
    public TimelinePeriod getPeriod(Object uid, TimelinePeriod period) {
        for (Object window : windows) {
            if (window instanceof TimelinePeriod && ((TimelinePeriod) window).uid.equals(uid)) {
                period.uid = uid;
                period.positionInWindow = ((TimelinePeriod) window).positionInWindow;
                return period;
            }
        }
        throw new IllegalArgumentException("Unknown period " + uid);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(windows, ((PlaybackTimeline) o).windows);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(windows);
    }
}

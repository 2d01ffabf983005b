package unnamed;

/** A PlaybackTimeline made of child timelines (one per source), whose windows it holds in order. */
public class ArrayTimeline extends PlaybackTimeline {
    public final PlaybackTimeline[] children;

    public ArrayTimeline(PlaybackTimeline... children) {
        super(windowsOf(children));
        this.children = children;
    }

    private static Object[] windowsOf(PlaybackTimeline[] children) {
        Object[][] parts = new Object[children.length][];
        for (int i = 0; i < children.length; i++) {
            parts[i] = children[i].windows;
        }
        return PeriodTimeline.join(parts);
    }
}

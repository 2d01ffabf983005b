package unnamed;

/** A timeline made of child timelines (one per source), whose periods it holds in order. */
public class CompositePeriodTimeline extends PeriodTimeline {
    public final PeriodTimeline[] children;

    public CompositePeriodTimeline(PeriodTimeline... children) {
        super(periodsOf(children));
        this.children = children;
    }

    private static Object[] periodsOf(PeriodTimeline[] children) {
        Object[][] parts = new Object[children.length][];
        for (int i = 0; i < children.length; i++) {
            parts[i] = children[i].periods;
        }
        return join(parts);
    }
}

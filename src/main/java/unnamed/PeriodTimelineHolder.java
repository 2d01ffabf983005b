package unnamed;

/** Holds the current PeriodTimeline of one media source. */
public class PeriodTimelineHolder {
    public PeriodTimeline timeline;
}

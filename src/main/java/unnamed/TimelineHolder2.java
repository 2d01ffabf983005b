package unnamed;

/** Holds the current timeline of one media source. */
public class TimelineHolder2 {
    public Timeline2 timeline;
}

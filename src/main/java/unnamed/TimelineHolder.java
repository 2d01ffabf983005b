package unnamed;

/** Holds the current PlaybackTimeline of one media source. */
public class TimelineHolder {
    public PlaybackTimeline timeline;
}

package unnamed;

/**
 * Index of the segments of one media period: where segments start, how many there are and their
 * times. AdapterHolder is the single-segment case and answers with constants.
 */
public interface SegmentIndex {
    long getStartOffset(long durationUs, long nowUs);

    long getScaleFactor(long durationUs);

    long getRepeatCount(long durationUs, long nowUs);

    long getMinValue(long durationUs, long nowUs);

    long getSkipAmount(long durationUs, long nowUs);

    long getTimeUs(long index);

    long clampPosition(long index, long durationUs);

    long getFirstIndex();

    boolean isReady();
}

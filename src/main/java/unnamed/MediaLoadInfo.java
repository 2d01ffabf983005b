/*
 * Describes one media load: the data type and the time span of the media loaded.
 */
package unnamed;

public final class MediaLoadInfo {
    public final int dataType;
    public final long startTimeMs;
    public final long endTimeMs;

    public MediaLoadInfo(int dataType, long startTimeMs, long endTimeMs) {
        this.dataType = dataType;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}

/*
 * Collects the clip range for ClipSettings: from the start (0) to the end of the media
 * (Long.MIN_VALUE) unless set.
 */
package unnamed;

public final class ClipSettingsBuilder {
    public long startPositionMs = 0L;
    public long endPositionMs = Long.MIN_VALUE;
}

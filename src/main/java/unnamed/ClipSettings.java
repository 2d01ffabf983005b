/*
 * The clip range taken from a ClipSettingsBuilder; compared by value.
 */
package unnamed;

public final class ClipSettings {
    public final long startPositionMs;
    public final long endPositionMs;

    /**
     * The two values are copied when the settings are built, so later changes to the builder do
     * not reach this instance.
     */
    public ClipSettings(ClipSettingsBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }

    /**
     * Only the two positions are compared; because the class is final, no subclass can make this
     * comparison one-sided.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClipSettings)) {
            return false;
        }
        ClipSettings that = (ClipSettings) o;
        return startPositionMs == that.startPositionMs && endPositionMs == that.endPositionMs;
    }

    @Override
    public int hashCode() {
        // Equal positions give equal hashes, as equals requires.
        return Long.hashCode(startPositionMs) * 31 + Long.hashCode(endPositionMs);
    }
}

/*
 * Live playback offsets taken from a LiveSettingsBuilder; compared by value.
 */
package unnamed;

public final class LiveSettings {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;

    /**
     * Copies the builder's three offsets once: an offset never set keeps the builder's unset
     * value, and later changes to the builder do not reach this object.
     */
    public LiveSettings(LiveSettingsBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LiveSettings)) {
            return false;
        }
        LiveSettings that = (LiveSettings) o;
        // Equal only when all three offsets match exactly, so an offset left unset must be unset
        // on both sides.
        return targetOffsetMs == that.targetOffsetMs && minOffsetMs == that.minOffsetMs && maxOffsetMs == that.maxOffsetMs;
    }

    @Override
    public int hashCode() {
        // Hashes the same three offsets that equals compares, so equal settings always hash alike.
        return java.util.Arrays.hashCode(new long[] {targetOffsetMs, minOffsetMs, maxOffsetMs});
    }
}

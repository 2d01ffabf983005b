/*
 * Collects live playback offsets for LiveSettings; each starts unset (-9223372036854775807L).
 */
package unnamed;

public final class LiveSettingsBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
}

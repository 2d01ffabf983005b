/*
 * The playback state at one moment; an analytics listener receives it as it is.
 */
package unnamed;

public final class PlaybackSnapshot {
}

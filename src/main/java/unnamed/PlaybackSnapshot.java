/*
 * The playback state at one moment: the state code and whether it plays.
 */
package unnamed;

public final class PlaybackSnapshot {
    public final int state;
    public final boolean playing;

    public PlaybackSnapshot(int state, boolean playing) {
        this.state = state;
        this.playing = playing;
    }
}

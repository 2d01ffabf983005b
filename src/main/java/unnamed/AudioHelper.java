package unnamed;

import android.media.AudioTrack;

/** Audio track chores. */
public final class AudioHelper {
    private AudioHelper() {
    }

    /** Flushes and releases the track (slow, so run off the playback thread), then tells the callback, even when release throws. */
    public static void releaseTrack(AudioTrack track, TrackCallback callback) {
        try {
            track.flush();
            track.release();
        } finally {
            callback.onReleased();
        }
    }
}

package unnamed;

/** Hears that an audio track was released. */
public interface TrackCallback {
    void onReleased();
}

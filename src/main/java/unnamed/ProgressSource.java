package unnamed;

/** Something that reports progress to a listener. */
public interface ProgressSource {
    interface Listener {
        void onProgress(long total, long done, long step);
    }
}

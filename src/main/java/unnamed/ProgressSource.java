package unnamed;

/** Something that reports progress to a listener. */
public interface ProgressSource {
    interface Listener {
        void onProgress(long first, long second, long third);
    }
}

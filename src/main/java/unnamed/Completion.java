package unnamed;

/** Receives a loaded resource (null when there was none). */
public interface Completion {
    void onComplete(Object resource);
}

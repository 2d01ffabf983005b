package unnamed;

/** A unit of work run off the caller's path. */
public interface BackgroundTask {
    void run();
}

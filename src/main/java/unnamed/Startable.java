package unnamed;

/** Lifecycle hook: start. */
public interface Startable {
    void start();
}

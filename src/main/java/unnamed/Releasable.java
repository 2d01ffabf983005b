package unnamed;

/** Lifecycle hook: release held resources. */
public interface Releasable {
    void release();
}

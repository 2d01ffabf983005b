package unnamed;

/** Lifecycle hook: release held resources. */
public interface Resettable {
    void release();
}

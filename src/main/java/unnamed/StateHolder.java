package unnamed;

/** A value that threads swap atomically: read it, then replace it only if it is still what was read. */
public interface StateHolder {
    Object getValue();

    boolean compareAndSet(Object expected, Object next);
}

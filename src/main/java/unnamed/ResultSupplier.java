package unnamed;

/** Computes a value on request. */
public interface ResultSupplier {
    Object get();
}

package unnamed;

/**
 * The second supplier name: the same get() as ResultSupplier, which it extends as an alias.
 */
public interface LazyValueSupplier extends ResultSupplier {
}

/*
 * Supplies a value when asked (lazy log messages and store steps).
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}

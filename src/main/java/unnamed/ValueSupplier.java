/*
 * Supplies a value when asked (lazy log messages and store steps): ResultSupplier under another
 * name.
 */
package unnamed;

public interface ValueSupplier extends ResultSupplier {
}

/*
 * Shared read-only collection instances.
 */
package unnamed;

public final class SharedCollections {
    public static final SharedCollection emptyInstance = FixedList.EMPTY;
}

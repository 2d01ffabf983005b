/*
 * The result of one LRU garbage collection run; the counts are only logged.
 */
package unnamed;

public final class CollectionResults {
}

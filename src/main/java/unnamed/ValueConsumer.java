/*
 * Takes one value: a listener to notify, a query row, a sequence number.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}

/*
 * Hears that a database transaction started and that it was committed.
 */
package unnamed;

public interface TransactionObserver {
    void onTransactionStarted();

    void onTransactionCommitted();
}

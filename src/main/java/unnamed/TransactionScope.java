/*
 * The scope of database transactions whose start and commit its observer hears of (through a
 * TransactionListener).
 */
package unnamed;

public final class TransactionScope {
    public final TransactionObserver observer;

    public TransactionScope(TransactionObserver observer) {
        this.observer = observer;
    }
}

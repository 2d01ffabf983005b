/*
 * Firestore persistence: runs each labelled action as one transaction. Transactions run one at a
 * time under this object's lock and may not nest.
 */
package unnamed;

public class Persistence {
    // Label of the transaction that is running, null between transactions.
    public String transactionLabel;
    public int transactionCount;

    public void runTask(String label, Runnable action) {
        runInTransaction(label, action);
    }

    public void runInTransaction(String label, Runnable action) {
        callInTransaction(label, () -> {
            action.run();
            return null;
        });
    }

    public synchronized Object callInTransaction(String label, ResultSupplier action) {
        Logging.check(transactionLabel == null, "Transaction '" + label + "' started inside '" + transactionLabel + "'");
        transactionLabel = label;
        try {
            Object result = action.get();
            transactionCount++;
            return result;
        } finally {
            transactionLabel = null;
        }
    }
}

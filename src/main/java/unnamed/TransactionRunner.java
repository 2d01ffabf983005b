/*
 * Runs a Firestore transaction and completes taskSource with its outcome; the commit steps run on
 * asyncQueue.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.AsyncQueue;

public final class TransactionRunner {
    public final AsyncQueue asyncQueue;
    public final TaskCompletionSource taskSource = new TaskCompletionSource<>();

    public TransactionRunner(AsyncQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
    }

    // A failed step fails the transaction with that step's error.
    public void handleTransactionError(Task task) {
        taskSource.setException(task.getException());
    }
}

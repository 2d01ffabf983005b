/*
 * Relays SQLite transaction begin and commit callbacks to the scope's observer; rollbacks are
 * ignored, so the observer never hears of them.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionListener implements SQLiteTransactionListener {
    public final TransactionScope scope;

    public TransactionListener(TransactionScope scope) {
        this.scope = scope;
    }

    public void onBegin() {
        this.scope.observer.onTransactionStarted();
    }

    public void onCommit() {
        this.scope.observer.onTransactionCommitted();
    }

    public void onRollback() {
    }
}

/*
 * Defers creating the underlying FrameworkOpenHelper until a database is first requested, keeping
 * it behind a lazy reference built from the initializer lambda. close and
 * setWriteAheadLoggingEnabled check isInitialized first, so neither one forces the helper into
 * existence.
 */
package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDatabaseHelper implements DatabaseOpenHelper {
    public final Context context;
    public final String name;
    public boolean writeAheadLogging;
    public final ComponentHolder callback;
    public final boolean noBackupDir;
    public final boolean allowDataLossOnRecovery;
    public final Lazy database;

    public LazyDatabaseHelper(Context context, String name, ComponentHolder callback, boolean noBackupDir, boolean allowDataLossOnRecovery) {
        // context and callback are null-checked through getClass, which throws
        // NullPointerException on null; name is stored without a check.
        context.getClass();
        callback.getClass();
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDir = noBackupDir;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        this.database = LazyKt.lazy(new InitializerLambda(this, 15));
    }

    public void close() {
        if (database.isInitialized()) {
            ((FrameworkOpenHelper) database.getValue()).close();
        }
    }

    public SqlDatabase getWritableDatabase() {
        return ((FrameworkOpenHelper) database.getValue()).getDatabase(true);
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        if (database.isInitialized()) {
            FrameworkOpenHelper openHelper = (FrameworkOpenHelper) database.getValue();
            openHelper.getClass();
            openHelper.setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is recorded even when no helper exists yet, after being pushed to an existing
        // helper.
        this.writeAheadLogging = enabled;
    }
}

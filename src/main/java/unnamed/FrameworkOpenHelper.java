/*
 * Opens one SQLite database file with the platform's SQLiteDatabase: under the app's databases
 * directory, or under its no-backup directory when noBackupDir is set; a null name gives an
 * in-memory database. A file that cannot be opened is deleted and created anew only when
 * allowDataLossOnRecovery is set. The database opens on the first getDatabase and stays open
 * until close.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

public final class FrameworkOpenHelper {
    public final Context context;
    public final String name;
    public final ComponentHolder callback;
    public final boolean noBackupDir;
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLogging;
    public SqlDatabase database;

    public FrameworkOpenHelper(Context context, String name, ComponentHolder callback, boolean noBackupDir, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDir = noBackupDir;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** Opens the database if it is not open; it is always opened for reading and writing. */
    public synchronized SqlDatabase getDatabase(boolean writable) {
        if (database == null || !database.database.isOpen()) {
            database = new SqlDatabase(open());
        }
        return database;
    }

    SQLiteDatabase open() {
        if (name == null) {
            return applyWal(SQLiteDatabase.create(null));
        }
        File file = noBackupDir ? new File(context.getNoBackupFilesDir(), name) : context.getDatabasePath(name);
        file.getParentFile().mkdirs();
        try {
            return applyWal(SQLiteDatabase.openOrCreateDatabase(file, null));
        } catch (SQLiteException e) {
            if (!allowDataLossOnRecovery) {
                throw e;
            }
            SQLiteDatabase.deleteDatabase(file);
            return applyWal(SQLiteDatabase.openOrCreateDatabase(file, null));
        }
    }

    SQLiteDatabase applyWal(SQLiteDatabase db) {
        if (writeAheadLogging) {
            db.enableWriteAheadLogging();
        }
        return db;
    }

    public synchronized void setWriteAheadLoggingEnabled(boolean enabled) {
        this.writeAheadLogging = enabled;
        if (database != null && database.database.isOpen()) {
            if (enabled) {
                database.database.enableWriteAheadLogging();
            } else {
                database.database.disableWriteAheadLogging();
            }
        }
    }

    public synchronized void close() {
        if (database != null) {
            database.database.close();
            database = null;
        }
    }
}

/*
 * Firestore's SQLite persistence: the database with the target tables, the target cache and the
 * remote documents (the local store's own cache, so what it collects leaves the store). Persistence
 * is the transaction side of the same persistence.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class SqlitePersistence {
    public final SQLiteDatabase db;
    public final SqliteTargetCache targetCache;
    public final RemoteDocumentCache remoteDocuments;

    // Creates the tables the target cache and garbage collection use.
    public SqlitePersistence(SQLiteDatabase db, RemoteDocumentCache remoteDocuments) {
        this.db = db;
        this.remoteDocuments = remoteDocuments;
        db.execSQL("CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, last_listen_sequence_number INTEGER, target_proto BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT, sequence_number INTEGER, PRIMARY KEY (target_id, path))");
        db.execSQL("CREATE TABLE IF NOT EXISTS target_globals (id INTEGER PRIMARY KEY, target_count INTEGER)");
        targetCache = new SqliteTargetCache(this);
    }

    public SqlQuery query(String sql) {
        return new SqlQuery(db, sql);
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }
}

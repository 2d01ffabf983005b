/*
 * An open SQLite database as handed out by FrameworkOpenHelper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}

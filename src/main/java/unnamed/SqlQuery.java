/*
 * One SQL query with its bound values; runs as a cursor or row by row.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class SqlQuery {
    public final SQLiteDatabase db;
    public final String sql;
    public Object[] args = {};

    public SqlQuery(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public SqlQuery bind(Object... args) {
        this.args = args;
        return this;
    }

    // Binds each value with its own type, so numbers compare as numbers.
    public Cursor startQuery() {
        return db.rawQueryWithFactory((database, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                bindValue(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    private static void bindValue(SQLiteQuery query, int index, Object value) {
        if (value == null) {
            query.bindNull(index);
        } else if (value instanceof Long || value instanceof Integer) {
            query.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Double) {
            query.bindDouble(index, (Double) value);
        } else if (value instanceof byte[]) {
            query.bindBlob(index, (byte[]) value);
        } else {
            query.bindString(index, value.toString());
        }
    }

    // Passes each row's cursor to the consumer and returns the number of rows.
    public int forEach(ValueConsumer consumer) {
        int rows = 0;
        try (Cursor cursor = startQuery()) {
            while (cursor.moveToNext()) {
                rows++;
                consumer.accept(cursor);
            }
        }
        return rows;
    }
}

/*
 * Opens a database on demand: getWritableDatabase opens it, close closes it, and the write-ahead
 * logging setting applies to it.
 */
package unnamed;

public interface DatabaseOpenHelper {
    SqlDatabase getWritableDatabase();

    void close();

    void setWriteAheadLoggingEnabled(boolean enabled);
}

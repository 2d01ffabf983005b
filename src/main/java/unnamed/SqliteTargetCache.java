/*
 * The targets table: decodes stored targets, removes them and saves the target count.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SqliteTargetCache {
    public final SqlitePersistence persistence;
    public long targetCount;

    public SqliteTargetCache(SqlitePersistence persistence) {
        this.persistence = persistence;
    }

    // target_proto holds the target id (int) then the sequence number (long).
    public TargetData decodeTargetData(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new TargetData(buffer.getInt(), buffer.getLong());
    }

    // Drops the target and its document rows.
    public void removeTarget(int targetId) {
        persistence.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
        persistence.execute("DELETE FROM targets WHERE target_id = ?", targetId);
        targetCount--;
    }

    public void saveMetadata() {
        persistence.execute("INSERT OR REPLACE INTO target_globals (id, target_count) VALUES (0, ?)", targetCount);
    }
}

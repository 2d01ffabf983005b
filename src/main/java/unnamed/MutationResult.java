/*
 * The server's answer to one write: the version it was committed at and its transform results.
 */
package unnamed;

import java.util.List;

public final class MutationResult {
    public final SnapshotVersion version;
    public final List transformResults;

    public MutationResult(SnapshotVersion version, List transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}

/*
 * The server's acknowledgement of a batch: one result per mutation, the stream token, the
 * acknowledged version of each document and the commit version.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.ArrayList;

public final class MutationBatchResult {
    public final MutationBatch batch;
    public final ArrayList mutationResults;
    public final ByteString streamToken;
    public final SortedKeyMap docVersions;
    public final SnapshotVersion commitVersion;

    public MutationBatchResult(MutationBatch batch, ArrayList mutationResults, ByteString streamToken, SortedKeyMap docVersions, SnapshotVersion commitVersion) {
        this.batch = batch;
        this.mutationResults = mutationResults;
        this.streamToken = streamToken;
        this.docVersions = docVersions;
        this.commitVersion = commitVersion;
    }
}

/*
 * A verify-only write sent on commit for a document a transaction read but did not write: it
 * carries the version read as its precondition and changes nothing.
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

public final class VerifyMutation extends Mutation {
    public final SnapshotVersion precondition;

    public VerifyMutation(DocumentKey key, SnapshotVersion precondition) {
        super(key, null);
        this.precondition = precondition;
    }

    // Verify writes exist only inside transactions and never reach the local cache.
    @Override
    public void applyToRemoteDocument(MutableDocument document, MutationResult result) {
        throw new AssertionError("VerifyMutation should only be used in Transactions.");
    }
}

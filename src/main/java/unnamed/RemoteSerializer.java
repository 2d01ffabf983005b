/*
 * Turns local writes into the backend's form for one database.
 */
package unnamed;

public final class RemoteSerializer {
    // "projects/<project>/databases/<database>".
    public final String databaseName;

    public RemoteSerializer(String databaseName) {
        this.databaseName = databaseName;
    }

    // Names the document in full; a verify write carries the version read as its precondition.
    public Write encodeMutation(Mutation mutation) {
        SnapshotVersion precondition = mutation instanceof VerifyMutation ? ((VerifyMutation) mutation).precondition : null;
        return new Write(databaseName + "/documents/" + mutation.key.path, mutation.value, precondition);
    }
}

/*
 * Kind 29: turns a commit response into one MutationResult per write, at the commit time; a
 * failed commit rethrows its error.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class CommitResponseContinuation implements Continuation {
    public final Datastore datastore;
    public final int kind;

    public CommitResponseContinuation(Datastore datastore, int kind) {
        this.datastore = datastore;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        CommitResponse response = (CommitResponse) task.getResult();
        ArrayList<MutationResult> results = new ArrayList<>();
        for (List transformResults : response.writeResults) {
            results.add(new MutationResult(response.commitTime, transformResults));
        }
        return results;
    }
}

package unnamed;

import com.google.firebase.Timestamp;

import java.util.List;

/** A mutation batch under the name the credential switch uses, with the time it was written locally. */
public class BatchEntry extends MutationBatch {
    public final Timestamp localWriteTime;

    public BatchEntry(int batchId, Timestamp localWriteTime, List mutations) {
        super(batchId, mutations);
        this.localWriteTime = localWriteTime;
    }
}

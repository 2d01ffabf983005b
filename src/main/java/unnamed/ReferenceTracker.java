/*
 * The document keys each pending batch holds a reference to.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class ReferenceTracker {
    public final HashMap<Integer, HashSet> batchReferences = new HashMap<>();

    public void removeBatchReferences(int batchId) {
        batchReferences.remove(batchId);
    }
}

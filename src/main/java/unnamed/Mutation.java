/*
 * One write to one document: the key and the value it sets (null deletes). WriteEntry and
 * WriteOperation are this class under other names (subclasses; CROSS).
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

public class Mutation {
    public final DocumentKey key;
    public final Object value;

    public Mutation(DocumentKey key, Object value) {
        this.key = key;
        this.value = value;
    }

    // Applies the server's acknowledgement: the document takes the written value at the version
    // the server committed it.
    public void applyToRemoteDocument(MutableDocument document, MutationResult result) {
        document.value = value;
        document.version = result.version;
    }
}

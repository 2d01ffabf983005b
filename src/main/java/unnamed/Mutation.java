/*
 * One write to one document: the key and the value it sets (null deletes). WriteEntry and
 * WriteOperation are this class under other names (subclasses); as a DocumentChange it is
 * the overlay of its key while its batch is pending.
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

public class Mutation extends DocumentChange {
    public final Object value;

    public Mutation(DocumentKey key, Object value) {
        super(key);
        this.value = value;
    }

    // The user's view of the document takes the written value.
    @Override
    public void applyTo(MutableDocument document) {
        document.value = value;
    }

    // Applies the server's acknowledgement: the document takes the written value at the version
    // the server committed it.
    public void applyToRemoteDocument(MutableDocument document, MutationResult result) {
        document.value = value;
        document.version = result.version;
    }
}

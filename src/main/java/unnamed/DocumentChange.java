package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

/** A pending local change to one document. Mutation (a set or delete) and PatchChange are its kinds. */
public abstract class DocumentChange {
    public final DocumentKey key;

    protected DocumentChange(DocumentKey key) {
        this.key = key;
    }

    /** Lays the change over the document. */
    public abstract void applyTo(MutableDocument document);
}

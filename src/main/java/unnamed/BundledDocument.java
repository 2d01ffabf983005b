package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

/** A document element of a bundle: its key and its fields (as JSON text). */
public class BundledDocument implements BundleEntry {
    public final DocumentKey key;
    public final Object value;

    public BundledDocument(DocumentKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}

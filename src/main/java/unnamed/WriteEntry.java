package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

/** A mutation under the name the credential switch uses; WriteOperation is the same again (its subclass). */
public class WriteEntry extends Mutation {
    public WriteEntry(DocumentKey key, Object value) {
        super(key, value);
    }
}

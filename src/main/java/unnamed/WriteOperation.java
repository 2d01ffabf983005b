package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

/** The Firestore mutation under the name the write path uses. */
public class WriteOperation extends Mutation {
    public WriteOperation(DocumentKey key, Object value) {
        super(key, value);
    }
}

/*
 * Merges a partial map of fields into a cached document's contents, so fields the patch does not
 * name keep their values.
 */
package unnamed;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.LinkedHashMap;
import java.util.Map;

/** Updates some fields of an existing document; a missing document stays missing. */
public class PatchChange extends DocumentChange {
    public final Map<String, Object> fields;

    public PatchChange(DocumentKey key, Map<String, Object> fields) {
        super(key);
        this.fields = fields;
    }

    @Override
    public void applyTo(MutableDocument document) {
        if (document.value != null) {
            // Patches a copy, so the old map is left as it was and field order holds; patched
            // names win, so {a:1,b:2} with {b:3} gives {a:1,b:3}.
            LinkedHashMap<String, Object> merged = new LinkedHashMap<>((Map<String, Object>) document.value);
            merged.putAll(fields);
            document.value = merged;
        }
    }
}

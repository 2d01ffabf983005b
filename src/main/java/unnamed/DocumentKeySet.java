/*
 * Each insert of a new key copies the set into a LinkedHashSet, so keys keep insertion order and
 * older sets stay unchanged.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** An immutable set of document keys: insert returns a new set. */
public final class DocumentKeySet {
    public final Set<Object> keys;

    public DocumentKeySet() {
        this.keys = Collections.emptySet();
    }

    private DocumentKeySet(Set<Object> keys) {
        this.keys = Collections.unmodifiableSet(keys);
    }

    public DocumentKeySet insert(Object key) {
        // A duplicate key returns this same instance, with no copy.
        if (keys.contains(key)) {
            return this;
        }
        LinkedHashSet<Object> copy = new LinkedHashSet<>(keys);
        copy.add(key);
        return new DocumentKeySet(copy);
    }
}

/*
 * Collects items in insertion order and builds a ReadOnlySequence of them.
 */
package unnamed;

import java.util.ArrayList;

public final class SequenceBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public SequenceBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ReadOnlySequence build() {
        return new ReadOnlySequence(items.toArray());
    }
}

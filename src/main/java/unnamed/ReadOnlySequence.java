/*
 * A list that cannot be changed after it is built.
 */
package unnamed;

import java.util.AbstractList;

public final class ReadOnlySequence extends AbstractList<Object> {
    private final Object[] items;

    public ReadOnlySequence(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

/*
 * Read-only list over a copy of the given elements; equal to any list with the same elements.
 */
package unnamed;

import java.util.AbstractList;

public final class FixedList extends AbstractList<Object> implements SharedCollection {
    public static final FixedList EMPTY = new FixedList();

    public final Object[] elements;

    public FixedList(Object... elements) {
        this.elements = elements.clone();
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

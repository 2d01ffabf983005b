package unnamed;

/** Slots addressed by index, sized at construction. */
public class IndexedStore {
    public final Object[] slots;

    public IndexedStore(int capacity) {
        this.slots = new Object[capacity];
    }
}

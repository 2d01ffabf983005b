package unnamed;

/** Points at the local store a component works on. */
public class StoreReference {
    public LocalCache store;

    public StoreReference(LocalCache store) {
        this.store = store;
    }
}

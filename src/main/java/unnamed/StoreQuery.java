/*
 * A read of the local store's bundle cache, by kind: 14 a named query by name, 13 whether a bundle
 * with the metadata's id and a timestamp not older is already saved. These are
 * CallbackDispatcher.get kinds 14 and 13 on the same store, so they run there.
 */
package unnamed;

public class StoreQuery implements ResultSupplier {
    public final int kind;
    public final LocalCache store;
    public final Object argument;

    public StoreQuery(int kind, LocalCache store, Object argument) {
        this.kind = kind;
        this.store = store;
        this.argument = argument;
    }

    @Override
    public Object get() {
        return new CallbackDispatcher(kind, store, argument).get();
    }
}

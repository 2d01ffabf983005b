/*
 * This Runnable holds a store write until it is run. The constructor only keeps kind, store and
 * argument, so an unknown kind shows up as IllegalArgumentException from run, not at construction.
 */
package unnamed;

import com.google.firebase.firestore.bundle.BundleMetadata;

/** A write to the local store, by kind. Kind 11 saves a loaded bundle's metadata. */
public class StoreAction implements Runnable {
    public final int kind;
    public final LocalCache store;
    public final Object argument;

    public StoreAction(int kind, LocalCache store, Object argument) {
        this.kind = kind;
        this.store = store;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            // The argument must be a BundleMetadata and store.bundleCache a BundleCache, or the
            // casts throw ClassCastException.
            case 11:
                ((BundleCache) store.bundleCache).saveBundleMetadata((BundleMetadata) argument);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}

package unnamed;

/** Starts a part of the local store for its current user: kind 0 the index manager, kind 1 the mutation queue. */
public class StoreStartTask implements Runnable {
    public final UserLocalStore store;
    public final int kind;

    public StoreStartTask(UserLocalStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                store.indexManagerStarted = true;
                return;
            case 1:
                ((UserMutationQueue) store.mutationQueue).start();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}

/*
 * Builds a CommitRequest in place. copyOnWrite must run before each change: once a request was
 * built, it copies it, so built requests never change.
 */
package unnamed;

public final class CommitRequestBuilder {
    public CommitRequest instance = new CommitRequest();
    public boolean built;

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public CommitRequest build() {
        built = true;
        return instance;
    }
}

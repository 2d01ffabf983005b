package unnamed;

/** A settable future: the first set or setException completes it; later ones return false. */
public abstract class PendingResult {
    public boolean done;
    public Object value;
    public Throwable exception;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }

    public synchronized boolean setException(Throwable exception) {
        if (done) {
            return false;
        }
        this.exception = exception;
        done = true;
        return true;
    }
}

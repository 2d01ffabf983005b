package unnamed;

/** Receives a success value. */
public interface ResultCallback {
    void invoke(Object result);
}

package unnamed;

/** Receives collected ad signals. */
public interface SignalsCallback {
}

package unnamed;

/** Hears how an internal ad load ended. */
public interface LoadListener {
    void onLoaded(InternalAdLoader loader);

    void onError(InternalAdLoader loader, Exception error);
}

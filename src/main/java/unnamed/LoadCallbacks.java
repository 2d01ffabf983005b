/*
 * Callbacks of a media load.
 */
package unnamed;

import java.io.IOException;

public final class LoadCallbacks {
    // Hears the outcome of a load.
    public interface Listener {
        void onLoadError(IOException error);
    }
}

/*
 * Takes a deferred provider once it becomes available.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public interface ProviderHandler {
    void handle(Provider provider);
}

package unnamed;

import com.google.firebase.inject.Provider;

/** Completes what waited for a provider: ProviderHandler under another name, complete being handle. */
public interface ProviderRegistration extends ProviderHandler {
    void complete(Provider provider);

    @Override
    default void handle(Provider provider) {
        complete(provider);
    }
}

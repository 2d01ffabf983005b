package unnamed;

import com.google.firebase.inject.Provider;

/** A provider set once, later: until then provider is UNSET and pending holds what waits for it (at first, no one). */
public class DeferredProvider {
    public static final Provider UNSET = () -> null;

    public Provider provider = UNSET;
    public ProviderRegistration pending = provider -> {
    };
}

package unnamed;

/** Takes a deferred provider: ProviderHandler under the name DelegatingListener uses. */
public interface DeferredHandler extends ProviderHandler {
}

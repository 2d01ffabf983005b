package unnamed;

/** Hears an ad placement's load events and results. */
public interface AdProvider {
    void onLoadEvent(AdPlacement placement, AdLoadRequest request, AdResponse response);

    void onLoadResult(AdPlacement placement, AdLoadOutcome outcome, AdDetails details);
}

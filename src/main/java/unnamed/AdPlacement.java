package unnamed;

/** An ad placement; its provider (may be null) hears the placement's load events and results. */
public class AdPlacement {
    public AdProvider provider;
}

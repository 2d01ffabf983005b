package unnamed;

/**
 * Options loaders are made with; defaults is the shared default set. newLoader asks the source
 * for a loader of the request under these options.
 */
public class LoaderOptions {
    public static final LoaderOptions defaults = new LoaderOptions();

    public Loader newLoader(LoadSource source, LoadRequest request) {
        return source.newLoader(request, this);
    }
}

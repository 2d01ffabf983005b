package unnamed;

/** Where loaders come from (a channel): makes a loader for a request under the given options. */
public interface LoadSource {
    Loader newLoader(LoadRequest request, LoaderOptions options);
}

package unnamed;

/** Loads resources; cache keeps the last one loaded. */
public final class ResourceLoader {
    public static CachedValue cache;

    private ResourceLoader() {
    }

    /** Caches the resource and hands it to the completion; a missing one (null) is handed on uncached. */
    public static void load(CharSequence resource, Completion completion) {
        if (resource != null) {
            cache = new CachedValue(resource, resource.length());
        }
        completion.onComplete(resource);
    }
}

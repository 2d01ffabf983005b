package unnamed;

/** What a loader is made for: the method or resource to load. */
public class LoadRequest {
    public final String name;

    public LoadRequest(String name) {
        this.name = name;
    }
}

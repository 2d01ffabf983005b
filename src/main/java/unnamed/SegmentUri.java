package unnamed;

/** Location of one media segment. */
public class SegmentUri {
    public final String uri;

    public SegmentUri(String uri) {
        this.uri = uri;
    }
}

/*
 * A waterfall ad request, named by its tag in log messages.
 */
package unnamed;

public final class WaterfallRequest {
    public final String tag;

    public WaterfallRequest(String tag) {
        this.tag = tag;
    }
}

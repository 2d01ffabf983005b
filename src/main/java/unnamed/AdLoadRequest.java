package unnamed;

/** What an ad load asked for or produced (MultiAdapter.kt's AdResult). */
public class AdLoadRequest {
}

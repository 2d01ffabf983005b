package unnamed;

/** The answer that came with an ad load event (MultiAdapter.kt's AdError). */
public class AdResponse {
}

package unnamed;

/** The answer that came with an ad load event. */
public class AdResponse {
}

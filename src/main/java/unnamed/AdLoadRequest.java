package unnamed;

/** What an ad load asked for or produced. */
public class AdLoadRequest {
}

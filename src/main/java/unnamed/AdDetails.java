package unnamed;

/** The details that came with an ad load result. */
public class AdDetails {
}

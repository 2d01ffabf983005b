package unnamed;

/** How an ad load ended. */
public class AdLoadOutcome {
}

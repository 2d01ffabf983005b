package unnamed;

/** A PendingResult that its owner completes. */
public class ResultCompleter extends PendingResult {
}

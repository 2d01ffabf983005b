package unnamed;

/** The fragment transition implementation in use. */
public class TransitionImpl {
}

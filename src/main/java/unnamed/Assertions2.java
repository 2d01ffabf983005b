package unnamed;

/** Checks under another name (a subclass): checkState throws IllegalStateException when false. */
public final class Assertions2 extends Checks {
}

/*
 * Starts building a ReadOnlySequence.
 */
package unnamed;

public final class ImmutableSequence {
    public static SequenceBuilder builder() {
        return new SequenceBuilder();
    }
}

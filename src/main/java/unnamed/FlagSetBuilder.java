package unnamed;

import java.util.TreeSet;

/**
 * Collects int flags into a set. It starts seeded with the flag it was built with; adding a flag
 * that is already there changes nothing.
 */
public class FlagSetBuilder {
    public final TreeSet<Integer> flags = new TreeSet<>();

    public FlagSetBuilder(int seed) {
        flags.add(seed);
    }

    public FlagSetBuilder add(int flag) {
        flags.add(flag);
        return this;
    }
}

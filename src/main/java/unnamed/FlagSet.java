/*
 * A set of int flags, kept sorted without duplicates; sets with the same flags are equal.
 */
package unnamed;

import java.util.Arrays;

public final class FlagSet {
    public final int[] flags;

    public FlagSet(int... flags) {
        this.flags = Arrays.stream(flags).distinct().sorted().toArray();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlagSet && Arrays.equals(flags, ((FlagSet) o).flags);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(flags);
    }
}

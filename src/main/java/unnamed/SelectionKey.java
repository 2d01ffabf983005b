/*
 * Wraps a FlagSet as a key whose equality and hash come entirely from that set.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SelectionKey {

    public final FlagSet value;

    static {
        new SparseBooleanArray();
        Checks.checkState(!false);
        TextUtil.toRadixString(0);
    }

    public SelectionKey(FlagSet value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so an instanceof test keeps equals symmetric.
        if (!(o instanceof SelectionKey)) {
            return false;
        }
        SelectionKey that = (SelectionKey) o;
        return value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}

/*
 * Precondition helpers. StateChecks is the same helper under another name (a subclass).
 */
package unnamed;

public class Checks {
    /** Throws IllegalStateException when the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Starts the text "ClassName{name=value, ...}" for self's toString. */
    public static ToStringHelper toStringHelper(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    /** Collects name=value pairs; add takes the value first, then its name. */
    public static final class ToStringHelper {
        private final StringBuilder text;
        private boolean first = true;

        ToStringHelper(String className) {
            text = new StringBuilder(className).append('{');
        }

        public ToStringHelper add(Object value, String name) {
            if (!first) {
                text.append(", ");
            }
            first = false;
            text.append(name).append('=').append(value);
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}

/*
 * Starts a log message around a long value.
 */
package unnamed;

public final class MessageText {
    public static StringBuilder startBuilder(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}

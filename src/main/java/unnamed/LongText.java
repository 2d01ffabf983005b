/*
 * Builds log text from a long.
 */
package unnamed;

public final class LongText {
    // Appends the value and the suffix to the builder and returns its whole text.
    public static String appendTo(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}

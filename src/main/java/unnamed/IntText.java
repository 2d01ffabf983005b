/*
 * Builds log text from an int.
 */
package unnamed;

public final class IntText {
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}

/*
 * Small text helpers.
 */
package unnamed;

public final class TextUtil {
    /** The value in radix 36, the short form used for bundle keys. */
    public static String toRadixString(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}

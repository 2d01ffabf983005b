/*
 * Bundle keys for numbered fields: the field number in radix 36 (TextUtil.toRadixString).
 */
package unnamed;

public final class RadixKeys {
    public static String keyFor(int field) {
        return TextUtil.toRadixString(field);
    }
}

/*
 * Bundle keys for five numbered fields at once, in argument order.
 */
package unnamed;

public final class KeyBatch {
    public static String[] of(int a, int b, int c, int d, int e) {
        return new String[] {
            RadixKeys.keyFor(a), RadixKeys.keyFor(b), RadixKeys.keyFor(c), RadixKeys.keyFor(d), RadixKeys.keyFor(e)
        };
    }
}

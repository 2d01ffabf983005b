/*
 * Bundle keys for five numbered fields at once, in argument order.
 */
package unnamed;

public final class KeyBatch {
    public static String[] of(int field1, int field2, int field3, int field4, int field5) {
        return new String[] {
            RadixKeys.keyFor(field1), RadixKeys.keyFor(field2), RadixKeys.keyFor(field3), RadixKeys.keyFor(field4),
            RadixKeys.keyFor(field5)
        };
    }
}

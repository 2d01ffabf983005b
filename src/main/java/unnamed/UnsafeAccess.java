/*
 * Byte-sized access through sun.misc.Unsafe. A byte is read or written through the aligned 32-bit
 * word that holds it (read, modify, write); the byte's shift in that word depends on the
 * platform's byte order, so there is one routine for each order.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    public static final Unsafe UNSAFE = loadUnsafe();

    static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Bit shift of the byte at offset inside its word: the lowest address holds the high byte on
    // big-endian platforms and the low byte on little-endian ones.
    static int shiftBigEndian(long offset) {
        return (int) ((~offset & 3) << 3);
    }

    static int shiftLittleEndian(long offset) {
        return (int) ((offset & 3) << 3);
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> shiftBigEndian(offset)) & 0xFF) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> shiftLittleEndian(offset)) & 0xFF) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, shiftBigEndian(offset));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, shiftLittleEndian(offset));
    }

    static void putByte(Object target, long offset, byte value, int shift) {
        long wordOffset = offset & ~3L;
        int word = UNSAFE.getInt(target, wordOffset);
        word = (word & ~(0xFF << shift)) | ((value & 0xFF) << shift);
        UNSAFE.putInt(target, wordOffset, word);
    }
}

/*
 * Builds typed reads and writes on MemoryAccessor's int and long accessors, converting doubles and
 * floats to and from their raw bit patterns. Booleans and bytes go through UnsafeAccess helpers
 * picked by the platform's byte order. Every method gives the same result for all values of
 * variant.
 */
package unnamed;

import sun.misc.Unsafe;

/** Implementation of {@link MemoryAccessor} that relies on {@code sun.misc.Unsafe}. */
public final class UnsafeMemoryAccessor extends MemoryAccessor {

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        // variant is assigned only after super returns, so it cannot be read during
        // MemoryAccessor's constructor.
        super(unsafe);
        this.variant = variant;
    }

    public final int variant;

    @Override
    public final boolean supportsUnsafeCopy() {
        // Reports false for every variant.
        switch (variant) {
            case 0:
            default :
                return false;
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (variant) {
            case 0:
            default :
                // Reads eight bytes as a long and reinterprets the bits, so a stored
                // Double.doubleToLongBits(1.0) reads back as 1.0.
                return Double.longBitsToDouble(getLong(offset, target));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (variant) {
            case 0:
            default :
                return Float.intBitsToFloat(getInt(offset, target));
        }

    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (variant) {
            case 0:
            default :
                // The byte-order flag picks the big- or little-endian UnsafeAccess routine.
                return UnsafeAccess.IS_BIG_ENDIAN
                        ? UnsafeAccess.getBooleanBigEndian(offset, target)
                        : UnsafeAccess.getBooleanLittleEndian(offset, target);
        }

    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (variant) {
            case 0:
            default :
                putLong(target, offset, Double.doubleToLongBits(value));
        }

    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (variant) {
            case 0:
            default :
                // putInt takes value first and target last, the reverse of the putLong call above.
                putInt(Float.floatToIntBits(value), offset, target);
        }

    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (variant) {
            case 0:
            default: {
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeAccess.putByteLittleEndian(target, offset, value);
                }
            }
        }

    }


    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (variant) {
            case 0:
            default: {
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    // true is stored as byte 1 and false as 0.
                    UnsafeAccess.putByteBigEndian(target, offset, value ? (byte) 1 : 0);
                } else {
                    UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte) 1 : 0);
                }
            }
        }

    }


}

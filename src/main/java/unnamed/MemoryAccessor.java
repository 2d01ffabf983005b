/*
 * Typed reads and writes of memory (an object's field or array element at an offset, or a raw
 * address with a null target) through sun.misc.Unsafe. Ints and longs go straight to Unsafe;
 * subclasses build the other types on them.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract boolean supportsUnsafeCopy();

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public final long getLong(long offset, Object target) {
        return unsafe.getLong(target, offset);
    }

    public final int getInt(long offset, Object target) {
        return unsafe.getInt(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    // Value first and target last, the order the callers use.
    public final void putInt(int value, long offset, Object target) {
        unsafe.putInt(target, offset, value);
    }
}

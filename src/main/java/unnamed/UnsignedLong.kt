/*
 * Wraps a Long read as an unsigned 64-bit number, giving unsigned ordering and decimal text while
 * equality and hashing use the raw bits.
 */
package unnamed

class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {
    /**
     * Flipping the sign bit maps unsigned order onto signed order, so -1 sorts above every
     * nonnegative value.
     */
    override fun compareTo(other: UnsignedLong) = (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

    override fun equals(other: Any?): Boolean {
        return other is UnsignedLong
                && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        if (value >= 0) {
            return value.toString(10)
        }

        // Unsigned division by 10 via a halved value, then correct the remainder
        val quotient = value.ushr(1) / 10 shl 1
        var remainder = value - quotient * 10
        val correctedQuotient: Long
        if (remainder >= 10) {
            correctedQuotient = quotient + 1
            remainder -= 10
        } else {
            correctedQuotient = quotient
        }

        return correctedQuotient.toString(10) + remainder.toString(10)
    }

    companion object
}

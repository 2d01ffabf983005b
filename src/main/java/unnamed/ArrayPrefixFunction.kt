/*
 * Fills outPositions with start positions for a sequence of sizes, choosing by selector: running
 * sums, Arrangements.start, or Arrangements.placeAtEnd. The companion instances fix selectors 0
 * and 1.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

class ArrayPrefixFunction(arity: Int, @JvmField val selector: Int) :
    Lambda<Unit>(arity), Function5<Int, IntArray, Direction, ScreenDensity, IntArray, Unit> {
    override fun invoke(totalSize: Int, sizes: IntArray, direction: Direction, density: ScreenDensity, outPositions: IntArray) {
        when (selector) {
            0 -> {
                // Each position is the sum of the sizes before it, ignoring totalSize and
                // direction. For example, sizes [3, 5, 2] give [0, 3, 8], and outPositions must be
                // at least as long as sizes.
                var prefix = 0
                for (i in sizes.indices) {
                    val size = sizes[i]
                    outPositions[i] = prefix
                    prefix += size
                }
            }
            1 -> {
                Arrangements.start.arrange(density, totalSize, sizes, direction, outPositions)
            }
            else -> {
                Arrangements.placeAtEnd(totalSize, sizes, outPositions, false)
            }
        }
    }

    companion object {
        @JvmField
        val PREFIX_SUM = ArrayPrefixFunction(5, 0)
        @JvmField
        val START_ARRANGEMENT = ArrayPrefixFunction(5, 1)
    }
}

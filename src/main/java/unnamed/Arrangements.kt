/*
 * Places children of the given sizes along a line of totalSize, writing each start position into
 * outPositions. start packs them at the start edge (the right edge for Rtl); placeAtEnd packs them
 * at the end, reverse placing the last size first.
 */
package unnamed

object Arrangements {
    @JvmField
    val start = Start()

    class Start {
        fun arrange(density: ScreenDensity, totalSize: Int, sizes: IntArray, direction: Direction, outPositions: IntArray) {
            if (direction == Direction.Ltr) {
                placeAtStart(sizes, outPositions)
            } else {
                placeAtEnd(totalSize, sizes, outPositions, true)
            }
        }
    }

    @JvmStatic
    fun placeAtStart(sizes: IntArray, outPositions: IntArray) {
        var current = 0
        for (i in sizes.indices) {
            outPositions[i] = current
            current += sizes[i]
        }
    }

    @JvmStatic
    fun placeAtEnd(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverse: Boolean) {
        var current = totalSize - sizes.sum()
        for (i in if (reverse) sizes.indices.reversed() else sizes.indices) {
            outPositions[i] = current
            current += sizes[i]
        }
    }
}

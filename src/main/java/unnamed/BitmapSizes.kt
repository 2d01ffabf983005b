package unnamed

import android.graphics.Bitmap

object BitmapSizes {
    /** The bytes the bitmap's pixels take. */
    @JvmStatic
    fun byteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount
}

package unnamed

import android.graphics.Bitmap

object Base64Helper {
    /** The bytes the bitmap's pixels take. */
    @JvmStatic
    fun byteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount
}

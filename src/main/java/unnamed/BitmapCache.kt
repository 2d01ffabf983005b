/*
 * Declares a cache that looks up, stores with optional extras and trims bitmaps keyed by Coil
 * memory-cache keys.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** An in-memory bitmap cache. */
interface BitmapCache {
    fun get(key: MemoryCache.Key): CachedValue?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>?)
    fun trimMemory(level: Int)
}

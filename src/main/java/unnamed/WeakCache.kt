package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/** Bitmaps by key, held weakly: an entry lasts while something else holds its bitmap. */
class WeakCache {
    private class Entry(val bitmap: WeakReference<Bitmap>, val size: Int)

    private val entries = HashMap<MemoryCache.Key, Entry>()

    @Synchronized
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>?, size: Int) {
        entries[key] = Entry(WeakReference(bitmap), size)
    }

    /** The bitmap under key with its size, or null if none was set or it has been collected. */
    @Synchronized
    fun get(key: MemoryCache.Key): CachedValue? {
        val entry = entries[key] ?: return null
        val bitmap = entry.bitmap.get()
        if (bitmap == null) {
            entries.remove(key)
            return null
        }
        return CachedValue(bitmap, entry.size)
    }
}

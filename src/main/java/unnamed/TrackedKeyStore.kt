/*
 * Keeps tracked keys by key.
 */
package unnamed

interface TrackedKeyStore {
    fun addTrackedKey(trackedKey: TrackedKey)

    fun getByKey(key: String?): TrackedKey?
}

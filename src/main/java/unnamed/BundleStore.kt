/*
 * Keeps bundle metadata by bundle id.
 */
package unnamed

import com.google.firebase.firestore.bundle.BundleMetadata

interface BundleStore {
    fun addBundleMetadata(metadata: BundleMetadata)

    fun getBundleMetadata(bundleId: String?): BundleMetadata?
}

package unnamed

import java.util.UUID

object PrimaryIds {
    /** The nil UUID: no DRM scheme. */
    @JvmField
    val SCHEME_UUID: UUID = UUID(0L, 0L)
}

package unnamed

import java.util.UUID

object SecondaryIds {
    /** The nil UUID: no DRM scheme. */
    @JvmField
    val SCHEME_UUID: UUID = UUID(0L, 0L)
}

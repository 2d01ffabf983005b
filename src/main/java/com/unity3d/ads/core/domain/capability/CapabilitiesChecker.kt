/*
 * Contract for one source of capability values that GatherQuickCapabilities merges.
 */
package com.unity3d.ads.core.domain.capability

import unnamed.Capability

/**
 * Reports the [Capability] values available in the host app.
 *
 * The result lists of all checkers are concatenated, with duplicates removed.
 */
interface CapabilitiesChecker {
    operator fun invoke(): List<Capability>
}

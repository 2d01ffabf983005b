/*
 * Use-case contract returning the merged capabilities as one proto.
 */
package com.unity3d.ads.core.domain.capability

import unnamed.Capabilities

/**
 * Use case that collects the [CapabilitiesChecker] results into a [Capabilities] proto.
 */
interface GatherQuickCapabilities {
    operator fun invoke(): Capabilities
}

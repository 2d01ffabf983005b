/*
 * Runs every checker once, on the first invocation, and caches the merged Capabilities proto so
 * each later call returns that same proto.
 */
package com.unity3d.ads.core.domain.capability

import unnamed.Capabilities

class AndroidGatherQuickCapabilities(private val checkers: List<CapabilitiesChecker>) : GatherQuickCapabilities {
    private val capabilities: Capabilities by lazy {
        buildCapabilities()
    }

    override operator fun invoke(): Capabilities {
        return capabilities
    }

    private fun buildCapabilities(): Capabilities {
        return Capabilities.newBuilder().apply {
            clearCapabilities()
            // distinct keeps first occurrences in order, so checker results [A, B] then [B, C]
            // give [A, B, C].
            addAllCapabilities(checkers.flatMap { it() }.distinct())
        }.build()
    }
}

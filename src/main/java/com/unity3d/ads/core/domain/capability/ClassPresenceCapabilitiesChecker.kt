/*
 * Maps a fixed table of capability-to-class-name pairs onto the capabilities whose class the
 * injected predicate reports present; by default that predicate is isClassResolvable. Each call
 * probes every entry again, and nothing is cached here. AndroidGatherQuickCapabilities does the
 * caching when it calls this checker.
 */
package com.unity3d.ads.core.domain.capability

import unnamed.Capability

/**
 * Probes for optional integrations (Cronet, OkHttp3, Play Services, OMID and others).
 * For each integration whose entry-point class is resolvable, emits the matching [Capability].
 */
class ClassPresenceCapabilitiesChecker(private val isClassPresent: (String) -> Boolean = ::isClassResolvable) : CapabilitiesChecker {
    /**
     * The output keeps PROBES order and holds each capability once, since every capability in the
     * table is distinct. For example, if only okhttp3.OkHttpClient and BillingClient resolve, the
     * result is [CAPABILITY_OKHTTP3, CAPABILITY_BILLING_CLIENT].
     */
    override operator fun invoke(): List<Capability> = PROBES.filter { (_, className) ->
        isClassPresent(className)
    }.map { (capability) -> capability }

    companion object {
        /**
         * Each class name is probed independently, so the Cronet engine and its fallback provider
         * can each be reported without the other. Adding a probe needs only a new pair.
         */
        val PROBES: List<Pair<Capability, String>> = listOf(
            // Network engines.
            Capability.CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            Capability.CAPABILITY_OKHTTP3 to "okhttp3.OkHttpClient",
            // Play Services.
            Capability.CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            // Measurement.
            Capability.CAPABILITY_OMID to "com.iab.omid.library.unity3d.Omid",
            Capability.CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            Capability.CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            Capability.CAPABILITY_FIREBASE_INSTALLATIONS to "com.google.firebase.installations.FirebaseInstallations",
            // Billing.
            Capability.CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            // Third-party SDKs.
            Capability.CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}

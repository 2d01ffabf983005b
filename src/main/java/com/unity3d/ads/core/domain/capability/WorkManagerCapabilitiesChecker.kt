/*
 * Reports up to three independent WorkManager-related capabilities. Two come from class probes and
 * one from looking up the startup provider under the host's own package through PackageManager.
 * Each capability is added only when its check succeeds, so any subset, including none, may be
 * returned.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import com.unity3d.services.core.properties.ApplicationContextProvider
import unnamed.Capability

/**
 * Probes whether WorkManager is usable in the host app: whether the `androidx.work`
 * classes are resolvable, and whether the host has registered the
 * `androidx.startup.InitializationProvider`.
 *
 * @param isClassPresent probes whether a class (by fully qualified name) is
 * resolvable.
 */
class WorkManagerCapabilitiesChecker(private val contextProvider: ApplicationContextProvider, private val isClassPresent: (String) -> Boolean = ::isClassResolvable) : CapabilitiesChecker {
    /**
     * The result follows a fixed order: WorkManager, then the database implementation, then the
     * startup provider.
     */
    override operator fun invoke(): List<Capability> = buildList {
        if (isClassPresent(WORK_MANAGER)) {
            add(Capability.CAPABILITY_WORK_MANAGER)
        }
        if (isClassPresent(WORK_DATABASE_IMPL)) {
            add(Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
        }
        if (isStartupProviderRegistered()) {
            add(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
        }
    }

    private fun isStartupProviderRegistered(): Boolean {
        // Without an application context the provider can't be looked up, so it counts as absent.
        val appContext = contextProvider.getApplicationContext() ?: return false
        return runCatching {
            // getProviderInfo throws when the component isn't registered; runCatching turns that,
            // or any other failure, into false.
            appContext.packageManager.getProviderInfo(ComponentName(appContext.packageName, STARTUP_PROVIDER_CLASS), NO_MATCH_FLAGS)
        }.isSuccess
    }

    companion object {
        private const val NO_MATCH_FLAGS = 0

        const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
        const val WORK_MANAGER = "androidx.work.WorkManager"
        const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
    }
}

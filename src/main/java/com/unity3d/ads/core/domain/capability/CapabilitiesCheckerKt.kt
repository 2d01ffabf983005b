/*
 * Probes by class loading alone: any throwable, such as a missing class, becomes false, and the
 * probe runs no static initializer.
 */
@file:JvmName("CapabilitiesCheckerKt")

package com.unity3d.ads.core.domain.capability

/**
 * Detects a class by its fully qualified [className] through the classloader of
 * [CapabilitiesChecker], without initializing the class.
 */
fun isClassResolvable(className: String): Boolean = runCatching {
    Class.forName(className, false, CapabilitiesChecker::class.java.classLoader)
}.isSuccess

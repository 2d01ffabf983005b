// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.extensions elapsedMillis extension.
// Kotlin, not Java: SendLoadErrorEvent calls it as an extension (startTime.elapsedMillis()).
package com.unity3d.ads.core.extensions

fun Long.elapsedMillis(): Long = System.currentTimeMillis() - this

// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteAction.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public enum MuteAction {
    MUTE,
    UNMUTE
}

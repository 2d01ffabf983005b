// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteEvent.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class MuteEvent {
    public final MuteAction action;
    public final float volume;
    public final long positionMs;

    public MuteEvent(MuteAction action, float volume, long positionMs) {
        this.action = action;
        this.volume = volume;
        this.positionMs = positionMs;
    }
}

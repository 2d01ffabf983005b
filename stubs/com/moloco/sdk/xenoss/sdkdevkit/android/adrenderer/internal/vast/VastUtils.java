// Stand-in for the Moloco SDK's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastUtils.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.content.Context;

public class VastUtils {
    public final Context context;

    private VastUtils(Context context) {
        this.context = context;
    }

    public static Object create(Context context) {
        return new VastUtils(context);
    }
}

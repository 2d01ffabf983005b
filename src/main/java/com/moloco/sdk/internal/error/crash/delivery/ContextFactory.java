/*
 * Creates one of three context-bound values on each invoke, chosen by classId: the value of the
 * SdkServices info, the VastUtils.create result, or a LooperContext built with the main
 * looper. No result is stored between calls, so each invoke runs its creation path again.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import android.content.Context;
import android.os.Looper;

import com.moloco.sdk.internal.services.SdkServices;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastUtils;

import kotlin.jvm.functions.Function0;

import unnamed.LooperContext;

public final class ContextFactory implements Function0 {
    // Selects which value this instance creates from the context.
    public final int classId;
    public final Context context;

    public ContextFactory(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new SdkServices(this.context).getInfo().value;
            case 1:
                return VastUtils.create(this.context);
            // Any classId other than 0 or 1, negatives included, lands here.
            default:
                return new LooperContext.Builder(this.context).setLooper(Looper.getMainLooper()).build();
        }
    }
}

// Stand-in for the Moloco SDK's com.moloco.sdk.internal.services.SdkServices.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class SdkServices {
    private final Context context;

    public SdkServices(Context context) {
        this.context = context;
    }

    // The app the services run for, named by its package.
    public Info getInfo() {
        return new Info(context.getPackageName());
    }

    public static class Info {
        public final Object value;

        public Info(Object value) {
            this.value = value;
        }
    }
}

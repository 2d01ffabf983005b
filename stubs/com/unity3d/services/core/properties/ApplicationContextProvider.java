// Stand-in for the Unity Ads SDK's com.unity3d.services.core.properties.ApplicationContextProvider.
package com.unity3d.services.core.properties;

import android.content.Context;

public class ApplicationContextProvider {
    private final Context context;

    public ApplicationContextProvider(Context context) {
        this.context = context;
    }

    // Null when no context was handed in.
    public Context getApplicationContext() {
        return context == null ? null : context.getApplicationContext();
    }
}

// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain.LoadContext.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;

public class LoadContext {
    private final AdObject adObject;
    private final Long startTime;

    // startTime: System.currentTimeMillis() when the load began, or null.
    public LoadContext(AdObject adObject, Long startTime) {
        this.adObject = adObject;
        this.startTime = startTime;
    }

    public AdObject getAdObject() { return adObject; }

    public Long getStartTime() { return startTime; }
}

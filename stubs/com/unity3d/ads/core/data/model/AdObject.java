// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.model.AdObject (the ad a LoadContext holds).
package com.unity3d.ads.core.data.model;

import com.google.protobuf.ByteString;

public class AdObject {
    private final ByteString trackingToken;
    private final AssetCacheTracker assetCacheTracker;
    private final String playerServerId;

    public AdObject(ByteString trackingToken, AssetCacheTracker assetCacheTracker, String playerServerId) {
        this.trackingToken = trackingToken;
        this.assetCacheTracker = assetCacheTracker;
        this.playerServerId = playerServerId;
    }

    public ByteString getTrackingToken() { return trackingToken; }

    public AssetCacheTracker getAssetCacheTracker() { return assetCacheTracker; }

    public String getPlayerServerId() { return playerServerId; }
}

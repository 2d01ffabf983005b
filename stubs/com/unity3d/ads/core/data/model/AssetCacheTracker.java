// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.model.AssetCacheTracker.
package com.unity3d.ads.core.data.model;

public class AssetCacheTracker {
    private final Snapshot current;

    public AssetCacheTracker(Snapshot current) {
        this.current = current;
    }

    // What the cache did for the ad so far; null before anything was tracked.
    public Snapshot snapshot() {
        return current;
    }

    public static class Snapshot {
        private final Boolean cacheHit;
        private final Long cachedAssetSizeBytes;
        private final Long cachingTimeMs;
        private final Integer mandatoryFilesRequested;
        private final Integer mandatoryFilesCached;

        public Snapshot(Boolean cacheHit, Long cachedAssetSizeBytes, Long cachingTimeMs, Integer mandatoryFilesRequested, Integer mandatoryFilesCached) {
            this.cacheHit = cacheHit;
            this.cachedAssetSizeBytes = cachedAssetSizeBytes;
            this.cachingTimeMs = cachingTimeMs;
            this.mandatoryFilesRequested = mandatoryFilesRequested;
            this.mandatoryFilesCached = mandatoryFilesCached;
        }

        public Boolean getCacheHit() { return cacheHit; }

        public Long getCachedAssetSizeBytes() { return cachedAssetSizeBytes; }

        public Long getCachingTimeMs() { return cachingTimeMs; }

        public Integer getMandatoryFilesRequested() { return mandatoryFilesRequested; }

        public Integer getMandatoryFilesCached() { return mandatoryFilesCached; }
    }
}

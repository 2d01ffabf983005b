// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException.
package com.unity3d.ads.core.data.model.exception;

public class UnityAdsNetworkException extends Exception {
    public UnityAdsNetworkException(String message) {
        super(message);
    }
}

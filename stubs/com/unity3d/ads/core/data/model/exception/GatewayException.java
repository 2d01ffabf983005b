// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.model.exception.GatewayException.
package com.unity3d.ads.core.data.model.exception;

public class GatewayException extends UnityAdsNetworkException {
    public GatewayException(String message) {
        super(message);
    }
}

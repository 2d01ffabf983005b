// Stand-in for Vungle SDK's protobuf com.vungle.ads.internal.protos.Sdk.
package com.vungle.ads.internal.protos;

public class Sdk {
    public static class SDKError {
        public enum Reason {
            UNKNOWN_ERROR
        }
    }
}

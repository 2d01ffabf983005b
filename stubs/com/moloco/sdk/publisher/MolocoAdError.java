// Stand-in for the Moloco SDK's com.moloco.sdk.publisher.MolocoAdError.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    /** Why an ad call failed. */
    public enum ErrorType {
        UNKNOWN
    }
}

// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.model.LoadResult.
package com.unity3d.ads.core.data.model;

import com.google.protobuf.ByteString;

public abstract class LoadResult {
    public static class Failure extends LoadResult {
        private final String reason;
        private final String reasonDebug;
        private final String message;
        private final Throwable throwable;
        private final ByteString errorToken;

        public Failure(String reason, String reasonDebug, String message, Throwable throwable, ByteString errorToken) {
            this.reason = reason;
            this.reasonDebug = reasonDebug;
            this.message = message;
            this.throwable = throwable;
            this.errorToken = errorToken;
        }

        public String getReason() { return reason; }

        public String getReasonDebug() { return reasonDebug; }

        public String getMessage() { return message; }

        public Throwable getThrowable() { return throwable; }

        public ByteString getErrorToken() { return errorToken; }
    }
}

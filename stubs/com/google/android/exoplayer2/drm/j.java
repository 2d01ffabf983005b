// Stand-in for ExoPlayer's DRM session event dispatcher (minified as com.google.android.exoplayer2.drm.j).
package com.google.android.exoplayer2.drm;

/** DRM session events; a.e(a, j, error) reports a session manager error. */
public class j {
    public static class a {
        public Exception lastError;

        public static void e(a dispatcher, j listener, Exception error) {
            dispatcher.lastError = error;
        }
    }
}

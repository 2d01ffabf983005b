// Stand-in for ExoPlayer's offline download manager internals (minified as com.google.android.exoplayer2.offline.b).
package com.google.android.exoplayer2.offline;

import java.io.IOException;

/** Download internals: f(b, request) takes a request in, c(b, error) a failure. */
public class b {
    public c lastRequest;
    public IOException lastError;

    public static void f(b manager, c request) {
        manager.lastRequest = request;
    }

    public static void c(b manager, IOException error) {
        manager.lastError = error;
    }

    /** A download request. */
    public static class c {
    }
}

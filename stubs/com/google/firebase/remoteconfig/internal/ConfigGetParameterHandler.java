// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler.
package com.google.firebase.remoteconfig.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Reads config parameters; e is the charset of their bytes. */
public class ConfigGetParameterHandler {
    public static final Charset e = StandardCharsets.UTF_8;
}

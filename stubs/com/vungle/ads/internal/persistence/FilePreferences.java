// Stand-in for Vungle SDK's com.vungle.ads.internal.persistence.FilePreferences.
package com.vungle.ads.internal.persistence;

import java.io.File;
import java.util.HashMap;

/** File-backed preferences; a(file, values) does nothing here. */
public class FilePreferences {
    public static void a(File file, HashMap values) {
    }
}

// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.common.CrashlyticsCore.
package com.google.firebase.crashlytics.internal.common;

import java.util.Map;

/** The crash reporter's core; its static steps do nothing here. */
public class CrashlyticsCore {
    public static void c(CrashlyticsCore core, Throwable throwable) {
    }

    public static void d(CrashlyticsCore core, String message) {
    }

    public static void h(CrashlyticsCore core, Map map) {
    }

    public static void i(CrashlyticsCore core, Throwable throwable, Map map) {
    }
}

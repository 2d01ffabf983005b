// Stand-in for Mintegral SDK's com.mbridge.msdk.config.component.cal.CalCpt.
package com.mbridge.msdk.config.component.cal;

import java.util.HashMap;

/** A config component; g does nothing here. */
public class CalCpt {
    public static void g(com.mbridge.msdk.config.manager.callback.c callback, HashMap map) {
    }
}

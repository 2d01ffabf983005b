// Stand-in for Mintegral SDK's com.mbridge.msdk.config.component.info.InfoCpt.
package com.mbridge.msdk.config.component.info;

import java.util.concurrent.atomic.AtomicBoolean;

/** An info component; h does nothing here. */
public class InfoCpt {
    public static void h(InfoCpt component, AtomicBoolean flag, com.mbridge.msdk.config.component.base.b listener) {
    }
}

// Stand-in for Mintegral SDK's component listener (minified as com.mbridge.msdk.config.component.base.b).
package com.mbridge.msdk.config.component.base;

public class b {
}

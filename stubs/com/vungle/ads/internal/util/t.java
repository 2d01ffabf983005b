// Stand-in for Vungle SDK's log entry (minified as com.vungle.ads.internal.util.t).
package com.vungle.ads.internal.util;

public class t {
}

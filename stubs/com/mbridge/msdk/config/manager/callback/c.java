// Stand-in for Mintegral SDK's config callback com.mbridge.msdk.config.manager.callback.c.
package com.mbridge.msdk.config.manager.callback;

public class c {
}

// Stand-in for myTracker's Huawei purchase helper (minified as com.my.tracker.obfuscated.d).
package com.my.tracker.obfuscated;

import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;

import java.util.ArrayList;
import java.util.List;

/** Product lookups; they do nothing here. */
public class d {
    public static void c(d tracker, ProductInfoReq request, ArrayList list) {
    }

    public static void b(d tracker, ProductInfoResult result, List list) {
    }
}

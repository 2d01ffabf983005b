// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.utils.ImageViewUtils.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Image view chores; e shows the bitmap in the view. */
public class ImageViewUtils {
    public static void e(com.applovin.impl.sdk.l sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}

package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Applies bounds to views. */
public final class ViewBoundsHelper {
    private ViewBoundsHelper() {
    }

    /** Lays the view out at the rect. */
    public static void updateBounds(Rect rect, View view) {
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }
}

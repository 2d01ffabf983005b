package unnamed;

import android.view.View;

/** The pre-API-30 window-insets controller of one view. */
public class LegacyViewController {
    public final View view;

    public LegacyViewController(View view) {
        this.view = view;
    }
}

package unnamed;

import android.os.Build;

/** The helper variant for API 28 and later; it records the level it was made for. */
public class Api28Delegate {
    public final int apiLevel;

    public Api28Delegate() {
        this.apiLevel = Build.VERSION.SDK_INT;
    }
}

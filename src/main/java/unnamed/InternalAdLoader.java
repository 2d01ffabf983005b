package unnamed;

import android.content.Context;

/** Loads one ad for its ad unit. state: 0 new, 2 loading, 3 loaded. */
public class InternalAdLoader {
    public int state;
    public final String adUnitId;

    public InternalAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad; without an ad unit id it throws. */
    public void load(Context context, LoadListener listener) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalArgumentException("No ad unit id");
        }
        state = 3;
        listener.onLoaded(this);
    }
}

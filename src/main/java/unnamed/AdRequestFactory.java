package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the AdMob requests of the custom-event adapters: a default request with no added options,
 * the AdMob twin of the Ad Manager adapters' inline new AdManagerAdRequest.Builder().build().
 */
public final class AdRequestFactory {

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }
}

package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the AdMob requests of the custom-event adapters: a default request with no added options,
 * the AdMob twin of the Ad Manager adapters' inline new AdManagerAdRequest.Builder().build(). The
 * five names are one body; the adapter groups call it under different names.
 */
public final class AdRequestFactory {

    public static AdRequest create() {
        return new AdRequest.Builder().build();
    }

    public static AdRequest newAdRequest() {
        return create();
    }

    public static AdRequest buildAdRequest() {
        return create();
    }

    public static AdRequest buildRequest() {
        return create();
    }

    public static AdRequest createRequest() {
        return create();
    }
}

/*
 * Runs three custom-event adapters end to end through the mediation adapter interface under
 * Robolectric. Each adapter gets a fresh Host, is initialized, loads an ad, and is then either
 * shown or, for the banner, asked for its view and destroyed. Host implements every callback
 * interface the adapters use and prints each call under its own name, so the output reads as a
 * trace per adapter. Each show or getView comes after idle, and a last run loads with an empty ad
 * unit parameter to print what the adapter reports for it.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import belvirex.pop.bubblegames.customads.LDAdmobCustomEventBanner_GAM;
import belvirex.pop.bubblegames.customads.LDAdmobCustomEventInterstitial_Admob;
import belvirex.pop.bubblegames.customads.LDAdmobCustomEventRewardedVideo_GAM;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the Google Mobile Ads host's part (its stand-in is in stubs/) for three of the
 * custom-event adapters, under Robolectric as the Android host, and prints every callback that comes
 * back. Run from the repo root:
 *   mvn -B -q test -Dtest=MediationExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    /** The host's side of one adapter: it prints what the adapter reports. */
    static class Host implements InitializationCompleteCallback, MediationInterstitialAdCallback,
            MediationRewardedAdCallback, MediationBannerAdCallback {
        /**
         * Prefix for every printed line, so the traces from the four Host instances stay apart.
         */
        final String name;

        Host(String name) {
            this.name = name;
        }

        void say(String event) {
            System.out.println(name + ": " + event);
        }

        /**
         * Every callback only prints and none changes state, so one host can serve as the init,
         * load and ad-event callback of an adapter.
         */
        public void onInitializationSucceeded() { say("onInitializationSucceeded"); }
        public void onInitializationFailed(String error) { say("onInitializationFailed(" + error + ")"); }
        public void onAdOpened() { say("onAdOpened"); }
        public void onAdClosed() { say("onAdClosed"); }
        public void onAdFailedToShow(AdError error) { say("onAdFailedToShow(" + error + ")"); }
        public void onVideoStart() { say("onVideoStart"); }
        public void onVideoComplete() { say("onVideoComplete"); }
        /**
         * Prints the reward amount and type reported by the adapter.
         */
        public void onUserEarnedReward(RewardItem item) { say("onUserEarnedReward(" + item.getAmount() + " " + item.getType() + ")"); }
        public void reportAdClicked() { say("reportAdClicked"); }
        public void reportAdImpression() { say("reportAdImpression"); }

        /** The load callback: on success it hands the adapter this host as the ad's event sink. */
        @SuppressWarnings("unchecked")
        <T, U> MediationAdLoadCallback<T, U> loadCallback() {
            return new MediationAdLoadCallback<T, U>() {
                public U onSuccess(T ad) {
                    say("onSuccess(" + ad.getClass().getSimpleName() + ")");
                    // The unchecked cast holds for the three adapters here, because Host
                    // implements all three ad callback interfaces they expect.
                    return (U) Host.this;
                }

                public void onFailure(AdError error) {
                    say("onFailure(" + error + ")");
                }
            };
        }
    }

    static Bundle parameter(String adUnitId) {
        Bundle b = new Bundle();
        // The ad unit id goes under the key parameter, and the same bundle shape is handed to both
        // the initialize and the load configurations.
        b.putString("parameter", adUnitId);
        return b;
    }

    /** Lets the main looper deliver the load results the SDK posted. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        // setup drives the activity through create, start and resume, so the adapters get a
        // resumed activity for loading and showing.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        String admobId = "ca-app-pub-1234567890123456/1234567890";
        Host host = new Host("AdMob interstitial");
        LDAdmobCustomEventInterstitial_Admob interstitial = new LDAdmobCustomEventInterstitial_Admob();
        // initialize receives the same host as its init callback and a single configuration with
        // the interstitial format.
        interstitial.initialize(activity, host, List.of(new MediationConfiguration(AdFormat.INTERSTITIAL, parameter(admobId))));
        interstitial.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, parameter(admobId)), host.loadCallback());
        idle();
        // Shown only after idle, once the load callback has reported.
        interstitial.showAd(activity);

        String rewardedId = "/1234567/gossipstreet/rewarded";
        host = new Host("Ad Manager rewarded video");
        LDAdmobCustomEventRewardedVideo_GAM rewarded = new LDAdmobCustomEventRewardedVideo_GAM();
        rewarded.initialize(activity, host, List.of(new MediationConfiguration(AdFormat.REWARDED, parameter(rewardedId))));
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(activity, parameter(rewardedId)), host.loadCallback());
        idle();
        rewarded.showAd(activity);

        String bannerId = "/1234567/gossipstreet/banner";
        host = new Host("Ad Manager banner");
        LDAdmobCustomEventBanner_GAM banner = new LDAdmobCustomEventBanner_GAM();
        banner.initialize(activity, host, List.of(new MediationConfiguration(AdFormat.BANNER, parameter(bannerId))));
        banner.loadBannerAd(new MediationBannerAdConfiguration(activity, parameter(bannerId)), host.loadCallback());
        idle();
        // The banner's view is cast to the ad manager view class so that the printed line can show
        // its unit id and size.
        AdManagerAdView view = (AdManagerAdView) banner.getView();
        host.say("getView() -> " + view.getClass().getSimpleName() + " " + view.getAdUnitId() + " " + view.getAdSize() + " dp");
        // The second getView print shows what the adapter returns once it is destroyed.
        banner.onDestroy();
        host.say("onDestroy, getView() -> " + banner.getView());

        host = new Host("AdMob interstitial, empty parameter");
        LDAdmobCustomEventInterstitial_Admob empty = new LDAdmobCustomEventInterstitial_Admob();
        // This adapter loads without initialize and with an empty id; the host prints whichever
        // load callback it receives.
        empty.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, parameter("")), host.loadCallback());
        idle();
    }
}

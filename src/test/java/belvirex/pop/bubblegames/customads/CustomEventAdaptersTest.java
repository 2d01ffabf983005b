/*
 * Runs every adapter class of five families, found by name through Family, and checks the exact
 * list of callbacks each one reports. Host records each callback as a string in call order and, by
 * returning itself from onSuccess, also receives the loaded ad's show, click and impression
 * events. load picks the request type from the adapter's interfaces and then idles the main
 * looper; show does not idle. Within one test each adapter instance is reused across steps with a
 * fresh Host, so a cached ad or banner view carries from one call to the next. Every assertion
 * message is the adapter's simple class name.
 */
package belvirex.pop.bubblegames.customads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The five adapter families, each job run in every variant file, as the mediation host drives them. */
@RunWith(RobolectricTestRunner.class)
public class CustomEventAdaptersTest {
    /**
     * Ids of the two forms: the AdMob families load with ADMOB, and the GAM families, banner
     * included, load with GAM.
     */
    static final String ADMOB = "ca-app-pub-1234567890123456/1234567890";
    static final String GAM = "/1234567/unit";

    /**
     * Built in a field initializer, so JUnit's new instance for each test method gives each test
     * its own created, started and resumed Activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Records what an adapter reports to its host. */
    static class Host implements InitializationCompleteCallback, MediationInterstitialAdCallback,
            MediationRewardedAdCallback, MediationBannerAdCallback, MediationAdLoadCallback<Object, Object> {
        /**
         * Tests compare this whole list, so one extra, missing or reordered callback fails them.
         */
        final List<String> events = new ArrayList<>();
        Object ad;

        public void onInitializationSucceeded() { events.add("init"); }
        public void onInitializationFailed(String e) { events.add("initFailed:" + e); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdFailedToShow(AdError e) { events.add("showFailed:" + e.getMessage()); }
        public void onVideoStart() { events.add("videoStart"); }
        public void onVideoComplete() { events.add("videoComplete"); }
        /**
         * A reward of amount 1 is recorded as "reward:1".
         */
        public void onUserEarnedReward(RewardItem item) { events.add("reward:" + item.getAmount()); }
        public void reportAdClicked() { events.add("clicked"); }
        public void reportAdImpression() { events.add("impression"); }
        public Object onSuccess(Object ad) { this.ad = ad; events.add("loaded"); return this; }
        public void onFailure(AdError e) { events.add("failed:" + e.getMessage()); }
    }

    enum Family {
        INTERSTITIAL_ADMOB("Interstitial_Admob", 10, AdFormat.INTERSTITIAL, ADMOB),
        INTERSTITIAL_GAM("Interstitial_GAM", 6, AdFormat.INTERSTITIAL, GAM),
        REWARDED_ADMOB("RewardedVideo_Admob", 10, AdFormat.REWARDED, ADMOB),
        REWARDED_GAM("RewardedVideo_GAM", 6, AdFormat.REWARDED, GAM),
        BANNER_GAM("Banner_GAM", 6, AdFormat.BANNER, GAM);

        final String name;
        /**
         * The count of numbered variant files besides the unsuffixed one, so adapters() returns
         * variants + 1 instances: 11 for the AdMob families and 7 for the GAM ones.
         */
        final int variants;
        final AdFormat format;
        final String id;

        Family(String name, int variants, AdFormat format, String id) {
            this.name = name;
            this.variants = variants;
            this.format = format;
            this.id = id;
        }

        /** Every variant file of the family: "", 1 .. variants. */
        List<Adapter> adapters() {
            List<Adapter> list = new ArrayList<>();
            // i == 0 names the unsuffixed class; Interstitial_GAM with i = 4, for example, loads
            // LDAdmobCustomEventInterstitial_GAM4 from this test's own package.
            for (int i = 0; i <= variants; i++) {
                try {
                    list.add((Adapter) Class.forName(Family.class.getPackage().getName() + ".LDAdmobCustomEvent" + name + (i == 0 ? "" : i))
                            .getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    // A missing class or one without an accessible no-argument constructor fails
                    // the test at once instead of being skipped.
                    throw new AssertionError(e);
                }
            }
            return list;
        }
    }

    static Bundle parameter(String id) {
        Bundle b = new Bundle();
        // The ad unit id goes under the key "parameter", both for loads and for initialize's
        // MediationConfiguration; a null id is put as a null value, not left out.
        b.putString("parameter", id);
        return b;
    }

    void load(Adapter a, String id, Host host) {
        Bundle p = parameter(id);
        // Host's Object-typed callback does not match each load method's generic parameter, so it
        // is passed as a raw type.
        @SuppressWarnings({"unchecked", "rawtypes"})
        MediationAdLoadCallback cb = host;
        // Interstitial is checked first, then rewarded; anything else is loaded as a banner.
        if (a instanceof MediationInterstitialAd) {
            a.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, p), cb);
        } else if (a instanceof MediationRewardedAd) {
            a.loadRewardedAd(new MediationRewardedAdConfiguration(activity, p), cb);
        } else {
            a.loadBannerAd(new MediationBannerAdConfiguration(activity, p), cb);
        }
        // Without this idle, callbacks the load posted to the main looper would not have run, and
        // the next step or assertion would miss them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void show(Adapter a) {
        show(a, activity);
    }

    void show(Adapter a, Activity in) {
        // Anything not interstitial is cast to MediationRewardedAd, so this must not be called
        // with a banner adapter.
        if (a instanceof MediationInterstitialAd) {
            ((MediationInterstitialAd) a).showAd(in);
        } else {
            ((MediationRewardedAd) a).showAd(in);
        }
    }

    /**
     * initialize, load, show twice, load and show: the ad shows once and is dropped when dismissed, so
     * the second show does nothing and the next load fetches a fresh ad that shows in turn.
     */
    void fullScreenJob(Family family, List<String> shown) {
        for (Adapter a : family.adapters()) {
            Host host = new Host();
            // A single configuration of the family's format and id, which initialize needs in
            // order to report "init".
            a.initialize(activity, host, List.of(new MediationConfiguration(family.format, parameter(family.id))));
            load(a, family.id, host);
            // The adapter hands itself to onSuccess as the loaded ad.
            assertSame(a.getClass().getSimpleName(), a, host.ad);
            show(a);
            // This show comes after the first ad closed; expected below gets no events from it.
            show(a);
            load(a, family.id, host);
            show(a);
            // For an interstitial this traces to init, loaded, opened, closed, loaded, opened,
            // closed.
            List<String> expected = new ArrayList<>(List.of("init", "loaded"));
            expected.addAll(shown);
            expected.add("loaded");
            expected.addAll(shown);
            assertEquals(a.getClass().getSimpleName(), expected, host.events);
        }
    }

    @Test
    public void admobInterstitialLoadsAndShows() {
        fullScreenJob(Family.INTERSTITIAL_ADMOB, List.of("opened", "closed"));
    }

    @Test
    public void adManagerInterstitialLoadsAndShows() {
        fullScreenJob(Family.INTERSTITIAL_GAM, List.of("opened", "closed"));
    }

    @Test
    public void admobRewardedVideoLoadsShowsAndRewards() {
        fullScreenJob(Family.REWARDED_ADMOB, List.of("opened", "videoStart", "reward:1", "videoComplete", "closed"));
    }

    @Test
    public void adManagerRewardedVideoLoadsShowsAndRewards() {
        fullScreenJob(Family.REWARDED_GAM, List.of("opened", "videoStart", "reward:1", "videoComplete", "closed"));
    }

    /** A show with no Activity fails: the host hears onAdFailedToShow, and the next load fetches a fresh ad. */
    @Test
    public void showFailureReachesHostAndDropsTheAd() {
        // The banner family is left out because show casts to the full-screen types.
        for (Family family : new Family[] {Family.INTERSTITIAL_ADMOB, Family.INTERSTITIAL_GAM, Family.REWARDED_ADMOB, Family.REWARDED_GAM}) {
            for (Adapter a : family.adapters()) {
                Host host = new Host();
                // No initialize first: the expected list shows the load succeeding without it.
                load(a, family.id, host);
                // A null Activity is passed straight to showAd.
                show(a, null);
                load(a, family.id, host);
                assertEquals(a.getClass().getSimpleName(), List.of("loaded", "showFailed:No Activity to show the ad in.", "loaded"), host.events);
            }
        }
    }

    /**
     * 1080 px at density 2.75 is 392.7 dp: the banner is 392 wide; it keeps its view until onDestroy.
     * Its impressions and clicks reach the host.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-440dpi")
    public void adManagerBannerLoadsViewAndDestroys() throws Exception {
        for (Adapter a : Family.BANNER_GAM.adapters()) {
            Host host = new Host();
            a.initialize(activity, host, List.of(new MediationConfiguration(AdFormat.BANNER, parameter(GAM))));
            load(a, GAM, host);
            AdManagerAdView view = (AdManagerAdView) ((MediationBannerAd) a).getView();
            assertEquals(GAM, view.getAdUnitId());
            // Qualifier 440dpi gives density 440 / 160 = 2.75, and w393dp gives 393 × 2.75 =
            // 1080.75, so the screen is 1080 px wide.
            assertEquals(392, view.getAdSize().getWidth());
            // Adds "clicked"; the "impression" before it came with the first load.
            view.performClick();
            // A different id on reload: the checks after it expect the same view, still on GAM,
            // plus another loaded and impression pair.
            load(a, "/1234567/other", host);
            assertSame(view, ((MediationBannerAd) a).getView());
            assertEquals(GAM, view.getAdUnitId());
            assertEquals(List.of("init", "loaded", "impression", "clicked", "loaded", "impression"), host.events);
            // Called by name through reflection; if the class has no public onDestroy, the
            // NoSuchMethodException fails the test.
            a.getClass().getMethod("onDestroy").invoke(a);
            assertNull(((MediationBannerAd) a).getView());
        }
    }

    /** Initialization fails for a Context that is not an Activity and when no configuration has the adapter's format. */
    @Test
    public void initializeNeedsAnActivityAndAConfigurationOfItsFormat() {
        String failed = "initFailed:Sample SDK requires an Activity context to initialize";
        for (Family family : Family.values()) {
            // A format the family does not use: REWARDED for the banner family, BANNER for the
            // others.
            AdFormat other = family.format == AdFormat.BANNER ? AdFormat.REWARDED : AdFormat.BANNER;
            for (Adapter a : family.adapters()) {
                Host host = new Host();
                // An application context with a matching configuration must fail.
                a.initialize(activity.getApplicationContext(), host, List.of(new MediationConfiguration(family.format, parameter(family.id))));
                // An Activity with only the other format fails with the same Activity-context
                // message.
                a.initialize(activity, host, List.of(new MediationConfiguration(other, parameter(family.id))));
                // Succeeds although the matching configuration is not first in the list and its
                // Bundle holds no id.
                a.initialize(activity, host, List.of(new MediationConfiguration(other, parameter(family.id)),
                        new MediationConfiguration(family.format, new Bundle())));
                assertEquals(a.getClass().getSimpleName(), List.of(failed, failed, "init"), host.events);
            }
        }
    }

    /**
     * Rejected ids fail the load at once: a missing id, an empty one everywhere but in
     * Interstitial_GAM4-6, whose null-only check lets it reach the SDK, and an AdMob id without
     * "ca-app-pub".
     */
    @Test
    public void rejectedIdsFailAtOnce() {
        String rejected = "failed:Missing or invalid ad unit id: ";
        for (Family family : Family.values()) {
            for (Adapter a : family.adapters()) {
                Host host = new Host();
                // The expected message ends with the text null for the missing id.
                load(a, null, host);
                load(a, "", host);
                String name = a.getClass().getSimpleName();
                List<String> expected = new ArrayList<>(List.of(rejected + "null",
                        name.matches(".*Interstitial_GAM[456]") ? "failed:Ad unit id is empty." : rejected));
                if (family.id.equals(ADMOB)) {
                    // GAM lacks "ca-app-pub", so the AdMob families must reject it; the GAM
                    // families skip this step.
                    load(a, GAM, host);
                    expected.add(rejected + GAM);
                }
                assertEquals(name, expected, host.events);
            }
        }
    }

    /**
     * A malformed id fails in the SDK and the failure reaches onFailure; a later good load then loads,
     * but a banner keeps the id its view was made with.
     */
    @Test
    public void loadFailureReachesOnFailure() {
        for (Family family : Family.values()) {
            // For AdMob the bad id keeps the "ca-app-pub" prefix, so it passes the prefix check
            // and fails later, in the SDK.
            String bad = family.id.equals(ADMOB) ? "ca-app-pub-bad" : "bad unit";
            String failed = "failed:Malformed ad unit id: " + bad;
            for (Adapter a : family.adapters()) {
                Host host = new Host();
                load(a, bad, host);
                load(a, family.id, host);
                // The banner's second load fails with the old bad id although family.id was
                // passed, because it keeps the id its view was made with.
                assertEquals(a.getClass().getSimpleName(), List.of(failed, family == Family.BANNER_GAM ? failed : "loaded"), host.events);
            }
        }
    }

    /** While an ad is cached a second load reports it loaded again; show before any load does nothing. */
    @Test
    public void secondLoadWhileCachedAndShowBeforeLoad() {
        for (Family family : new Family[] {Family.INTERSTITIAL_ADMOB, Family.INTERSTITIAL_GAM, Family.REWARDED_ADMOB, Family.REWARDED_GAM}) {
            for (Adapter a : family.adapters()) {
                Host host = new Host();
                // A show with nothing loaded adds no event.
                show(a);
                load(a, family.id, host);
                // A second load while the first ad is still cached reports "loaded" again.
                load(a, family.id, host);
                assertEquals(a.getClass().getSimpleName(), List.of("loaded", "loaded"), host.events);
            }
        }
    }
}

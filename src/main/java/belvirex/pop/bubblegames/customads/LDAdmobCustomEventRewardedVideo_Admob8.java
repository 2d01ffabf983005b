/*
 * Provides rewarded ads to mediation by loading them through the ads SDK's RewardedAd and
 * forwarding what happens during display. Calls arrive as initialize, then loadRewardedAd, then
 * showAd. The shared adLoadCallback records the loaded ad and the event callback returned by
 * onSuccess. The fields rewardedAd, mediationAdLoadCallback and mediationRewardedAdCallback are
 * shared across these calls, so showAd acts only after a load has succeeded.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediationConfigHelper;
import unnamed.AdRequestFactory;

public class LDAdmobCustomEventRewardedVideo_Admob8 extends Adapter implements MediationRewardedAd {
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Assigned the configuration's context in loadRewardedAd, which the load uses, then the
     * context given to showAd.
     */
    private Context curContext;
    /**
     * Holds the loaded ad until it is shown; null means none is ready, and while it is set
     * loadRewardedAd does not request another.
     */
    private RewardedAd rewardedAd;

    private MediationAdLoadCallback mediationAdLoadCallback;
    /**
     * Comes from onSuccess after a load completes; all open, close and reward events pass through
     * it, so it is null until a load first succeeds.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    /**
     * A single callback for all loads, so outcomes go to the mediationAdLoadCallback most recently
     * saved by loadRewardedAd.
     */
    public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        // The ad is saved before onSuccess so that an immediate showAd can use it; the returned
        // callback is kept for forwarding events.
        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            LDAdmobCustomEventRewardedVideo_Admob8.this.rewardedAd = rewardedAd;
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob8.this);
        }

        // Clearing the ad means the next loadRewardedAd issues a new request.
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }
    };
    /**
     * Initialization succeeds only with an Activity context and at least one rewarded
     * configuration that leaves an entry in adUnitIds after MediationConfigHelper.addParameter;
     * both failures use the same message.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // A non-Activity context fails straight away, without reading any configuration.
        if(!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
        } else {
            ArrayList adUnitIds = new ArrayList();
            for (MediationConfiguration mediationConfiguration : mediationConfigurations) {
                // Only configurations the helper reports as AdFormat.REWARDED are collected; when
                // none are, adUnitIds stays empty and initialization fails.
                if(MediationConfigHelper.getAdFormat(mediationConfiguration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data\uff1a"), "BSVP RewardedCE") == AdFormat.REWARDED) {
                    MediationConfigHelper.addParameter(mediationConfiguration, SAMPLE_AD_UNIT_KEY, adUnitIds);
                }
            }
            if(adUnitIds.isEmpty()) {
                initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            } else {
                initializationCompleteCallback.onInitializationSucceeded();
                Log.i("BSVP RewardedCE", "ACE RewardedCE init1");
            }
        }
    }

    /**
     * The callback is saved first so that the asynchronous load can report either result to this
     * caller.
     */
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnitID = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // The id read from "parameter" must pass the helper's emptiness check and contain
        // "ca-app-pub"; otherwise no load begins and the failure is reported.
        if (!MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitID, "BSVP RewardedCE")) {
            if (adUnitID.contains("ca-app-pub")) {
                curContext = mediationRewardedAdConfiguration.getContext();
                // If an ad is already held, it is kept and no new request is sent.
                if (rewardedAd == null) {
                    Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
                    RewardedAd.load(curContext, adUnitID, AdRequestFactory.newAdRequest(), adLoadCallback);
                } else {
                    Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:" + rewardedAd);
                    mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
                }
            } else {
                this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitID));
            }
        } else {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitID));
        }
    }

    /**
     * Acts only when an ad is loaded; the context is cast to Activity for show, so an Activity is
     * required.
     */
    @Override
    public void showAd(final Context context) {
        curContext = context;
        if (rewardedAd != null) {
            // Set before show so that no opening event is lost; it translates the SDK's
            // full-screen events into mediation calls.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
                }
                // Failing to show is reported as onAdFailedToShow, not as a normal dismissal.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }
                // Opening doubles as the video start: onAdOpened is sent, then onVideoStart.
                @Override
                public void onAdShowedFullScreenContent() {
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });
            rewardedAd.setImmersiveMode(true);
            rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                // The reward goes out before onVideoComplete, so mediation sees the grant and then
                // the completion.
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }
}

/*
 * Serves a rewarded ad for the mediation layer by loading it with the ads SDK's own RewardedAd and
 * relaying its events back to mediation. Mediation calls initialize once, then loadRewardedAd,
 * then showAd. The shared adLoadCallback stores the loaded ad and takes the event callback that
 * onSuccess returns, and showAd later uses both. The fields rewardedAd, mediationAdLoadCallback
 * and mediationRewardedAdCallback carry state between these calls, so showAd has an effect only
 * after a load has succeeded.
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

public class LDAdmobCustomEventRewardedVideo_Admob6 extends Adapter implements MediationRewardedAd {
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Set by loadRewardedAd to the configuration's context, which the load then uses, and
     * overwritten by showAd with the showing context.
     */
    private Context curContext;
    /**
     * The loaded ad, held between loadRewardedAd and showAd; null means nothing is ready, and
     * while it is non-null loadRewardedAd sends no new request.
     */
    private RewardedAd rewardedAd;

    private MediationAdLoadCallback mediationAdLoadCallback;
    /**
     * Returned by onSuccess when a load finishes; every open, close and reward event is forwarded
     * through it, so it stays null until the first successful load.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    /**
     * One instance serves every load, so its results always go to whichever
     * mediationAdLoadCallback the latest loadRewardedAd stored.
     */
    public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        // The ad is stored before onSuccess runs, so a showAd that mediation triggers right after
        // success finds it; onSuccess's return value becomes the event callback.
        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            LDAdmobCustomEventRewardedVideo_Admob6.this.rewardedAd = rewardedAd;
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob6.this);
        }

        // Clearing the ad lets the next loadRewardedAd start a fresh request.
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }
    };
    /**
     * Succeeds only when the context is an Activity and at least one rewarded configuration leaves
     * something in adUnitIds after MediationConfigHelper.addParameter; both failure paths report
     * the same message.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // A non-Activity context fails at once, before any configuration is examined.
        if(!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
        } else {
            ArrayList adUnitIds = new ArrayList();
            for (MediationConfiguration mediationConfiguration : mediationConfigurations) {
                // Only configurations the helper reports as AdFormat.REWARDED contribute; for
                // example, a list holding only banner configurations leaves adUnitIds empty and
                // initialization fails.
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
     * The load callback is stored first so that both outcomes of the asynchronous load reach this
     * request's caller.
     */
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnitID = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // The ad unit id from the server parameters must pass the helper's emptiness check and
        // contain "ca-app-pub"; otherwise the method reports the failure without starting a load.
        if (!MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitID, "BSVP RewardedCE")) {
            if (adUnitID.contains("ca-app-pub")) {
                curContext = mediationRewardedAdConfiguration.getContext();
                // An ad already held is kept, and no request is sent.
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
     * Does nothing until a load has succeeded; the context is cast to Activity for show, so
     * callers must pass an Activity.
     */
    @Override
    public void showAd(final Context context) {
        curContext = context;
        if (rewardedAd != null) {
            // Attached before show so the opening events are caught; it turns the SDK's
            // full-screen events into mediation events.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
                }
                // A show failure reaches mediation as onAdFailedToShow, not as a dismissal.
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    rewardedAd = null;
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }
                // Opening also counts as the video start, so mediation receives onAdOpened and
                // then onVideoStart.
                @Override
                public void onAdShowedFullScreenContent() {
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });
            rewardedAd.setImmersiveMode(true);
            rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                // The reward is forwarded before onVideoComplete, so mediation sees the grant
                // first and the completion second.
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

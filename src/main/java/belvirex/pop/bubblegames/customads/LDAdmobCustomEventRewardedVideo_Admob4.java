/*
 * Bridges the Google Mobile Ads mediation layer to a plain AdMob rewarded ad. The mediation layer
 * calls initialize to check the context and the rewarded configurations, then loadRewardedAd to
 * fetch an ad for the server-supplied ad unit id. The shared adLoadCallback stores the loaded ad
 * and the event callback returned by onSuccess. showAd then plays the stored ad and forwards its
 * open, start, reward, completion and close events. Per-instance fields carry everything between
 * these calls, so showAd only acts after a successful load.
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

public class LDAdmobCustomEventRewardedVideo_Admob4 extends Adapter implements MediationRewardedAd{
    /**
     * Key read from each configuration's server parameters to find the ad unit id.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Written by loadRewardedAd and overwritten by showAd, where it is cast to Activity. A
     * non-Activity context there throws ClassCastException.
     */
    private Context curContext;
    private MediationAdLoadCallback mediationAdLoadCallback;
    /**
     * Null until onAdLoaded assigns it, yet every forwarded event in showAd dereferences it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    /**
     * One callback object serves every load. Because it reads mediationAdLoadCallback when it
     * fires, results go to the caller of the latest loadRewardedAd.
     */
    public RewardedAdLoadCallback adLoadCallback = new  RewardedAdLoadCallback(){
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // Dropping the cached ad means the next loadRewardedAd issues a new request.
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            LDAdmobCustomEventRewardedVideo_Admob4.this.rewardedAd = rewardedAd;
            // onSuccess registers this adapter as the MediationRewardedAd and returns the callback
            // for ad events. The cast is required because the raw-typed field makes onSuccess
            // return Object.
            mediationRewardedAdCallback =
                    (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob4.this);
        }
    };

    /**
     * At most one loaded ad is kept; a non-null value makes loadRewardedAd skip the request.
     */
    private RewardedAd rewardedAd;


    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> list) {
        Log.i("BSVP RewardedCE","ACE RewardedCE init0");
        // Any non-Activity context ends initialization with a failure before the list is examined.
        if (!(context instanceof Activity)) {
            // The Google Mobile Ads SDK requires an Activity context to initialize.
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        // Collect the ad unit parameters of all rewarded configurations.
        ArrayList<String> paramList = new ArrayList<String>();
        for (MediationConfiguration configuration : list) {
            AdFormat adFormat = MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data："), "BSVP RewardedCE");
            // Configurations of other formats are skipped. For example, a list of two banner
            // configurations adds nothing, and initialization fails below.
            if (adFormat == AdFormat.REWARDED) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, paramList);
            }
        }

        // Initialization succeeds only if some rewarded configuration put an entry into paramList.
        if (paramList.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP RewardedCE","ACE RewardedCE init1");
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Saved before validation so that adLoadCallback answers this caller.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnitId = configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        boolean b = MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitId, "BSVP RewardedCE");
        // Stops here when the helper reports the id empty or when the id lacks the text
        // "ca-app-pub". No request is started in that case.
        if(b || !adUnitId.contains("ca-app-pub")){
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
            return;
        }

        curContext = configuration.getContext();
        // A still-held ad from an earlier load is kept, and reported loaded again.
        if(rewardedAd == null){
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // The result comes back asynchronously through adLoadCallback.
            RewardedAd.load(curContext, adUnitId, AdRequestFactory.newAdRequest(), adLoadCallback);
        }else {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }

    }

    @Override
    public void showAd(@NonNull Context context) {
        curContext = context;
        // When no ad is held, nothing is shown and no event is sent.
        if(rewardedAd != null){
            // Registered before show so that every full-screen event of this showing is relayed.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    // A show failure is passed to mediation as onAdFailedToShow.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Open is reported before video start, matching the order the ad actually
                    // appears in.
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });
            // Immersive mode hides the system bars during playback.
            rewardedAd.setImmersiveMode(true);
            rewardedAd.show((Activity) curContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward precedes video completion, so completion is signalled only for a
                    // rewarded view.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }

}

/*
 * Connects the Google Mobile Ads mediation layer to an ordinary AdMob interstitial load, acting
 * both as the mediation Adapter and as the MediationInterstitialAd it hands back. The calls run in
 * order: initialize, then loadInterstitialAd, then showAd. loadInterstitialAd checks the
 * "parameter" server value and stores the ad unit id, context and load callback in fields before
 * LoadInterstitialAd starts the request. The load result fills curInterstitialAd and yields the
 * event callback that showAd's listeners report to, so one instance holds at most one cached ad.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdRequestFactory;
import unnamed.MediationConfigHelper;

/**
 * 集成 MediationAdapter
 */
public class LDAdmobCustomEventInterstitial_Admob2 extends Adapter implements MediationInterstitialAd {

    // param字段的key
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    /**
     * Event sink returned by curCallBack.onSuccess; it stays null until a load succeeds, and the
     * show listeners call it without a null check, so showAd must follow a successful load.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    /**
     * Callback from the most recent loadInterstitialAd call; the asynchronous result of
     * LoadInterstitialAd goes to whichever callback is stored here when it arrives.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
    private String adUnitId;
    /**
     * The loaded ad, or null before any load succeeds, after a load fails and after it is dismissed
     * or fails to show; a non-null value makes loadInterstitialAd skip new requests.
     */
    private InterstitialAd curInterstitialAd;
    private Context curContext;

    /**
     * Reads adUnitId and curContext, so it works only after loadInterstitialAd has set them; the
     * outcome arrives later through the anonymous callback.
     */
    private void LoadInterstitialAd() {
        AdRequest adRequest = AdRequestFactory.newAdRequest();
        InterstitialAd.load(curContext, adUnitId,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Clearing the cached ad on failure lets the next loadInterstitialAd call
                        // start a fresh request.
                        curInterstitialAd = null;
                        curCallBack.onFailure(adError);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        curInterstitialAd = interstitialAd;
                        // The ad is stored before onSuccess runs, so showAd finds it as soon as
                        // mediation reacts; onSuccess returns the event callback the show
                        // listeners use.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob2.this);
                    }
                });
    }

    /**
     * SDK初始化方法，调用时会传入必要的参数，比如以上的 Context；此外还有适配器的一些配置参数集：MediationConfiguration；以及初始化完成的回调：InitializationCompleteCallback
     */
    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
        Log.i("BSVP InterstitialCE", "InterstitialCE init0");

        // Any Context that is not an Activity fails initialization at once, and the configuration
        // list is never read.
        if (!(context instanceof Activity)) {
            String errorMessage = "Sample SDK requires an Activity context to initialize";
            initializationCompleteCallback.onInitializationFailed(errorMessage);
            return;
        }

        // Keeps only configurations the helper classifies as interstitial under the "parameter"
        // key; a list holding one banner and one interstitial entry leaves one entry here.
        ArrayList<MediationConfiguration> configurationList = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            AdFormat adFormat = MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data"), "BSVP InterstitialCE");
            if (adFormat == AdFormat.INTERSTITIAL) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, configurationList);
            }
        }

        // With no interstitial configuration, initialization fails with the same message as the
        // context check.
        if (configurationList.isEmpty()) {
            String errorMessage = "Sample SDK requires an Activity context to initialize";
            initializationCompleteCallback.onInitializationFailed(errorMessage);
            return;
        }

        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP InterstitialCE", "InterstitialCE init1");
    }

    /**
     * 获取广告的方法。已有广告时不重复获取。
     */
    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Stored before the parameter checks, so even a rejected request replaces the callback
        // that a pending load will report to.
        curCallBack = mediationAdLoadCallback;
        // 设置参数
        String params = mediationInterstitialAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        if (MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", params, "BSVP InterstitialCE")){
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(params));
            return;
        }
        // Only values containing "ca-app-pub" become the ad unit id; anything else ends the call
        // before adUnitId or curContext change.
        if (!params.contains("ca-app-pub")){
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(params));
            return;
        }
        adUnitId = params;
        // 设置 context
        curContext = mediationInterstitialAdConfiguration.getContext();
        // 准备加载广告
        if(curInterstitialAd == null){
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is null and load a new InterstitialCE.");
            LoadInterstitialAd();
        }else{
            // While an ad is cached, it is reported loaded again without a new request.
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is not null:" + curInterstitialAd);
            mediationInterstitialAdCallback = curCallBack.onSuccess(this);
            return;
        }
    }

    @Override
    public void showAd(Context context) {
        // Null means no load has succeeded yet, the last one failed or the ad was dismissed or
        // failed to show; the method only logs and returns.
        if (curInterstitialAd == null) {
            Log.e(
                    "BSVP InterstitialCE",
                    "Tried to show interstitial ad before it was ready. "
                            + "This should in theory never happen. If it does, please contact "
                            + "the plugin owners.");
            return;
        }
        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());
        // Attach callbacks to handle reporting ad interaction events back to the Google
        // Mobile Ads SDK.
        curInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        curInterstitialAd = null;
                        // Report the ad dismissal event back to the Google Mobile Ads SDK.
                        mediationInterstitialAdCallback.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        curInterstitialAd = null;
                        // Report the ad show failure event back to the Google Mobile Ads SDK.
                        mediationInterstitialAdCallback.onAdFailedToShow(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Report the ad opened event back to the Google Mobile Ads SDK.
                        mediationInterstitialAdCallback.onAdOpened();
                    }
                });

        // The context must be an Activity, or the cast throws ClassCastException; the listener set
        // above relays the show result.
        curInterstitialAd.show((Activity) context);
    }

    /**
     * SDK version information is not provided.
     */
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Both version queries return null, so callers get no version data from this adapter.
        return null;
    }

    /**
     * Adapter version information is not provided.
     */
    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }
}

/*
 * Connects a mediation slot to an Ad Manager interstitial. The mediation layer calls initialize,
 * then loadInterstitialAd, then showAd. loadInterstitialAd keeps the load callback and the unit id
 * read from the server parameters, and LoadInterstitialAd reports the asynchronous result back
 * through that callback. A successful load returns an event callback. showAd uses it to forward
 * opened, closed and failed-to-show events. Each step relies on instance fields that the previous
 * step set.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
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

import unnamed.MediationConfigHelper;

public class LDAdmobCustomEventInterstitial_GAM4 extends Adapter implements MediationInterstitialAd {
	/**
	 * Bundle key that holds the ad unit id in the server parameters, read by both initialize and
	 * loadInterstitialAd.
	 */
	private static final String SAMPLE_AD_UNIT_KEY = "parameter";

	/**
	 * Set only in onAdLoaded and cleared on load failure, dismissal or failed show; showAd checks
	 * it before showing.
	 */
	private AdManagerInterstitialAd curInterstitialAd; 	
	/**
	 * Event sink returned by curCallBack.onSuccess; it is assigned in the same callback that sets
	 * curInterstitialAd.
	 */
	private MediationInterstitialAdCallback mediationInterstitialAdCallback;
	/**
	 * Replaced on every loadInterstitialAd call, so a load result is reported to the most recent
	 * request's callback.
	 */
	private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
	private String adUnitId;
	private Context curContext;
	
	/**
	 * Sends a default request asynchronously using adUnitId and curContext, so loadInterstitialAd
	 * must set both before calling this.
	 */
	private void LoadInterstitialAd() {	
		AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
		AdManagerInterstitialAd.load(curContext, adUnitId,
	            adRequest, new AdManagerInterstitialAdLoadCallback() {
	                @Override
	                public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
	                	// The ad is stored before onSuccess is called, so it is already in place
	                	// when the mediation layer reacts to the success.
	                	curInterstitialAd = interstitialAd;
	                	mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_GAM4.this);
	                }

	                @Override
	                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
	                	curInterstitialAd = null;
	                	// The SDK's LoadAdError is passed through unchanged.
	                	curCallBack.onFailure(loadAdError);
	                }
	            });
	}

	/**
	 * Succeeds only with an Activity context and at least one interstitial-format configuration;
	 * the collected ids are used only for that emptiness check.
	 */
	@Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback callback, @NonNull List<MediationConfiguration> mediationConfigurations) {		
		Log.i("BSVP InterstitialCE", "InterstitialCE init0");

		if (!(context instanceof Activity)) {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
		
		ArrayList<String> unitIds = new ArrayList<String>();		
		for (MediationConfiguration configuration : mediationConfigurations) {
            // Other formats are skipped, so a list with no interstitial entry ends in the failure
            // branch below.
            if (configuration.getFormat() == AdFormat.INTERSTITIAL) {
                Bundle serverParameters = configuration.getServerParameters();

                // A missing key adds null and still counts as an entry; the catch only logs, for
                // example when the Bundle itself is null.
                try {
                	unitIds.add(serverParameters.getString(SAMPLE_AD_UNIT_KEY));    	
                } catch (Exception e) {
                	Log.e("LDAdmobCustomEventInterstitial_GAM4", "configuration Error:"+e.getMessage());
                }                
            }
        }

        if (unitIds.isEmpty()) {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
		
        // Successfully initialized your SDK.
        callback.onInitializationSucceeded();
        Log.i("BSVP InterstitialCE", "InterstitialCE init1");
    }
	
	/**
	 * Stores the callback first, so it is set even when a null unit id ends the call right
	 * afterwards.
	 */
	@Override
	public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {		
		curCallBack = mediationAdLoadCallback;
		Bundle serverParameters = mediationInterstitialAdConfiguration.getServerParameters();
		String unitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);		
		Log.i("BSVP InterstitialCE", "loadAd InterstitialCE: "+unitId);
		if(unitId==null) {
			curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(unitId));
			return;
		}
		adUnitId = unitId;				
		curContext = mediationInterstitialAdConfiguration.getContext();
		// If an ad is already held, no new request is made.
		if(curInterstitialAd==null) {
			Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is null and load a new InterstitialCE.");		
			LoadInterstitialAd();
		} else {			
			Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is not null:"+ curInterstitialAd);
			mediationInterstitialAdCallback = curCallBack.onSuccess(this);
		}
	}
	
	/**
	 * The context is cast to Activity for show, so a non-Activity context throws
	 * ClassCastException.
	 */
	@Override
	public void showAd(Context context) {
		// With no loaded ad, nothing is shown.
		if(curInterstitialAd==null) {
			Log.e("BSVP InterstitialCE", "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
			return;
		}
		Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());
        
		// The callback is attached before show so that the opened event fired during display
		// reaches the mediation layer.
		curInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				curInterstitialAd = null;
				mediationInterstitialAdCallback.onAdClosed();				
			}

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {                
            	curInterstitialAd = null;
            	mediationInterstitialAdCallback.onAdFailedToShow(adError);
            }            

            @Override
            public void onAdShowedFullScreenContent() {
            	mediationInterstitialAdCallback.onAdOpened();
            }
		});
		
		curInterstitialAd.show((Activity) context);
	}
	
	/**
	 * Both version getters return null instead of a VersionInfo.
	 */
	@Override
    public VersionInfo getVersionInfo() {
        return null;
    }

	@Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }
}

/*
 * Connects a mediation slot to an Ad Manager interstitial. The mediation layer calls initialize,
 * then loadInterstitialAd, then showAd. loadInterstitialAd records the load callback and the unit
 * id from the server parameters, and LoadInterstitialAd reports the asynchronous outcome through
 * that callback. On success the returned event callback is kept so that showAd can forward opened,
 * closed and failed-to-show events. The steps share their state through instance fields, so they
 * must run in this order.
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

public class LDAdmobCustomEventInterstitial_GAM6 extends Adapter implements MediationInterstitialAd {
	/**
	 * Server-parameter key for the ad unit id, read in both initialize and loadInterstitialAd.
	 */
	private static final String SAMPLE_AD_UNIT_KEY = "parameter";

	/**
	 * Set by onAdLoaded and set to null by onAdFailedToLoad or when the ad is dismissed or fails
	 * to show; gates showAd.
	 */
	private AdManagerInterstitialAd curInterstitialAd; 	
	/**
	 * Result of curCallBack.onSuccess; every show-time event is sent through it.
	 */
	private MediationInterstitialAdCallback mediationInterstitialAdCallback;
	/**
	 * Each loadInterstitialAd call replaces it, so a pending load reports to the newest callback.
	 */
	private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
	private String adUnitId;
	private Context curContext;
	
	/**
	 * Asynchronous load using the adUnitId and curContext fields, so both must be set first.
	 */
	private void LoadInterstitialAd() {	
		AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
		AdManagerInterstitialAd.load(curContext, adUnitId,
	            adRequest, new AdManagerInterstitialAdLoadCallback() {
	                @Override
	                public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
	                	// The ad is saved before success is reported, so it is ready if a show
	                	// follows immediately.
	                	curInterstitialAd = interstitialAd;
	                	mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_GAM6.this);
	                }

	                @Override
	                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
	                	curInterstitialAd = null;
	                	// The load error goes to the mediation layer unchanged.
	                	curCallBack.onFailure(loadAdError);
	                }
	            });
	}

	/**
	 * Fails for a non-Activity context or when no interstitial-format configuration exists; the
	 * unit ids are collected only to test for emptiness.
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
            // Only interstitial entries count; other formats never reach the list.
            if (configuration.getFormat() == AdFormat.INTERSTITIAL) {
                Bundle serverParameters = configuration.getServerParameters();

                // A missing key yields null, which still counts as an entry; an exception while
                // reading is logged and that entry is skipped.
                try {
                	unitIds.add(serverParameters.getString(SAMPLE_AD_UNIT_KEY));    	
                } catch (Exception e) {
                	Log.e("LDAdmobCustomEventInterstitial_GAM6", "configuration Error:"+e.getMessage());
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
	 * Saves the callback, then returns early on a null unit id, so the callback is kept either
	 * way.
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
		// An existing ad is reused, so no new request is sent.
		if(curInterstitialAd==null) {
			Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is null and load a new InterstitialCE.");		
			LoadInterstitialAd();
		} else {			
			Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is not null:"+ curInterstitialAd);
			mediationInterstitialAdCallback = curCallBack.onSuccess(this);
		}
	}
	
	/**
	 * Casts the context to Activity when showing.
	 */
	@Override
	public void showAd(Context context) {
		// Without a loaded ad, the method only logs and returns.
		if(curInterstitialAd==null) {
			Log.e("BSVP InterstitialCE", "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
			return;
		}
		Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());
        
		// Attached ahead of show so the opened event is delivered.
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
	 * Both version getters return null.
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

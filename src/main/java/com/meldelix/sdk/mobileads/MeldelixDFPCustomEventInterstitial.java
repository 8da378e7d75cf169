/*
 * Serves a mediation interstitial request in several steps. It refuses a second request while an
 * ad is held, and it checks the request through the initializer. It finds optional targeting by
 * looking up an integer id from the custom event extras in the DFPCustomEventExtras registry. It
 * then creates the ad, attaches a delegate that forwards events to the listener, copies in the
 * targeting and precaches. showInterstitial needs a successful request first. onPause and onResume
 * are forwarded to the held ad, and onDestroy releases it and clears the field so the instance can
 * request again.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.meldelix.sdk.mobileads.dfpintegration.DFPCustomEventExtras;
import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Custom event that serves a mediation interstitial through an InterstitialAd from
 * MeldelixAdsManager. Each instance holds at most one ad.
 */
public class MeldelixDFPCustomEventInterstitial implements CustomEventInterstitial {
	private static final String LOG_TAG = MeldelixDFPCustomEventInterstitial.class.getSimpleName();
	private static final String LOG_PREFIX = "DFP Meldelix custom event Interstitial ";

	/**
	 * Non-null from a successful request until onDestroy; this is what blocks a second request.
	 */
	InterstitialAd interstitialAd;

	@Override
	public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameters, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {

		// A repeat request fails with the invalid-request code and leaves the existing ad
		// untouched.
		if (interstitialAd != null) {
			log("request already started "+serverParameters);
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			return;
		}

		// Validate Ads Manager started properly.
		MeldelixDFPCustomEventInitializerResult result = MeldelixDFPCustomEventInitializer.initialize(context, serverParameters, customEventExtras);
		if (!result.isSuccess()) {
            // Error results carry no slot name, so this logs "AdSlot null Error: " followed by the
            // message.
            log("AdSlot "+result.getAdSlotName()+" Error: "+result.getErrorMessage());
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			return;
		}

        AdTargetingParameters meldelixTargeting = null;
        if (customEventExtras != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without it looks up id
            // 0, which is the first id createExtrasID hands out.
            int extrasID = customEventExtras.getInt(DFPCustomEventExtras.KEY);
            DFPCustomEventExtras extras = DFPCustomEventExtras.get(extrasID);
            if (extras != null) {
                meldelixTargeting = extras.getMeldelixTargeting();
            }
        }

		// The instanceof check guards the cast; initialize already returns an error for a
		// non-Activity context.
		if (context instanceof Activity) {
        	interstitialAd = MeldelixAdsManager.createInterstitialAd((Activity)context, result.getAdSlotName());
        	// The delegate is attached before precache so load callbacks reach the listener.
        	interstitialAd.setDelegate(new MeldelixDFPCustomEventInterstitial$Delegate(this, listener));
            // Targeting is copied before precache so it is part of the load.
            setMeldelixTargeting(interstitialAd, meldelixTargeting);
        	log("precaching dfp custom event interstitial");
        	interstitialAd.precache();
		} else {
			log("Error: Context is not an instance of an activity");
		}
	}

	@Override
	public void showInterstitial() {
		log("showing dfp custom event interstitial");
		// No null check: calling this before a successful request or after onDestroy throws
		// NullPointerException.
		interstitialAd.show();
	}

	private void setMeldelixTargeting(InterstitialAd ad, AdTargetingParameters meldelixTargeting) {
		if (meldelixTargeting != null) {
			// Each targeting key is copied with its own value; null targeting adds nothing.
			for (String key : meldelixTargeting.keys()) {
				ad.addTargetingParameter(key, meldelixTargeting.getTargetingValue(key));
			}
		}
	}
	
	@Override
	public void onDestroy() {
		log("onDestroy");
		if (interstitialAd != null) {
			interstitialAd.destroy();
			// Clearing the field lets this instance accept a new request.
			interstitialAd = null;
		}
	}

	@Override
	public void onPause() {
		log("onPause");
		if (interstitialAd != null) {
			interstitialAd.onPauseActivity();
		}
	}

	@Override
	public void onResume() {
		log("onResume");
		if (interstitialAd != null) {
			interstitialAd.onResumeActivity();
		}
	}

	final void log(String message) {
		// Every message carries the same prefix so custom-event lines can be told apart in the
		// log.
		AdLog.i(LOG_TAG, LOG_PREFIX+message);
	}
}

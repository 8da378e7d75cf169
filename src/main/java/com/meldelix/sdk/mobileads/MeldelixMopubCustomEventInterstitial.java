/*
 * Bridges MoPub's custom-event interstitial contract to a Meldelix InterstitialAd.
 * loadInterstitial validates the extras through MoPubCustomEventInitializer, creates the ad for an
 * Activity context, attaches a delegate and applies optional targeting, then precaches.
 * showInterstitial and onInvalidate later act on that same stored ad. The delegate turns ad events
 * into listener callbacks. Every listener call and error-code read goes through a helper that
 * first checks DexBridge.isSDKEnabled for com.mopub and wraps the access in StartTimeStats
 * measurement.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.sdk.mobileads.mopubintegration.MoPubCustomEventExtras;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;

/**
 * Adapter that lets MoPub mediation load and show a Meldelix InterstitialAd. Delegate events are
 * forwarded to the MoPub listener, and every failure kind is reported as INTERNAL_ERROR.
 */
public class MeldelixMopubCustomEventInterstitial extends CustomEventInterstitial {
	static final String AD_SLOT_NAME_KEY = "adSlotName";
	/**
	 * Key in MoPub's localExtras. When its value is a MoPubCustomEventExtras, it supplies
	 * targeting parameters for the request; any other value type is ignored.
	 */
	public static final String LOCAL_EXTRAS_KEY = "meldelixExtras";
	/**
	 * Tag for every AdLog line written by the adapter and its delegate. It stays null until the
	 * static initializer's helper assigns it.
	 */
	private static String LOG_TAG = null;
	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/mobileads/MeldelixMopubCustomEventInterstitial;-><clinit>()V");
		// The tag is assigned only when DexBridge reports com.adjust enabled, with the assignment
		// timed between matching StartTimeStats start and stop calls. Otherwise LOG_TAG stays null
		// for the life of the class.
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats.getInstance().startMeasure(
					"com.adjust",
					"Lcom/meldelix/sdk/mobileads/MeldelixMopubCustomEventInterstitial;-><clinit>()V");
			safedk_ZyngaMopubCustomEventInterstitial_clinit_cbec1cb18e9c189278bf85c5d100da4e();
			StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/sdk/mobileads/MeldelixMopubCustomEventInterstitial;-><clinit>()V");
		}
	}

	/**
	 * Slot name copied from a successful initializer result. It is also returned as the network
	 * creative id.
	 */
	private String adSlotName;
	/**
	 * Created only in the Activity branch of loadInterstitial. showInterstitial and onInvalidate
	 * call straight through it, so they depend on a load having reached that branch.
	 */
	private InterstitialAd interstitialAd;

	static void safedk_ZyngaMopubCustomEventInterstitial_clinit_cbec1cb18e9c189278bf85c5d100da4e() {
		// The simple name drops the package, so log lines are tagged with the bare class name.
		LOG_TAG = MeldelixMopubCustomEventInterstitial.class.getSimpleName();
	}

	@Override
    public void loadInterstitial(Context context, final CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, final Map<String, String> serverExtras) {
        // Context and both extras maps are checked before anything else. On failure the
        // initializer's message is logged, MoPub receives INTERNAL_ERROR, and adSlotName and
        // interstitialAd keep their previous values.
        MoPubCustomEventInitializerResult result = MoPubCustomEventInitializer.initialize(context, localExtras, serverExtras);
        if (!result.isSuccess()) {
            log(result.getErrorMessage());
            safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialFailed_944f9b3022ac3d2262b3e4adf4703b77(customEventInterstitialListener,
                    safedk_getSField_MoPubErrorCode_INTERNAL_ERROR_fceb0d53d6bfff3dd44e7a84b6190bdf());
            return;
        }

        adSlotName = result.getAdSlotName();

        StringBuilder sb = new StringBuilder().append("request ").append(adSlotName);
        AdTargetingParameters meldelixTargeting;
        // A null localExtras map, a missing key or a value of another type all mean no targeting.
        // For slot "home" without extras the log reads "request home"; with extras it gains "
        // meldelixTargeting=" plus the targeting object's string form.
        Object extrasObj = localExtras != null ? localExtras.get(LOCAL_EXTRAS_KEY) : null;
        if (extrasObj instanceof MoPubCustomEventExtras) {
            meldelixTargeting = ((MoPubCustomEventExtras) extrasObj).getMeldelixTargeting();
            sb.append(" meldelixTargeting=").append(meldelixTargeting);
        } else {
            meldelixTargeting = null;
        }
        log(sb.toString());

        // Only an Activity context gets an ad. Any other context ends the method without creating
        // an ad and without calling the listener, so MoPub hears neither success nor failure from
        // this load.
        if (context instanceof Activity) {
            interstitialAd = MeldelixAdsManager.createInterstitialAd((Activity)context, adSlotName);
            // Delegate and targeting are set before precache is called, so both are already in
            // place for the request it makes. The delegate keeps this call's listener for all
            // later events.
            interstitialAd.setDelegate(new MeldelixInterstitialDelegate(customEventInterstitialListener));
            setMeldelixTargeting(interstitialAd, meldelixTargeting);
            interstitialAd.precache();
        }
    }

	@Override
	public void showInterstitial() {
		// Shows the ad that was precached during loadInterstitial.
		interstitialAd.show();
	}

	@Override
	public void onInvalidate() {
		// Releases the stored ad when MoPub invalidates this custom event.
		interstitialAd.destroy();
	}

	@Override
	public String getNetworkCreativeId() {
		// Returns the requested slot name, or null if no load has passed validation yet.
		return adSlotName;
	}

	/**
	 * Single logging path for adapter and delegate messages, sent to AdLog at info level under
	 * LOG_TAG.
	 */
	final void log(String message) {
		AdLog.i(LOG_TAG, message);
	}

	/**
	 * Copies each key with its value onto the ad, one addTargetingParameter call per key. A null
	 * targeting object adds nothing.
	 */
	private void setMeldelixTargeting(InterstitialAd interstitialAd,
			AdTargetingParameters meldelixTargeting) {
		if (meldelixTargeting != null) {
			for (String key : meldelixTargeting.keys()) {
				interstitialAd
						.addTargetingParameter(key, meldelixTargeting.getTargetingValue(key));
			}
		}
	}

	// SafeDK-instrumented access to the MoPub SDK
	public static void safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialFailed_944f9b3022ac3d2262b3e4adf4703b77(CustomEventInterstitialListener listener,
			MoPubErrorCode errorCode) {
		// When DexBridge reports com.mopub disabled, the method returns before the listener is
		// called, so MoPub receives no failure callback. Otherwise the single listener call is
		// bracketed by StartTimeStats start and stop under the same signature string.
		Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			return;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
		listener.onInterstitialFailed(errorCode);
		instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
	}

	public static MoPubErrorCode safedk_getSField_MoPubErrorCode_INTERNAL_ERROR_fceb0d53d6bfff3dd44e7a84b6190bdf() {
		Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
		if (!DexBridge.isSDKEnabled("com.mopub")) {
			// With com.mopub disabled, the caller gets a placeholder built by
			// DexBridge.generateEmptyObject instead of the real enum constant, and no timing is
			// recorded.
			return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("com.mopub",
				"Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
		MoPubErrorCode code = MoPubErrorCode.INTERNAL_ERROR;
		instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
		return code;
	}

	/**
	 * Maps Meldelix events to MoPub callbacks. Displayed becomes shown, dismissed and clicked pass
	 * through, and loaded becomes loaded. Skipped, failed display, memory threshold and failed
	 * load all become onInterstitialFailed(INTERNAL_ERROR).
	 */
	class MeldelixInterstitialDelegate implements InterstitialAdDelegate {
		/**
		 * Listener captured at construction, so events from one ad go to the listener of the load
		 * request that created it.
		 */
		private CustomEventInterstitialListener customEventInterstitialListener;

		MeldelixInterstitialDelegate(CustomEventInterstitialListener customEventInterstitialListener) {
			this.customEventInterstitialListener = customEventInterstitialListener;
		}

		@Override
		public float getVolumeForAd(String inEventDescription) {
			// Every ad is given full volume, whatever the event description.
			return 1.0f;
		}

		@Override
		public void onDisplayedAd(String inEventDescription, String inAssignedSurface) {
			logEvent("onDisplayedAd", inEventDescription, inAssignedSurface);
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialShown_376ec80b73326eb5a389922422fcae4c(customEventInterstitialListener);
		}

		@Override
		public void onSkippedAd(String inEventDescription) {
			logEvent("onSkippedAd", inEventDescription);
			// A skipped ad is reported to MoPub as a failure, not as a dismissal.
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialFailed_944f9b3022ac3d2262b3e4adf4703b77(customEventInterstitialListener,
					safedk_getSField_MoPubErrorCode_INTERNAL_ERROR_fceb0d53d6bfff3dd44e7a84b6190bdf());
		}

		@Override
		public void onFailedToDisplayAd(String inEventDescription, boolean inRetry,
				String inAssignedSurface) {
			// Both the failed display and the retry flag end in the same INTERNAL_ERROR failure;
			// inRetry does not change what MoPub receives.
			logEvent("onFailedToDisplayAd", inEventDescription, inAssignedSurface);
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialFailed_944f9b3022ac3d2262b3e4adf4703b77(customEventInterstitialListener,
					safedk_getSField_MoPubErrorCode_INTERNAL_ERROR_fceb0d53d6bfff3dd44e7a84b6190bdf());
		}

		@Override
		public void onDismissedAd(String inEventDescription, boolean inPlayable,
				String inAssignedSurface) {
			// inPlayable is only received here; it is neither logged nor passed on, and every
			// dismissal maps to onInterstitialDismissed.
			logEvent("onDismissedAd", inEventDescription, inAssignedSurface);
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialDismissed_cc261a915f27e5fba784e79d17626342(customEventInterstitialListener);
		}

		@Override
		public void onClickedAd(String inEventDescription, String inAssignedSurface) {
			logEvent("onClickedAd", inEventDescription, inAssignedSurface);
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialClicked_f1074bcd93d919000579cf2c73f41188(customEventInterstitialListener);
		}

		@Override
		public void onFailedMemoryThreshold(String inEventDescription, String inAssignedSurface,
				String inFailedParts) {
			// This event writes no log line before reporting failure, and inFailedParts is not
			// used.
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialFailed_944f9b3022ac3d2262b3e4adf4703b77(customEventInterstitialListener,
					safedk_getSField_MoPubErrorCode_INTERNAL_ERROR_fceb0d53d6bfff3dd44e7a84b6190bdf());
		}

		@Override
		public void onLoadedAd(String inEventDescription) {
			logEvent("onLoadedAd", inEventDescription);
			// This is the only delegate event that reports a successful load to MoPub.
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialLoaded_abe7e8e9e366112ba5576950abc77d9b(customEventInterstitialListener);
		}

		@Override
		public void onFailedToLoadAd(String inEventDescription) {
			logEvent("onFailedToLoadAd", inEventDescription);
			safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialFailed_944f9b3022ac3d2262b3e4adf4703b77(customEventInterstitialListener,
					safedk_getSField_MoPubErrorCode_INTERNAL_ERROR_fceb0d53d6bfff3dd44e7a84b6190bdf());
		}

		/**
		 * Formats the event as "name description", e.g. eventName onLoadedAd with description x
		 * gives "onLoadedAd x".
		 */
		private void logEvent(String eventName, String customData) {
			log(String.format("%s %s", eventName, customData));
		}

		/**
		 * Adds the surface, e.g. "onClickedAd x at surface: y". String.format prints null
		 * arguments as the text "null".
		 */
		private void logEvent(String eventName, String customData,
				String assignedSurface) {
			log(String.format("%s %s at surface: %s", eventName, customData, assignedSurface));
		}

		/**
		 * The inner gated listener calls each log the target signature through Logger.d and return
		 * silently when DexBridge reports com.mopub disabled. Otherwise each times its single
		 * listener call with StartTimeStats.
		 */
		public void safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialClicked_f1074bcd93d919000579cf2c73f41188(CustomEventInterstitialListener listener) {
			Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialClicked()V");
			if (!DexBridge.isSDKEnabled("com.mopub")) {
				return;
			}
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.mopub",
					"Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialClicked()V");
			listener.onInterstitialClicked();
			instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialClicked()V");
		}

		public void safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialDismissed_cc261a915f27e5fba784e79d17626342(CustomEventInterstitialListener listener) {
			Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialDismissed()V");
			if (!DexBridge.isSDKEnabled("com.mopub")) {
				return;
			}
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.mopub",
					"Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialDismissed()V");
			listener.onInterstitialDismissed();
			instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialDismissed()V");
		}

		/**
		 * Instance twin of the outer static failure helper with the same gating and timing. Calls
		 * from the delegate bind to this method rather than the outer one.
		 */
		public void safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialFailed_944f9b3022ac3d2262b3e4adf4703b77(CustomEventInterstitialListener listener,
				MoPubErrorCode errorCode) {
			Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
			if (!DexBridge.isSDKEnabled("com.mopub")) {
				return;
			}
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.mopub",
					"Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
			listener.onInterstitialFailed(errorCode);
			instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
		}

		public void safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialLoaded_abe7e8e9e366112ba5576950abc77d9b(CustomEventInterstitialListener listener) {
			Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
			if (!DexBridge.isSDKEnabled("com.mopub")) {
				return;
			}
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.mopub",
					"Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
			listener.onInterstitialLoaded();
			instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
		}

		public void safedk_CustomEventInterstitial$CustomEventInterstitialListener_onInterstitialShown_376ec80b73326eb5a389922422fcae4c(CustomEventInterstitialListener listener) {
			Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialShown()V");
			if (!DexBridge.isSDKEnabled("com.mopub")) {
				return;
			}
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.mopub",
					"Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialShown()V");
			listener.onInterstitialShown();
			instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialShown()V");
		}

		/**
		 * Like the outer getter, this yields a DexBridge empty object instead of INTERNAL_ERROR
		 * when com.mopub is disabled. That placeholder is what reaches onInterstitialFailed in
		 * that case.
		 */
		public MoPubErrorCode safedk_getSField_MoPubErrorCode_INTERNAL_ERROR_fceb0d53d6bfff3dd44e7a84b6190bdf() {
			Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
			if (!DexBridge.isSDKEnabled("com.mopub")) {
				return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
			}
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.mopub",
					"Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
			MoPubErrorCode code = MoPubErrorCode.INTERNAL_ERROR;
			instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
			return code;
		}
	}
}

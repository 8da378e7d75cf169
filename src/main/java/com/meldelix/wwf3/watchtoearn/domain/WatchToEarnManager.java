/*
 * Bridges one rewarded video ad between the ad SDK and the React Native layer, forwarding each ad
 * lifecycle callback as a named event through RNHelper. The cached rewardedAd is the shared state:
 * load requests create or replace it, show requests and the surfacing reports act on it, and the
 * enabled check reads a remote optimization variable. Credit processing and mediator start-up
 * arrive through a separate AdsDelegate built by createMobileAdDelegate.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.RewardedAd;
import com.meldelix.sdk.mobileads.RewardedAdDelegate;
import com.meldelix.sdk.mobileads.RewardedController;
import com.meldelix.sdk.mobileads.MeldelixImpressionData;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WatchToEarnManager {

  private Words2Application application;
  private RNHelper rnHelper;
  private RewardedAdDelegate rewardedAdDelegate;

  /**
   * The one cached ad; null until a load request manages to create it, and null again after it is
   * destroyed for a different slot name.
   */
  private RewardedAd rewardedAd;

  @Inject
  public WatchToEarnManager(Words2Application application, RNHelper rnHelper) {
    this.application = application;
    this.rnHelper = rnHelper;

    // Created once per manager and handed to every RewardedAd this class creates, so callbacks
    // from any ad reach the same event names.
    this.rewardedAdDelegate = new RewardedAdDelegate() {
      @Override
      public void onLoadedAd(RewardedController rewardedController) {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(WatchToEarnManager.this.application.getApplicationContext(), ZADEAdManager.AdType.REWARDED, ZADEAdManager.AdStatus.LOADED);
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidLoad", null);
      }

      @Override
      public void onFailedToLoadAd(String adSlotName) {
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidFailToLoad", null);
      }

      @Override
      public void onDisplayedAd(RewardedController rewardedController) {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(WatchToEarnManager.this.application.getApplicationContext(), ZADEAdManager.AdType.REWARDED, ZADEAdManager.AdStatus.DISPLAYED);
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidDisplay", null);
      }

      @Override
      public void onFailedToDisplayAd(RewardedController rewardedController) {
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidFailToDisplay", null);
      }

      @Override
      public void onDismissedAd(RewardedController rewardedController) {
        // Only the dismiss event carries a payload: the credit the controller reports as granted.
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidDismiss", rewardedController.getRewardCreditGranted());
      }

      @Override
      public void onClickedAd(RewardedController rewardedController) {
        ;
      }

      @Override
      public void onExpiredAd(RewardedController rewardedController) {
        ;
      }

      @Override
      public void onFailedMemoryThreshold(String placementId, String adSlotName, String actionId) {
        ;
      }
    };
  }

  public boolean isWatchToEarnEnabled() {
    // Reads the WatchToEarnEnabled variable of the wwf3_watch_to_earn optimization, defaulting to
    // false.
    return EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf3_watch_to_earn"), "WatchToEarnEnabled", false);
  }

  public boolean requestLoadRewardedAdWithAdSlotName(final String adSlotName) {
    // The requested name is used as a regular expression against the configured slot name; when it
    // does not match, any existing ad is destroyed and dropped so that a fresh one is created
    // below.
    if (!Words2Application.getInstance().getMobileAdsRewardedAdSlotName().matches(adSlotName) && this.rewardedAd != null) {
      this.rewardedAd.destroy();
      this.rewardedAd = null;
    }

    if (this.rewardedAd == null) {

      // Without a started ad manager no ad is created, and false is returned without sending any
      // event.
      if (!ZADEAdManager.sharedInstance().wasStarted()) {
        return false;
      }

      // create rewarded ad if its not yet created
      this.rewardedAd = ZADEAdManager.sharedInstance().createRewardedAd(this.rewardedAdDelegate, adSlotName, application.getCurrentActivity());
    }

    // Returns true only when a precache was started; an ad that is already available yields false,
    // as does a null result from createRewardedAd, which also reports a load failure to the script
    // side.
    if (this.rewardedAd != null) {
      if (!this.rewardedAd.isAvailable()) {
        this.rewardedAd.precache();
        return true;
      }

      return false;
    } else {
      this.rnHelper.sendEvent("rewardedAdDidFailToLoad", null);
    }

    return false;
  }

  public boolean requestShowRewardedAdWithAdSlotName(final String adSlotName, final String placement) {
    // Shows only when the slot name matches the configured one and the cached ad is ready; the
    // placement string is passed through to show.
    if (Words2Application.getInstance().getMobileAdsRewardedAdSlotName().matches(adSlotName)) {
      if (this.rewardedAd != null && this.rewardedAd.isAvailable()) {
        this.rewardedAd.show(application.getCurrentActivity(), placement);
        return true;
      }
    }

    return false;
  }

  public void reportSurfaced(String surface) {
    // Both surfacing reports do nothing while no ad has been created.
    if (this.rewardedAd != null) {
      this.rewardedAd.didSurface(surface);
    }
  }

  public void reportSurfaceClick(String surface) {
    if (this.rewardedAd != null) {
      this.rewardedAd.didSurfaceClick(surface);
    }
  }

  /** True when watch-to-earn is switched on and a rewarded ad is loaded and ready to show. */
  public boolean canShowWatchToEarn(WatchToEarnSurfacingLocation location) {
    return isWatchToEarnEnabled() && this.rewardedAd != null && this.rewardedAd.isAvailable();
  }

  public boolean showRewardedVideoFromWatchButton(WatchToEarnSurfacingLocation location) {
    // The click is logged before the show attempt, so it is reported even when no ad is available;
    // the location's enum name serves as both surface and placement.
    reportSurfaceClick(location.name());
    return requestShowRewardedAdWithAdSlotName(application.getMobileAdsRewardedAdSlotName(), location.name());
  }

  /** A one-character string carrying the reward (coin) icon, sized to iconSize pixels. */
  public SpannableStringBuilder getRewardIconString(int iconSize) {
    SpannableStringBuilder builder = new SpannableStringBuilder(" ");
    Drawable drawable = application.getResources().getDrawable(R.drawable.icon_coin_small);
    drawable.setBounds(0, 0, iconSize, iconSize);
    // The span covers the single space (index 0 to 1), so the drawable replaces that character and
    // sits on the text baseline.
    builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  public AdsDelegate createMobileAdDelegate() {
    // Returns a new delegate on each call; every instance routes back into this manager's
    // RNHelper.
    return new AdsDelegate() {
      @Override
      public void processCredit(IncentivizedCredit incentivizedCredit) {
        // Credits are ignored until the ad manager has started; otherwise the credit is processed
        // first and only then is rewardedAdDidFinish sent.
        if (!ZADEAdManager.sharedInstance().wasStarted()) {
          return;
        }

        ZADEAdManager.sharedInstance().processCredit(incentivizedCredit);
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidFinish", null);
      }

      @Override
      public void sessionStartSuccessful(String networkName, String data) {
        ZADEAdManager.sharedInstance().setUpAmazonHeaderPrebidIfEnabled();
      }

      @Override
      public void sessionStartFailure(String networkName, String data) {
        ;
      }

      @Override
      public void mediatorSdkInitializationFinished(String networkName, String data) {
        // Mediator readiness is announced twice: on the in-app event bus and to the script side.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));
        WatchToEarnManager.this.rnHelper.sendEvent("W2EZadeMediatorInitCompleted", null);
      }

      @Override
      public void didTrackImpression(MeldelixImpressionData meldelixImpressionData) {
        // A null impression is skipped; otherwise revenue goes to the install tracker and the raw
        // impression data is sent as a string.
        if (meldelixImpressionData != null) {
          WatchToEarnManager.this.application.getInstallTracker().trackAdRevenue(meldelixImpressionData.getSource(), meldelixImpressionData.getImpressionData());
          WatchToEarnManager.this.application.getRNHelper().sendEvent("trackAdImpression", meldelixImpressionData.getImpressionData().toString());
        }
      }
    };
  }
}

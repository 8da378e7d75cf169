/*
 * Decides whether and when to show a full-screen interstitial ad over the game board, fills in its
 * targeting parameters, and sends each way the ad can end (closed, skipped, failed or not shown)
 * through one finish path that lets the game continue. The board view and game fragment are held
 * weakly and are checked before each show. The single interstitialAd field is created lazily by
 * loadInterstitialAd, precached on a background thread, and re-precached or rebuilt after a skip,
 * a dismissal or a non-fatal failure. When offline, a house ad is shown instead, and the house-ads
 * callback registered in initialize feeds the same finish path. initialize and shutdown form a
 * pair around use.
 */
package com.meldelix.wwf3.game.gameboard;

import android.view.View;

import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager$HouseAdsManagerCallback;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.wwf3.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNSettingsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardInterstitialDelegate {
  private static final String zadeLogTag = GameboardInterstitialDelegate.class.getSimpleName() + "(ZADE)";

  /**
   * Keys for the targeting map that onDisplayInterstitial builds before each show.
   */
  public interface AdTargetingParams {
    String GAME_LANGUAGE = "game_language";
    String TIMESTAMP = "timestamp";
    String APPVERSION = "appversion";
    String MILLENNIAL = "Millennial";
    String ENABLED_LANGUAGES = "enabled_languages";
    String LAST_MOVE_WORD = "last_move_word";
    String LAST_MOVE_SCORE = "last_move_score";
    String MUTE = "mute";
    String WORDS = "words";
    String APPLICATION_ROUND_SCORE = "application.roundScore";
    String APPLICATION_LAST_WORDS_PLAYED = "application.lastWordsPlayed";
  }

  private static final String logTag = GameboardInterstitialDelegate.class.getSimpleName();

  /**
   * Weak references keep this singleton from holding the board view or fragment alive. A null
   * field and a cleared reference both read as absent.
   */
  private WeakReference<View> gameboardView;
  private WeakReference<Words2GameFragment> gameFragment;

  private Words2Application application;
  private RNSettingsManager settingsManager;

  /**
   * Null until loadInterstitialAd creates it, and null again after destroyAdViews. The delegate
   * callbacks re-check it because it can be cleared between events.
   */
  private InterstitialAd interstitialAd;

  private final Words2ConnectivityManager connectivityManager;
  private AdsManager adsManager;

  /**
   * Dependencies arrive by injection; the generated factory calls this constructor.
   */
  @Inject
  public GameboardInterstitialDelegate(Words2Application application, RNSettingsManager settingsManager, Words2ConnectivityManager connectivityManager, AdsManager adsManager) {
    this.application = application;
    this.settingsManager = settingsManager;
    this.connectivityManager = connectivityManager;
    this.adsManager = adsManager;
  }

  /**
   * With this registered, closing a house ad ends the interstitial flow as a successful close.
   * shutdown removes the same instance.
   */
  public void initialize() {
    // hook up to house ads callbacks
    this.application.getHouseAdsManager().addCallback(houseAdsCallback);
  }

  /**
   * The ad is destroyed before the view and fragment references are dropped and the house-ads
   * callback is unregistered.
   */
  public void shutdown() {
    this.destroyAdViews();
    this.gameboardView = null;
    this.gameFragment = null;
    this.application.getHouseAdsManager().removeCallback(houseAdsCallback);
  }

  public void onPauseActivity() {
    if (this.interstitialAd != null) {
      this.interstitialAd.onPauseActivity();
    }
  }

  /**
   * Passing true skips the fragment and board-view check. Only the ads-enabled flag and the SDK
   * start state then decide whether to precache.
   */
  public void onResumeActivity() {
    if (this.interstitialAd != null) {
      this.interstitialAd.onResumeActivity();

      if (canShowInterstitial(true)) {
        ZADEAdManager.sharedInstance().precacheInterstitialAd(interstitialAd);
      }
    }
  }

  /**
   * A null view clears the reference, so getGameboardView returns null.
   */
  public void setGameboardView(View view) {
    if (view != null) {
      this.gameboardView = new WeakReference<>(view);
    } else {
      this.gameboardView = null;
    }
  }

  public void setGameFragment(Words2GameFragment fragment) {
    if (fragment != null) {
      this.gameFragment = new WeakReference<>(fragment);
    } else {
      this.gameFragment = null;
    }
  }

  private View getGameboardView() {
    return this.gameboardView != null ? this.gameboardView.get() : null;
  }

  /**
   * True only when a fragment was set, has not been collected, and is currently added.
   */
  private boolean isGameFragmentAdded() {
    return this.gameFragment != null && this.gameFragment.get() != null && this.gameFragment.get().isAdded();
  }

  /**
   * onAdShown does nothing. onAdClosed treats a closed house ad as a successful close, so
   * finishInterstitial may post the post-ad game-mode events.
   */
  private Words2HouseAdsManager$HouseAdsManagerCallback houseAdsCallback = new Words2HouseAdsManager$HouseAdsManagerCallback() {
    @Override public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
      dispatchInterstitialFinished(true);
    }
  };

  /**
   * Nulling the field makes the next loadInterstitialAd build a fresh ad.
   */
  public void destroyAdViews() {
    if (this.interstitialAd != null) {
      this.interstitialAd.destroy();
      this.interstitialAd = null;
    }
  }

  public void precacheOnBackgroundThread() {
    UIUtils.runOnBackgroundThread(this::precacheAd);
  }

  private void precacheAd() {
    // The field is copied to a local so that a destroyAdViews on another thread cannot null it
    // between the check and the precache call.
    InterstitialAd ad = interstitialAd;
    if (ad != null) {
      ad.precache();
    }
  }

  /**
   * Returns true when a show is scheduled or a house ad is started offline, and false when ads
   * cannot be shown. On the false path the finish dispatch happens at once, which clears the
   * showing flag set here.
   */
  public boolean onDisplayInterstitial(boolean hasSoundToggleToggledInRound, String languageCode, final String lastMoveWord,
                                       final int lastMoveScore, final List<String> words, final Words2AnalyticsUtils.AnalyticsMoveType moveType) {
    // Mark an interstitial as showing
    Words2Application.getInstance().setIsShowingInterstitial(true);

    View view = this.getGameboardView();
    // canShowInterstitial(false) requires the fragment to be added, the board view to be present,
    // ads to be enabled and the ads SDK to be started.
    if (view != null && this.canShowInterstitial(false)) {
      if (this.connectivityManager.isConnected() == false) {
        // Offline: show a house ad instead
        UIUtils.runOnUIThread(this::showHouseAd2);
        return true;
      }

      // Show the interstitial after a short delay
      view.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isGameFragmentAdded() == false) {
            Runnable dispatchClosedAdRunnable = () ->
                    dispatchInterstitialFinished(false);
            Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "not_added");
            dispatchClosedAdRunnable.run();
            return;
          }
          // forceLoad skips the can-show check, but an ad that already exists is reused, which
          // keeps a precached ad.
          loadInterstitialAd(true, false);

          // If creation produced no ad, the flow finishes as an unsuccessful close, so play
          // resumes without any post-ad event.
          if (interstitialAd == null) {
            Runnable dispatchClosedAdRunnable = () ->
                    dispatchInterstitialFinished(false);
            Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "ad_null");
            dispatchClosedAdRunnable.run();
            return;
          }
          // Remove all existing targeting parameters so we don't accumulate duplicates over multiple plays
          interstitialAd.removeAllTargetingParameters();

          // Any code that maps to UNSUPPORTED falls back to English, so GAME_LANGUAGE always
          // carries a supported code.
          GameLanguage gameLanguage = GameLanguage.fromLanguageCode(languageCode);
          if (gameLanguage == GameLanguage.UNSUPPORTED) {
            gameLanguage = GameLanguage.ENGLISH;
          }

          Map<String, AdTargetingValue> targetingParams = new HashMap<>();
          targetingParams.put(AdTargetingParams.TIMESTAMP, new AdTargetingValue(System.currentTimeMillis()));
          targetingParams.put(AdTargetingParams.APPVERSION, new AdTargetingValue(W2ComponentProvider.get().provideConfigManager().getSoftwareVersion()));
          targetingParams.put(AdTargetingParams.MILLENNIAL, new AdTargetingValue(2L));
          // MUTE is 1 when game sound is off and 0 when it is on. getVolumeForAd reads the same
          // setting.
          targetingParams.put(AdTargetingParams.MUTE, new AdTargetingValue(settingsManager.isGameSoundEnabled() ? 0L : 1L));
          targetingParams.put(AdTargetingParams.LAST_MOVE_WORD, new AdTargetingValue(lastMoveWord));
          // The score and word list are each sent under two keys. For example, a lastMoveScore of
          // 37 becomes 37L under both LAST_MOVE_SCORE and APPLICATION_ROUND_SCORE.
          targetingParams.put(AdTargetingParams.LAST_MOVE_SCORE, new AdTargetingValue((long) lastMoveScore));
          targetingParams.put(AdTargetingParams.WORDS, new AdTargetingValue(words));
          targetingParams.put(AdTargetingParams.APPLICATION_LAST_WORDS_PLAYED, new AdTargetingValue(words));
          targetingParams.put(AdTargetingParams.APPLICATION_ROUND_SCORE, new AdTargetingValue((long) lastMoveScore));
          targetingParams.put(AdTargetingParams.GAME_LANGUAGE, new AdTargetingValue(gameLanguage.toLanguageCode()));


          // HashMap iteration order is unspecified, so parameters are added in no fixed order.
          for (Map.Entry<String, AdTargetingValue> targetingParam : targetingParams.entrySet()) {
            interstitialAd.addTargetingParameter(targetingParam.getKey(), targetingParam.getValue());
          }

          Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(interstitialAd.getRequestId(),
                                                                      Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
          interstitialAd.show(false);
          // The show is counted once show is called; a later display failure is reported
          // separately through onFailedToDisplayAd.
          Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), true, null);
        }
      }, 750L);

      return true;
    }

    // Reasons are tested in priority order and the first match wins. For example, with the
    // fragment added, the view present and permanent no-ads active, the reason is
    // "grandfather_paid". If no test matches, it stays "UNKNOWN".
    String adNoShowReason = "UNKNOWN";
    if (!isGameFragmentAdded() || getGameboardView() == null) {
      adNoShowReason = "not_added";
    } else if (adsManager.hasPermanentNoAds()) {
      adNoShowReason = "grandfather_paid";
    } else if (!adsManager.shouldShowAds()) {
      adNoShowReason = "temp_no_ads";
    } else if (!MeldelixAdsManager.wasStarted()) {
      adNoShowReason = "zade_not_started";
    }
    Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, adNoShowReason);

    // Passes true only when ads are disallowed. finishInterstitial also needs canShowAds(false)
    // before it posts events, so on this path none are posted while the two checks agree.
    dispatchInterstitialFinished(!this.canShowAds(false));
    return false;
  }

  private void showHouseAd2() {
    // This local callback shadows the field of the same name. Success does nothing because the
    // close arrives through the field's onAdClosed; an error finishes unsuccessfully so the game
    // continues.
    AppModelCallback<Void> houseAdsCallback = new AppModelCallback<Void>() {
      @Override
      public void onComplete(Void value) {
        // no-op
      }

      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage) {
        dispatchInterstitialFinished(false);
      }
    };

    Words2Application.getInstance().getHouseAdsManager().showHouseAd(Cocos2dxHelper.getActivity(), houseAdsCallback);
  }

  /**
   * With no current activity, nothing is suppressed.
   */
  private void suppressInlineNotifications() {
    if (Cocos2dxHelper.getActivity() != null) {
      InlineNotificationManager.getInstance(Cocos2dxHelper.getActivity()).setCanShowInlineNotif(false);
    }
  }

  private void dispatchInterstitialFinished(final boolean closedAdSuccessfully) {
    finishInterstitial(closedAdSuccessfully);
  }

  /**
   * Notifies the native side, clears the showing flag and schedules notification restore 400 ms
   * later on the UI thread. Events are posted only for a successful close while ads are still
   * allowed. Modes are tested in order: coop or lightning duel, then solo challenge, then any
   * non-solo game. Solo play gets no event, and a GameNotFoundException (no current game) also
   * means no event.
   */
  private void finishInterstitial(boolean closedAdSuccessfully) {
    Words2Callbacks.onAdFinished();

    Words2Application.getInstance().setIsShowingInterstitial(false);
    UIUtils.runOnUIThreadDelayed(this::restoreInlineNotifications, 400L);

    if (closedAdSuccessfully) {
      try {
        final IGameManager gameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();

        if (canShowAds(false)) {
          boolean isCoopOrLightning = gameManager.getGameBoardMode() == GameBoardMode.COOP || gameManager.getGameBoardMode() == GameBoardMode.LIGHTNING_DUEL;

          if (isCoopOrLightning) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN));
          } else if (gameManager.isSoloChallenge()) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN));
          } else if (!gameManager.isSoloPlay()) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN));
          }
        }
      } catch (GameNotFoundException e) {
        // no-op
      }
    }
  }

  /**
   * Re-enables inline notifications, then displays any that are queued.
   */
  private void restoreInlineNotifications() {
    if (Cocos2dxHelper.getActivity() != null) {
      InlineNotificationManager nm = InlineNotificationManager.getInstance(Cocos2dxHelper.getActivity());
      nm.setCanShowInlineNotif(true);
      nm.popAndDisplay();
    }
  }

  /**
   * forcePreload makes the check ignore fragment and view state, so an ad can be created before
   * the board is attached.
   */
  public void createInterstitialAd() {
    this.loadInterstitialAd(false, true);
  }

  /**
   * synchronized together with the null check means that concurrent callers, such as the delayed
   * show runnable and the ad callbacks, create at most one ad.
   */
  private synchronized void loadInterstitialAd(boolean forceLoad, boolean forcePreload) {
    if (!forceLoad && !this.canShowInterstitial(forcePreload)) {
      return;
    }

    if (interstitialAd != null) {
      return;
    }

    // Each callback counts analytics against the current ad's request id. Skip, dismissal and
    // display failure all finish the flow first and then prepare the next ad.
    final InterstitialAdDelegate interstitialAdDelegate = new InterstitialAdDelegate() {

      @Override
      public void onLoadedAd(String adUnitId) {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(Cocos2dxHelper.getActivity(),
                ZADEAdManager.AdType.INTERSTITIAL,
                ZADEAdManager.AdStatus.LOADED);
      }

      @Override
      public void onFailedToLoadAd(String message) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), message);
        }
      }

      @Override
      public void onDisplayedAd(String adUnitId, String message) {


        if (interstitialAd != null) {
          ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(Cocos2dxHelper.getActivity(),
                  ZADEAdManager.AdType.INTERSTITIAL,
                  ZADEAdManager.AdStatus.DISPLAYED);
          Words2ZTrackHelper.getInstance().countAdDisplayedInterstitial(interstitialAd.getRequestId(), adUnitId);
        }

        // Suppress inline notifications while the interstitial is displayed
        UIUtils.runOnUIThread(() -> suppressInlineNotifications());
      }

      @Override
      public void onFailedToDisplayAd(String adUnitId, boolean isFatal, String message) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdFailedInterstitial(interstitialAd.getRequestId(), adUnitId);
        }

        // continue game
        dispatchInterstitialFinished(false);
        // After a non-fatal failure, PAL mode re-precaches the same ad; otherwise the ad is
        // destroyed and rebuilt. After a fatal failure the ad is left as it is.
        if (!isFatal) {
          if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
            precacheOnBackgroundThread();
          } else {
            destroyAdViews();
            loadInterstitialAd(true, false);
          }
        }
      }

      @Override
      public void onSkippedAd(String adUnitId) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdSkippedInterstitial(interstitialAd.getRequestId(), adUnitId);
        }

        // continue game
        dispatchInterstitialFinished(false);
        // Same replenish rule as for a non-fatal display failure, applied without condition.
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
          precacheOnBackgroundThread();
        } else {
          destroyAdViews();
          loadInterstitialAd(true, false);
        }
      }

      @Override
      public void onDismissedAd(String adUnitId, boolean isViewFullScreen, String message) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdDismissedInterstitial(interstitialAd.getRequestId(), adUnitId);
        }

        // continue game
        dispatchInterstitialFinished(true);
        // Same replenish rule, applied after a dismissal that counts as a successful close.
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
          precacheOnBackgroundThread();
        } else {
          destroyAdViews();
          loadInterstitialAd(true, false);
        }
      }

      @Override
      public void onClickedAd(String adUnitId, String message) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdClickedInterstitial(interstitialAd.getRequestId(), adUnitId);
        }
      }

      @Override
      public void onFailedMemoryThreshold(String adUnitId, String message, String threshold) {
        if (interstitialAd != null) {
          Words2ZTrackHelper.getInstance().countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), message);
        }
      }

      @Override
      public float getVolumeForAd(String adUnitId) {
        // Full volume when game sound is on, silent otherwise.
        return settingsManager.isGameSoundEnabled() ? 1.0f : 0.0f;
      }
    };

    String testId = null;

    // The ad is created against the Cocos2dx activity, and precaching starts right away on a
    // background thread.
    interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(interstitialAdDelegate, testId, Cocos2dxHelper.getActivity());
    precacheOnBackgroundThread();
  }

  private boolean canShowAds(boolean ignoreGameFragmentAdded) {
    // Since && binds tighter than ||, this reads (ignore || (added && view present)) &&
    // shouldShowAds. For example, with ignore false, the fragment added and the view null, the
    // result is false.
    return (ignoreGameFragmentAdded || this.isGameFragmentAdded() && this.getGameboardView() != null) &&
            Words2Application.getInstance().shouldShowAds();
  }

  private boolean canShowInterstitial(boolean ignoreGameFragmentAdded) {
    // Adds the requirement that the ads SDK has been started.
    return this.canShowAds(ignoreGameFragmentAdded) && MeldelixAdsManager.wasStarted();
  }
}

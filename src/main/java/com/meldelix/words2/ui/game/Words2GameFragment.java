/*
 * Hosts the native gameboard's GL surface and acts as the Java-side delegate for the native
 * bindings. It turns native requests such as close, show chat, dictionary or profile, and move
 * submission results into UI-thread work and calls on the host listener, and it queues UI-driven
 * work for the board onto the GL thread through runOnGLThread. It keeps at most one interstitial
 * ad object in its field. That ad is created on attach, resume and unhide, rebuilt after a
 * dismiss, a skip or a failure before display, and shown after a move with targeting built from
 * that move. Impression details go into a shared preferences file so that
 * reportUnresponsiveInterstitial can later turn the last recorded interstitial into an analytics
 * event. The flags closeAfterMove, dontDisplayAd and adSuppressed come from the launching intent
 * or a finished move, are cleared on pause or hide, and decide whether ads may show and whether
 * the board closes itself after a move.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.game.ui.W2GameFragmentHelper;



import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.game.ui.Words2BaseGameFragment;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wfframework.appmodel.game.ISubmitGameActionCallback;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2Constants;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economyold.GameMigrator;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.ui.ads.WebAdView;
import com.meldelix.words2.ui.ads.Words2HouseAdsManager;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.nativeads.NativeAdView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.ui.game.AdResumeRunnables;
import com.meldelix.words2.ui.game.AdStartRunnables;
import com.meldelix.words2.ui.game.GameAdTimeoutRunnables;
import com.meldelix.words2.ui.game.HouseAdFinishRunnables;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.ui.game.ShowDictionaryRunnables;
import com.meldelix.words2.ui.game.ShowGameboardRunnable;
import com.meldelix.words2.ui.game.SubmitFailedRunnables;
import com.meldelix.words2.ui.game.Words2GameRenderer;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The fragment containing the cocos2d-x gameboard GLSurfaceView.
 *
 * <h3>Life Cycles of this Class</h3>
 *
 * <p>On {@link #onResume()} we resume the {@link #glSurfaceView} and check to see whether
 * we need to show or hide the banner ad.</p>
 *
 * <p>When this fragment goes through the {@link #onHiddenChanged(boolean)} life cycle, it switches the
 * {@link #glSurfaceView} render mode; when hidden it also resets the interstitial state and pauses the
 * {@link InterstitialAd}, when shown again it creates the interstitial ad.</p>
 *
 * <p>When this fragment goes through the {@link #onPause()} life cycle, it hides the banner ad, pauses the
 * {@link #glSurfaceView}, resets the interstitial state and pauses the {@link InterstitialAd}.</p>
 */
public class Words2GameFragment extends Words2BaseGameFragment
    implements EventBus.IEventHandler
             , Words2Bindings.Words2BindingDelegate
             , Words2Bindings.Words2CallbacksDelegate
             , Words2Bindings.WordsBannerAdListener {

  private static final String logTag = Words2GameFragment.class.getSimpleName();
  /**
   * Derived from the simple class name, so it reads "Words2GameFragment(ZADE)".
   */
  static final String zadeLogTag = logTag + "(ZADE)";

  /**
   * Opened once when the class is first initialised, through the application singleton, so that
   * instance must already exist by then. Mode 0 is the private mode. It holds the single
   * LAST_INTERSTITIAL_AD JSON entry that recordAdImpression writes, clearLastInterstitialAd
   * removes and reportUnresponsiveInterstitial reads.
   */
  static final SharedPreferences crashInfoPreferences = Words2Application.getInstance()
      .getSharedPreferences("wwft_crash_info", 0);

  /**
   * The three banner fields are assigned only in onCreateView, on large tablets with ads enabled.
   * On other devices they stay null, and the show and hide paths test for null before using them.
   */
  ViewGroup bannerContainer;
  ViewGroup rootView;
  WebAdView bannerAdView;

  /**
   * gameLayout is the parent that enableFastModeAds builds the native fast-mode ad into on first
   * use. nativeAdView stays null until then and is never created on tablets.
   */
  ViewGroup gameLayout;
  NativeAdView nativeAdView;

  /**
   * Both views are shown and hidden together by showGameboardLoading and hideGameboardLoading. The
   * loading view is looked up only inside the overlay, so it is null whenever the overlay is
   * missing.
   */
  private View gameboardOverlay;
  private Words2ProgressView loadingView;

  /**
   * Chosen per board mode in onAttachToGame and detached before it is replaced. This class's
   * getGameFragmentHelper returns null, so a non-null helper only comes from an override.
   */
  private W2GameFragmentHelper gameFragmentHelper;
  /**
   * Set in onCreateView and null before that, which is why runOnGLThread, onResume, onPause and
   * onHiddenChanged test for null. The renderer receives share requests through its public fields.
   */
  private Words2GLSurfaceView glSurfaceView;
  private Words2GameRenderer renderer;

  // Close after move
  int closeAfterMove = -1;
  /**
   * Read from the DONT_DISPLAY_AD intent extra in initializeGameFragment and cleared by
   * resetInterstitialState. While true, canShowAds refuses every ad.
   */
  private boolean dontDisplayAd = false;
  /**
   * Set when a move finishes while closeAfterMove is non-negative, so canShowAds refuses ads
   * during the delayed close. It is cleared again in initializeGameFragment.
   */
  boolean adSuppressed = false;
  /**
   * Records the last state reported by the banner listener. Resume and a rotation back to portrait
   * re-show the banner only when this is true.
   */
  private boolean bannerShown;

  /**
   * Null means no interstitial exists. loadInterstitialAd creates one only while this is null, and
   * reloadInterstitialAd destroys the old ad and nulls the field before asking for a new one.
   */
  InterstitialAd interstitialAd;
  /**
   * Captured in onCreateView and read inside the UI-thread runnable of enableFastModeAds, so that
   * runnable does not hold the activity strongly.
   */
  WeakReference<Activity> activityRef;

  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the fragment. The
   * timeout runnable is posted when an interstitial is displayed, with
   * Words2Config.getAdTrackingTimeOut() as the delay. It is removed on click, on ad finish and
   * when the app goes to the background, and posted again on foreground while an interstitial is
   * still flagged as showing.
   */
  Handler handler = new Handler();
  Runnable adTimeoutRunnable = GameAdTimeoutRunnables.lambdaFactory$();

  /**
   * Registered in onCreate and removed in onDestroy. After a house ad appears, only large tablets
   * (tablet but not small tablet) with a listener attached get their right rail refreshed.
   */
  private Words2HouseAdsManager.HouseAdsManagerCallback houseAdsCallback =
      new Words2HouseAdsManager.HouseAdsManagerCallback() {

        @Override
        public void houseAdShown() {
          if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            if (getFragmentListener() != null) {
              getFragmentListener().updateTabletRightRail();
            }
          }
        }
      };

  /**
   * Returns the fragment's surface field as it is, which is null until onCreateView has run.
   */
  public static Words2GLSurfaceView getGlSurfaceView(Words2GameFragment fragment) {
    return fragment.glSurfaceView;
  }

  /**
   * Builds a fresh targeting map for each interstitial show. The words list is stored under two
   * keys, and so is the move score. mute is inverted from the sound preference: sounds on gives 0,
   * sounds off gives 1. timestamp is the wall-clock milliseconds at build time, and game_language
   * is the enum's language code.
   */
  private static Map<String, AdTargetingValue> buildAdTargeting(Words2GameFragment fragment, String lastMoveWord, int lastMoveScore, List<String> words, Game.GameLanguage language) {
    Map<String, AdTargetingValue> adTargeting = new HashMap();
    adTargeting.put("timestamp", new AdTargetingValue(System.currentTimeMillis()));
    adTargeting.put("appversion", new AdTargetingValue(W2ComponentProvider.get().provideConfigManager().getSoftwareVersion()));
    adTargeting.put("Millennial", new AdTargetingValue(2L));
    adTargeting.put("mute", new AdTargetingValue(Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled()?0L:1L));
    adTargeting.put("last_move_word", new AdTargetingValue(lastMoveWord));
    adTargeting.put("last_move_score", new AdTargetingValue(lastMoveScore));
    adTargeting.put("words", new AdTargetingValue(words));
    adTargeting.put("application.lastWordsPlayed", new AdTargetingValue(words));
    adTargeting.put("application.roundScore", new AdTargetingValue(lastMoveScore));
    adTargeting.put("game_language", new AdTargetingValue(language.toLanguageCode()));
    return adTargeting;
  }

  /**
   * With no view there is no message queue to post to, so the close happens at once. Otherwise the
   * close is posted to the view with the given delay. For example, closeAfterMove = 0 closes on
   * the next pass of the UI loop.
   */
  private void closeGameboardAfterDelay(int delayMs) {
    if(getView() == null) {
      closeGameboard();
    } else {
      getView().postDelayed(new Runnable() {
        @Override
        public void run() {
          closeGameboard();
        }
      }, delayMs);
    }
  }

  /**
   * Does nothing for null details. The network name is preferred and the provider id is used when
   * it is empty. A null creative id becomes "". Storage is skipped only when both values are
   * empty. For example, network "" with provider "p1" and a null creative gives ":p1" as the
   * Crashlytics value and stores {"Ad Network":"p1"} with no creative key.
   */
  private static void recordAdImpression(Words2GameFragment fragment, AdImpressionDetails details, String action, String preferenceKey) {
    if(details != null) {
      Crashlytics.log(String.format("%s: Ad interstitial was %s with: %s", fragment.toString(), action, details.toString()));
      String providerId = details.getNetwork();
      if(TextUtils.isEmpty(providerId)) {
        providerId = details.getProviderId();
      }

      String networkCreativeId = details.getNetworkCreativeId() == null?"":details.getNetworkCreativeId();
      if(!TextUtils.isEmpty(providerId) || !TextUtils.isEmpty(networkCreativeId)) {
        String creativeInfo = String.format("%s:%s", new Object[]{networkCreativeId, providerId});
        Crashlytics.setString(preferenceKey, creativeInfo);
        HashMap<String, String> networkMap = new HashMap();
        networkMap.put("Ad Network", providerId);
        if(!TextUtils.isEmpty(networkCreativeId)) {
          networkMap.put("Ad Network Creative Id", creativeInfo);
        }

        JSONObject network = new JSONObject(networkMap);
        SharedPreferences.Editor editor = crashInfoPreferences.edit();
        editor.putString(preferenceKey, network.toString());
        // apply() writes the preferences asynchronously, so the call does not block the ad
        // callback's thread.
        editor.apply();
      }
    }

  }

  /**
   * Picks the dialog from the error code. CoachRetired ignores the warning text and offers to
   * create a solo game, which is handled in onPositiveButtonClicked. TooManyOfflineGames shows the
   * warning with a single OK. Every other code shows the generic error dialog with the warning.
   */
  private void showAppModelError(final AppModelErrorCode errorCode, String warning) {
    if(errorCode == AppModelErrorCode.CoachRetired) {
      int actionButtonText1 = R.string.create_solo_play_game;
      String actionButtonText2 = this.getString(R.string.general_cancel);
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
      this.showAlertDialog(Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal(), this.getString(R.string.words_coach_retired_title), this.getString(Words2Config.getNoWordsCoachError()), this.getString(actionButtonText1), null, actionButtonText2);
    } else if(errorCode == AppModelErrorCode.TooManyOfflineGames) {
      Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
      String title = this.getString(R.string.dialog_error);
      this.showAlertDialog(Words2Constants.Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal(), title, warning, this.getString(R.string.general_ok), null, null);
    } else {
      this.showAlertDialog(Words2Constants.Words2DialogId.GameFragment_Generic.dialogOrdinal(), this.getString(R.string.dialog_error), warning, this.getString(R.string.general_ok), null, null);
    }

  }

  /**
   * Reports only when an impression is still stored. Skip, dismiss and onCreate clear the entry,
   * so an empty string means nothing to report. Each JSON key becomes one custom attribute, so
   * {"Ad Network":"p1"} yields the attribute Ad Network = p1.
   */
  public static void reportUnresponsiveInterstitial() {
    String adInfoJson = crashInfoPreferences.getString("LAST_INTERSTITIAL_AD", "");
    if(!TextUtils.isEmpty(adInfoJson)) {
      CustomEvent event = (new CustomEvent("Interstitial Ad Unresponsive"));

      try {
        JSONObject jse = new JSONObject(adInfoJson);
        Iterator keys = jse.keys();

        while(keys.hasNext()) {
          String key = (String)keys.next();
          event.putCustomAttribute(key, jse.getString(key));
        }
      } catch (JSONException e) {
      }

      Answers.getInstance().logCustom(event);
    }

  }

  /**
   * Acts only while the fragment is visible. Landscape always hides the banner. Portrait re-shows
   * it only if the listener last reported it as shown, and bannerShown itself is left unchanged so
   * a later rotation can restore it.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    if(isVisible()) {
      if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        hideBannerAd();
      } else if(bannerShown) {
        showBannerAd();
      }
    }
  }

  /**
   * If economy migration is still running, a listener retries interstitial creation when migration
   * completes, whatever the success flag says. The immediate call below still runs. The null check
   * in loadInterstitialAd makes whichever call comes second a no-op once an ad exists.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if(!Words2Application.getInstance().isMigrationComplete()) {
      Words2Application.getInstance().getOldEconomyManager().addMigrationListener(new GameMigrator.GameMigrationListener() {
        @Override
        public final void onMigrationComplete(boolean success) {
          createInterstitialAd();
        }
      });
    }

    createInterstitialAd();
    // Every event type registered here is removed together by deregisterHandler in onDestroy.
    EventBus.getInstance().registerEvent(Event.Type.PURCHASE_FINISHED, this);
    EventBus.getInstance().registerEvent(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED, this);
    EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
    EventBus.getInstance().registerEvent(Event.Type.MARK_MESSAGE_READ_COMPLETED, this);
    EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
    EventBus.getInstance().registerEvent(Event.Type.APP_BACKGROUNDED, this);
    EventBus.getInstance().registerEvent(Event.Type.APP_FOREGROUNDED, this);
  }

  /**
   * The crash-log markers around super bracket the base class's resume work, so a native crash
   * inside it shows up between the start and end entries.
   */
  @Override
  public void onResume() {
    Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onResume");
    super.onResume();
    Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onResume");
    if(glSurfaceView != null) {
      glSurfaceView.onResume();
    }

    // Retries creation because the ad may have been refused earlier, for example while
    // dontDisplayAd was set. It stays a no-op when an ad already exists.
    createInterstitialAd();
    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      hideBannerAd();
    } else if(bannerShown) {
      showBannerAd();
    }

  }

  /**
   * The isAdded guard skips everything when a hidden change reaches a detached fragment. The
   * native side is told before any rendering or ad state changes.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if(isAdded()) {
      Words2Callbacks.onHiddenChanged(hidden);
      if(hidden) {
        if(glSurfaceView != null) {
          Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
          // WHEN_DIRTY stops continuous frames, so the GL thread draws only when a render is
          // requested. CONTINUOUSLY on unhide restarts frame-by-frame updates.
          this.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else {
          Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }

        // Clearing the flags here stops a close-after-move or no-ad request from one launch
        // applying after the board is shown again.
        this.resetInterstitialState();
        if(interstitialAd != null) {
          this.interstitialAd.onPauseActivity();
        }
      } else {
        if(this.glSurfaceView != null) {
          Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
          this.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
          Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }

        this.createInterstitialAd();
      }
    }

  }

  /**
   * Not forced, with zAdEnabled true. canShowAds therefore skips the added-and-has-view test, but
   * dontDisplayAd, adSuppressed, the app's ad setting and a started ads manager still have to
   * allow it.
   */
  @Override
  public void createInterstitialAd() {
    this.loadInterstitialAd(false, true);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();
  }

  /**
   * Called after a skip or dismiss and in onCreate. Once removed, reportUnresponsiveInterstitial
   * logs nothing until a new impression is recorded.
   */
  static void clearLastInterstitialAd() {
    SharedPreferences.Editor editor = crashInfoPreferences.edit();
    editor.remove("LAST_INTERSTITIAL_AD");
    editor.apply();
  }

  /**
   * Synchronized on the fragment, so concurrent callers cannot both see a null ad and create two.
   * force bypasses canShowInterstitial entirely, but an existing ad is never replaced here;
   * reloadInterstitialAd nulls the field first.
   */
  final synchronized void loadInterstitialAd(boolean force, boolean zAdEnabled) {
    if((force || canShowInterstitial(zAdEnabled)) && interstitialAd == null) {
      InterstitialAdDelegate adDelegate = new InterstitialAdDelegate() {

        // Stores the impression as soon as the ad loads, so an unresponsive report can name the ad
        // even when it never reaches display.
        @Override
        public void onLoadedAd(String placementId) {
          AdImpressionDetails impressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(getContext());
          recordAdImpression(Words2GameFragment.this, impressionDetails, "loaded", "LAST_INTERSTITIAL_AD");
        }

        @Override
        public void onFailedToLoadAd(String placementId) {
          Words2ZTrackHelper.getInstance().countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), placementId);
        }

        // Overwrites the stored impression with the displayed one and starts the timeout. If
        // neither a click nor the finish path removes it first, adTimeoutRunnable runs after the
        // configured delay.
        @Override
        public void onDisplayedAd(String placementId) {
          AdImpressionDetails impressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(getContext());
          recordAdImpression(Words2GameFragment.this, impressionDetails, "displayed", "LAST_INTERSTITIAL_AD");
          Words2ZTrackHelper.getInstance().countAdDisplayedInterstitial(interstitialAd.getRequestId(), placementId);
          handler.postDelayed(adTimeoutRunnable, Words2Config.getAdTrackingTimeOut());
          UIUtils.runOnUIThread(AdStartRunnables.lambdaFactory$(Words2GameFragment.this));
        }

        // Always falls back to a non-forced house ad. A new interstitial is built only when this
        // one never appeared; after it has been displayed, the current object is kept.
        @Override
        public void onFailedToDisplayAd(String placementId, boolean hasBeenDisplayed) {
          Words2ZTrackHelper.getInstance().countAdFailedInterstitial(interstitialAd.getRequestId(), placementId);
          showHouseAd(false);
          if(!hasBeenDisplayed) {
            reloadInterstitialAd();
          } else {
            String tag = Words2GameFragment.zadeLogTag;
          }

        }

        // A skipped ad counts as completed for reporting, so the stored impression is cleared
        // before the house ad and the rebuild.
        @Override
        public void onSkippedAd(String placementId) {
          Words2ZTrackHelper.getInstance().countAdSkippedInterstitial(interstitialAd.getRequestId(), placementId);
          clearLastInterstitialAd();
          showHouseAd(false);
          reloadInterstitialAd();
        }

        // Passing true to showHouseAd skips the house ad and runs the completion at once. The
        // dismissed ad is then destroyed and replaced with a forced load.
        @Override
        public void onDismissedAd(String placementId, boolean adCompleted) {
          if (interstitialAd != null) {
            Words2ZTrackHelper.getInstance().countAdDismissedInterstitial(interstitialAd.getRequestId(), placementId);
          }

          clearLastInterstitialAd();
          showHouseAd(true);
          reloadInterstitialAd();
        }

        // A click shows the ad responded, so the pending timeout is cancelled.
        @Override
        public void onClickedAd(String placementId) {
          Words2ZTrackHelper.getInstance().countAdClickedInterstitial(interstitialAd.getRequestId(), placementId);
          handler.removeCallbacks(adTimeoutRunnable);
        }

        @Override
        public void onFailedMemoryThreshold(String placement, String currentMemSize) {
          Words2ZTrackHelper.getInstance().countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), currentMemSize);
        }

        // Gives the ad full volume when game sounds are enabled and silence otherwise, so for
        // example sounds off gives 0.0.
        @Override
        public float getVolumeForAd(String placementId) {
          return Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled()?1.0F:0.0F;
        }

      };

      this.interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(adDelegate, null, this.getActivity(), true);
      if(isAdded()) {
        // Precaching is posted to the UI thread only while attached. The runnable checks the field
        // again because the ad may be destroyed and nulled before it runs.
        this.getActivity().runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            if(interstitialAd != null) {
              interstitialAd.precache();
            }
          }
        });
      }
    }

  }

  /**
   * Destroys and nulls before loading with force, so a new ad is created even when
   * canShowInterstitial would currently refuse one.
   */
  private void reloadInterstitialAd() {
    if(this.interstitialAd != null) {
      this.interstitialAd.destroy();
    }
    this.interstitialAd = null;
    this.loadInterstitialAd(true, false);
  }

  /**
   * Delegates are bound before any view exists, so native callbacks can reach the fragment from
   * creation onwards. Clearing the stored impression means only impressions recorded by this
   * instance can be reported.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onCreate");
    super.onCreate(savedInstanceState);
    Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onCreate");
    this.zTrackWordStrength();
    this.setBindingsAndDelegates();
    Words2Application.getInstance().getHouseAdsManager().addCallback(this.houseAdsCallback);
    clearLastInterstitialAd();
  }

  /**
   * Reports the word strength preference as "on" or "off" under the word_strength_meter status.
   */
  public void zTrackWordStrength() {
    String state = Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowWordStrength()? "on":"off";
    Words2ZTrackHelper.getInstance().countStatus("word_strength_meter", null, null, null, state, null, null);
  }

  /**
   * Unbinding first stops native callbacks reaching a destroyed fragment. The interstitial is
   * destroyed but its field is not nulled here, unlike in destroyAdViews.
   */
  @Override
  public void onDestroy() {
    Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onDestroy");
    super.onDestroy();
    Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onDestroy");
    this.unsetBindingsAndDelegates();
    if(interstitialAd != null) {
      interstitialAd.destroy();
    }

    EventBus.getInstance().deregisterHandler(this);
    Words2Application.getInstance().getHouseAdsManager().removeCallback(this.houseAdsCallback);
  }

  /**
   * Nulls both ad fields after destroying them, so later code sees no ad. Clearing the banner
   * listener stops onBannerAdShown and onBannerAdHidden from arriving.
   */
  @Override
  public void destroyAdViews() {
    if(interstitialAd != null) {
      interstitialAd.destroy();
      interstitialAd = null;
    }

    if(bannerAdView != null) {
      bannerAdView.destroy();
      bannerAdView = null;
      Words2Bindings.setBannerAdListener(null);
    }

  }

  /**
   * Registers this fragment on all three native entry points, then pushes the current connectivity
   * so the native side starts from the real network state.
   */
  protected void setBindingsAndDelegates() {
    WFBindings.setWFBindingsDelegate(this);
    Words2Bindings.setWords2BindingsDelegate(this);
    Words2Callbacks.setWords2CallbacksDelegate(this);
    Words2Callbacks.onNetworkConnectivityChanged(Words2Application.getInstance().getConnectivityManager().isConnected());
  }

  protected void unsetBindingsAndDelegates() {
    WFBindings.unsetWFBindingsDelegate(this);
    Words2Bindings.unsetWords2BindingsDelegate(this);
    Words2Callbacks.unsetWords2CallbacksDelegate(this);
  }

  /**
   * The weak activity reference is taken before inflation for later fast-mode ad creation. The
   * surface is looked up from the inflated layout and is expected to exist, because it is
   * dereferenced straight away.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.activityRef = new WeakReference(this.getActivity());
    Words2Bindings.logExtraInfoForNativeCrash("start Words2GameFragment.onCreateView");
    View v = inflater.inflate(R.layout.game, container, false);
    this.glSurfaceView = (Words2GLSurfaceView)v.findViewById(R.id.words2glsurfaceview_game);
    this.glSurfaceView.setOnKeyListener(new View.OnKeyListener() {

      // Back key events are consumed on both down and up, but onBackPressed runs only on
      // ACTION_UP, so one press triggers it once. Other keys return false and keep propagating.
      @Override
      public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
          case KeyEvent.KEYCODE_BACK:
            if (event.getAction() == KeyEvent.ACTION_UP) {
              onBackPressed();
            }
            break;
          default:
            ret = false;
        }

        return ret;
      }
    });
    // The sheen flag defaults to false when the optimization is missing. When it is on, the config
    // asks for 8 bits each of red, green, blue and alpha, no depth buffer and an 8-bit stencil. It
    // is set before the renderer is attached, which GLSurfaceView requires.
    Optimization eosOpt = EOSManager.getInstance().getOptimization("wwf2_gb_celebratory_moment");

    boolean enableSheen = eosOpt != null? eosOpt.getVariable("enable_sheen", false):false;
    if (enableSheen) {
      this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 8);
    }

    // The renderer keeps the fragment, and shareGameBoard later writes its share fields.
    this.renderer = new Words2GameRenderer(this);
    this.glSurfaceView.setCocos2dxRenderer(this.renderer);
    Words2Bindings.logExtraInfoForNativeCrash("end Words2GameFragment.onCreateView");
    this.gameLayout = (ViewGroup)v.findViewById(R.id.game_layout);
    this.gameboardOverlay = this.gameLayout.findViewById(R.id.surface_view_overlay);
    if(this.gameboardOverlay != null) {
      this.loadingView = (Words2ProgressView)this.gameboardOverlay.findViewById(R.id.game_fragment_loading);
    }

    // The banner exists only on large tablets with ads enabled, and only when the container is in
    // the layout and the slot name is non-empty. It is marked shown at once and this fragment
    // becomes the banner listener.
    if(Words2Application.getInstance().shouldShowAds() && Words2Application.getInstance().isLargeTablet()) {
      this.rootView = (ViewGroup)v;
      this.bannerContainer = (ViewGroup)v.findViewById(R.id.game_ad_container);
      String adSlotName = Words2Application.getInstance().getMobileAdsBannerAdSlotName();
      new StringBuilder("setupBannerAdView: adSlotName=").append(adSlotName);
      if(this.bannerContainer != null && !TextUtils.isEmpty(adSlotName)) {
        this.bannerAdView = new WebAdView(this.getActivity(), this.bannerContainer, adSlotName, "gameboard");
        this.bannerAdView.onViewShown();
        Words2Bindings.setBannerAdListener(this);
      }
    }

    return v;
  }

  /**
   * The three checks only add native crash-log entries for states this path does not expect; none
   * of them stops the pause.
   */
  @Override
  public void onPause() {
    Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onPause");
    super.onPause();
    Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onPause");
    if(this.glSurfaceView == null) {
      Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : SurfaceView is null");
    }

    if(!this.isAdded()) {
      Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : !isAdded");
    }

    if(this.getActivity().isFinishing()) {
      Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : activity.isfinishing");
    }

    // The banner is hidden and rendering paused before the interstitial flags are cleared and the
    // ad is told the activity paused.
    this.hideBannerAd();
    if(this.glSurfaceView != null) {
      this.glSurfaceView.onPause();
    }

    this.resetInterstitialState();
    if(this.interstitialAd != null) {
      this.interstitialAd.onPauseActivity();
    }

  }

  /**
   * CLOSE_AFTER_MOVE defaults to -1, meaning stay open, and DONT_DISPLAY_AD defaults to false.
   * adSuppressed is reset for every new game. An existing ad is resumed, but it is precached only
   * if interstitials are currently allowed.
   */
  @Override
  public void initializeGameFragment() {
    super.initializeGameFragment();
    Bundle extras = this.getActivity().getIntent().getExtras();
    if(extras != null) {
      closeAfterMove = extras.getInt("CLOSE_AFTER_MOVE", -1);
      dontDisplayAd = extras.getBoolean("DONT_DISPLAY_AD");
    }

    adSuppressed = false;
    if(interstitialAd != null) {
      interstitialAd.onResumeActivity();
      if(canShowInterstitial(true)) {
        ZADEAdManager.sharedInstance().precacheInterstitialAd(interstitialAd);
      }
    }

  }

  /**
   * Returns both intent-driven flags to their defaults and re-enables back handling on the native
   * ad, which may have disabled it.
   */
  private void resetInterstitialState() {
    closeAfterMove = -1;
    dontDisplayAd = false;
    if(nativeAdView != null) {
      nativeAdView.setBackButtonEnabled(true);
    }

  }

  /**
   * The host listener must implement IWords2GameboardListener, or this cast throws
   * ClassCastException.
   */
  @Override
  public Words2GameFragment.IWords2GameboardListener getFragmentListener() {
    return (Words2GameFragment.IWords2GameboardListener)super.getFragmentListener();
  }

  /**
   * With no surface the runnable is dropped rather than run on the calling thread. Otherwise it
   * goes to the surface's verifyGameBoardReadyAndQueueEvent.
   */
  public void runOnGLThread(Runnable runnable) {
    if(this.glSurfaceView != null) {
      this.glSurfaceView.verifyGameBoardReadyAndQueueEvent(runnable);
    }

  }

  @Override
  public void runOnGameFragmentGLThread(Runnable runnable) {
    this.runOnGLThread(runnable);
  }

  /**
   * Always reports the press as consumed. The native side hears about it only when there is no
   * native ad or its back handling is enabled, so a native ad with back disabled swallows the
   * press.
   */
  @Override
  public boolean onBackPressed() {
    if(this.nativeAdView == null || this.nativeAdView.isBackButtonEnabled()) {
      Words2Callbacks.onBackButtonPressed();
    }

    return true;
  }

  /**
   * The old helper is detached before a new one is chosen. The board mode is converted between the
   * two enum types by name. On GameNotFoundException the exception is logged and the helper field
   * keeps its previous value.
   */
  @Override
  public void onAttachToGame() {
    this.detachGameFragmentHelper();
    if(this.gameboardOverlay != null && this.gameboardOverlay.getVisibility() == View.VISIBLE) {
      this.hideGameboardLoading();
    }

    try {
      Game.GameBoardMode gameBoardMode = Game.GameBoardMode.valueOf(W2ComponentProvider.get().provideGameCenter().getCurrentGameManager().getGameBoardMode().name());
      this.gameFragmentHelper = this.getGameFragmentHelper(gameBoardMode);
    } catch (GameNotFoundException e) {
      W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
    }

  }

  final void detachGameFragmentHelper() {
    if(this.gameFragmentHelper != null) {
      this.gameFragmentHelper.onDetached();
    }

  }

  /**
   * Subclasses supply a helper for each board mode; this class returns null for every mode.
   */
  @Nullable
  protected W2GameFragmentHelper getGameFragmentHelper(Game.GameBoardMode gameMode) {
    return null;
  }

  @Override
  public void onMainSceneReady() {
    this.getFragmentListener().onMainSceneReady();
  }

  /**
   * Returns false before onCreateView, when there is no surface to ask.
   */
  public boolean IsAttachedToGame() {
    return this.glSurfaceView != null && this.glSurfaceView.IsAttachedToGame();
  }

  public void showGameboardLoading() {
    if(this.gameboardOverlay != null) {
      this.gameboardOverlay.setVisibility(View.VISIBLE);
    }

    if(this.loadingView != null) {
      this.loadingView.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Besides hiding both loading views, this makes the GL surface itself visible.
   */
  public void hideGameboardLoading() {
    if(this.gameboardOverlay != null) {
      this.gameboardOverlay.setVisibility(View.GONE);
    }

    if(this.loadingView != null) {
      this.loadingView.setVisibility(View.GONE);
    }

    this.glSurfaceView.setVisibility(View.VISIBLE);
  }

  /**
   * Sound effects are stopped on the GL thread first, then the UI thread notifies the listener.
   * isAdded is checked on both hops because the fragment can detach between them. With no surface,
   * runOnGLThread drops the whole close.
   */
  final void closeGameboard() {
    this.runOnGLThread(new Runnable() {
      @Override
      public final void run() {
        Cocos2dxHelper.stopAllEffects();
        if(isAdded()) {
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
              if(isAdded() && getFragmentListener() != null) {
                getFragmentListener().onClose(Words2GameFragment.this);
              }

            }
          });
        }

      }
    });
  }

  /**
   * Returns true at once; the board is shown later on the UI thread.
   */
  @Override
  public boolean onShowGameboard() {
    this.getActivity().runOnUiThread(new ShowGameboardRunnable(this, this));
    return true;
  }

  /**
   * On the UI thread, and only while attached, the helper is detached at once and the listener
   * hides the board 400 ms later.
   */
  @Override
  public boolean returnToGameList() {
    this.getActivity().runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        if(isAdded()) {
          UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public final void run() {
              getFragmentListener().hideGameBoard(Words2GameFragment.this);
            }
          }, 400L);
          detachGameFragmentHelper();
        }

      }
    });
    return true;
  }

  /**
   * The fast-mode native ad is paused before the listener decides whether chat opens.
   */
  @Override
  public boolean onShowChat(boolean fromNotification) {
    this.pauseFastModeAds();
    return this.getFragmentListener().showChat(this);
  }

  /**
   * The listener is read on the calling thread and passed into the UI-thread runnable along with
   * the word, score and language code.
   */
  @Override
  public void onShowDictionary(String word, int score, String languageCode, float angle) {
    final Words2GameFragment.IWords2GameboardListener listener = this.getFragmentListener();
    final String finalWord = word;
    final int finalScore = score;
    final String finalLanguageCode = languageCode;
    this.getActivity().runOnUiThread(ShowDictionaryRunnables.lambdaFactory$(this, listener, this, finalWord, finalScore, finalLanguageCode));
  }

  /**
   * Pauses the fast-mode native ad before the listener opens the dictionary.
   */
  public static void showDictionary(Words2GameFragment fragment, Words2GameFragment.IWords2GameboardListener listener, Words2BaseGameFragment baseFragment, String word, int score, String languageCode) {
    fragment.pauseFastModeAds();
    listener.showDictionary(baseFragment, word, score, languageCode);
  }

  /**
   * The listener is captured before the hop to the UI thread, where the native ad is paused and
   * the invalid words are shown.
   */
  @Override
  public void onShowInvalidWordSubmission(final List<String> invalidWords, final String submittedWord, final long wordLocationCode) {
    final Words2GameFragment.IWords2GameboardListener listener = this.getFragmentListener();
    this.getActivity().runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        pauseFastModeAds();
        listener.showInvalidWordSubmission(Words2GameFragment.this, invalidWords, submittedWord, wordLocationCode);
      }
    });
  }

  /**
   * Pauses the native ad, then returns the listener's answer on whether the profile was shown.
   */
  @Override
  public boolean onShowProfile(long userId) {
    this.pauseFastModeAds();
    return this.getFragmentListener().onShowProfile(this, userId);
  }

  /**
   * && binds tighter than ||, so the first term is zAdEnabled || (isAdded && view != null). For
   * example, zAdEnabled false with no view gives false, while zAdEnabled true skips the view test.
   * The no-ad flags and the app's ad setting always apply.
   */
  private boolean canShowAds(boolean zAdEnabled) {
    return (zAdEnabled || this.isAdded() && this.getView() != null) && !this.dontDisplayAd && !this.adSuppressed && Words2Application.getInstance().shouldShowAds();
  }

  /**
   * Interstitials additionally need the ads manager to have been started.
   */
  private boolean canShowInterstitial(boolean zAdEnabled) {
    return this.canShowAds(zAdEnabled) && MeldelixAdsManager.wasStarted();
  }

  /**
   * The showing flag is set before any check; onAdFinished sets it back. The return value is true
   * when a show was scheduled, not when an ad actually appeared.
   */
  @Override
  public boolean onDisplayInterstitial(boolean force, final String languageCode, final String lastMoveWord, final int lastMoveScore, final List<String> words, final Words2AnalyticsUtils.AnalyticsMoveType moveType) {
    boolean didShow = true;
    Words2Application.getInstance().setIsShowingInterstitial(true);
    View v = this.getView();
    if(v != null && this.canShowInterstitial(false)) {
      // The show runs 750 ms later. It checks again that the fragment is attached and force-loads,
      // so a missing ad is created at this point regardless of the ad flags.
      v.postDelayed(new Runnable() {
        @Override
        public final void run() {
          if(!isAdded()) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "not_added");
            showHouseAd(false);
          } else {
            loadInterstitialAd(true, false);
            if(interstitialAd == null) {
              Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "ad_null");
              showHouseAd(false);
            } else {
              UIUtils.runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                  UIUtils.resumeWebViews();
                }
              });
              // Targeting from the previous show is cleared and rebuilt. An unsupported language
              // code is targeted as English.
              interstitialAd.removeAllTargetingParameters();
              Game.GameLanguage language = Game.GameLanguage.fromLanguageCode(languageCode);
              if(language == Game.GameLanguage.UNSUPPORTED) {
                language = Game.GameLanguage.ENGLISH;
              }

              Map targetingMap = buildAdTargeting(Words2GameFragment.this, lastMoveWord, lastMoveScore, words, language);
              Iterator adTrackingHandler = targetingMap.entrySet().iterator();

              while(adTrackingHandler.hasNext()) {
                Map.Entry entry = (Map.Entry)adTrackingHandler.next();
                interstitialAd.addTargetingParameter((String)entry.getKey(), (AdTargetingValue)entry.getValue());
              }

              Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(interstitialAd.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
              pauseFastModeAds();
              Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_interstitial_showprecachedonly");
              // Precached-only mode is on only when the optimization exists and its "on" variable
              // is exactly "1".
              boolean showPrecachedOnly = optimization != null? TextUtils.equals(optimization.getVariable("on"), "1"):false;
              interstitialAd.show(showPrecachedOnly);
              Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), true, null);
              Answers.getInstance().logCustom(new CustomEvent("Interstitials Shown").putCustomAttribute("Version", ApplicationUtils.getVersionName(getContext())).putCustomAttribute("Move Type", moveType.getAnalyticsString()));
            }
          }

        }
      }, 750L);
    } else {
      // When ads are disallowed, showHouseAd gets true and the completion runs without a house ad.
      // When ads are allowed but the interstitial is not, for example because the ads manager has
      // not started, a house ad is tried.
      Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, this.getNoAdShowReason(false, this.dontDisplayAd, this.adSuppressed));
      showHouseAd(!this.canShowAds(false));
      didShow = false;
    }

    return didShow;
  }

  /**
   * Does nothing when the fragment has no activity.
   */
  public static void disableInlineNotifications(Words2GameFragment fragment) {
    if(fragment.getActivity() != null) {
      InlineNotificationManager notifManager = InlineNotificationManager.getInstance(fragment.getActivity());
      notifManager.setCanShowInlineNotif(false);
    }

  }

  /**
   * When not forced and attached, a house ad is requested and the completion runs only from its
   * onError; a successful request does not run it from here. Large tablets also have their right
   * rail disabled. When forced or detached, the completion runs synchronously.
   */
  final void showHouseAd(boolean force) {
    final Runnable completion = HouseAdFinishRunnables.lambdaFactory$(this);
    if(!force && this.isAdded()) {
      AppModelCallback<Void> callback = new AppModelCallback<Void>() {
        @Override
        public void onComplete(Void response) {
        }

        @Override
        public void onError(AppModelErrorCode error, String errorMessage) {
          completion.run();
        }
      };
      Words2Application.getInstance().getHouseAdsManager().showHouseAd(this.getActivity(), callback);
      if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() && this.getFragmentListener() != null) {
        this.getFragmentListener().disableTabletRightRail();
      }
    } else {
      completion.run();
    }

  }

  /**
   * Undoes what the ad flow set up: the right rail comes back on large tablets, the timeout is
   * cancelled, the native ad resumes, the native side is told, and the showing flag is cleared.
   * The resume runnable follows 400 ms later.
   */
  public static void onAdFinished(Words2GameFragment fragment) {
    if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() && fragment.getFragmentListener() != null) {
      fragment.getFragmentListener().enableTabletRightRail();
    }

    fragment.handler.removeCallbacks(fragment.adTimeoutRunnable);
    fragment.resumeFastModeAds();
    Words2Callbacks.onAdFinished();
    Words2Application.getInstance().setIsShowingInterstitial(false);
    UIUtils.runOnUIThreadDelayed(AdResumeRunnables.lambdaFactory$(fragment), 400L);
  }

  /**
   * After re-enabling inline notifications, any queued notification is popped and displayed.
   */
  public static void enableInlineNotifications(Words2GameFragment fragment) {
    if(fragment.getActivity() != null) {
      InlineNotificationManager notifManager = InlineNotificationManager.getInstance(fragment.getActivity());
      notifManager.setCanShowInlineNotif(true);
      notifManager.popAndDisplay();
    }

  }

  @Override
  public AppModelCallback<ChatMessage> onCreateSendChatCallback(String cookie) {
    return new AppModelCallback<ChatMessage>() {
      @Override
      public final void onError(AppModelErrorCode errorCode, String errorMessage) {
        runOnGLThread(new Runnable() {
          @Override
          public final void run() {
          }
        });
      }

      @Override
      public final void onComplete(ChatMessage response) {
        runOnGLThread(new Runnable() {
          @Override
          public final void run() {
          }
        });
      }
    };
  }

  /**
   * On success, the new game becomes current, and the same cookie builds the set-current callback
   * that refreshes the native game. Errors are shown only while attached, with both steps running
   * on the GL thread.
   */
  @Override
  public AppModelCallback<Game> onCreateRematchGameCallback(String cookie) {
    final String finalCookie = cookie;
    return new AppModelCallback<Game>() {
      @Override
      public final void onError(final AppModelErrorCode errorCode, final String errorMessage) {
        runOnGLThread(new Runnable() {
          @Override
          public final void run() {
            if (isAdded()) {
              showAppModelError(errorCode, errorMessage);
            }

          }
        });
      }

      @Override
      public final void onComplete(final Game response) {
        runOnGLThread(new Runnable() {
          @Override
          public final void run() {
            AppModelCallback<IGameManager> callback = onCreateSetCurrentGameCallback(finalCookie);
            Words2Application.getInstance().getGameCenter().setCurrentGame(response.getGameId(), callback);
          }
        });
      }
    };
  }

  /**
   * On success, the native side reloads the current game on the GL thread.
   */
  @Override
  public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback(String cookie) {
    return new AppModelCallback<IGameManager>() {
      @Override
      public final void onError(AppModelErrorCode errorCode, String errorMessage) {
        runOnGLThread(new Runnable() {
          @Override
          public final void run() {
          }
        });
      }

      @Override
      public final void onComplete(IGameManager response) {
        runOnGLThread(new Runnable() {
          @Override
          public final void run() {
            Words2Callbacks.refreshCurrentGame();
          }
        });
      }
    };
  }

  /**
   * The listener is captured when the callback is built. On success the native side moves to the
   * next your-turn game and the tablet rail is updated.
   */
  @Override
  public AppModelCallback<IGameManager> onGoToNextYourTurnGameCallback() {
    final Words2GameFragment.IWords2GameboardListener listener = this.getFragmentListener();
    return new AppModelCallback<IGameManager>() {
      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage) {
      }

      @Override
      public void onComplete(IGameManager response) {
        runOnGLThread(new Runnable() {
          @Override
          public void run() {
            Words2Callbacks.gotoNextYourTurnGame();
            listener.updateTabletRightRail();
          }
        });
      }
    };
  }

  /**
   * Only Move actions produce a result. The move id and game id go back to the launching activity,
   * but only while attached.
   */
  @Override
  public ISubmitGameActionCallback onCreateSendMoveCallback(String cookie) {
    return new ISubmitGameActionCallback() {
      @Override
      public final void onSubmitStarted(GameAction submittedAction) {
      }

      @Override
      public final void onSubmitFinished(GameAction completedAction) {
        if(completedAction instanceof Move) {
          Move completedMove = (Move)completedAction;
          Intent result = new Intent();
          result.putExtra("LAST_MOVE_PLAYED", completedMove.getMoveId());
          result.putExtra("LAST_MOVE_GAME_ID", completedMove.getGameId());
          if(isAdded()) {
            Words2Callbacks.updateMoveNotifications();
            getActivity().setResult(Activity.RESULT_OK, result);
          }

          // closeAfterMove is the close delay in milliseconds. For example, 1500 sets
          // adSuppressed, so any interstitial requested afterwards is refused, and the board
          // closes 1.5 s later.
          if(closeAfterMove >= 0) {
            adSuppressed = true;
            closeGameboardAfterDelay(closeAfterMove);
          }

        }
      }

      @Override
      public final void onSubmitFailed(final AppModelErrorCode errorCode, final String errorMsg) {
        // A failed submission is passed to the native side through a runnable queued on the GL
        // thread.
        runOnGLThread(SubmitFailedRunnables.lambdaFactory$());
      }
    };
  }

  /**
   * Confirming or cancelling this dialog re-enables game list input through the listener.
   */
  @Override
  public void showCorruptGameMessage() {
    String dialogTitle = this.getString(R.string.entergame_json_error_title);
    String dialogBody = this.getString(R.string.entergame_json_error_body);
    String okButton = this.getString(R.string.entergame_json_error_ok);
    this.showAlertDialog(Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal(), dialogTitle, dialogBody, okButton, null, null);
  }

  /**
   * For the retired coach, an English offline solo game is created. On success it becomes the
   * current game and two creation events are logged. On failure the error is shown and game-limit
   * codes are logged as too_many_games_limit.
   */
  @Override
  public void onPositiveButtonClicked(int dialogId, String cookie) {
    if(Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("create");
      AppModelCallback<Game> callback = new AppModelCallback<Game>() {
        @Override
        public final void onError(final AppModelErrorCode errorCode, final String errorMessage) {
          runOnGLThread(new Runnable() {
            @Override
            public final void run() {
              if(isAdded()) {
                showAppModelError(errorCode, errorMessage);
                String errorReason = null;
                if(errorCode == AppModelErrorCode.TooManyGames || errorCode == AppModelErrorCode.TooManyOfflineGames) {
                  errorReason = "too_many_games_limit";
                }

                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed", errorReason, null);
              }

            }
          });
        }

        @Override
        public final void onComplete(final Game game) {
          runOnGLThread(new Runnable() {
            @Override
            public final void run() {
              AppModelCallback<IGameManager> callback = onCreateSetCurrentGameCallback(null);
              Words2Application.getInstance().getGameCenter().setCurrentGame(game.getGameId(), callback);
              Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
              Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
            }
          });
        }
      };

      GameData gameData = GameData.createForLanguage("en");

      try {
        Words2Application.getInstance().getGameCenter().createOfflineGame(callback, Words2Application.getInstance().getUserCenter().getUserId(), Game.CreateType.OfflineSoloMode, -1L, gameData);
      } catch (UserNotFoundException e) {
        // A missing user goes through the same onError path, with the UserNotFound code and a
        // localized message.
        callback.onError(AppModelErrorCode.UserNotFound, this.getString(R.string.error_message_user_not_found));
      }
    } else if(Words2Constants.Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal() == dialogId) {
      Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
    } else if(Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal() == dialogId) {
      this.getFragmentListener().enableGamelistButtonInput();
    } else {
      // Dialog ids this class does not own are left to the base class.
      super.onPositiveButtonClicked(dialogId, cookie);
    }
  }

  @Override
  public void onNegativeButtonClicked(int dialogId, String cookie) {
    if(Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
    } else {
      super.onNegativeButtonClicked(dialogId, cookie);
    }
  }

  @Override
  public void onRefreshStarted() {
  }

  @Override
  public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
  }

  @Override
  public void onGameCreated(Game game) {
  }

  /**
   * Cancelling the coach dialog counts like its cancel button, and cancelling the corrupt-game
   * dialog unlocks the game list like its OK button.
   */
  @Override
  public void onDialogCanceled(int dialogId) {
    if(Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
    } else if(Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal() == dialogId) {
      this.getFragmentListener().enableGamelistButtonInput();
    } else {
      super.onDialogCanceled(dialogId);
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    // Events that arrive while detached are dropped, because the branches below need the listener
    // and the activity.
    if (this.getActivity() == null || !this.isAdded()) {
      return;
    }

    switch (event.getEventType()) {
      // Time spent in the background does not count toward the ad timeout. On foreground a full
      // timeout restarts only while an interstitial is still flagged as showing.
      case APP_BACKGROUNDED:
        this.handler.removeCallbacks(this.adTimeoutRunnable);
        break;
      case APP_FOREGROUNDED:
        if(Words2Application.getInstance().isShowingInterstitial()) {
          this.handler.postDelayed(this.adTimeoutRunnable, Words2Config.getAdTrackingTimeOut());
        }
        break;
      case CONVERSATION_NEW_MSG_RECEIVED:
      case MARK_MESSAGE_READ_COMPLETED:
      case GET_CONVERSATIONS_COMPLETED:
      case GET_SUBSCRIBED_CONVERSATIONS_COMPLETED:
        // Chat badges refresh only when the listener asks for it and the current game uses the
        // conversation service. Any exception from these lookups is logged and the event is
        // dropped.
        if(this.getFragmentListener().shouldUpdateChatNotifications()) {
          try {
            long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
            if(Words2Application.getInstance().getConversationCenter().isGameUsingZConv(currentGameId)) {
              Words2Callbacks.updateChatNotifications();
            }
          } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
          }
        }
        break;
      case PURCHASE_FINISHED:
        PurchaseEvent purchaseEvent = (PurchaseEvent) event;
        switch (purchaseEvent.item) {
          // A finished no-ads purchase is handed to handleNoAdsPurchaseFinished, and on phones the
          // native ad controller is stopped.
          case NO_ADS_IAP:
            if(event.getEventType() == Event.Type.PURCHASE_FINISHED) {
              handleNoAdsPurchaseFinished();
              if(!Words2Application.getInstance().isTablet() && this.nativeAdView != null) {
                this.nativeAdView.stopNativeAdController();
              }
            }
            break;
          default:
            break;
        }
    }

  }

  /**
   * Phones only. If the native ad already exists it is restarted and marked shown; otherwise it is
   * built once into gameLayout from the weakly held activity.
   */
  @Override
  public void enableFastModeAds() {
    if(!Words2Application.getInstance().isTablet()) {
      UIUtils.runOnUIThread(new Runnable() {
        @Override
        public final void run() {
          if (Words2Application.getInstance().shouldShowAds()) {
            if(nativeAdView != null) {
              nativeAdView.startNativeAdController();
              nativeAdView.onViewShown();
            } else if(gameLayout != null && activityRef != null && !Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds()) {
              Activity activity = activityRef.get();
              nativeAdView = new NativeAdView(activity, gameLayout, Words2Config.getFastModeNativeAdSlot(), "native_gb_banner");
            }
          }

        }
      });
    }

  }

  /**
   * Marks the native ad shown again. It is a no-op on tablets, with ads disabled, or before the ad
   * exists.
   */
  public void resumeFastModeAds() {
    if(!Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds() && this.nativeAdView != null) {
      this.nativeAdView.onViewShown();
    }

  }

  /**
   * Marks the native ad hidden while chat, dictionary, profile or an interstitial covers the
   * board, under the same conditions as resumeFastModeAds.
   */
  public void pauseFastModeAds() {
    if(!Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds() && this.nativeAdView != null) {
      this.nativeAdView.onViewHidden();
    }

  }

  /**
   * Stops the native ad controller without destroying the view, so enableFastModeAds can restart
   * it later.
   */
  @Override
  public void disableFastModeAds() {
    if(!Words2Application.getInstance().isTablet()) {
      UIUtils.runOnUIThread(new Runnable() {
        @Override
        public final void run() {
          if(Words2Application.getInstance().shouldShowAds() && nativeAdView != null) {
            nativeAdView.stopNativeAdController();
          }

        }
      });
    }

  }

  /**
   * The height comes from the fast-mode manager, not from any view in this fragment.
   */
  @Override
  public int getFastModeAdHeightInPixels() {
    return Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels();
  }

  @Override
  public void shareGameBoard(int shareMode, String shareMessage, String shareTitle, int left, int top, int shareScore, String shareDetail, boolean shareHighlighted) {
    new StringBuilder().append(shareMessage).append("\n").append(Words2Config.getSocialShareUrl());
    // The renderer picks up the share request on the GL thread.
    Words2GameRenderer gameRenderer = this.renderer;
    gameRenderer.shareRequested = true;
    gameRenderer.shareMessage = shareMessage;
    gameRenderer.shareDetail = shareDetail;
    gameRenderer.shareHighlighted = shareHighlighted;
    gameRenderer.shareScore = shareScore;
    // A share mode of 0 selects the default mode. For example, 0 gives defaultShareMode true with
    // shareMode 0, and 3 gives defaultShareMode false with shareMode 3.
    gameRenderer.defaultShareMode = shareMode == 0;
    if(gameRenderer.defaultShareMode) {
      gameRenderer.shareMode = 0;
    } else {
      gameRenderer.shareMode = shareMode;
    }
  }

  /**
   * Records the hidden state so resume and rotation do not bring the banner back.
   */
  @Override
  public void onBannerAdHidden() {
    this.bannerShown = false;
    this.hideBannerAd();
  }

  /**
   * The state is recorded even in landscape or when detached, so a later rotation to portrait or
   * onResume can show the banner.
   */
  @Override
  public void onBannerAdShown() {
    this.bannerShown = true;
    if(this.getActivity() != null && this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
      this.showBannerAd();
    }

  }

  /**
   * The container is removed only when it is a direct child of rootView, so repeated hides are
   * harmless. The banner view is then told it is hidden.
   */
  private void hideBannerAd() {
    UIUtils.runOnUIThreadImmediate(new Runnable() {
      @Override
      public final void run() {
        String tag = zadeLogTag;
        if(bannerContainer != null) {
          if(bannerContainer.getParent() == rootView) {
            rootView.removeView(bannerContainer);
          }
        }

        if(bannerAdView != null) {
          bannerAdView.onViewHidden();
        }

      }
    });
  }

  /**
   * The container is re-added when it has no parent and is appended after rootView's existing
   * children. The banner view is marked shown only if canShowAds(true) allows it.
   */
  private void showBannerAd() {
    UIUtils.runOnUIThreadImmediate(new Runnable() {
      @Override
      public final void run() {
        String tag = zadeLogTag;
        if(rootView != null) {
          if(bannerContainer.getParent() == null) {
            rootView.addView(bannerContainer);
          }
        }

        if(bannerAdView != null && canShowAds(true)) {
          bannerAdView.onViewShown();
        }

      }
    });
  }

  /**
   * Implemented by the host behind getFragmentListener. It receives close, chat, dictionary,
   * profile, hide and tablet-rail requests from this fragment.
   */
  public interface IWords2GameboardListener {

    void onClose(Words2GameFragment callingFragment);

    boolean showChat(Words2GameFragment fragment);

    void showDictionary(Words2BaseGameFragment fragment, String word, int score, String language);

    void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> invalidWords, String submittedWord, long wordLocationCode);

    void hideGameBoard(Words2GameFragment fragment);

    boolean onShowProfile(Words2GameFragment fragment, long userId);

    void disableTabletRightRail();

    void enableTabletRightRail();

    void updateTabletRightRail();

    void enableGamelistButtonInput();

    boolean shouldUpdateChatNotifications();

    void onMainSceneReady();
  }
}

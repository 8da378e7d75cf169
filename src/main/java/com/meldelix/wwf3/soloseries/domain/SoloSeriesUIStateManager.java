/*
 * Singleton that keeps the UI-side state of Solo Series and answers the screens' questions about
 * it: whether to surface Solo Series in the carousel, FAB, create-game, no-turn and your-move or
 * their-move lists, whether an FTUE is due, and which progression dialog comes next. Its answers
 * combine the EOS config, the SoloSeriesStateManager's current state, repository-persisted flags
 * and timers, and flags the UI sets on it. The constructor registers it on the EventBus and
 * subscribes to state updates, which seed per-bot star counts. getSoloProgressionDialogToShow
 * picks a dialog type and showSoloSeriesDialog then records and shows it. The animation setters
 * feed waitingForCellAnimations, which that selection checks before mastery dialogs.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView.SoloSeriesDialogType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * One instance per injector, so the flags, star counts and timers below persist across screens; it
 * also receives the ladder pause, resume and dialog-dismissed events through onEventDispatched.
 */
@Singleton
public class SoloSeriesUIStateManager implements EventBus.IEventHandler {
  private static final String TAG = SoloSeriesUIStateManager.class.getSimpleName();

  private Context mContext;
  private Words2Application mApplication;
  private final W3SoloSeriesTaxonomyHelper mTaxonomyHelper;
  private W3SoloSeriesRepository mSoloSeriesRepository;
  private MoveRepository mMoveRepository;
  private W3SoloSeriesEOSConfig mW3SoloSeriesEOSConfig;
  private Words2ConnectivityManager mConnectivityManager;
  private EventBus mEventBus;
  private ServerTimeProvider mServerTimeProvider;
  private SoloSeriesLottieDialogPresenterFactory mSoloSeriesLottieDialogPresenterFactory;
  private W3SoloSeriesDialogPresenterFactory mW3SoloSeriesDialogPresenterFactory;

  /**
   * Set and cleared only by the PAUSE and RESUME ladder events; read by canPlayLadderAnimations.
   */
  private boolean mSuppressLadderUpdates = false;
  private boolean mPendingFlag = false;
  private boolean mLaunchedGameFromGL = false;
  private boolean mFTUEShowing = false;
  private boolean mShowLadderIntro = false;
  private boolean mLadderScrolling = false;
  private int mWillShowStarsAnimNextPhase = 0;
  /**
   * Star count per level index, filled from the open event in updateStarsFromOpenEvent and by
   * updateNumStarsForBot; an index never written reads as -1 through getNumStarsForBot.
   */
  private final SparseIntArray mBotStarCount = new SparseIntArray();
  private boolean mCreateGameTooltipViewed;
  private boolean mFeatureCarouselTooltipViewed;
  private FrameLayout mStarsAnimationOverlay;
  private W3SoloSeriesStarsCounter mStarsCounter;
  private boolean mIsShowingSoloSeriesDialogOverLadder;
  private boolean mMasteryRewardDialogViewed = false;
  /**
   * Challenge id the star map was last filled from; -1 means none yet, and onLogout puts it back
   * to -1.
   */
  private long mLastMasteryChallengeId = -1L;
  /**
   * This flag and the next are set by the animation setters and together make up
   * waitingForCellAnimations.
   */
  private boolean mStarsAnimationVisible = false;
  private boolean mUnlockAnimationVisible = false;
  private ClaimableMysteryBoxNavigatorFactory mMysteryBoxNavigatorFactory;
  private OnMysteryBoxFlowFinishedUseCase mOnMysteryBoxFlowFinishedUseCase;
  /**
   * Kept so that onMysteryBoxFlowFinished can end the subscription made in showMysteryBox.
   */
  private Subscription mMysteryBoxFlowSubscription;
  private MysteryBoxManager mMysteryBoxManager;
  private boolean mSoloProgressionHighlighted;
  private ExceptionLogger mExceptionLogger;
  private SoloSeriesActiveGameManager mActiveGameManager;
  private Words2UserPreferences mUserPreferences;
  private ReactNativeEOSConfig mReactNativeEOSConfig;
  private RNSettingsManager mSettingsManager;
  private final SoloSeriesStateManager mSoloSeriesStateManager;
  private final ChallengeManager mChallengeManager;
  private final GameCenter mGameCenter;
  private Subscription mStateSubscription;
  /**
   * Whether the hidden-cell analytics event was already sent in the current auto-start cycle;
   * persisted in the repository so a restart does not send it again.
   */
  private boolean mCellHiddenTracked;
  /**
   * Auto-start timers, in epoch seconds like System.currentTimeMillis() / 1000.
   * shouldShowInYourMove treats both being -1 as never synced, and disableAutoStart pins them to
   * Long.MAX_VALUE and Long.MIN_VALUE.
   */
  private long mFeatureCooldownUntilSeconds;
  private long mCellHiddenUntilSeconds;

  /**
   * Injected constructor. It stores the collaborators, registers for three bus events, starts the
   * state subscription and reloads the auto-start timers and tracked flag from the repository, so
   * a new process resumes the cycle saved by updateAutoStartCooldowns.
   */
  @Inject
  SoloSeriesUIStateManager(@Named("application_context") Context context,
                           W3SoloSeriesRepository soloSeriesRepository,
                           MoveRepository moveRepository,
                           W3SoloSeriesEOSConfig w3SoloSeriesEOSConfig,
                           Words2ConnectivityManager connectivityManager,
                           EventBus eventBus,
                           ServerTimeProvider serverTimeProvider,
                           Words2Application application,
                           SoloSeriesLottieDialogPresenterFactory lottieDialogPresenterFactory,
                           W3SoloSeriesDialogPresenterFactory w3SoloSeriesDialogPresenterFactory,
                           ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                           OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                           MysteryBoxManager mysteryBoxManager,
                           SoloSeriesActiveGameManager soloSeriesActiveGameManager,
                           ExceptionLogger exceptionLogger,
                           SoloSeriesStateManager soloSeriesStateManager,
                           ChallengeManager challengeManager,
                           GameCenter gameCenter,
                           W3SoloSeriesTaxonomyHelper taxonomyHelper,
                           Words2UserPreferences userPreferences,
                           ReactNativeEOSConfig reactNativeEOSConfig,
                           RNSettingsManager settingsManager) {
    mContext = context;
    mSoloSeriesRepository = soloSeriesRepository;
    mMoveRepository = moveRepository;
    mW3SoloSeriesEOSConfig = w3SoloSeriesEOSConfig;
    mConnectivityManager = connectivityManager;
    mEventBus = eventBus;
    mServerTimeProvider = serverTimeProvider;
    mApplication = application;
    mSoloSeriesLottieDialogPresenterFactory = lottieDialogPresenterFactory;
    mW3SoloSeriesDialogPresenterFactory = w3SoloSeriesDialogPresenterFactory;
    mMysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
    mOnMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
    mActiveGameManager = soloSeriesActiveGameManager;
    mMysteryBoxManager = mysteryBoxManager;
    mExceptionLogger = exceptionLogger;
    mSoloSeriesStateManager = soloSeriesStateManager;
    mChallengeManager = challengeManager;
    mGameCenter = gameCenter;
    mTaxonomyHelper = taxonomyHelper;
    mUserPreferences = userPreferences;
    mReactNativeEOSConfig = reactNativeEOSConfig;
    mSettingsManager = settingsManager;

    // Only these three types reach onEventDispatched; any other type added there also has to be
    // added to this array.
    mEventBus.registerEvent(new Event.Type[] {
        Event.Type.PAUSE_LADDER_UPDATES
        , Event.Type.RESUME_LADDER_UPDATES
        , Event.Type.SOLO_SERIES_DIALOG_DISMISSED
    }, this);

    // handler to keep track of latest updates for this UI state
    mStateSubscription = mSoloSeriesStateManager.getCurrentStateObservable()
        .subscribeOn(W2Schedulers.executorScheduler()) // subscribe on background thread
        .observeOn(AndroidSchedulers.mainThread()) // apply updates on the UI thread
        .subscribe(this::updateStarsFromOpenEvent, Actions.empty());

    // initialize auto-start timer
    mCellHiddenUntilSeconds = mSoloSeriesRepository.getCellHideTimerSeconds();
    // Loaded with the hide timer so that the sync check in shouldShowInYourMove sees both stored
    // values.
    mFeatureCooldownUntilSeconds = mSoloSeriesRepository.getFeatureCooldownSeconds();
    mCellHiddenTracked = mSoloSeriesRepository.getCellHiddenTracked();
  }

  /**
   * Copies the open event's per-level star counts into mBotStarCount, but only when mastery is
   * enabled and the open event's challenge id differs from the last one used. For example, with
   * last id 7, a state carrying challenge 8 refills the map and stores 8. Later states still on
   * challenge 8 leave the map alone, so counts changed through updateNumStarsForBot survive
   * ordinary state emissions.
   */
  private void updateStarsFromOpenEvent(SoloSeriesState state) {
    W3SoloSeriesEventController eventController = null;
    boolean populateStarsFromState = false;
    // whether this state update will populate the stars from state
    if (W3ComponentProvider.get().provideSoloSeriesManager().isMasteryEnabled()) {
      // only need to track this when mastery enabled
      eventController = state.currentOpenEvent();
      // With mastery disabled this stays false and eventController stays null, so the block below
      // never runs.
      populateStarsFromState = eventController != null
          && (mLastMasteryChallengeId == -1
          || mLastMasteryChallengeId != eventController.getChallengeId());
    }

    if (populateStarsFromState) {
      // challenge update, so update state from open event
      mLastMasteryChallengeId = eventController.getChallengeId();
      // Keys are level indices, the same keys getNumStarsForBot and getTotalNumberOfStars read.
      for (W3SoloSeriesLevelController levelController : eventController.getLevels()) {
        updateNumStarsForBot(levelController.getIndex(), levelController.getNumStars());
      }
    }
  }

  /**
   * Marks Solo Series as highlighted only when both the title and the message equal the
   * solo-progression tooltip strings. That also counts the feature-carousel tooltip as viewed, and
   * it enables setTooltipFtueClicked to persist a click.
   */
  public void setHighlightedSoloProgression(TooltipData tooltipData) {
    if (mContext.getString(R.string.sp_tap_to_check).equals(tooltipData.titleText()) &&
        mContext.getString(R.string.sp_can_you_defeat).equals(tooltipData.messageText())) {
      mSoloProgressionHighlighted = true;
      setFeatureCarouselTooltipViewed(true);
    }
  }

  public void incrementReminderViews() {
    mSoloSeriesRepository.incrementReminderViews();
  }

  public int getReminderViewCount() {
    return mSoloSeriesRepository.getReminderViewCount();
  }

  /**
   * A click is persisted only after the highlighted tooltip was the solo-progression one; once
   * persisted, shouldShowGameslistFtue returns false.
   */
  public void setTooltipFtueClicked() {
    if (mSoloProgressionHighlighted) {
      mSoloSeriesRepository.setTooltipFtueClicked();
    }
  }

  /**
   * Every call, including one with false, also adds one to the repository's reminder view count.
   */
  public void setCreateGameTooltipViewed(boolean viewed) {
    mCreateGameTooltipViewed = viewed;
    incrementReminderViews();
  }

  public boolean hasViewedCreateGameTooltip() {
    return mCreateGameTooltipViewed;
  }

  public void setFeatureCarouselTooltipViewed(boolean viewed) {
    mFeatureCarouselTooltipViewed = viewed;
  }

  public boolean hasViewedFeatureCarouselTooltip() {
    return mFeatureCarouselTooltipViewed;
  }

  // Should UI show Solo Series in the feature carousel
  public boolean shouldShowFeatureCarousel() {
    // The checks run cheapest first; either an open event or an upcoming one is enough to show the
    // carousel entry.
    if (!mW3SoloSeriesEOSConfig.isSoloSeriesEnabled()) {
      return false;
    }

    if (!isSoloSeriesLanguageSupported()) {
      return false;
    }

    return mSoloSeriesStateManager.hasCurrentEvent() || mSoloSeriesStateManager.hasNextEvent();
  }

  /**
   * An event counts as new in the FAB only while the controller flags it new and the ladder was
   * last seen for a different challenge. For example, if the ladder was last seen for challenge 12
   * and the open event is 13, this returns true; once 13 is recorded as seen it returns false.
   */
  public boolean shouldShowAsNewInFAB() {
    W3SoloSeriesEventController eventController = mSoloSeriesStateManager.getCurrentState().currentOpenEvent();
    if (eventController == null) {
      return false;
    }

    // The challenge event counts as "new" if we haven't viewed the ladder for it yet
    return eventController.isNew() && mSoloSeriesRepository.getEventIdLadderWasLastSeenFor() != eventController.getChallengeId();
  }

  /**
   * Every condition must hold. Level index 0 not being complete means the first bot has not been
   * beaten yet, and an active Solo Series game suppresses the FTUE.
   */
  public boolean shouldShowCreateGameFtue() {
    return mW3SoloSeriesEOSConfig.isSoloSeriesEnabled()
        && !mCreateGameTooltipViewed
        && mActiveGameManager.getActiveSoloSeriesGame() == null
        && !mSoloSeriesStateManager.isLevelAtIndexComplete(0)
        && mSoloSeriesRepository.getCreateGameFtue()
        && isSoloSeriesLanguageSupported();
  }

  /**
   * Ordered guards; the FTUE needs an open, new event and a connection, and it stops once a
   * tooltip click was persisted through setTooltipFtueClicked.
   */
  public boolean shouldShowGameslistFtue() {
    if (!mW3SoloSeriesEOSConfig.isSoloSeriesEnabled()) {
      return false;
    }

    if (!isSoloSeriesLanguageSupported()) {
      return false;
    }

    W3SoloSeriesEventController openEvent = mSoloSeriesStateManager.getCurrentState().currentOpenEvent();

    if (openEvent == null) {
      return false;
    }

    if (!openEvent.isNew()) {
      return false;
    }

    if (!mConnectivityManager.isConnected()) {
      return false;
    }

    if (mSoloSeriesRepository.hasTooltipFtueClicked()) {
      return false;
    }

    return true;
  }

  /**
   * The bus event is dispatched only when the value actually flips, so repeated scroll callbacks
   * with the same value send nothing.
   */
  public void setIsLadderScrolling(boolean isLadderScrolling) {
    boolean isScrollingHasChanged = isLadderScrolling != mLadderScrolling;
    mLadderScrolling = isLadderScrolling;

    if (isScrollingHasChanged) {
      mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_LADDER_SCROLLING_CHANGED));
    }
  }

  public boolean isFTUEShowing() {
    return mFTUEShowing;
  }

  // Should UI show Solo Series in the no-turn find more games dialog
  public boolean shouldShowInNoTurnUX() {
    // Requires an event open now, unlike shouldShowSSInCreateGame, which also accepts a recently
    // finished event.
    return mW3SoloSeriesEOSConfig.isSoloSeriesEnabled()
        && mSoloSeriesStateManager.hasCurrentEvent()
        && isSoloSeriesLanguageSupported();
  }

  public boolean shouldShowSSInCreateGame() {
    return mW3SoloSeriesEOSConfig.isSoloSeriesEnabled()
        && mSoloSeriesStateManager.hasCurrentOrRecentlyFinishedEvent()
        && isSoloSeriesLanguageSupported();
  }

  /**
   * Decides the your-move list entry. With an active game, it normally means it is the user's
   * turn. The auto-start hide window applies only while no bot has been beaten and the player has
   * not moved yet. Without a game, a new event needs the auto-start requirements, and an
   * in-progress level needs its next attempt time to have passed.
   */
  public boolean shouldShowInYourMove() {
    if (mW3SoloSeriesEOSConfig.isSoloSeriesEnabled() && mW3SoloSeriesEOSConfig.shouldShowInYourMove()) {
      if (!isSoloSeriesLanguageSupported()) {
        return false;
      }
      Game soloSeriesGame = com.meldelix.words2.game.data.GameConverter.fromFrameworkGame(mActiveGameManager.getActiveSoloSeriesGame());
      W3SoloSeriesEventController openEventController = mSoloSeriesStateManager.getCurrentState().currentOpenEvent();

      // if we have a current game
      if (soloSeriesGame != null) {
        // With no open event, or with at least one bot beaten, the auto-start timing does not
        // apply and only the turn state decides.
        if (openEventController == null || openEventController.getNumBotsBeat() != 0) {
          return soloSeriesGame.getGameDisplayState() == GameDisplayState.MOVE_USER;
        }

        // Seconds, to match the stored timers; the level timing further down uses server-adjusted
        // milliseconds instead.
        long currentTime = System.currentTimeMillis() / 1000; // use current time in seconds

        // if we haven't synced or we need to sync auto-start timing...
        if ((mCellHiddenUntilSeconds == -1 && mFeatureCooldownUntilSeconds == -1) || (currentTime > mFeatureCooldownUntilSeconds)) {
          updateAutoStartCooldowns();
        }

        // check move count before determining if should shown in your move
        if (!hasPlayerMadeMove(soloSeriesGame.getGameId())) {
          // The hide is tracked once per cycle, only for players opted into auto-start and only
          // while time is strictly inside the hidden window. The flag is saved so a restart does
          // not track it twice.
          if (!mCellHiddenTracked && mSettingsManager.optedIntoSoloChallengeAutoStart()
              && currentTime > mCellHiddenUntilSeconds && currentTime < mFeatureCooldownUntilSeconds) {
            mCellHiddenTracked = true;
            mSoloSeriesRepository.setCellHiddenTracked(true);
            mTaxonomyHelper.trackAutoCreateCellHidden(mSoloSeriesStateManager.getCurrentEventAndLevelString(), String.valueOf(soloSeriesGame.getGameId()));
          }
          // Visible only before the hide deadline or after the cooldown, and only if the surfacing
          // requirements hold. Using the earlier numbers, t=4000 shows the game and t=5000 hides
          // it. After disableAutoStart, every time falls between Long.MIN_VALUE and
          // Long.MAX_VALUE, so the game stays hidden.
          return (currentTime <= mCellHiddenUntilSeconds || currentTime > mFeatureCooldownUntilSeconds)
              && areAutoStartSurfacingRequirementsMet(openEventController);
        }
        return soloSeriesGame.getGameDisplayState() == GameDisplayState.MOVE_USER;
      }

      if (openEventController == null) {
        // no open event
        return false;
      }

      // A new event with no game yet is surfaced only to players who meet the auto-start
      // requirements.
      if (openEventController.isNew()) {
        return areAutoStartSurfacingRequirementsMet(openEventController);
      }

      // current level in progress and its next attempt is already available
      W3SoloSeriesLevelController currentLevel = mSoloSeriesStateManager.getCurrentLevel();
      // Both values are in milliseconds; this is the counterpart of the their-move check, which
      // returns true while the attempt is not yet available.
      if (currentLevel != null && currentLevel.isInProgress()
          && mServerTimeProvider.getClientServerAdjustedTime() > currentLevel.getNextAttemptMillis()) {
        return true;
      }
    }

    return false;
  }

  /**
   * All conditions must hold. The player is opted into auto-start, the event is new or has no bots
   * beaten, and the config does not limit surfacing to previously engaged players. The user's-turn
   * game count must be at most the configured maximum, and the all-time engaged games at least the
   * configured minimum.
   */
  public boolean areAutoStartSurfacingRequirementsMet(W3SoloSeriesEventController openEventController) {
    return mSettingsManager.optedIntoSoloChallengeAutoStart()
        && openEventController != null && (openEventController.isNew() || openEventController.getNumBotsBeat() == 0)
        && !mW3SoloSeriesEOSConfig.shouldSurfaceOnlyIfPreviouslyEngaged()
        && mGameCenter.getYourTurnGameCount() <= mW3SoloSeriesEOSConfig.getSurfacingMaximumActiveGames()
        && mGameCenter.allTimeEngagedGamesGreaterOrEqualTo(mW3SoloSeriesEOSConfig.getSurfacingMinimumEngagedGames());
  }

  /**
   * Begins a hide-then-cooldown cycle from now: the hide deadline is now plus the hide time, and
   * the cooldown deadline is that plus the cooldown time. Values go to both fields and the
   * repository so the constructor restores them, and the tracked flag resets for the new cycle.
   */
  public void updateAutoStartCooldowns() {
    mCellHiddenUntilSeconds = (System.currentTimeMillis() / 1000) + mW3SoloSeriesEOSConfig.getCellHideTimerSeconds();
    mFeatureCooldownUntilSeconds = mCellHiddenUntilSeconds + mW3SoloSeriesEOSConfig.getFeatureCooldownSeconds();
    mCellHiddenTracked = false;

    mSoloSeriesRepository.setCellHideTimerSeconds(mCellHiddenUntilSeconds);
    mSoloSeriesRepository.setFeatureCooldownSeconds(mFeatureCooldownUntilSeconds);
    mSoloSeriesRepository.setCellHiddenTracked(false);
  }

  /**
   * Pins the window open forever, so shouldShowInYourMove neither resyncs nor shows an unmoved
   * game; the tracked flag is not changed here.
   */
  public void disableAutoStart() {
    mSoloSeriesRepository.setCellHideTimerSeconds(Long.MIN_VALUE);
    mSoloSeriesRepository.setFeatureCooldownSeconds(Long.MAX_VALUE);

    mCellHiddenUntilSeconds = Long.MIN_VALUE;
    mFeatureCooldownUntilSeconds = Long.MAX_VALUE;
  }

  /**
   * With an active game, it appears here only on the opponent's turn. Without one, an in-progress
   * level appears while its next attempt time, in server-adjusted milliseconds, is still in the
   * future.
   */
  public boolean shouldShowInTheirMove() {
    if (mW3SoloSeriesEOSConfig.isSoloSeriesEnabled() && mW3SoloSeriesEOSConfig.shouldShowInTheirMove()) {
      if (!isSoloSeriesLanguageSupported()) {
        return false;
      }
      Game soloSeriesGame = com.meldelix.words2.game.data.GameConverter.fromFrameworkGame(mActiveGameManager.getActiveSoloSeriesGame());

      // if we have an active game
      if (soloSeriesGame != null) {
        return soloSeriesGame.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT;
      }

      W3SoloSeriesLevelController currentLevel = mSoloSeriesStateManager.getCurrentLevel();

      if (currentLevel != null && currentLevel.isInProgress()) {
        // current level in progress and its next attempt is not available yet
        return mServerTimeProvider.getClientServerAdjustedTime() < currentLevel.getNextAttemptMillis();
      }
    }

    return false;
  }

  public void setLaunchedGameFromGL(boolean launchedGameFromGL) {
    mLaunchedGameFromGL = launchedGameFromGL;
  }

  public boolean getLaunchedGameFromGL() {
    return mLaunchedGameFromGL;
  }

  /**
   * Remaining milliseconds until cooldownTime on the server-adjusted clock, clamped to 0 so a past
   * deadline emits 0 rather than a negative value.
   */
  private Observable<Long> remainingTimeObservable(long cooldownTime) {
    return Observable.just(Math.max(0L, cooldownTime - mServerTimeProvider.getClientServerAdjustedTime()));
  }

  /**
   * An Observable that emits the remaining time until the cooldown expires, more often as it gets closer
   */
  public Observable<Long> createCountdownHeartbeat(long cooldownTime) {
    // defer recomputes the remaining time on every resubscription. repeatWhen resubscribes after
    // each completion, once the timer from countdownDelayObservable fires, so the emissions speed
    // up near the end. For example, with 2 days left the next value comes in an hour, with 90
    // minutes left in a minute, and with 30 minutes left in a second.
    return Observable.defer(() -> remainingTimeObservable(cooldownTime))
        .subscribeOn(W2Schedulers.executorScheduler()) // do update on background thread
        .observeOn(AndroidSchedulers.mainThread())
        .repeatWhen(listObservable -> listObservable.flatMap(v -> countdownDelayObservable(cooldownTime, v)));
  }

  /**
   * Picks the wait before the next emission from the time left until startTime, in milliseconds.
   * The tiers are 1 second under an hour, 60 seconds under a day, and 3600 seconds otherwise.
   */
  private Observable countdownDelayObservable(long startTime, Void v) {
    long cooldownRemaining = startTime - mServerTimeProvider.getClientServerAdjustedTime();
    long delaySeconds;
    if (cooldownRemaining < TimeUnit.HOURS.toMillis(1)) {
      delaySeconds = 1L; // update every second once under an hour
    } else if (cooldownRemaining < TimeUnit.HOURS.toMillis(24)) {
      delaySeconds = 60L; // update every minute once under 24 hours
    } else {
      delaySeconds = 60L * 60L; // update every hour
    }
    if (cooldownRemaining > 0) {
      return Observable.timer(delaySeconds, TimeUnit.SECONDS);
    } else {
      return null;
    }
  }

  /**
   * Routes the work through UIUtils.runOnUIThreadImmediate, since dialog presenters are created
   * and shown on the UI thread.
   */
  public void showSoloSeriesPrestitialDialog() {
    UIUtils.runOnUIThreadImmediate(this::showPrestitialDialog);
  }

  private void showPrestitialDialog() {
    // Which prestitial dialog to show?
    int numberOfPlayerMoves = mW3SoloSeriesEOSConfig.getPlayerMovesPerLevel();
    // A config value of 0 or less gives the plain prestitial; for example, 5 moves per level gives
    // PRESTITIAL_X_MOVES.
    SoloSeriesDialogType dialogType = numberOfPlayerMoves <= 0
        ? W3SoloSeriesDialogView.SoloSeriesDialogType.PRESTITIAL
        : W3SoloSeriesDialogView.SoloSeriesDialogType.PRESTITIAL_X_MOVES;

    mW3SoloSeriesDialogPresenterFactory.create(dialogType).show(mApplication.getCurrentActivity());
  }

  /**
   * There are down-state dialogs that can come up over the ladder, don't want to put those over another dialog
   */
  public boolean dialogNotShowingOverLadder() {
    // False while a Solo Series dialog is flagged over the ladder or a mystery box screen is up.
    // The flag is cleared by setIsShowingSoloSeriesDialogOverLadder(false) or by the
    // SOLO_SERIES_DIALOG_DISMISSED event.
    return !mIsShowingSoloSeriesDialogOverLadder && !mMysteryBoxManager.getIsShowingMysteryBoxScreen();
  }

  public void setIsShowingSoloSeriesDialogOverLadder(boolean shouldShow) {
    mIsShowingSoloSeriesDialogOverLadder = shouldShow;
  }

  public void setShouldShowLadderIntro(boolean shouldShowLadderIntro) {
    // only applies when the ladder intro is enabled by resource
    if (mContext.getResources().getBoolean(R.bool.solo_challenge_should_play_ladder_intro)) {
      mShowLadderIntro = shouldShowLadderIntro;
    }
  }

  /**
   * Records that the dialog of the given type was seen and, for the handled types, shows the lottie dialog
   * for the current open event.
   */
  public void showSoloSeriesDialog(SoloSeriesState state, W3SoloSeriesDialogView.SoloSeriesDialogType type) {
    // Without an open event, nothing is recorded or shown for any type, EVENT_COMPLETE included.
    W3SoloSeriesEventController openEvent = state.currentOpenEvent();
    if (openEvent == null) {
      // no open event
      return;
    }

    // Each handled case first records that it was seen. The two mastery reward types set
    // mMasteryRewardDialogViewed, so later dialog selection returns MASTERY_REWARD_VIEWED until a
    // reset. EVENT_INTRO stores the challenge id that stops the intro from repeating.
    switch (type) {
      case MASTERY_REWARD:
        mMasteryRewardDialogViewed = true;
        break;
      case MASTERY_INTRO:
        mSoloSeriesRepository.setMasteryIntroDialogSeen();
        mTaxonomyHelper.trackMasteryFTUEOverlay(false);
        break;
      case MASTERY_REWARDS_INTRO:
        mSoloSeriesRepository.setMasteryRewardsIntroDialogSeen();
        break;
      case FINAL_MASTERY_REWARD:
        mMasteryRewardDialogViewed = true;
        break;
      case EVENT_INTRO:
        mSoloSeriesRepository.setLastChallengeIdIntroDialogShownFor(openEvent.getChallengeId());
        break;
      case EVENT_COMPLETE:
        mTaxonomyHelper.trackChallenge(false, "challenge_completed", String.valueOf(openEvent.getChallengeId()));
        // Tracks completion analytics and moves the underlying challenge to COMPLETED.
        mChallengeManager.setState(openEvent.getChallengeController(), ChallengeState.COMPLETED);
        break;
      // Unhandled types null out openEvent, which is how they skip the lottie dialog below.
      default:
        // other types show no lottie dialog
        openEvent = null;
    }

    if (openEvent != null) { // show the lottie dialog for the handled types
      // Final copies are needed because openEvent is reassigned in the switch and so cannot be
      // captured by the lambda directly.
      final SoloSeriesDialogType dialogTypeFinal = type;
      final W3SoloSeriesEventController openEventFinal = openEvent;
      UIUtils.runOnUIThreadImmediate(() -> showDialogOfType(dialogTypeFinal, openEventFinal));
    }
  }

  /**
   * Shows nothing when there is no current activity or it is finishing.
   */
  private void showDialogOfType(SoloSeriesDialogType dialogType, W3SoloSeriesEventController openEvent) {
    Words2UXBaseActivity activity = mApplication.getCurrentActivity();

    if (activity != null && !activity.isFinishing()) {
      mSoloSeriesLottieDialogPresenterFactory
          .create(dialogType, openEvent)
          .show(activity);
    }
  }

  /**
   * Returns the first dialog that applies, in priority order: event complete, event intro, mastery
   * intro, mastery rewards intro, goal reward, then mastery reward (final, regular or already
   * viewed), else NONE. Only the intro branch has a side effect, requesting the ladder intro.
   * Without an open event the result is always NONE.
   */
  public W3SoloSeriesDialogView.SoloSeriesDialogType getSoloProgressionDialogToShow(SoloSeriesState state) {
    W3SoloSeriesManager w3SoloSeriesManager = W3ComponentProvider.get().provideSoloSeriesManager();
    W3SoloSeriesEventController openEventController = state.currentOpenEvent();

    if (openEventController != null) {
      // If the battle has been completed
      if (openEventController.isNewlyCompleted()) {
        return SoloSeriesDialogType.EVENT_COMPLETE;

        // If player hasn't seen the ladder intro for the active battle, show that
      } else if (openEventController.isNew() &&
          mSoloSeriesRepository.getLastChallengeIdIntroDialogShownFor() < openEventController.getChallengeId()) {
        setShouldShowLadderIntro(true);
        return W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_INTRO;
      }

      // Mastery intros; the rewards intro waits until stars were earned and cell animations are done
      if (w3SoloSeriesManager.isMasteryEnabled()) {
        if (!mSoloSeriesRepository.getMasteryIntroDialogSeen()) {
          return SoloSeriesDialogType.MASTERY_INTRO;
        } else if (!mSoloSeriesRepository.getMasteryRewardsIntroDialogSeen()
            && openEventController.getTotalStarsEarned() > 0 && !waitingForCellAnimations()) {
          return SoloSeriesDialogType.MASTERY_REWARDS_INTRO;
        }
      }

      // If there is a goal reward
      if (state.showGoalRewardDialog() && state.goalRewardClaimableId() > 0L) {
        return W3SoloSeriesDialogView.SoloSeriesDialogType.GOAL_REWARD;
      }

      // If there is a mastery reward
      ClaimableItem masteryReward = state.masteryRewardClaimableItem();
      // Mastery reward dialogs wait until the cell animations finish, so they do not cover them.
      if (state.showMasteryRewardDialog() && masteryReward != null && !waitingForCellAnimations()) {
        // If the mastery reward dialog has not been viewed yet
        if (!mMasteryRewardDialogViewed) {

          if (openEventController.isFinalMasteryReward(masteryReward)) {
            return SoloSeriesDialogType.FINAL_MASTERY_REWARD;
          }

          return W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_REWARD;
        }

        // Already viewed: callers get a distinct type instead of the full reward dialog again.
        return W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_REWARD_VIEWED;
      }
    }

    return SoloSeriesDialogType.NONE;
  }

  public boolean waitingForCellAnimations() {
    return mStarsAnimationVisible || mUnlockAnimationVisible;
  }

  /**
   * Builds the progress bar from a level list in ladder order, with 1-based positions.
   * currentLevel becomes the position of the last completed level. For example, with 5 levels
   * where the first two are complete, progress is 2/5 = 0.4 and the footer gets 2 and 5. A mystery
   * box on level 3 would get progressRequired 0.6.
   */
  public W3EventProgressBarViewData convertLaddersToProgressBarViewData(List<W3SoloSeriesLevelController> levelViewDatas) {
    int currentLevel = 0;
    int totalLevels = 0;
    List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> viewLevels = new ArrayList<>();

    if (!ListUtils.isEmpty(levelViewDatas)) {
      totalLevels = levelViewDatas.size();
      int i = 1;

      for (W3SoloSeriesLevelController level : levelViewDatas) {
        // the current level is the last completed one
        boolean isLevelComplete = level.isComplete();
        if (isLevelComplete) {
          currentLevel = i;
        }

        if (level.hasMysteryBoxReward()) {
          // Only levels with a mystery box reward get a marker; completed ones show the checkbox
          // drawable instead of the box image.
          viewLevels.add(W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder()
              .progressRequired((float) i / totalLevels)
              .mysteryBoxDrawable(isLevelComplete ? R.drawable.icon_checkbox_wc : level.getMysteryBoxReward().getSmallImageResId())
              .mysteryBoxDrawableHighRes(isLevelComplete ? R.drawable.icon_checkbox_wc : level.getMysteryBoxReward().getMediumImageResId())
              .build());
        }
        i++;
      }
    }

    String progressBarFooterText = mContext.getString(R.string.solo_series_ladder_footer_defeated, currentLevel, totalLevels);

    return W3EventProgressBarViewData.builder()
        .levels(viewLevels)
        .progress(totalLevels == 0 ? 0 : (float) currentLevel / totalLevels)
        .showMysteryBoxes(false)
        .showSegments(true)
        .numLevels(totalLevels)
        .subtext(progressBarFooterText)
        .backgroundColor(ContextCompat.getColor(mApplication, R.color.black_30))
        .fillColor(ContextCompat.getColor(mApplication, R.color.solo_series_progress_bar_fill))
        .build();
  }

  @Override
  public void onEventDispatched(final Event e) {
    switch (e.getEventType()) {
      case PAUSE_LADDER_UPDATES:
        mSuppressLadderUpdates = true;
        break;
      case RESUME_LADDER_UPDATES:
        mSuppressLadderUpdates = false;
        break;
      case SOLO_SERIES_DIALOG_DISMISSED:
        // Clearing this lets dialogNotShowingOverLadder return true again, as long as no mystery
        // box screen is showing.
        mIsShowingSoloSeriesDialogOverLadder = false;
        break;
      default:
        break;
    }
  }

  /**
   * A default of -1 marks a level index with no recorded count.
   */
  public int getNumStarsForBot(int botIndex) {
    return mBotStarCount.get(botIndex, -1);
  }

  public void updateNumStarsForBot(int botIndex, int stars) {
    mBotStarCount.put(botIndex, stars);
  }

  /**
   * Sums the counts of all recorded indices. Each key read back exists, so the -1 default never
   * enters the sum; for example, {0:3, 1:2, 2:0} gives 5.
   */
  public int getTotalNumberOfStars() {
    int totalStars = 0;
    int botCount = mBotStarCount.size();
    for (int i = 0; i < botCount; i++) {
      int numStars = getNumStarsForBot(mBotStarCount.keyAt(i));
      totalStars += numStars;
    }
    return totalStars;
  }

  /**
   * Overlay that hosts star animation views; setShouldShowStarsAnimation(false) removes its
   * children when the animation ends.
   */
  public void setStarsAnimationOverlay(FrameLayout overlayView) {
    mStarsAnimationOverlay = overlayView;
  }

  public FrameLayout getStarsAnimationOverlay() {
    return mStarsAnimationOverlay;
  }

  public void setStarsCounter(W3SoloSeriesStarsCounter w3SoloSeriesStarsCounter) {
    mStarsCounter = w3SoloSeriesStarsCounter;
  }

  public W3SoloSeriesStarsCounter getStarsCounter() {
    return mStarsCounter;
  }

  // Package id of the current mastery reward, or empty if there is none
  private String getCurrentMasteryRewardPackageId() {
    ClaimableItem reward = mSoloSeriesStateManager.getCurrentState().masteryRewardClaimableItem();
    return reward != null ? reward.packageIdentifier() : "";
  }

  // This retrieves the star threshold for the current mastery reward
  public int getStarThresholdForCurrentMasteryReward() {
    W3SoloSeriesEventController eventController = mSoloSeriesStateManager.getCurrentState().currentOpenEvent();
    String packageId = getCurrentMasteryRewardPackageId();
    // Returns 0 when there is no open event or no current mastery reward.
    return eventController != null && !TextUtils.isEmpty(packageId)
        ? eventController.getStarThreshold(packageId)
        : 0;
  }

  // This retrieves the mystery box's name for the current mastery reward
  public String getMysteryBoxNameForCurrentMasteryReward() {
    // Resolves the package id to a MysteryBoxType and returns its localized name, or an empty
    // string when there is no reward.
    String packageId = getCurrentMasteryRewardPackageId();
    return !TextUtils.isEmpty(packageId)
        ? mContext.getString(MysteryBoxType.fromIdentifier(packageId).getNameResId())
        : "";
  }

  /**
   * @return first_interval_completed, second_interval_completed, third_interval_completed, or empty if none applies
   */
  public String getIntervalCompletedForCurrentMasteryReward() {
    W3SoloSeriesEventController eventController = mSoloSeriesStateManager.getCurrentState().currentOpenEvent();
    String packageId = getCurrentMasteryRewardPackageId();

    // The label comes from the position of the matching reward in the event's mastery reward list.
    // For example, a match at index 1 gives second_interval_completed; a match at index 3 or
    // later, or no match, falls through to the empty string.
    if (eventController != null && !TextUtils.isEmpty(packageId)) {
      List<ChallengeIntervalRewardController> rewards = eventController.getMasteryRewards();

      if (!ListUtils.isEmpty(rewards)) {
        for (int i = 0; i < rewards.size(); i++) {

          // find the reward with the matching id
          if (packageId.equals(rewards.get(i).getUniqueIdForRewardType())) {
            if (i == 0) {
              return "first_interval_completed";
            } else if (i == 1) {
              return "second_interval_completed";
            } else if (i == 2) {
              return "third_interval_completed";
            }
          }
        }
      }
    }

    return "";
  }

  /**
   * Only a true-to-false change counts as finishing. It clears the overlay and dispatches
   * STARS_ANIMATION_FINISHED once, so a repeated false sends no second event.
   */
  public void setShouldShowStarsAnimation(boolean shouldStars) {
    boolean didStarsAnimationStop = !shouldStars && mStarsAnimationVisible;
    mStarsAnimationVisible = shouldStars;

    if (didStarsAnimationStop) {
      if (mStarsAnimationOverlay != null) {
        mStarsAnimationOverlay.removeAllViews();
      }

      // notify that the stars animation has finished
      mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_STARS_ANIMATION_FINISHED));
    }
  }

  /**
   * As with stars, only a true-to-false change dispatches UNLOCK_ANIMATION_FINISHED.
   */
  public void setShouldShowUnlockAnimation(boolean shouldUnlock) {
    boolean didUnlockingStop = !shouldUnlock && mUnlockAnimationVisible;
    mUnlockAnimationVisible = shouldUnlock;

    if (didUnlockingStop) {
      // notify that the unlock animation has finished
      mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_UNLOCK_ANIMATION_FINISHED));
    }
  }

  /**
   * Chained assignment clears both animation flags, the ladder intro flag and the
   * mastery-reward-viewed flag; star counts and auto-start timers are kept.
   */
  public void resetUIFlags() {
    mStarsAnimationVisible = mUnlockAnimationVisible = mShowLadderIntro = mMasteryRewardDialogViewed = false;
  }

  /**
   * Lets the next matching state select the full MASTERY_REWARD or FINAL_MASTERY_REWARD again
   * instead of the viewed variant.
   */
  public void resetMasteryRewardDialogViewed() {
    mMasteryRewardDialogViewed = false;
  }

  public boolean shouldShowStarsAnimation() {
    return mStarsAnimationVisible;
  }

  /**
   * With the id back at -1, the next state emission refills the star map when mastery is enabled.
   */
  public void onLogout() {
    mLastMasteryChallengeId = -1L;
  }

  /**
   * Show a mystery box reward.
   *
   * @param claimableLootGoalId Id for this mystery box reward.
   * @param dialog              {@link SoloSeriesLottieDialogView} dialog whose content is hidden when the flow starts.
   * @param onFlowFinished      {@link Runnable} callback to occur when mystery box flow is complete.
   */
  public void showMysteryBox(long claimableLootGoalId, SoloSeriesLottieDialogView dialog, final Runnable onFlowFinished) {
    // A non-positive id does nothing: the dialog is not hidden and onFlowFinished never runs.
    if (claimableLootGoalId > 0) {

      // Hide the dialog so that it is not in the way of the box.
      if (dialog != null) {
        // The content is hidden before the activity check, so it stays hidden even if no activity
        // is available to host the flow.
        dialog.hideContentViews();
      }

      // get the current activity from application
      Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
      if (currentActivity != null && !currentActivity.isFinishing()) {
        ClaimableMysteryBoxNavigatorData navigatorData = ClaimableMysteryBoxNavigatorData.builder()
            .claimableId(claimableLootGoalId)
            .taxonomyClass("fast_solo_series")
            .taxonomyGenus(W3ComponentProvider.get().provideSoloSeriesManager().getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward())
            .build();

        // When the reward flow is enabled, the manager is also told about the box, in addition to
        // the navigator flow below.
        if (mReactNativeEOSConfig.isRewardFlowEnabled()) {
          mMysteryBoxManager.onReceiveMysteryBox(navigatorData);
        }

        // show mystery box flow
        mMysteryBoxNavigatorFactory
            .create(currentActivity)
            .execute(navigatorData);

        // subscribe to the end of the flow to run the callback
        mMysteryBoxFlowSubscription = mOnMysteryBoxFlowFinishedUseCase.execute(null, (isFlowFinished) -> onMysteryBoxFlowFinished(onFlowFinished, isFlowFinished), Actions.empty());
      }
    }
  }

  /**
   * Runs the callback only when the flow was finished.
   *
   * @param onFlowFinished Callback stored from call to {@link #showMysteryBox(long, SoloSeriesLottieDialogView, Runnable)}.
   * @param isFlowFinished {@link Boolean} flow is finished flag.
   */
  private void onMysteryBoxFlowFinished(final Runnable onFlowFinished, Boolean isFlowFinished) {
    // The first emission ends the subscription whatever its value, so if that value is false the
    // callback is never run for this flow.
    mMysteryBoxFlowSubscription.unsubscribe();

    if (isFlowFinished && onFlowFinished != null) {
      onFlowFinished.run();
    }
  }

  /**
   * Counts every move in the game. If the player moves first, one move is enough; otherwise at
   * least two are needed, so a count of 1 returns false and 2 returns true.
   */
  public boolean hasPlayerMadeMove(long gameId) {
    int numMadeMoves = mMoveRepository.getNumberOfMovesForGame(gameId);
    return numMadeMoves > 1 || (numMadeMoves == 1 && mW3SoloSeriesEOSConfig.getPlayerMakesFirstMove());
  }

  /**
   * An unsupported create-game language turns off every surfacing check that calls this.
   */
  private boolean isSoloSeriesLanguageSupported() {
    return mActiveGameManager.getSoloSeriesCreateGameLanguage() != GameLanguage.UNSUPPORTED;
  }

  /**
   * The ladder animation a cell prepares for: none, a level unlocking, or a level completing.
   */
  public enum LadderAnimationType {
    NONE,
    UNLOCK,
    COMPLETION
  }

  public void setIsFTUEShowing(boolean isFTUEShowing) {
    mFTUEShowing = isFTUEShowing;
  }

  // Whether the FAB menu offers Solo Series: enabled, language supported and an event open now
  public boolean shouldShowInFAB() {
    return mW3SoloSeriesEOSConfig.isSoloSeriesEnabled()
        && isSoloSeriesLanguageSupported()
        && mSoloSeriesStateManager.hasCurrentEvent();
  }

  /**
   * Plain flag the UI sets and reads to mark that a popup is showing; nothing else in this class
   * reads it.
   */
  private boolean mShowingPopup = false;

  public void setShowingPopup(boolean showingPopup) {
    mShowingPopup = showingPopup;
  }

  public boolean isShowingPopup() {
    return mShowingPopup;
  }

  // Ladder animations wait while ladder updates are paused or the ladder is scrolling
  public boolean canPlayLadderAnimations() {
    return !mSuppressLadderUpdates && !mLadderScrolling;
  }
}

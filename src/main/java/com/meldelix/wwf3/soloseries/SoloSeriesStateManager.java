package com.meldelix.wwf3.soloseries;

import com.google.common.collect.Iterables;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the solo series state and publishes every change through stateRelay. Rebuilds, timers and
 * event bus callbacks all replace the single state field, so readers always see the latest
 * snapshot.
 */
@Singleton
public class SoloSeriesStateManager implements EventBus.IEventHandler {

  private ChallengeRepository challengeRepository;
  private W3SoloSeriesRepository soloSeriesRepository;
  private W3SoloSeriesEventControllerFactory eventControllerFactory;
  private W3SoloProgressionTaxonomyHelper taxonomyHelper;
  private ServerTimeProvider serverTimeProvider;
  private SoloSeriesExceptionLoggerHelper exceptionLoggerHelper;

  EventBus eventBus;
  ClaimableManager claimableManager;


  /**
   * A BehaviorRelay replays the last state to new subscribers. It emits nothing until
   * publishState, resetState or rebuildState first runs.
   */
  private BehaviorRelay<SoloSeriesState> stateRelay = BehaviorRelay.create();
  private SoloSeriesState state;
  /**
   * Starts true and is flipped only by the games list events. It is passed to every tracking call.
   */
  private boolean onGamesList = true;
  private Subscription scheduledUpdate;

  CompositeSubscription subscriptions = new CompositeSubscription();

  // reward dialog flags and the claimable they refer to
  private boolean showGoalRewardDialog;
  private boolean showEventRewardDialog;
  private long claimableId;
  private ClaimableItem masteryRewardClaimableItem;

  @Inject
  SoloSeriesStateManager(ChallengeRepository challengeRepository,
                         W3SoloSeriesRepository w3SoloSeriesRepository,
                         EventBus eventBus,
                         W3SoloSeriesEventControllerFactory eventControllerFactory,
                         W3SoloProgressionTaxonomyHelper taxonomyHelper,
                         ServerTimeProvider serverTimeProvider,
                         ClaimableManager claimableManager,
                         SoloSeriesExceptionLoggerHelper exceptionLoggerHelper) {
    this.challengeRepository = challengeRepository;
    this.soloSeriesRepository = w3SoloSeriesRepository;
    this.eventBus = eventBus;
    this.eventControllerFactory = eventControllerFactory;
    this.taxonomyHelper = taxonomyHelper;
    this.serverTimeProvider = serverTimeProvider;
    this.claimableManager = claimableManager;
    this.exceptionLoggerHelper = exceptionLoggerHelper;

    state = SoloSeriesState.emptyState();
  }

  /* flag the matching reward dialog for a solo series claimable and publish the state */
  public static void handleClaimableItem(SoloSeriesStateManager manager, ClaimableItem item) {
    switch (item.claimType()) {
      case SOLO_SERIES_CHALLENGE:
        manager.showEventRewardDialog = true;
        manager.claimableId = item.id();
        manager.publishState();
        break;
      case SOLO_SERIES_GOAL:
        manager.showGoalRewardDialog = true;
        manager.claimableId = item.id();
        manager.publishState();
        break;
      default:
        break;
    }
  }

  /**
   * Copies the dialog fields onto the current state and keeps its events unchanged.
   */
  private void publishState() {
    state = state.toBuilder().showEventRewardDialog(showEventRewardDialog)
             .showGoalRewardDialog(showGoalRewardDialog)
             .claimableId(claimableId)
             .masteryRewardClaimableItem(masteryRewardClaimableItem)
             .build();
    stateRelay.call(state);
  }

  public Observable<SoloSeriesState> getCurrentStateObservable() {
    return stateRelay.asObservable();
  }

  public SoloSeriesState getCurrentState() {
    return state;
  }

  /**
   * Cancels any pending timer as well, so a stale refetch or re-emit cannot fire after the reset.
   */
  void resetState() {
    state = SoloSeriesState.emptyState();
    cancelScheduledUpdate();
    stateRelay.call(state);
  }

  /* rebuild or adjust internal series/level controllers, emit update */
  synchronized final boolean rebuildState() {
    List<ChallengeController> soloSeriesChallenges = challengeRepository.getAllChallengesWithType(ChallengeType.SOLOSERIES);
    if (ListUtils.isEmpty(soloSeriesChallenges)) {
      resetState();
      return false;
    }

    Collections.sort(soloSeriesChallenges, W3SoloSeriesRepository.CHALLENGE_COMPARATOR);

    W3SoloSeriesEventController currentOpenEvent = null;
    W3SoloSeriesEventController lastFinishedEvent = null;
    W3SoloSeriesEventController nextOpenEvent = null;

    int challengeCount = soloSeriesChallenges.size();
    for(int i = 0; i < challengeCount; i++) {
      ChallengeController challenge = soloSeriesChallenges.get(i);

      if (ListUtils.isEmpty(challenge.getGoals())) {
        // Log an error and continue processing the next challenge.
        exceptionLoggerHelper.logNoGoalsException(
          challenge.getChallengeId(),
          challenge.getName()
        );
        continue;
      }

      switch(challenge.getState()) {
        case COMPLETED:
        case NEWLY_COMPLETED:
        case NEW:
        case IN_PROGRESS:
          // Compared against server-adjusted time. A challenge that has not started yet can never
          // become current.
          boolean hasStarted = serverTimeProvider.getClientServerAdjustedTime() > challenge.getStartTime().getTime();
          if (!hasStarted) {
            // skip this step
            continue;
          }
          if (currentOpenEvent == null || currentOpenEvent.isCompleted()) {
            currentOpenEvent = eventControllerFactory.create(challenge);
            // A NEW challenge whose controller reports it started is stored as IN_PROGRESS, and
            // the tooltip FTUE is marked clicked.
            if (challenge.getState() == ChallengeState.NEW && currentOpenEvent.isStarted()) {
              // mark the challenge as started in the repository
              challengeRepository.setState(challenge, ChallengeState.IN_PROGRESS);
              soloSeriesRepository.setTooltipFtueClicked();
            }
            // Tracks "challenge_started" only when the current event differs from the one in the
            // previous state, so repeated rebuilds do not track it twice.
            if (state.currentOpenEvent() == null || state.currentOpenEvent().getChallengeId() != currentOpenEvent.getChallengeId()) {
              taxonomyHelper.trackChallenge(onGamesList, "challenge_started", String.valueOf(currentOpenEvent.getChallengeId()));
            }

            if (i < challengeCount - 1) { // current event is not last
              nextOpenEvent = eventControllerFactory.create(soloSeriesChallenges.get(i + 1));
            }
          }
          break;
        default:
          break;
      }
    }

    // carry over the previous event as last finished once it has ended
    if (state.currentOpenEvent() != null &&
      (state.currentOpenEvent().hasExpired()
       || state.currentOpenEvent().isCompleted()
       || state.currentOpenEvent().isNewlyCompleted())) {
      //copy over lastFinishedEvent
      lastFinishedEvent = state.currentOpenEvent();
      // "challenge_expired" is tracked only on the rebuild where the previous current event moves
      // to last finished.
      if (lastFinishedEvent.hasExpired()) {
        taxonomyHelper.trackChallenge(onGamesList, "challenge_expired", getEventAndLevelString(lastFinishedEvent));
      }
    } else if (state.lastFinishedEvent() != null) {
      lastFinishedEvent = state.lastFinishedEvent();
    }

    // A fresh state is built from the previous state's fields above. Only the dialog flags and
    // claimableId are carried over from this object's fields.
    state = SoloSeriesState.builder()
                .lastFinishedEvent(lastFinishedEvent)
                .currentOpenEvent(currentOpenEvent)
                .nextOpenOrScheduledEvent(nextOpenEvent)
                .showGoalRewardDialog(showGoalRewardDialog)
                .showEventRewardDialog(showEventRewardDialog)
                .claimableId(claimableId)
                .masteryRewardClaimableItem(masteryRewardClaimableItem)
                .build();


    if (currentOpenEvent != null) {
      long currentOpenEventChallengeId = currentOpenEvent.getChallengeId();
      // When the current event changes, all stored ladder animation levels reset to -1.
      if (soloSeriesRepository.getLastAnimatedLadderChallenge() != currentOpenEventChallengeId) {
        // reset stored ladder animation markers for a new event
        soloSeriesRepository.setLastAnimatedLadderChallenge(currentOpenEventChallengeId);
        soloSeriesRepository.setLastAnimatedLadderRewardLevel(-1);
        soloSeriesRepository.setLastAnimatedLadderUnlockLevel(-1);
        soloSeriesRepository.setLastAnimatedLadderCompletionLevel(-1);
      }
    }

    // Emits before scheduling, so the timer is computed from the state just published.
    stateRelay.call(state);
    scheduleNextUpdate();
    return true;
  }

  @Override
  public void onEventDispatched(Event event) {
    // Backgrounding drops the pending timer. Foregrounding schedules a new one from the current
    // state.
    switch (event.getEventType()) {
      case APP_BACKGROUNDED:
        // pause scheduled update if we have one
        cancelScheduledUpdate();
        break;
      case APP_FOREGROUNDED:
        // On foreground, resume scheduled update as usual
        scheduleNextUpdate();
        break;
      case APP_ON_GAMESLIST:
        onGamesList = true;
        break;
      case APP_OFF_GAMESLIST:
        onGamesList = false;
        break;
    }
  }

  public boolean isOnGL() {
    return onGamesList;
  }

  public long getCurrentEventChallengeId() {
    W3SoloSeriesEventController event = state.currentOpenEvent();
    return event == null ? -1 : event.getChallengeId();
  }

  /**
   * Cancels first, so at most one timer is ever pending. Example: unlock in 10,000 ms and event
   * end in 60,000 ms gives a 10,500 ms timer that only re-emits. If the unlock is later than the
   * event end, the timer uses the end time and refetches.
   */
  private void scheduleNextUpdate() {
    cancelScheduledUpdate();

    boolean hasUpdate = false;
    boolean shouldRefetch = false;
    long updateDelay = 0;
    if (state.currentOpenEvent() != null) {
      W3SoloSeriesLevelController currentLevel = state.currentOpenEvent().getCurrentOpenLevel();

      // Pushes each timer 500 ms past the boundary, so the state it triggers is read after the
      // change.
      final int CLOCK_ERROR_BUFFER_MILLIS = 500;

      long levelUnlockTimeRemaining = -1;
      // A getNextAttemptMillis of zero or less means no wait, and the value stays -1.
      if (currentLevel != null && currentLevel.getNextAttemptMillis() > 0) {
        // get unlock time (millis)
        levelUnlockTimeRemaining = currentLevel.getNextAttemptMillis() - System.currentTimeMillis() + CLOCK_ERROR_BUFFER_MILLIS;
      }
      // get event end time (millis)
      long eventEndTimeRemaining = state.currentOpenEvent().getEndTime().getTime() - System.currentTimeMillis() + CLOCK_ERROR_BUFFER_MILLIS;

      // check that remaining unlock time is non-negative AND at least smaller than the event remaining time;
      // this ensures time trigger is the unlock time only when it's relevant to show, while relying on event end time otherwise.
      boolean useLevelUnlockTime = levelUnlockTimeRemaining > 0 && levelUnlockTimeRemaining < eventEndTimeRemaining;
      hasUpdate = true;
      shouldRefetch = !useLevelUnlockTime;
      updateDelay = useLevelUnlockTime ? levelUnlockTimeRemaining : eventEndTimeRemaining;
    } else if (state.nextOpenOrScheduledEvent() != null) {
      // calculate next event time
      hasUpdate = shouldRefetch = true;
      // A next event with no current event always leads to a refetch at its start time.
      updateDelay = state.nextOpenOrScheduledEvent().getStartTime().getTime() - System.currentTimeMillis() + 500;
    }

    if (hasUpdate) {
      final boolean refetch = shouldRefetch;
      // Delays already in the past are clamped to 0 and fire at once. The callback runs on the
      // main thread.
      scheduledUpdate = Observable.timer(Math.max(0, updateDelay), TimeUnit.MILLISECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(val -> {
            if (refetch) {
              // refetch challenges from the repository
              fetchChallenges();
            } else {
              // re-emit the current state
              stateRelay.call(state);
            }
          });
    }
  }

  public void fetchChallenges() {
    challengeRepository.fetchChallenges();
  }

  /**
   * Setting the field to null makes repeated cancels no-ops.
   */
  private void cancelScheduledUpdate() {
    if (scheduledUpdate != null) {
      scheduledUpdate.unsubscribe();
      scheduledUpdate = null;
    }
  }

  /** @return the current event if one exists, otherwise the last finished event if it exists, otherwise null. */
  public W3SoloSeriesEventController getCurrentLadderEvent() {
    return state.currentOpenEvent() != null ? state.currentOpenEvent() : state.lastFinishedEvent();
  }

  public boolean hasCurrentOrRecentlyFinishedEvent() {
    return state.currentOpenEvent() != null || state.lastFinishedEvent() != null;
  }

  public boolean hasNextEvent() {
    return state.nextOpenOrScheduledEvent() != null;
  }

  public boolean hasCurrentEvent() {
    return state.currentOpenEvent() != null;
  }

  public W3SoloSeriesEventController getNextEvent() {
    return state.nextOpenOrScheduledEvent();
  }

  public long getNextEventChallengeId() {
    return state.nextOpenOrScheduledEvent() == null
        ? -1
        : state.nextOpenOrScheduledEvent().getChallengeId();
  }

  public long getLastFinishedEventChallengeId() {
    return state.lastFinishedEvent() == null
        ? -1
        : state.lastFinishedEvent().getChallengeId();
  }

  /**
   * Falls back to the last finished event, then to NONE.
   */
  public MysteryBoxType getCurrentEventMysteryBoxReward() {
    return
        state.currentOpenEvent() != null
        ? state.currentOpenEvent().getMysteryBoxReward()
        : state.lastFinishedEvent() != null
          ? state.lastFinishedEvent().getMysteryBoxReward()
          : MysteryBoxType.NONE;
  }

  public int getCurrentLevelIndex() {
    int index = -1;
    W3SoloSeriesEventController eggEvent = state.currentOpenEvent();
    if (eggEvent != null) {
      W3SoloSeriesLevelController levelController = eggEvent.getCurrentOpenLevel();
      if (levelController != null) {
        index = levelController.getIndex();
      }
    }
    return index;
  }

  /**
   * A completed event returns its last level. Otherwise this returns the level before the current
   * one, clamped to index 0. Example: index 3 gives level 2, and index 0 or -1 gives level 0.
   */
  public W3SoloSeriesLevelController getLastCompletedLevel() {
    W3SoloSeriesLevelController lastUnlockedAndComplete = null;
    W3SoloSeriesEventController soloSeriesEvent = getCurrentState().currentOpenEvent();
    if (soloSeriesEvent != null) {
      if (soloSeriesEvent.isNewlyCompleted() || soloSeriesEvent.isCompleted()) {
        lastUnlockedAndComplete = Iterables.getLast(soloSeriesEvent.getLevels());
      } else {
        //get level at current index-1 (which should be unlocked and complete if server is working as expected)
        int lastCompleteLvlIndex = getCurrentLevelIndex() - 1;
        //we should never be current level at 0 index when getting this value - but avoid crashes
        lastCompleteLvlIndex = lastCompleteLvlIndex < 0 ? 0 : lastCompleteLvlIndex;
        lastUnlockedAndComplete = getLadderLevels().get(lastCompleteLvlIndex);
      }
    }
    return lastUnlockedAndComplete;
  }

  public boolean isIndexOfLastLevel(int levelIndex) {
    W3SoloSeriesEventController soloSeriesEvent = state.currentOpenEvent();
    // True only when a current event exists and the index equals its level count minus one.
    return soloSeriesEvent != null && soloSeriesEvent.getLevels().size() - 1 == levelIndex;
  }

  public boolean isLevelAtIndexComplete(int levelIndex) {
    boolean isComplete = false;
    W3SoloSeriesEventController soloSeriesEvent = state.currentOpenEvent();
    if (soloSeriesEvent != null) {
      List<W3SoloSeriesLevelController> levels = soloSeriesEvent.getLevels();
      // An index at or beyond the level count gives false.
      if (levelIndex < levels.size()) {
        isComplete = levels.get(levelIndex).isComplete();
      }
    }
    return isComplete;
  }

  public List<W3SoloSeriesLevelController> getLadderLevels() {
    W3SoloSeriesEventController soloSeriesEvent = state.currentOpenEvent();
    return soloSeriesEvent == null ? null : soloSeriesEvent.getLevels();
  }

  public W3SoloSeriesLevelController getCurrentLevel() {
    W3SoloSeriesEventController soloSeriesEvent = state.currentOpenEvent();
    return soloSeriesEvent == null ? null : soloSeriesEvent.getCurrentOpenLevel();
  }

  /**
   * Format is "challengeId-levelIndex". With no open level, the level count is used, so 5 levels
   * gives "123-5". A null event gives an empty string.
   */
  public String getEventAndLevelString(W3SoloSeriesEventController event) {
    StringBuilder logMessage = new StringBuilder();
    if (event != null) {
      logMessage.append(event.getChallengeId());

      W3SoloSeriesLevelController levelController = event.getCurrentOpenLevel();
      logMessage.append("-");
      logMessage.append(levelController == null ? event.getLevels().size() : levelController.getIndex());
    }
    return logMessage.toString();
  }

  /**
   * With no current event this yields "-1--1".
   */
  public String getCurrentEventAndLevelString() {
    return getCurrentEventChallengeId() + "-" + getCurrentLevelIndex();
  }

  /**
   * Returns the literal text "null" when there is neither a current nor a next event.
   */
  public String getCurrentOrNextEventString() {
    return state.currentOpenEvent() != null
        ? getCurrentEventAndLevelString()
        : hasNextEvent() ? String.valueOf(getNextEventChallengeId()) : "null";
  }

  /**
   * Sends the request only for a positive challenge id and an open level that is waiting.
   * Otherwise the callback is never invoked.
   */
  public void bypassAttemptWaitCooldown(RemoteServiceCallback<JSONObject> callback) {
    long eggEventChallengeId = getCurrentEventChallengeId();
    W3SoloSeriesLevelController currentOpenLevel = getCurrentLevel();
    if (eggEventChallengeId > 0 && currentOpenLevel != null && currentOpenLevel.isWaitingForNextAttempt()) {
      int currentLevelIndex = getCurrentLevelIndex();
      challengeRepository.bypassAttemptWaitCooldown(String.valueOf(eggEventChallengeId), String.valueOf(currentLevelIndex), callback);
    }
  }

  /**
   * Clearing either flag also resets claimableId to -1. Nothing is published here; the next
   * publish or rebuild carries the change.
   */
  public void setShowGoalRewardDialog(boolean showGoalRewardDialog) {
    this.showGoalRewardDialog = showGoalRewardDialog;

    if (!showGoalRewardDialog) {
      claimableId = -1;
    }
  }

  /**
   * Clears the goal reward once its dialog has handed the claimable on, and publishes the state.
   */
  public void resetGoalRewardClaimableId() {
    setShowGoalRewardDialog(false);
    publishState();
  }

  public void resetMasteryRewardClaimableItem() {
    masteryRewardClaimableItem = null;
    publishState();
  }

  public void setShowEventRewardDialog(boolean showEventRewardDialog) {
    this.showEventRewardDialog = showEventRewardDialog;
    if (!showEventRewardDialog) {
      claimableId = -1;
    }
  }

  /**
   * Searches the current, then the last finished, then the next event. Returns null when none has
   * this id.
   */
  public W3SoloSeriesEventController getChallenge(long challengeId) {
    W3SoloSeriesEventController soloSeriesChallenge = null;
    W3SoloSeriesEventController currentEvent = state.currentOpenEvent();

    if (currentEvent != null && currentEvent.getChallengeId() == challengeId) {
      soloSeriesChallenge = state.currentOpenEvent();
    } else {
      W3SoloSeriesEventController lastFinishedEvent = state.lastFinishedEvent();
      if (lastFinishedEvent != null && lastFinishedEvent.getChallengeId() == challengeId) {
        soloSeriesChallenge = state.lastFinishedEvent();
      } else {
        W3SoloSeriesEventController nextEvent = state.nextOpenOrScheduledEvent();
        if (nextEvent != null && nextEvent.getChallengeId() == challengeId) {
          soloSeriesChallenge = state.nextOpenOrScheduledEvent();
        }
      }
    }
    return soloSeriesChallenge;
  }
}

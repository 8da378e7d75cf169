package com.meldelix.wwf3.soloseries.domain;

import com.google.common.collect.Iterables;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * This class cares about the big picture overview of the state of the solo series system. It takes in data from
 * several different channels and compiles it into a single state object.
 */
@Singleton
public class SoloSeriesStateManager implements EventBus.IEventHandler {

    /**
     * Padding added to every scheduled delay so a refresh fires just after a boundary (level
     * unlock, event end, event start) rather than exactly on it. Example: a start 10,000 ms away
     * is scheduled at 10,500 ms.
     */
    private static final int POLL_DELAY_MS = 500;

    private ChallengeRepository challengeRepository;
    private W3SoloSeriesRepository soloSeriesRepository;
    private W3SoloSeriesEventControllerFactory eventControllerFactory;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private GameRepository gameRepository;
    private GameSimulator gameSimulator;
    private ServerTimeProvider serverTimeProvider;
    private ClaimableManager claimableManager;
    private SoloSeriesExceptionLoggerHelper exceptionLoggerHelper;
    /**
     * Last state built. It is replaced wholesale and never mutated, and refreshState reads the
     * previous value before replacing it.
     */
    private SoloSeriesState currentState;

    EventBus eventBus;
    private BehaviorRelay<SoloSeriesState> stateRelay = BehaviorRelay.create();
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * At most one refresh timer is pending. Every scheduling path cancels this first.
     */
    private Subscription refreshSubscription;
    /**
     * Passed to every taxonomy call so tracking records whether the games list was showing.
     */
    private boolean onGamesList = true;

    @Inject
    SoloSeriesStateManager(ChallengeRepository challengeRepository,
                           W3SoloSeriesRepository soloSeriesRepository,
                           EventBus eventBus,
                           W3SoloSeriesEventControllerFactory eventControllerFactory, W3SoloSeriesTaxonomyHelper taxonomyHelper,
                           ServerTimeProvider serverTimeProvider, ClaimableManager claimableManager,
                           SoloSeriesExceptionLoggerHelper exceptionLoggerHelper, GameRepository gameRepository,
                           GameSimulator gameSimulator) {
        this.challengeRepository = challengeRepository;
        this.soloSeriesRepository = soloSeriesRepository;
        this.eventBus = eventBus;
        this.eventControllerFactory = eventControllerFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.serverTimeProvider = serverTimeProvider;
        this.claimableManager = claimableManager;
        this.exceptionLoggerHelper = exceptionLoggerHelper;
        this.currentState = SoloSeriesState.emptyState();
        this.gameRepository = gameRepository;
        this.gameSimulator = gameSimulator;
    }

    public Observable<SoloSeriesState> getCurrentStateObservable() {
        return stateRelay.asObservable();
    }

    public SoloSeriesState getCurrentState() {
        return currentState;
    }

    /**
     * Clears the state, cancels any scheduled refresh and publishes the empty state.
     */
    void reset() {
        currentState = SoloSeriesState.emptyState();
        cancelScheduledRefresh();
        stateRelay.call(currentState);
    }

    /**
     * Rebuilds the state from the current solo series challenges, publishes it and schedules the next update.
     *
     * @return true if the state was refreshed, false if there were no solo series challenges.
     */
    final synchronized boolean refreshState() {
        /**
         * first fetch all solo series challenges
         */
        List<ChallengeController> challenges =
                challengeRepository.getAllChallengesWithType(ChallengeType.SOLOSERIES);

        /**
         * no challenges: clear the state
         */
        if (ListUtils.isEmpty(challenges)) {
            reset();
            return false;
        }
        /**
         * sort challenges
         */
        Collections.sort(challenges, W3SoloSeriesRepository.CHALLENGE_ORDER);
        /**
         * iterate through events and:
         *  - take a started event as the open one while there is no open event yet or the open one is completed.
         *    skip events without goals
         *  - track the event after the open one as the next event
         */
        int challengesSize = challenges.size();
        W3SoloSeriesEventController currentOpenEvent = null;
        W3SoloSeriesEventController nextOpenOrScheduledEvent = null;
        boolean hasActiveGoalSet = false;
        // An open event is replaced only while none is chosen or the chosen one is completed. So
        // the first started, uncompleted event in sort order wins, and completed events give way
        // to a later started one. Start time must be strictly before the adjusted server time.
        for (int i = 0; i < challengesSize; i++) {
            ChallengeController challenge = challenges.get(i);
            if (ListUtils.isEmpty(challenge.getGoals())) {
                // events without goals are logged and skipped
                exceptionLoggerHelper.logNoGoalsException(challenge.getChallengeId(), challenge.getName());
                continue;
            }

            switch (challenge.getState()) {
                case NEW:
                case IN_PROGRESS:
                case NEWLY_COMPLETED:
                case COMPLETED:
                    boolean timeElapsed = serverTimeProvider.getClientServerAdjustedTime() >
                                          challenge.getStartTime().getTime();
                    if (timeElapsed && (currentOpenEvent == null || currentOpenEvent.isCompleted())) {
                        currentOpenEvent = eventControllerFactory.create(challenge);
                        // mark a newly started event as in progress
                        if (challenge.getState() == ChallengeState.NEW && currentOpenEvent.isStarted()) {
                            challengeRepository.setState(challenge, ChallengeState.IN_PROGRESS);
                            soloSeriesRepository.setTooltipFtueClicked();
                        }

                        // Only track the start when the open event has changed
                        boolean updatingExistingGoal =
                                currentState.currentOpenEvent() == null ||
                                currentState.currentOpenEvent().getChallengeId() != currentOpenEvent.getChallengeId();

                        if (updatingExistingGoal) {
                            taxonomyHelper.trackChallenge(onGamesList, "challenge_started", String.valueOf(currentOpenEvent.getChallengeId()));
                        }

                        hasActiveGoalSet = true;
                        // also store next event if we're not at the end of the list
                        if (i < challengesSize - 1) {
                            nextOpenOrScheduledEvent = eventControllerFactory.create(
                                    challenges.get(i + 1));
                        }
                    }
                    break;
                default:
                    // other states are ignored
                    break;
            }
        }
        /**
         * Handle expiration here.
         * The previously open event becomes the last finished event once it has expired or completed.
         */
        W3SoloSeriesEventController lastFinishedOrExpiredEvent = null;
        // Must read the previous state before it is rebuilt below. An open event that expired or
        // completed moves into lastFinished. Otherwise the earlier lastFinished is carried forward
        // unchanged.
        if (currentState.currentOpenEvent() != null &&
            (currentState.currentOpenEvent().hasExpired() ||
             currentState.currentOpenEvent().isCompleted() ||
             currentState.currentOpenEvent().isNewlyCompleted())) {
            lastFinishedOrExpiredEvent = currentState.currentOpenEvent();

            // track expiration of the event
            if (lastFinishedOrExpiredEvent.hasExpired()) {
                taxonomyHelper.trackChallenge(onGamesList, "challenge_expired",
                    getEventAndLevelString(lastFinishedOrExpiredEvent));
            }
        } else if (currentState.lastFinishedEvent() != null) {
            lastFinishedOrExpiredEvent = currentState.lastFinishedEvent();
        }
        /**
         * build the new state from the determined events
         */
        currentState = SoloSeriesState.builder()
                                      .lastFinishedEvent(lastFinishedOrExpiredEvent)
                                      .currentOpenEvent(currentOpenEvent)
                                      .nextOpenOrScheduledEvent(nextOpenOrScheduledEvent)
                                      .build();
        if (currentOpenEvent != null) {
            long challengeId = currentOpenEvent.getChallengeId();
            long lastAnimatedChallenge = soloSeriesRepository.getLastAnimatedLadderChallenge();
            // Runs once per new open challenge because the id is stored before the levels are
            // reset. All three ladder animation levels go back to -1 for the new challenge.
            if (lastAnimatedChallenge != challengeId) {
                // Reset State on challenge rollover
                soloSeriesRepository.setLastAnimatedLadderChallenge(challengeId);
                soloSeriesRepository.setLastAnimatedLadderRewardLevel(-1); // reward level
                soloSeriesRepository.setLastAnimatedLadderUnlockLevel(-1); // unlock level
                soloSeriesRepository.setLastAnimatedLadderCompletionLevel(-1); // completion level
            }
        }
        // Subscribers get the new state before the next timer is set and before any game is
        // hidden.
        stateRelay.call(currentState);

        // Continue handling state transitions
        scheduleNextUpdate();

        // Hide the latest game of the finished event once a different event is open
        if (hasActiveGoalSet && lastFinishedOrExpiredEvent != null && currentOpenEvent.getChallengeId() != lastFinishedOrExpiredEvent.getChallengeId()) {
            long expiredChallengeId = lastFinishedOrExpiredEvent.getChallengeId();
            Game originalGame = gameRepository.getLatestSoloSeriesGameForChallengeId(expiredChallengeId);
            if (originalGame != null) {
                gameRepository.updateGameDisplayState(originalGame.getGameId(), -1, GameDisplayState.HIDDEN, null, -1, null, null);
            }
        }

        return true;
    }

    /**
     * Pauses and resumes the scheduled refresh with the app lifecycle and tracks whether the games list is shown.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            // Backgrounding stops the timer. Foregrounding recomputes the delay from the current
            // state without refreshing it first.
            case APP_BACKGROUNDED:
                cancelScheduledRefresh();
                break;
            case APP_FOREGROUNDED:
                scheduleNextUpdate();
                break;
            case APP_ON_GAMESLIST:
                onGamesList = true;
                break;
            case APP_OFF_GAMESLIST:
                onGamesList = false;
                break;
            default:
                break;
        }
    }

    public long getCurrentEventChallengeId() {
        W3SoloSeriesEventController eventController = currentState.currentOpenEvent();
        if (eventController == null) {
            // -1 means no open event.
            return -1;
        }

        return eventController.getChallengeId();
    }

    /**
     * Based on current state, set up a timer to refresh current event ladder event, or determine if next event is now
     * starting.
     */
    private void scheduleNextUpdate() {
        // Cancel first so only one timer is ever pending.
        cancelScheduledRefresh();
        long now = serverTimeProvider.getClientServerAdjustedTime();
        boolean scheduleTimeGiven = false;
        boolean refetchChallenges = false;
        long scheduleRefreshTime = 0;
        // With an open event, the refresh uses the earlier of the level's next attempt and the
        // event end. A level time counts only if it is set and still ahead after padding. Example:
        // now 1,000,000, next attempt 1,030,000, end 1,100,000 gives 30,500 ms versus 100,500 ms,
        // so 30,500 ms is used.
        if (currentState.currentOpenEvent() != null) {
            // schedule refresh at the next attempt time of the current level, or at the end of the current event
            W3SoloSeriesLevelController currentLadderLevel = currentState.currentOpenEvent().getCurrentOpenLevel();
            long timeTilCurrentLevelIsUnlocked = -1;
            if (currentLadderLevel != null && currentLadderLevel.getNextAttemptMillis() > 0) {
                // time until the current level's next attempt
                timeTilCurrentLevelIsUnlocked = currentLadderLevel.getNextAttemptMillis() - now + POLL_DELAY_MS;
            }
            long timeTilEndOfChallenge = currentState.currentOpenEvent().getEndTime().getTime() - now + POLL_DELAY_MS;
            if (timeTilCurrentLevelIsUnlocked > 0 && timeTilCurrentLevelIsUnlocked < timeTilEndOfChallenge) {
                refetchChallenges = true;
                scheduleRefreshTime = timeTilCurrentLevelIsUnlocked;
            } else {
                scheduleRefreshTime = timeTilEndOfChallenge;
            }
            refetchChallenges = !refetchChallenges;
            scheduleTimeGiven = true;
        } else if (currentState.nextOpenOrScheduledEvent() != null) {
            // Refresh for next event
            long timeTilNextEvent = currentState.nextOpenOrScheduledEvent().getStartTime().getTime() - now + POLL_DELAY_MS;
            scheduleRefreshTime = timeTilNextEvent;
            refetchChallenges = true;
            scheduleTimeGiven = true;
        }
        if (scheduleTimeGiven) {
            // A boundary already past gives a negative delay. It is clamped to 0 so the refresh
            // fires immediately.
            scheduleRefresh(Math.max(0, scheduleRefreshTime), refetchChallenges);
        }
    }

    public void fetchAllSoloSeriesChallenges() {
        challengeRepository.fetchChallenges();
    }

    private void scheduleRefresh(long delayMs, final boolean refetchChallenges) {
        // The timer runs on the executor scheduler, and its result is handled on the main thread.
        // Errors go to the exception logger instead of crashing.
        refreshSubscription = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onScheduledRefresh(refetchChallenges, tick),
                         exceptionLoggerHelper::caughtException);
    }

    private void onScheduledRefresh(boolean refetchChallenges, Long tick) {
        // Either asks the repository for fresh challenges or re-emits the current state unchanged,
        // so subscribers can re-render time-based UI.
        if (refetchChallenges) {
            fetchAllSoloSeriesChallenges(); // refetch the challenges
        } else {
            // re-emit the current state
            stateRelay.call(currentState);
        }
    }

    private void cancelScheduledRefresh() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
    }

    /**
     * Returns the open ladder event, or the last finished event if no event is open.
     */
    public W3SoloSeriesEventController getCurrentLadderEvent() {
        if (currentState.currentOpenEvent() == null) {
            return currentState.lastFinishedEvent();
        }
        return currentState.currentOpenEvent();
    }

    /**
     * @return true if there is an Open SoloSeries event or Recently finished/expired Event.
     */
    public boolean hasCurrentOrRecentlyFinishedEvent() {
        return currentState.currentOpenEvent() != null || currentState.lastFinishedEvent() != null;
    }

    public boolean hasCurrentEvent() {
        return currentState.currentOpenEvent() != null;
    }

    /**
     * Simple helper fetches current level index of current ladder event or returns -1 if there is no open W3SoloSeries event.
     */
    public int getCurrentLevelIndex() {
        W3SoloSeriesEventController ladderEvent = currentState.currentOpenEvent();
        if (ladderEvent == null) {
            return -1;
        }
        W3SoloSeriesLevelController currentOpenLevel = ladderEvent.getCurrentOpenLevel();
        if (currentOpenLevel == null) {
            return -1;
        }

        return currentOpenLevel.getIndex();
    }

    /**
     * @return the most recently completed level of the open event (the first level if none is completed yet), or
     * null if there is no open event
     */
    public W3SoloSeriesLevelController getLastCompletedLevel() {
        W3SoloSeriesEventController currentLadderEvent = getCurrentState().currentOpenEvent();
        if (currentLadderEvent == null) {
            return null;
        }

        W3SoloSeriesLevelController lastCompletedLevel;
        List<W3SoloSeriesLevelController> levels = getLadderLevels();

        if (currentLadderEvent.isNewlyCompleted() || currentLadderEvent.isCompleted()) {
            lastCompletedLevel = Iterables.getLast(levels);
        } else {
            int lastCompletedLevelIndex = getCurrentLevelIndex() - 1;
            if (lastCompletedLevelIndex < 0) {
                lastCompletedLevelIndex = 0;
            }
            lastCompletedLevel = (lastCompletedLevelIndex >= levels.size()) ? Iterables.getLast(levels) : levels.get(
                    lastCompletedLevelIndex);
        }

        return lastCompletedLevel;
    }

    /**
     * Simple helper fetches a level corresponding to index in current level list or null if there are no ladder levels
     * available.
     */
    public W3SoloSeriesLevelController getLevelAtIndex(int index) {
        List<W3SoloSeriesLevelController> levels = getLadderLevels();
        return !ListUtils.isEmpty(levels) && index >= 0 && index < levels.size() ? levels.get(index) : null;
    }

    /**
     * Simple helper using getLevelAtIndex(int) but fails safe for nulls (returns null).
     */
    public W3SoloSeriesLevelController getLevelAtIndex(Integer index) {
        return index == null ? null : getLevelAtIndex(index.intValue());
    }

    /**
     * Simple helper that fetches current list of ladder levels, or returns null if open W3SoloSeries event is not available.
     */
    public List<W3SoloSeriesLevelController> getLadderLevels() {
        W3SoloSeriesEventController ladderEvent = currentState.currentOpenEvent();
        if (ladderEvent == null) {
            return null;
        }
        return ladderEvent.getLevels();
    }

    /**
     * Simple helper fetches the current open level of current ladder event or returns null if there is no W3SoloSeries open event.
     */
    public W3SoloSeriesLevelController getCurrentLevel() {
        W3SoloSeriesEventController ladderEvent = currentState.currentOpenEvent();
        if (ladderEvent == null) {
            return null;
        }

        return ladderEvent.getCurrentOpenLevel();
    }

    /**
     * Formats as challengeId-levelIndex, with -sponsored appended when used. With no open level
     * the level count stands in. Example: "42-3", or "42-5-sponsored" for five levels all done.
     * Returns "" for null.
     */
    public String getEventAndLevelString(W3SoloSeriesEventController currentLadderEvent) {
        StringBuilder strBuilder = new StringBuilder();
        if (currentLadderEvent != null) {
            strBuilder.append(currentLadderEvent.getChallengeId());
            W3SoloSeriesLevelController currentLevel = currentLadderEvent.getCurrentOpenLevel();
            strBuilder.append("-");
            strBuilder.append(currentLevel == null ? currentLadderEvent.getLevels().size() : currentLevel.getIndex());
        }
        if (currentLadderEvent != null && currentLadderEvent.usingSponsoredContent()) {
            strBuilder.append("-sponsored");
        }
        return strBuilder.toString();
    }

    /**
     * Retrieve a specific challenge from the events held in the current state
     *
     * @param challengeId identifier of challenge which is stored in state
     * @return Event Controller or Null
     */
    public W3SoloSeriesEventController getChallenge(long challengeId) {
        W3SoloSeriesEventController currentLadderEvent = currentState.currentOpenEvent();
        if (currentLadderEvent != null && currentLadderEvent.getChallengeId() == challengeId) {
            return currentLadderEvent;
        }
        W3SoloSeriesEventController lastFinishedEvent = currentState.lastFinishedEvent();
        if (lastFinishedEvent != null && lastFinishedEvent.getChallengeId() == challengeId) {
            return lastFinishedEvent;
        }
        W3SoloSeriesEventController nextOpenEvent = currentState.nextOpenOrScheduledEvent();
        if (nextOpenEvent != null && nextOpenEvent.getChallengeId() == challengeId) {
            return nextOpenEvent;
        }
        return null;
    }

    /**
     * getEventAndLevelString for the current open event ("" when there is none).
     */
    public String getCurrentEventAndLevelString() {
        return getEventAndLevelString(currentState.currentOpenEvent());
    }

    /**
     * challengeId-levelIndex of the current open event for the given level, e.g. "42-3".
     */
    public String getCurrentEventAndLevelString(int levelIndex) {
        return getCurrentEventChallengeId() + "-" + levelIndex;
    }

    /**
     * The challenge id of the last finished event, or -1 when there is none.
     */
    public long getLastFinishedEventChallengeId() {
        W3SoloSeriesEventController eventController = currentState.lastFinishedEvent();
        return eventController == null ? -1 : eventController.getChallengeId();
    }

    /**
     * Asks the server to skip the wait before the next attempt at the given level of the current
     * open event; without an open event nothing is sent and the callback is never invoked.
     */
    public void bypassAttemptWaitCooldown(com.meldelix.words2.base.remoteservice.RemoteServiceCallback<org.json.JSONObject> callback, int levelIndex) {
        long challengeId = getCurrentEventChallengeId();
        if (challengeId > 0) {
            challengeRepository.bypassAttemptWaitCooldown(String.valueOf(challengeId), String.valueOf(levelIndex), callback);
        }
    }

    /**
     * Whether the games list is on screen, as the gameslist on/off events last reported.
     */
    public boolean isOnGL() {
        return onGamesList;
    }
}

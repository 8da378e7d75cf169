/*
 * Keeps locally stored challenges in step with the server and hands them to the app as
 * ChallengeController objects. Server data arrives through fetchChallenges (called on initialize,
 * on app foreground and after a cooldown bypass) or through handleZoomEvent. Both paths parse with
 * the serializer, write through the storage service and recompute every challenge and goal state
 * in updateChallengeStates. They then push rebuilt controllers into a publish relay exposed by
 * getUpdatedChallenges and getActiveChallengeObservable. Setters change a controller and persist
 * the change; only the two-argument setState also re-emits it. onLogout wipes storage and lets
 * initialize run again.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wfframework.badge.event.GrantBadgeEvent;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * One shared instance per injection scope. The relay, the initialized flag and the event-bus
 * registration are seen by every caller, and initialize, onLogout and updateChallengeStates all
 * lock on this object.
 */
@Singleton
public class ChallengeRepository implements EventBus.IEventHandler {
    private static final String TAG = ChallengeRepository.class.getSimpleName();

    /**
     * The only event type registered for; onEventDispatched reacts to nothing else.
     */
    private final static Event.Type[] foregroundEvents = new Event.Type[] {Event.Type.APP_FOREGROUNDED};

    private final ChallengeProvider provider;
    /**
     * Package-private, like storage below, so the opt-in and opt-out callbacks can parse and store
     * replies from their own threads.
     */
    final ChallengeSerializer serializer;
    final ChallengeStorageService storage;
    private final BadgeRepository badgeRepository;
    private final EventBus eventBus;
    private final ServerTimeProvider serverTimeProvider;
    private final String clientString;
    private final int versionCode;
    private final ExceptionLogger exceptionLogger;
    /**
     * True from a completed initialize until onLogout. Both methods are synchronized, so two
     * concurrent initialize calls cannot both register for events.
     */
    private boolean initialized;

    // Supported Challenges
    private List<String> supportedChallengeTypes;
    /**
     * Both lists may be null and are handed unchanged to the provider on every fetch.
     */
    private List<String> supportedFutureChallengeTypes;

    @Inject
    public ChallengeRepository(ChallengeProvider provider,
                               ChallengeSerializer serializer,
                               ChallengeStorageService storage,
                               @Named("client_string") String clientString,
                               @Named("version_code") int versionCode,
                               EventBus eventBus,
                               BadgeRepository badgeRepository,
                               ServerTimeProvider serverTimeProvider,
                               ExceptionLogger exceptionLogger,
                               @Named("supported_challenge_types") @Nullable List<String> supportedChallengeTypes,
                               @Named("supported_future_challenge_types") @Nullable List<String> supportedFutureChallengeTypes) {
        this.provider = provider;
        this.serializer = serializer;
        this.storage = storage;
        this.eventBus = eventBus;
        this.clientString = clientString;
        this.versionCode = versionCode;
        this.badgeRepository = badgeRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.exceptionLogger = exceptionLogger;
        this.supportedChallengeTypes = supportedChallengeTypes;
        this.supportedFutureChallengeTypes = supportedFutureChallengeTypes;

        // The relay is never replaced in this class, so subscriptions taken from
        // getUpdatedChallenges stay attached across logout and later initialize calls.
        updatedChallengesRelay = PublishRelay.create();
    }

    // Relay used to notify the app of updated challenges.
    private PublishRelay<ChallengeController> updatedChallengesRelay;

    /**
     * Does nothing on repeat calls until onLogout. Recomputing states first marks and deletes
     * expired challenges in storage before the event registration and the single refresh start.
     */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }

        updateChallengeStates();
        eventBus.registerEvent(foregroundEvents, this);

        // Just refresh our challenges once in case we have any challenges
        // we need to update.
        fetchChallenges();

        // fetchChallenges only subscribes and returns, so this flag is set before any reply has
        // been stored.
        initialized = true;
    }

    public void writeStatusMode(ChallengeStatus statusMode) {
        storage.writeStatusMode(statusMode);
    }

    public ChallengeStatus readStatusMode() {
        return storage.readStatusMode();
    }

    /**
     * Clears data and the event registration but not the relay; existing subscribers stay attached
     * and receive whatever later fetches or setState calls emit.
     */
    public synchronized void onLogout() {
        storage.clearData();
        eventBus.deregisterHandler(this);

        // Set initialized to false; this repo can be restarted
        initialized = false;
    }

    /** Event Listener
     */
    @Override
    public void onEventDispatched(Event ev) {
        // Every foreground triggers a full server refresh; other event types fall through
        // untouched.
        switch (ev.getEventType()) {
            case APP_FOREGROUNDED:
                fetchChallenges();
                break;
        }
    }

    /**
     * A PublishRelay replays nothing, so a subscriber sees only controllers emitted after it
     * subscribes, and the relay never signals completion or error. Use getActiveChallenge or
     * getAllChallengesWithType for the current stored state.
     */
    public Observable<ChallengeController> getUpdatedChallenges() {
        return updatedChallengesRelay;
    }

    public Observable<ChallengeController> getActiveChallengeObservable(ChallengeType type) {
        // Filters the shared relay to active controllers of the given type; other emissions are
        // dropped, not buffered.
        return updatedChallengesRelay.filter(controller -> matchesActiveType(type, controller));
    }

    public static Boolean matchesActiveType(ChallengeType type, ChallengeController controller) {
        return controller.getType() == type && controller.isActive();
    }

    /**
     * Called in response to a Zoom push request for a Challenge.
     */
    @WorkerThread
    public void handleZoomEvent(@NonNull JSONObject response) {
        // A null result ends handling with nothing stored, recomputed or logged.
        JSONObject challengeData = serializer.getChallengeJsonFromZoomResponse(response, clientString, versionCode);
        if (challengeData == null) {
            return;
        }

        // A challenge the serializer cannot parse is likewise dropped silently.
        Challenge challenge = serializer.parseChallenge(challengeData);
        if (challenge == null) {
            return;
        }

        long challengeId = challenge.getChallengeId();
        List<ChallengeGoal> goals = serializer.parseChallengeGoals(challengeId, challengeData);
        List<ChallengeReward> rewards = serializer.parseChallengeRewards(challengeId, challengeData);
        Map<Integer, List<ChallengeIntervalReward>> intervalRewards = serializer.parseChallengeIntervalRewards(challengeId, challengeData);

        if (goals.size() > 0) {
            // Unlike parseAndStoreChallenges, the challenge row is written before its goals and
            // rewards here, and no other stored challenges are deleted.
            storage.storeChallengeFromRemote(challenge);
            storage.storeChallengeGoalsFromRemote(goals);
            storage.storeChallengeRewardsFromRemote(rewards);
            if (!MapUtils.isEmpty(intervalRewards)) {
                storage.storeChallengeIntervalRewardsFromRemote(intervalRewards);
            }

            // Make sure we update the state of the challenges
            updateChallengeStates();
            // Re-read because updateChallengeStates writes new states only to storage; the parsed
            // object still carries the server's state. A null here stops before any badge grant or
            // relay emission.
            Challenge updatedChallenge = storage.getChallenge(challenge.getChallengeId());
            if (updatedChallenge == null) {
                return;
            }
            // updateChallengeStates sets NEWLY_COMPLETED when a challenge that was IN_PROGRESS
            // reaches full completion, and leaves that state unchanged on later passes.
            if (updatedChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                // During completion, give badges if we have any from a reward
                for (ChallengeReward reward : storage.getAllChallengeRewardsForChallenge(challenge.getChallengeId())) {
                    if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                        // The reward's id string must parse as a long; otherwise Long.parseLong
                        // throws NumberFormatException out of this method before the controller is
                        // emitted.
                        eventBus.dispatchEvent(new GrantBadgeEvent(Long.parseLong(reward.getUniqueIdForRewardType())));
                    }
                }
            }

            ChallengeController controller = buildController(updatedChallenge);
            // Emitted on the caller's worker thread; subscribers run there unless they observe on
            // another scheduler.
            updatedChallengesRelay.call(controller);
        } else {
            // Nothing is stored for a challenge without goals; only the logger records it.
            exceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId() + " has no valid goals"));
        }
    }

    /**
     * Makes a call to the server to update the locally stored challenges. The challenges are returned through an observable.
     */
    public void fetchChallenges() {
        // Subscribed on the io scheduler. Each stored challenge becomes its own controller
        // emission into the relay. Any error, whether from the network call or thrown while
        // parsing and storing, goes to the exception logger instead, so relay subscribers never
        // see errors. The returned subscription is not kept.
        provider.fetchUserChallenges(supportedChallengeTypes, supportedFutureChallengeTypes)
            .flatMap(response -> parseAndStoreChallenges(this, response))
            .map(this::buildController)
            .subscribeOn(Schedulers.io())
            .subscribe(updatedChallengesRelay::call, exceptionLogger::caughtException);

    }

    /**
     * Parses out the Challenge information along with the goals from the response, and stores them in the storage layer.
     * We'll then return the stored Challenges.
     */
    public static Observable<Challenge> parseAndStoreChallenges(ChallengeRepository repository, JSONObject response) {
        // Opt-in states are stored before any challenge, so they are saved even when the reply
        // holds no valid challenges.
        Map<ChallengeType, ChallengeOptInStatus> optinStates = repository.serializer.parseOptInStates(response);
        repository.storage.storeOptInStates(optinStates);

        List<Challenge> challenges = repository.serializer.parseChallenges(response);
        for (Challenge challenge : challenges) {
            long challengeId = challenge.getChallengeId();
            List<ChallengeGoal> goals = repository.serializer.parseChallengeGoals(challengeId, response);
            List<ChallengeReward> rewards = repository.serializer.parseChallengeRewards(challengeId, response);
            Map<Integer, List<ChallengeIntervalReward>> intervalRewards = repository.serializer.parseChallengeIntervalRewards(challengeId, response);
            // For a goal-less challenge, neither its goals, its rewards nor the challenge itself
            // are written.
            if (goals.size() > 0) {
                repository.storage.storeChallengeGoalsFromRemote(goals);
                repository.storage.storeChallengeRewardsFromRemote(rewards);
                repository.storage.storeChallengeFromRemote(challenge);

                if (!MapUtils.isEmpty(intervalRewards)) {
                    repository.storage.storeChallengeIntervalRewardsFromRemote(intervalRewards);
                }
            } else {
                repository.exceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId() + " has no valid goals"));
            }
        }

        // Receives the full parsed list, including goal-less challenges that were not written
        // above.
        repository.storage.deleteOtherChallenges(challenges);

        // Runs inside the io stream; this synchronized pass waits if a zoom event or initialize is
        // already recomputing states.
        repository.updateChallengeStates();

        // We now have to return the stored challenges, since the state is stored.
        List<Challenge> storedChallenges = new ArrayList<>();
        for (Challenge challenge : challenges) {
            // Stored copies are returned because they carry the recomputed state. A challenge
            // missing from storage, such as a goal-less one with no earlier stored copy, is
            // dropped.
            Challenge storedChallenge = repository.storage.getChallenge(challenge.getChallengeId());
            if (storedChallenge != null) {
                storedChallenges.add(storedChallenge);
            }
        }
        // Emits each stored challenge in parsed order, then completes; with none stored,
        // fetchChallenges emits nothing to the relay.
        return Observable.from(storedChallenges);
    }

    /**
     * Makes a remote call to opt in to a specific challenge type.
     * @param type The challenge type to opt into
     */
    public void optInWithChallengeType(@NonNull ChallengeType type, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback) {
        // The reply is parsed on its own thread, and the listener gets the stored status for this
        // type on the main thread.
        provider.optInWithChallengeType(type, new ChallengeRepository$1(this, callback, type));
    }

    /**
     * Makes a remote call to opt out from a specific challenge type.
     * @param type The challenge type to opt out of
     */
    public void optOutWithChallengeType(@NonNull ChallengeType type, @Nullable RemoteServiceCallback<ChallengeOptInStatus> callback) {
        // Handled like opt-in: the reply's opt-in states are stored, and the stored status for
        // this type reaches the listener on the main thread.
        provider.optOutWithChallengeType(type, new ChallengeRepository$2(this, callback, type));
    }

    /**
     * Bypass a challenge goals attempt cooldown timer
     */
    public void bypassAttemptWaitCooldown(@NonNull String challengeId,
                                             @NonNull String goalId,
                                             @Nullable RemoteServiceCallback<JSONObject> callback) {
        // The raw reply goes to the listener, and ChallengeRepository$3 also starts
        // fetchChallenges when the request reports post-execution.
        provider.bypassAttemptWaitCooldown(challengeId, goalId, new ChallengeRepository$3(this, callback));
    }

    /**
     * Fetch the active challenge for the given type, if there is one.
     * @return The Challenge, or null if there isn't one
     */
    @Nullable
    public ChallengeController getActiveChallenge(ChallengeType type) {
        // buildController maps a null challenge to null, so having no active challenge gives null
        // rather than an exception.
        return buildController(storage.getActiveChallenge(type));
    }

    /**
     * Reads all challenges that have been stored with the specified ChallengeType.
     */
    public List<ChallengeController> getAllChallengesWithType(ChallengeType type) {
        List<Challenge> challenges = storage.getChallengesWithType(type);
        List<ChallengeController> controllers = new ArrayList<>();
        for (Challenge challenge : challenges) {
            controllers.add(buildController(challenge));
        }
        return controllers;
    }

    /**
     * Returns the opt-in state for the specific challenge type.
     */
    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType type) {
        return storage.getOptInStatusForChallengeType(type);
    }

    /**
     * Sets the hidden state of a challenge.
     */
    public void setIsHidden(@Nullable ChallengeController challenge, boolean isHidden) {
        // A null controller is ignored without touching storage.
        if (challenge == null) {
            return;
        }

        // The controller field is written first so the caller's instance and storage agree; no
        // relay emission follows.
        challenge.hidden = isHidden;
        storage.saveIsHidden(challenge.getChallengeId(), challenge.isHidden());
    }

    /**
     * Sets the new state for the given challenge
     */
    public void setState(@Nullable ChallengeController challenge, @NonNull ChallengeState state) {
        if (challenge == null) {
            return;
        }

        // Written to the controller and storage before the emission, so subscribers see the new
        // state on this same instance.
        challenge.state = state;
        storage.saveState(challenge.getChallengeId(), challenge.getState());

        // Pass through the challenge state change to subscribers
        updatedChallengesRelay.call(challenge);
    }

    public void setState(@Nullable ChallengeController challenge, int numTimesCompleted, @NonNull ChallengeState state) {
        if (challenge == null)
            return;

        // This overload persists the state without emitting to the relay.
        challenge.state = state;
        storage.saveState(challenge.getChallengeId(), challenge.getState());
    }

    /**
     * Sets the new state for the given challenge goal
     */
    public void setGoalState(@Nullable ChallengeGoalController challengeGoal, @NonNull ChallengeGoalState challengeGoalState) {
        if (challengeGoal == null) {
            return;
        }

        challengeGoal.state = challengeGoalState;
        storage.saveGoalState(challengeGoal.getUniqueIdentifier(), challengeGoalState);
    }

    /**
     * Sets the completion timestamp for the challenge controller.
     */
    public void storeCompletionTimestamp(@NonNull ChallengeController controller, long timeCompleted) {
        // Keyed by challenge type rather than challenge id, and read back the same way by
        // getCompletionTimestamp.
        storage.storeChallengeCompletionTimestamp(controller.getType(), timeCompleted);
    }

    /**
     * Returns the completion timestamp for the challenge controller.
     */
    public long getCompletionTimestamp(@NonNull ChallengeController controller) {
        return storage.getChallengeCompletionTimestamp(controller.getType());
    }

    /**
     * Stores the provided time to be used later. It's assumed this is a Unix timestamp.
     */
    public void storeLastProgressNotifTimestamp(long timeStamp) {
        storage.storeLastProgressNotifTimestamp(timeStamp);
    }

    /**
     * Returns the last stored time. It's assumed this is a Unix timestamp.
     */
    public long getLastProgressNotifTimestamp() {
        return storage.getLastProgressNotifTimestamp();
    }

    /**
     * Sets the new state for the challenge interval reward.
     */
    public void setIntervalRewardState(@Nullable ChallengeIntervalRewardController reward, @NonNull ChallengeIntervalRewardState state) {
        if (reward == null) {
            return;
        }

        // Same pattern as setGoalState: controller first, then storage by the reward's unique
        // identifier.
        reward.state = state;
        storage.saveIntervalRewardState(reward.getUniqueIdentifier(), state);
    }

    // --------------------------------------------------------------------------------//
    //  Conversion Methods
    // --------------------------------------------------------------------------------//

    /**
     * Private helper method to build our controller object given a model
     * @return a challenge controller given a model
     */
    @Nullable
    private ChallengeController buildController(Challenge challenge) {
        // Children come from storage rather than from the passed model: goals, rewards and
        // interval rewards are all read again by challenge id, so the controller reflects what
        // storage holds at this moment.
        if (challenge != null) {
            List<ChallengeGoal> goalModels = storage.getChallengeGoalsForChallenge(challenge.getChallengeId());
            List<ChallengeGoalController> goalControllers = new ArrayList<>();
            for (ChallengeGoal goal : goalModels) {
                goalControllers.add(new ChallengeGoalController(goal));
            }

            List<ChallengeReward> rewardModels = storage.getChallengeRewardsForChallenge(challenge.getChallengeId());
            List<ChallengeRewardController> rewardControllers = new ArrayList<>();
            // For badge rewards the id string is parsed with Long.parseLong, which throws
            // NumberFormatException on a non-numeric value.
            for (ChallengeReward reward : rewardModels) {
                // Only badge rewards get a badge controller; other reward types get a null one.
                BadgeController badge = reward.getRewardType() == ChallengeRewardType.BADGE ? badgeRepository.getBadge(Long.parseLong(reward.getUniqueIdForRewardType())) : null;
                rewardControllers.add(new ChallengeRewardController(reward, badge));
            }

            Map<Integer, List<ChallengeIntervalReward>> intervalMapping = storage.getChallengeIntervalRewardsForChallenge(challenge.getChallengeId());
            // Stays null, not an empty map, when storage has no interval rewards, and the
            // controller receives that null.
            Map<Integer, List<ChallengeIntervalRewardController>> intervalRewards = null;
            if (!MapUtils.isEmpty(intervalMapping)) {
                intervalRewards = new HashMap<>();
                // Rebuilds the map key by key, keeping each list's order. For example, {1: [a, b],
                // 3: [c]} becomes {1: [A, B], 3: [C]}, where each capital letter is the wrapped
                // reward.
                for (Integer i : intervalMapping.keySet()) {
                    List<ChallengeIntervalReward> rewards = intervalMapping.get(i);
                    List<ChallengeIntervalRewardController> intervalRewardControllers = new ArrayList<>();
                    for (ChallengeIntervalReward reward : rewards) {
                        intervalRewardControllers.add(new ChallengeIntervalRewardController(reward));
                    }
                    intervalRewards.put(i, intervalRewardControllers);
                }
            }

            return new ChallengeController(challenge, goalControllers, rewardControllers, intervalRewards);
        } else {
            return null;
        }
    }

    /**
     * Updates the states of all stored challenges and their goals, then deletes expired challenges.
     */
    @WorkerThread
    private synchronized void updateChallengeStates() {
        // Walks every stored challenge under this object's lock. Each challenge's state is decided
        // in memory, then written together with all its goals' states at the end of the iteration.
        List<Challenge> challenges = storage.getAllChallenges();
        for (Challenge challengeModel : challenges) {
            List<ChallengeGoal> goalModels = storage.getChallengeGoalsForChallenge(challengeModel.getChallengeId());
            ChallengeState state = challengeModel.getState();

            // EXPIRED challenges, and those whose end time is before the server-adjusted clock,
            // skip goal evaluation entirely; their goals are still saved below with unchanged
            // states.
            if (state == ChallengeState.EXPIRED) {
                // already not active
            } else if (challengeModel.getEndTime().getTime() < serverTimeProvider.getClientServerAdjustedTime()) {
                // expired challenge
                challengeModel.setChallengeState(ChallengeState.EXPIRED);
            } else {
                // update goals first
                boolean goalInvalid = false;
                // A goal whose type is INVALID marks the goal INVALID, and below, the whole
                // challenge. Negative current or target progress marks CORRUPT, and progress under
                // target marks IN_PROGRESS. Reaching the target is resolved by the goal's prior
                // state.
                for (ChallengeGoal goal : goalModels) {
                    ChallengeGoalState goalState = goal.getState();

                    if (goal.getType() == ChallengeGoalType.INVALID) {
                        goalInvalid = true;
                        goal.setState(ChallengeGoalState.INVALID);
                    } else if (goal.getCurrentProgress() < 0 || goal.getTargetProgress() < 0) {
                        goal.setState(ChallengeGoalState.CORRUPT);
                    } else if (goal.getCurrentProgress() < goal.getTargetProgress()) {
                        goal.setState(ChallengeGoalState.IN_PROGRESS);
                    } else {
                        // The current progress has reached the target progress. Time to check if this goal was already complete.
                        if (goalState == ChallengeGoalState.INVALID || goalState == ChallengeGoalState.IN_PROGRESS) {
                            // Goal was previously invalid or in progress. A repeatable goal is only newly completed once its
                            // progress reaches the next multiple of the target progress.
                            long nextCompletionProgress = goal.getTargetProgress() * (goal.getNumTimesCompleted() + 1L);
                            // Example: a repeatable goal with target 10, completed once, at
                            // progress 15 gives nextCompletionProgress 20. Since 15 < 20, its
                            // state is left as it was; at 25 it becomes NEWLY_COMPLETED. A
                            // non-repeatable goal becomes NEWLY_COMPLETED as soon as progress
                            // reaches the target.
                            if ((goal.isRepeatable() && goal.getCurrentProgress() >= nextCompletionProgress) || !goal.isRepeatable()) {
                                goal.setState(ChallengeGoalState.NEWLY_COMPLETED);

                                // Record how many times the target progress has been reached.
                                long timesCompleted = goal.getCurrentProgress() / goal.getTargetProgress();
                                // Integer division counts the whole targets reached: progress 25
                                // with target 10 saves 2. This count goes straight to storage,
                                // while the goal's new state is saved at the end of the iteration.
                                storage.saveGoalNumTimesCompleted(goal.getUniqueIdentifier(), timesCompleted);
                            }
                        } else if (goalState == ChallengeGoalState.NEWLY_COMPLETED) {
                            // Leave as newly completed, or we may skip the popup!
                        } else if (goalState == ChallengeGoalState.COMPLETED && goal.isRepeatable()) {
                            // A COMPLETED repeatable goal still at or over target is reset to
                            // IN_PROGRESS, so a later pass can raise it to NEWLY_COMPLETED at the
                            // next multiple.
                            goal.setState(ChallengeGoalState.IN_PROGRESS);
                        } else {
                            // Any other prior state, such as non-repeatable COMPLETED or CORRUPT,
                            // settles at COMPLETED.
                            goal.setState(ChallengeGoalState.COMPLETED);
                        }
                    }
                }

                // Update the challenge state based on the goals' states
                ChallengeController controllerModel = buildController(challengeModel);
                // The controller is built from storage, where this iteration's goal states are not
                // yet written. Completion means getCompletionPercent(true) is at least 1.0.
                boolean challengeCompleted = controllerModel.getCompletionPercent(true) >= 1.0f;

                // Update the challenge's interval rewards
                List<ChallengeWinConditionController> winConditions = controllerModel.getWinConditions();
                if (!ListUtils.isEmpty(winConditions)) {
                    for (ChallengeWinConditionController winCondition : winConditions) {
                        List<ChallengeIntervalRewardController> intervalRewards = controllerModel.getIntervalRewards(winCondition);

                        if (!ListUtils.isEmpty(intervalRewards)) {
                            for (ChallengeIntervalRewardController reward : intervalRewards) {
                                if (reward.getState() == ChallengeIntervalRewardState.INVALID) {
                                    // Interval rewards still INVALID are promoted to IN_PROGRESS
                                    // and saved at once through setIntervalRewardState, whatever
                                    // challenge state is decided below.
                                    ChallengeRepository.this.setIntervalRewardState(reward, ChallengeIntervalRewardState.IN_PROGRESS);
                                }
                            }
                        }
                    }
                }

                // A single INVALID goal type overrides the switch and marks the whole challenge
                // INVALID.
                if (goalInvalid) {
                    challengeModel.setChallengeState(ChallengeState.INVALID);
                } else {
                    // Switches on the state read before this pass, so one call moves a challenge
                    // at most one step. INVALID becomes COMPLETED or NEW, IN_PROGRESS becomes
                    // NEWLY_COMPLETED once complete, and the other listed states stay unchanged
                    // here.
                    switch (state) {
                        case INVALID:
                            if (challengeCompleted) {
                                challengeModel.setChallengeState(ChallengeState.COMPLETED);
                            } else {
                                challengeModel.setChallengeState(ChallengeState.NEW);
                            }
                            break;
                        case IN_PROGRESS:
                            if (challengeCompleted) {
                                challengeModel.setChallengeState(ChallengeState.NEWLY_COMPLETED);
                            }
                            break;
                        case NEW:
                        case NEWLY_COMPLETED:
                        case COMPLETED:
                        case CORRUPT:
                        case EXPIRED:
                            break;
                        // Reached only for a state not listed above; it is logged and saved
                        // unchanged.
                        default:
                            exceptionLogger.caughtException(new Exception("Challenge " + challengeModel.getChallengeId() + " is in an unknown state"));
                    }
                }
            }

            // update storage
            storage.saveState(challengeModel.getChallengeId(), challengeModel.getState());
            // Goal states are written after the challenge state. Storage deletes expired
            // challenges only once, after every challenge has been processed.
            for (ChallengeGoal goal : goalModels) {
                storage.saveGoalState(goal.getUniqueIdentifier(), goal.getState());
            }
        }

        // remove expired challenges
        storage.deleteExpiredChallenges();
    }
}

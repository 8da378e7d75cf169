/*
 * Keeps a local store of challenges, goals, rewards and interval rewards in step with the server,
 * and hands them out as ChallengeController objects. Data arrives three ways: the regular fetch,
 * the personal fetch and pushed zoom responses. Each path parses JSON through the serializer,
 * writes the pieces to storage, reruns the state pass, reads the stored challenges back and builds
 * controllers from storage. A controller reaches subscribers of the behavior relay only when its
 * status equals the stored status mode, and completion events go out as ids on a separate publish
 * relay. initializeOnce, onLogout and the state pass all lock on the instance; initialize must run
 * before the bus can trigger refreshes, and onLogout undoes that setup so the next initialize runs
 * it again.
 */
package com.meldelix.words2.challenge.data;







import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import android.os.Handler;
import android.os.Looper;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.wfframework.challenge.ChallengeRewardController;
import com.meldelix.wfframework.challenge.ChallengeWinConditionController;
import com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

/**
 * One shared instance owns both relays and the initialized flag, so every subscriber sees the same
 * stream of controllers.
 */
@Singleton
public class ChallengeRepository implements IEventHandler {
    private final static String TAG = ChallengeRepository.class.getSimpleName();
    /**
     * The bus events registered in initializeOnce; onEventDispatched handles exactly these two.
     */
    private final static Type[] eventTypes = new Type[] {
            Type.REFRESH_CHALLENGES, Type.EOS_ASSIGN_SUCCEEDED
    };

    private final ChallengeProvider provider;
    private final ChallengeSerializer serializer;
    /**
     * Backing store for every read and write here; no challenge data is cached in memory, so each
     * query reads storage afresh.
     */
    final ChallengeStorageService storageService;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;
    private final String clientString;
    private final int versionCode;
    private final BadgeRepository badgeRepository;
    private final ServerTimeProvider serverTimeProvider;
    private final PersonalChallengeEOSConfig personalChallengeEOSConfig;
    /**
     * Guarded by this instance's monitor. It is set even when setup threw, so a failed start is
     * not retried until onLogout clears it.
     */
    private boolean initialized;
    /**
     * Sent with every regular fetch. The recently-expired list also decides which expired
     * challenges still get goal updates, and which types the expiry cleanup is told about.
     */
    private List<String> supportedChallengeTypes;
    private List<String> supportedFutureChallengeTypes;
    private List<String> supportedRecentlyExpiredChallengeTypes;

    /**
     * A behavior relay replays its latest controller to each new subscriber, and the filtered
     * observables below are built on it, so a late subscriber first sees the last published
     * controller if it passes the filter.
     */
    private BehaviorRelay<ChallengeController> updatedChallengesRelay;
    /**
     * A publish relay emits only to current subscribers, so completion ids are not replayed to
     * subscribers that arrive later.
     */
    private PublishRelay<Long> challengeCompletedRelay;

    @Inject
    public ChallengeRepository(ChallengeProvider provider,
                               ChallengeSerializer serializer,
                               ChallengeStorageService storageService,
                               @Named("client_string") String clientString,
                               @Named("version_code") int versionCode,
                               EventBus eventBus,
                               BadgeRepository badgeRepository,
                               ServerTimeProvider serverTimeProvider,
                               ExceptionLogger exceptionLogger,
                               PersonalChallengeEOSConfig personalChallengeEOSConfig,
                               @Named("supported_challenge_types") List<String> supportedChallengeTypes,
                               @Named("supported_future_challenge_types") List<String> supportedFutureChallengeTypes,
                               @Named("supported_recently_expired_challenge_types") List<String> supportedRecentlyExpiredChallengeTypes) {
        this.provider = provider;
        this.serializer = serializer;
        this.storageService = storageService;
        this.eventBus = eventBus;
        this.clientString = clientString;
        this.versionCode = versionCode;
        this.badgeRepository = badgeRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.exceptionLogger = exceptionLogger;
        this.personalChallengeEOSConfig = personalChallengeEOSConfig;
        this.supportedChallengeTypes = supportedChallengeTypes;
        this.supportedFutureChallengeTypes = supportedFutureChallengeTypes;
        this.supportedRecentlyExpiredChallengeTypes = supportedRecentlyExpiredChallengeTypes;
        this.updatedChallengesRelay = BehaviorRelay.create();
        this.challengeCompletedRelay = PublishRelay.create();
    }

    /**
     * Returns at once; the setup runs through UIUtils' background runner, so callers must not
     * expect fetched data when this returns.
     */
    public void initialize() {
        UIUtils.runOnBackgroundThreadImmediate(() -> {
            this.initializeOnce();
        });
    }

    /**
     * The check and the set happen under one lock, so repeated initialize calls run setup once.
     * States are brought up to date before registering and fetching, so any controllers published
     * afterwards start from current states. The fetch itself runs on the executor scheduler and is
     * usually still running when the flag is set.
     */
    private void initializeOnce() {
        synchronized (this) {
            if (!this.initialized) {
                try {
                    updateChallengeStates();
                    this.eventBus.registerEvent(eventTypes, this);
                    this.fetchChallenges();
                } catch (Exception e) {
                    this.exceptionLogger.caughtException(e);
                }

                // Set outside the try, so a start that threw still counts as done.
                this.initialized = true;
            }
        }
    }

    public void writeStatusMode(ChallengeStatus mode) {
        this.storageService.writeStatusMode(mode);
    }

    public ChallengeStatus readStatusMode() {
        return this.storageService.readStatusMode();
    }

    /**
     * Takes the same lock as initializeOnce, so a logout cannot interleave with a start in
     * progress. Clearing the flag lets the next initialize register and fetch again.
     */
    public synchronized void onLogout() {
        this.storageService.clearData();
        this.eventBus.deregisterHandler(this);
        this.initialized = false;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only the two registered types arrive here; any other type matches no case and is
        // ignored.
        switch (event.getEventType()) {
            case REFRESH_CHALLENGES:
                this.fetchChallenges();
                break;
            case EOS_ASSIGN_SUCCEEDED:
                // The start's fetch comes before the experiments, so the personal ones wait for them.
                if (this.personalChallengeEOSConfig.isEnabled()) {
                    this.fetchPersonalChallenges();
                }
                break;
        }
    }

    public Observable<ChallengeController> getUpdatedChallenges() {
        return this.updatedChallengesRelay;
    }

    /**
     * Returns a boxed Boolean so it can serve directly as the Rx filter predicate.
     */
    private static Boolean isActiveOfType(ChallengeType type, ChallengeController controller) {
        return controller.getType() == type && controller.isActive();
    }

    public Observable<ChallengeController> getActiveChallengeObservable(ChallengeType type) {
        // Each call returns a new filtered view of the shared relay; controllers that fail the
        // test are dropped for this view only.
        return this.updatedChallengesRelay.filter(controller -> isActiveOfType(type, controller));
    }

    private static Boolean isExpiredOfType(ChallengeType type, ChallengeController controller) {
        return controller.getType() == type && controller.isExpired();
    }

    public Observable<ChallengeController> getExpiredChallengeObservable(ChallengeType type) {
        // Same shared relay as the active view, filtered on expiry instead; one controller can
        // reach both views only if it reports both flags.
        return this.updatedChallengesRelay.filter(controller -> isExpiredOfType(type, controller));
    }

    /**
     * asObservable hides the relay, so subscribers cannot push ids into it.
     */
    public Observable<Long> getChallengeCompletedObservable() {
        return this.challengeCompletedRelay.asObservable();
    }

    public void handleZoomEvent(JSONObject response) {
        // The serializer picks out the challenge JSON for this client string and version code. A
        // null result, or a challenge that fails to parse, ends the method with nothing stored or
        // emitted.
        JSONObject challengeJSON = this.serializer.getChallengeJsonFromZoomResponse(response, this.clientString, this.versionCode);

        if (challengeJSON != null) {
            Challenge challenge = this.serializer.parseChallenge(challengeJSON);
            if (challenge != null) {
                long challengeId = challenge.getChallengeId();
                List<ChallengeGoal> challengeGoals = this.serializer.parseChallengeGoals(challengeId, challengeJSON);
                List<ChallengeReward> challengeRewards = this.serializer.parseChallengeRewards(challengeId, challengeJSON);
                Map<Integer, List<ChallengeIntervalReward>> intervalRewards = this.serializer.parseChallengeIntervalRewards(challengeId, challengeJSON);

                // A challenge with no goals is not stored and not published, although the
                // completion signal below can still fire for it.
                if (challengeGoals.size() > 0) {
                    // The challenge row is written before its goals and rewards here, the reverse
                    // of the fetch paths; interval rewards are written only when the map holds
                    // entries.
                    this.storageService.storeChallengeFromRemote(challenge);
                    this.storageService.storeChallengeGoalsFromRemote(challengeGoals);
                    this.storageService.storeChallengeRewardsFromRemote(challengeRewards);
                    if (!MapUtils.isEmpty(intervalRewards)) {
                        this.storageService.storeChallengeIntervalRewardsForChallenge(challengeId, intervalRewards);
                    }

                    // States are recomputed before the challenge is read back, so the NEWLY_COMPLETED
                    // check and the published controller reflect this update.
                    updateChallengeStates();
                    // Read back from storage because the state pass writes new states to storage,
                    // not to the parsed object.
                    Challenge storedChallenge = this.storageService.getChallenge(challenge.getChallengeId());

                    // Badge grants go out only on the pass that finds the challenge
                    // NEWLY_COMPLETED. The reward's unique id is parsed as a long, so a
                    // non-numeric id throws NumberFormatException and nothing after this point
                    // runs.
                    if (storedChallenge != null && storedChallenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                        List<ChallengeReward> rewards = this.storageService.getAllChallengeRewardsForChallenge(challenge.getChallengeId());
                        for (ChallengeReward reward: rewards) {
                            if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                                this.eventBus.dispatchEvent(new GrantBadgeEvent(Long.parseLong(reward.getUniqueIdForRewardType())));
                            }
                        }
                    }

                    // If the stored copy is gone, buildController returns null and
                    // publishIfCurrentStatus drops it.
                    this.publishIfCurrentStatus(this.buildController(storedChallenge));
                }

                // Decided from the whole response, not from the parsed goals, so it can fire even
                // when nothing was stored.
                if (this.serializer.isChallengeCompletionEventFromZoomResponse(response)) {
                    this.challengeCompletedRelay.call(challenge.getChallengeId());
                }

            }
        }
    }

    private void publishIfCurrentStatus(ChallengeController controller) {
        // The status mode is read from storage on every call. For example, if the stored mode
        // differs from the controller's status, nothing is emitted; a null controller is never
        // emitted.
        if (controller != null && this.readStatusMode() == controller.getStatus()) {
            this.updatedChallengesRelay.call(controller);
        }
    }

    /**
     * The provider returns an observable of responses. flatMap turns each response into one item
     * per stored challenge, each item becomes a controller built from storage, and each controller
     * is published if its status matches. subscribeOn moves the whole chain onto the executor
     * scheduler, errors go to the exception logger, and the method returns before any network
     * result arrives.
     */
    public void fetchChallenges() {
        this.provider.fetchUserChallenges(this.supportedChallengeTypes,
                this.supportedFutureChallengeTypes,
                this.supportedRecentlyExpiredChallengeTypes)
                     .flatMap(response -> parseAndStoreChallenges(true, response))
                     .map(challenge -> this.buildController(challenge))
                     .subscribeOn(W2Schedulers.executorScheduler())
                     .subscribe(controller -> publishIfCurrentStatus(controller),
                             exceptionLogger::caughtException);

        // Starts the personal fetch at once, so both chains can run at the same time; that is why
        // the state pass is synchronized.
        if (this.personalChallengeEOSConfig.isEnabled()) {
            this.fetchPersonalChallenges();
        }
    }

    /**
     * Opt-in states are stored first, then each challenge that has at least one goal is written
     * with its goals, rewards and any interval rewards. When deleteChallenges is true, storage is
     * told to remove challenges other than those in this response; the personal path passes true
     * as the second argument where this one passes false.
     */
    private Observable<Challenge> parseAndStoreChallenges(boolean deleteChallenges, JSONObject json) {
        Map<ChallengeType, ChallengeOptInStatus> optInStatuses = this.serializer.parseOptInStates(json);
        this.storageService.storeOptInStates(optInStatuses);
        List<Challenge> challenges = this.serializer.parseChallenges(json);
        for (Challenge challenge : challenges) {
            long challengeId = challenge.getChallengeId();
            List<ChallengeGoal> goals = this.serializer.parseChallengeGoals(challengeId, json);
            List<ChallengeReward> rewards = this.serializer.parseChallengeRewards(challengeId, json);
            Map<Integer, List<ChallengeIntervalReward>> intervalRewards = this.serializer.parseChallengeIntervalRewards(challengeId, json);

            if (goals.size() > 0) {
                this.storageService.storeChallengeGoalsFromRemote(goals);
                this.storageService.storeChallengeRewardsFromRemote(rewards);
                this.storageService.storeChallengeFromRemote(challenge);
                if (!MapUtils.isEmpty(intervalRewards)) {
                    this.storageService.storeChallengeIntervalRewardsForChallenge(challengeId, intervalRewards);
                }
            }
        }

        if (deleteChallenges) {
            this.storageService.deleteOtherChallenges(challenges, false);
        }
        // Runs after the writes and the deletion so the states read back below are the recomputed
        // ones.
        updateChallengeStates();

        // Emits only challenges named in this response, in response order, and only if storage
        // holds them. A challenge skipped for having no goals is still emitted if an older stored
        // copy exists.
        List<Challenge> observableList = new ArrayList<Challenge>();
        for (Challenge challenge : challenges) {
            Challenge storedChallenge = this.storageService.getChallenge(challenge.getChallengeId());
            if (storedChallenge != null) {
                observableList.add(storedChallenge);
            }
        }
        return Observable.from(observableList);
    }

    /**
     * Same chain as the regular fetch, with the personal endpoint and its own parser; errors are
     * logged and end that chain only.
     */
    public void fetchPersonalChallenges() {
        this.provider.fetchPersonalChallenges()
                     .flatMap(response -> parseAndStorePersonalChallenges(response))
                     .map(challenge -> this.buildController(challenge))
                     .subscribeOn(W2Schedulers.executorScheduler())
                     .subscribe(controller -> publishIfCurrentStatus(controller),
                             exceptionLogger::caughtException);
    }

    /**
     * Mirrors parseAndStoreChallenges, except the deletion always runs and passes true as the
     * second argument.
     */
    private Observable<Challenge> parseAndStorePersonalChallenges(JSONObject json) {
        Map<ChallengeType, ChallengeOptInStatus> optInStatuses = this.serializer.parseOptInStates(json);
        this.storageService.storeOptInStates(optInStatuses);
        List<Challenge> challenges = this.serializer.parseChallenges(json);
        for (Challenge challenge : challenges) {
            long challengeId = challenge.getChallengeId();
            List<ChallengeGoal> goals = this.serializer.parseChallengeGoals(challengeId, json);
            List<ChallengeReward> rewards = this.serializer.parseChallengeRewards(challengeId, json);
            Map<Integer, List<ChallengeIntervalReward>> intervalRewards = this.serializer.parseChallengeIntervalRewards(challengeId, json);

            if (goals.size() > 0) {
                this.storageService.storeChallengeGoalsFromRemote(goals);
                this.storageService.storeChallengeRewardsFromRemote(rewards);
                this.storageService.storeChallengeFromRemote(challenge);
                if (!MapUtils.isEmpty(intervalRewards)) {
                    this.storageService.storeChallengeIntervalRewardsForChallenge(challengeId, intervalRewards);
                }
            }
        }

        // Deletion comes before the state pass so the pass does not update challenges that are
        // about to be removed.
        this.storageService.deleteOtherChallenges(challenges, true);
        updateChallengeStates();

        List<Challenge> observableList = new ArrayList<Challenge>();
        for (Challenge challenge : challenges) {
            Challenge storedChallenge = this.storageService.getChallenge(challenge.getChallengeId());
            if (storedChallenge != null) {
                observableList.add(storedChallenge);
            }
        }
        return Observable.from(observableList);
    }

    /**
     * Shared by the opt-in and opt-out callbacks; only opt-in states are stored, and no controller
     * is published.
     */
    public void handleOptStatusResponse(JSONObject json) {
        Map<ChallengeType, ChallengeOptInStatus> statuses = this.serializer.parseOptInStates(json);
        this.storageService.storeOptInStates(statuses);
    }

    /**
     * The provider answers through a callback. On success a new thread stores the parsed statuses
     * and reads back the stored status for this type, so the caller gets what storage holds after
     * the write rather than a value taken straight from the response. Results and errors are both
     * posted to the main looper, and a null callback is allowed.
     */
    public void optInWithChallengeType(final ChallengeType type, final RemoteServiceCallback<ChallengeOptInStatus> callback) {
        this.provider.optInWithChallengeType(type, new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onComplete(final int requestId, final JSONObject response) {
                new Thread(() -> {
                    handleOptStatusResponse(response);
                    final ChallengeOptInStatus updatedStatus = storageService.getOptInStatusForChallengeType(type);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) {
                            callback.onComplete(requestId, updatedStatus);
                        }
                    });
                }).start();
            }

            // Left empty; the outcome reaches this method's caller only through onComplete or
            // onError.
            @Override
            public void onPostExecute(int requestId, int requestType, int statusCode, boolean success, boolean background, JSONObject payload) {

            }

            @Override
            public void onError(final int requestId, final RemoteServiceErrorCode error, final String errorMessage) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onError(requestId, error, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Same flow as optInWithChallengeType, using the provider's opt-out request; storage and the
     * caller see the resulting status the same way.
     */
    public void optOutWithChallengeType(final ChallengeType type, final RemoteServiceCallback<ChallengeOptInStatus> callback) {
        this.provider.optOutWithChallengeType(type, new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onComplete(final int requestId, final JSONObject response) {
                new Thread(() -> {
                    handleOptStatusResponse(response);
                    final ChallengeOptInStatus updatedStatus = storageService.getOptInStatusForChallengeType(type);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) {
                            callback.onComplete(requestId, updatedStatus);
                        }
                    });
                }).start();
            }

            @Override
            public void onPostExecute(int requestId, int requestType, int statusCode, boolean success, boolean background, JSONObject payload) {

            }

            @Override
            public void onError(final int requestId, final RemoteServiceErrorCode error, final String errorMessage) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onError(requestId, error, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Nothing is stored. The response is reduced by the serializer's attempt-bypass parser on a
     * new thread, and that result is handed to the callback on the main thread; errors are passed
     * through unchanged.
     */
    public void bypassAttemptWaitCooldown(String challengeKey, String goalKey, final RemoteServiceCallback<JSONObject> callback) {
        this.provider.bypassAttemptWaitCooldown(challengeKey, goalKey, new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onComplete(final int requestId, final JSONObject response) {
                new Thread(() -> {
                    JSONObject cooldownBypassJson = serializer.parseAttemptBypass(response);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) {
                            callback.onComplete(requestId, cooldownBypassJson);
                        }
                    });
                }).start();
            }

            @Override
            public void onPostExecute(int requestId, int requestType, int statusCode, boolean success, boolean background, JSONObject payload) {

            }

            @Override
            public void onError(final int requestId, final RemoteServiceErrorCode error, final String errorMessage) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onError(requestId, error, errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Returns null when storage has no active challenge of this type, because buildController maps
     * null to null.
     */
    public ChallengeController getActiveChallenge(ChallengeType type) {
        Challenge activeChallenge = this.storageService.getActiveChallenge(type);
        return this.buildController(activeChallenge);
    }

    /**
     * Returns null when ListUtils reports no expired challenges of this type. Otherwise the list
     * is sorted in place, latest end time first, and the first entry is built; for end times 10
     * and 20 the one ending at 20 is returned.
     */
    public ChallengeController getLatestExpiredChallenge(ChallengeType type) {
        List<Challenge> expiredChallenges = this.storageService.getChallengesWithStateAndType(ChallengeState.EXPIRED, type);

        if (ListUtils.isEmpty(expiredChallenges)) {
            return null;
        } else {
            Collections.sort(expiredChallenges, (o1, o2) -> compareByEndTimeDesc(o1, o2));
            return this.buildController(expiredChallenges.get(0));
        }
    }

    /**
     * A later end time sorts first. Equal end times return 0.
     */
    private static int compareByEndTimeDesc(Challenge o1, Challenge o2) {
        return o2.getEndTime().compareTo(o1.getEndTime());
    }

    /**
     * One controller per stored challenge of the type, in the order storage returns them; none are
     * published.
     */
    public List<ChallengeController> getAllChallengesWithType(ChallengeType type) {
        List<Challenge> allChallenges = this.storageService.getChallengesWithType(type);
        List<ChallengeController> controllers = new ArrayList<ChallengeController>();

        for (Challenge challenge : allChallenges) {
            controllers.add(this.buildController(challenge));
        }

        return controllers;
    }

    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType type) {
        return this.storageService.getOptInStatusForChallengeType(type);
    }

    /**
     * Changes the controller in memory, then saves the controller's resulting value, without
     * publishing.
     */
    public void setIsHidden(ChallengeController controller, boolean isHidden) {
        if (controller != null) {
            controller.setIsHidden(isHidden);
            this.storageService.saveIsHidden(controller.getChallengeId(), controller.isHidden());
        }
    }

    /**
     * Unlike the three-argument overload, this one republishes the controller, and it reaches
     * subscribers only if its status matches the stored mode.
     */
    public void setState(ChallengeController controller, ChallengeState state) {
        if (controller != null) {
            controller.setChallengeState(state);
            this.storageService.saveState(controller.getChallengeId(), controller.getState());
            this.publishIfCurrentStatus(controller);
        }
    }

    /**
     * Saves the new state without publishing, so subscribers see it only when this challenge is
     * next published.
     */
    public void setState(ChallengeController controller, int status, ChallengeState state) {
        if (controller != null) {
            controller.setChallengeState(state);
            this.storageService.saveState(controller.getChallengeId(), controller.getState());
        }
    }

    /**
     * Saves the state argument itself under the goal's unique identifier; the challenge state is
     * not recomputed here.
     */
    public void setGoalState(ChallengeGoalController goal, ChallengeGoalState state) {
        if (goal != null) {
            goal.setGoalState(state);
            this.storageService.saveGoalState(goal.getUniqueIdentifier(), state);
        }
    }

    /**
     * Stored per challenge type, not per challenge, so a later challenge of the same type reads
     * the same timestamp; the controller must not be null.
     */
    public void storeCompletionTimestamp(ChallengeController controller, long timestamp) {
        this.storageService.storeChallengeCompletionTimestamp(controller.getType(), timestamp);
    }

    public long getCompletionTimestamp(ChallengeController controller) {
        return this.storageService.getChallengeCompletionTimestamp(controller.getType());
    }

    /**
     * Also keyed by challenge type, so challenges of one type share a single last-notification
     * time.
     */
    public void storeLastProgressNotifTimestamp(ChallengeController controller, long timestamp) {
        this.storageService.storeLastProgressNotifTimestamp(controller.getType(), timestamp);
    }

    public long getLastProgressNotifTimestamp(ChallengeController controller) {
        return this.storageService.getLastProgressNotifTimestamp(controller.getType());
    }

    /**
     * Also called by the state pass to move NEW interval rewards to ACTIVE; the in-memory
     * controller and storage are updated together.
     */
    public void setIntervalRewardState(ChallengeIntervalRewardController intervalReward, ChallengeIntervalRewardState state) {
        if (intervalReward != null) {
            intervalReward.setState(state);
            this.storageService.saveIntervalRewardState(intervalReward.getUniqueIdentifier(), state);
        }
    }

    /*
     * Private functions
     */

    // Construct Challenge Controller
    private ChallengeController buildController(Challenge challenge) {
        // Null in, null out, which lets callers pass a storage lookup straight through without
        // checking it.
        if (challenge == null) {
            return null;
        }

        // Fetch components
        List<ChallengeGoal> goals = this.storageService.getChallengeGoalsForChallenge(challenge.getChallengeId());
        List<ChallengeGoalController> goalControllers = new ArrayList<>();
        for (ChallengeGoal goal : goals) {
            goalControllers.add(new ChallengeGoalController(goal));
        }

        List<ChallengeReward> rewards = this.storageService.getChallengeRewardsForChallenge(challenge.getChallengeId());
        List<ChallengeRewardController> rewardControllers = new ArrayList<>();
        for (ChallengeReward reward : rewards) {
            BadgeController badgeController = null;
            // Only BADGE rewards are tied to a badge from the badge repository, found by the
            // reward's unique id parsed as a long; other rewards get a null badge controller.
            if (reward.getRewardType() == ChallengeRewardType.BADGE) {
                badgeController = this.badgeRepository.getBadge(Long.parseLong(reward.getUniqueIdForRewardType()));
            }

            rewardControllers.add(new ChallengeRewardController(reward, badgeController));
        }

        Map<Integer, List<ChallengeIntervalReward>> intervalRewards = this.storageService.getChallengeIntervalRewardsForChallenge(challenge.getChallengeId());
        // Stays null rather than empty when no interval rewards are stored, so ChallengeController
        // receives null in that case.
        Map<Integer, List<ChallengeIntervalRewardController>> intervalRewardControllers = null;
        if (!MapUtils.isEmpty(intervalRewards)) {
            intervalRewardControllers = new HashMap<>();
            // The raw iterator yields Object, hence the cast of each key to the Integer
            // win-condition index.
            Iterator iterator = intervalRewards.keySet().iterator();
            while (iterator.hasNext()) {
                Integer winConditionIndex = (Integer) iterator.next();
                List<ChallengeIntervalReward> rewardIntervals = intervalRewards.get(winConditionIndex);

                List<ChallengeIntervalRewardController> controllers = new ArrayList<>();
                for (ChallengeIntervalReward intervalReward : rewardIntervals) {
                    controllers.add(new ChallengeIntervalRewardController(intervalReward));
                }
                intervalRewardControllers.put(winConditionIndex, controllers);
            }
        }

        // Construct controller
        return new ChallengeController(challenge, goalControllers, rewardControllers, intervalRewardControllers);
    }

    /**
     * Transitions run first so challenges that have just passed their end time are already marked
     * EXPIRED before the expired cleanup. One pass at a time: the two fetches run side by side, and
     * one's pass must not save back goal states read before the other's goals were stored.
     */
    private synchronized void updateChallengeStates() {
        applyStateTransitions();
        removeExpiredChallenges();
    }

    private void applyStateTransitions() {
        // For each stored challenge, its goals are loaded, changed in memory, and then the
        // challenge state and every goal state are saved back, including unchanged ones.
        // numTimesCompleted and interval reward states are saved inside the update itself, not
        // here.
        List<Challenge> challenges = this.storageService.getAllChallenges();

        for (Challenge challenge : challenges) {
            List<ChallengeGoal> goals = this.storageService.getChallengeGoalsForChallenge(challenge.getChallengeId());

            updateChallengeAndGoalStates(challenge, goals);

            // Saved even when the update returned early, which is how an EXPIRED mark from the
            // expiry check reaches storage.
            storageService.saveState(challenge.getChallengeId(), challenge.getState());

            for (ChallengeGoal goal: goals) {
                this.storageService.saveGoalState(goal.getUniqueIdentifier(), goal.getState());
            }
        }
    }

    private void updateChallengeAndGoalStates(Challenge challenge, List<ChallengeGoal> goals) {
        // Check if challenge has expired
        boolean expired = challenge.getEndTime().getTime() <= this.serverTimeProvider.getClientServerAdjustedTime();
        ChallengeState lastState = challenge.getState();
        if (expired) {
            challenge.setChallengeState(ChallengeState.EXPIRED);
        } else if (lastState == ChallengeState.EXPIRED) {
            // No longer past its end time, so start over as new
            challenge.setChallengeState(ChallengeState.NEW);
        }

        // Skip expired challenges whose type is not kept after expiry
        ChallengeState challengeState = challenge.getState();
        // Expired challenges whose type is not in the recently-expired list return here with their
        // goals left as they were. Expired challenges of listed types go on through the goal pass.
        if (challengeState == ChallengeState.EXPIRED && !this.supportedRecentlyExpiredChallengeTypes.contains(challenge.getType().getServerKey())) {
            return;
        }

        // Set when any goal has the RESET type; it makes the challenge NEW after the goal pass,
        // whatever its completion.
        boolean shouldReset = false;

        // Update each goal's state from its progress
        for (ChallengeGoal goal : goals) {
            ChallengeGoalState goalState = goal.getState();
            // The branches are tested in order, so a RESET goal is never judged by its progress,
            // and negative progress or a negative target marks the goal INVALID before any
            // comparison.
            if (goal.getType() == ChallengeGoalType.RESET) {
                goal.setState(ChallengeGoalState.NEW);
                shouldReset = true;
            } else if (goal.getCurrentProgress() < 0 || goal.getTargetProgress() < 0) {
                goal.setState(ChallengeGoalState.INVALID);
            } else if (goal.getCurrentProgress() < goal.getTargetProgress()) {
                goal.setState(ChallengeGoalState.IN_PROGRESS);
            } else if (goalState == ChallengeGoalState.NEW || goalState == ChallengeGoalState.IN_PROGRESS) {
                // The 1L keeps the product in long arithmetic. Example: target 5, completed once,
                // current 12 gives a next target of 10; since 12 ≥ 10 the goal becomes
                // NEWLY_COMPLETED and its count is saved as 12 / 5 = 2. With current 8 the
                // repeatable goal stays as it was.
                long nextTargetProgress = goal.getTargetProgress() * (goal.getNumTimesCompleted() + 1L);
                if ((goal.isRepeatable() && goal.getCurrentProgress() >= nextTargetProgress) || !goal.isRepeatable()) {
                    goal.setState(ChallengeGoalState.NEWLY_COMPLETED);
                    // The count is written to storage directly; the caller's save loop writes only
                    // goal states.
                    long numTimesCompleted = goal.getCurrentProgress() / goal.getTargetProgress();
                    this.storageService.saveGoalNumTimesCompleted(goal.getUniqueIdentifier(), numTimesCompleted);
                }
            } else if (goalState != ChallengeGoalState.NEWLY_COMPLETED) {
                // A NEWLY_COMPLETED goal stays so until its reader has shown it and set it COMPLETED.
                // A repeatable goal that was COMPLETED goes back to IN_PROGRESS, so the next
                // pass can test it against the next multiple of its target.
                if (goalState == ChallengeGoalState.COMPLETED && goal.isRepeatable()) {
                    goal.setState(ChallengeGoalState.IN_PROGRESS);
                } else {
                    goal.setState(ChallengeGoalState.COMPLETED);
                }
            }
        }

        ChallengeController controller = this.buildController(challenge);
        // Completion counts as reached at 1.0 or more of what getCompletionPercent reports.
        boolean complete = controller.getCompletionPercent(true) >= 1.0f;

        // Move every new interval reward to the active state
        List<ChallengeWinConditionController> winConditions = controller.getWinConditions();
        // Runs before the reset check, so interval rewards turn ACTIVE even on a pass that resets
        // the challenge, and each one is saved as soon as it changes.
        if (!ListUtils.isEmpty(winConditions)) {
            for (ChallengeWinConditionController winCondition : winConditions) {
                List<ChallengeIntervalRewardController> intervals = controller.getIntervalRewards(winCondition);
                if (!ListUtils.isEmpty(intervals)) {
                    for (ChallengeIntervalRewardController interval : intervals) {
                        if (interval.getState() == ChallengeIntervalRewardState.NEW) {
                            this.setIntervalRewardState(interval, ChallengeIntervalRewardState.ACTIVE);
                        }
                    }
                }
            }
        }

        // Reset if necessary
        if (shouldReset) {
            // Returns before the state switch, so a challenge with a RESET goal goes back to NEW
            // even when its completion has reached 100%.
            challenge.setChallengeState(ChallengeState.NEW);
            return;
        }

        // Otherwise determine state based on goals
        switch (challengeState) {
            case NEW:
                if (complete) {
                    challenge.setChallengeState(ChallengeState.ALREADY_COMPLETED);
                } else {
                    challenge.setChallengeState(ChallengeState.NEW);
                }
                return;
            case PENDING:
                break;
            // Only an IN_PROGRESS challenge can become NEWLY_COMPLETED here, and only when its
            // completion reaches 100%.
            case IN_PROGRESS:
                if (complete) {
                    challenge.setChallengeState(ChallengeState.NEWLY_COMPLETED);
                    break;
                } else {
                    return;
                }
            case COMPLETED: // Challenge was in a final state so we won't transition it any further.
            case NEWLY_COMPLETED:
            case ALREADY_COMPLETED:
            case CLOSED:
            case EXPIRED:
                return;
            default:
                // An unmatched state is logged and left as it was; the caller still saves it.
                this.exceptionLogger.caughtException(new Exception("Challenge " + challenge.getChallengeId() + " is in an unknown state"));
                return;
        }

    }

    private void removeExpiredChallenges() {
        // Server keys are turned into types; a null list leaves this empty, and storage is still
        // asked to run its expiry deletion with the empty list.
        List<ChallengeType> expiredTypes = new ArrayList<ChallengeType>();

        if (this.supportedRecentlyExpiredChallengeTypes != null) {
            for (String expiredType : this.supportedRecentlyExpiredChallengeTypes) {
                expiredTypes.add(ChallengeType.fromServerKey(expiredType));
            }
        }
        storageService.deleteExpiredChallenges(expiredTypes);
    }
}

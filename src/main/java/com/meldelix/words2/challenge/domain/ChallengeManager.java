/*
 * Coordinates challenge data for the app: most public methods pass straight to
 * ChallengeRepository, while the class itself keeps challenges fresh through Zoom. initialize,
 * which runs once until onLogout, initializes the repository, registers for Zoom connect and
 * disconnect events and subscribes to the Zoom message stream, fetching challenges for each
 * challenge message. A disconnect marks recovery as pending, and the next connect schedules a
 * delayed fetch on the main looper unless a feature kill switch is active. onLogout reverses the
 * registration and subscription and cancels any scheduled recovery, so that initialize can set
 * everything up again.
 */
package com.meldelix.words2.challenge.domain;

import android.os.Handler;
import android.os.Looper;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class ChallengeManager implements EventBus.IEventHandler, ChallengeManagerConstants
{
    /**
     * Only the two Zoom connection events; USER_LOGGED_IN, which onEventDispatched also handles,
     * is not in this list.
     */
    private static Event.Type[] subscribedEventTypes;

    // SafeDK-measured static initialization; the event types are set whether or not the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/challenge/domain/ChallengeManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/challenge/domain/ChallengeManager;-><clinit>()V");
            initSubscribedEventTypes();
            instance.stopMeasure("Lcom/meldelix/words2/challenge/domain/ChallengeManager;-><clinit>()V");
        } else {
            initSubscribedEventTypes();
        }
    }

    static void initSubscribedEventTypes()
    {
        subscribedEventTypes = new Event.Type[]{
                Event.Type.ZOOM_CONNECTED, Event.Type.ZOOM_DISCONNECTED,
        };
    }

    /**
     * Guards initialize against double setup; initialize and onLogout are both synchronized on
     * this manager, so they read and change it one at a time.
     */
    private boolean initialized;
    /**
     * Bound to the main looper, so recoverRunnable runs on the main thread after its delay.
     */
    Handler handler;
    Runnable recoverRunnable;
    /**
     * Set on disconnect and cleared when recovery runs or on logout; a connect schedules recovery
     * only while it is set.
     */
    AtomicBoolean zoomRecoveryPending = new AtomicBoolean(false);

    final InventoryManager inventoryManager;
    private final Words2UserCenter userCenter;
    private ServerTimeProvider serverTimeProvider;

    // Data controllers
    final ChallengeRepository challengeRepository;

    // Event bus
    private final EventBus eventBus;

    // Zoom controller and subscriptions
    private final Words2ZoomController zoomController;
    /**
     * Replaced in initialize once unsubscribed, because onLogout unsubscribes it and an
     * unsubscribed Subscriber receives no further items.
     */
    private Subscriber<ZoomMessage> zoomMessageSubscriber = newZoomMessageSubscriber();

    private Subscriber<ZoomMessage> newZoomMessageSubscriber()
    {
        return new Subscriber<ZoomMessage>() {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
        }

        @Override
        public void onNext(ZoomMessage zoomMessage)
        {
            // The stream is already filtered to challenge messages; this switch checks the type
            // again and fetches only for CHALLENGE, while errors and completion of the stream are
            // ignored above.
            switch (zoomMessage.messageType()) {
                case CHALLENGE:
                    challengeRepository.fetchChallenges();
                    break;
            }
        }
        };
    }

    // Features manager with whatever features we want to use for challenges
    private final IFeatureManager featureManager;

    // Config Controller
    EconomyEOSConfig economyEOSConfig;

    @Inject
    public ChallengeManager(ChallengeRepository challengeRepository, EventBus eventBus,
                            Words2ZTrackHelper zTrackHelper, Words2ZoomController zoomController, IFeatureManager featureManager, EconomyEOSConfig economyEOSConfig, InventoryManager inventoryManager,
                            Words2UserCenter userCenter, ServerTimeProvider serverTimeProvider)
    {
        this.challengeRepository = challengeRepository;
        this.eventBus = eventBus;
        this.zoomController = zoomController;
        this.featureManager = featureManager;
        this.economyEOSConfig = economyEOSConfig;
        this.inventoryManager = inventoryManager;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.handler = new Handler(Looper.getMainLooper());

        // Clears the pending flag first, so the flag is cleared even when the kill switch blocks
        // the fetch; otherwise it counts a Zoom failure for the weekly challenge and refetches.
        recoverRunnable = () -> {
              zoomRecoveryPending.set(false);
              if (!featureManager.isActive(("newwords_weekly_challenge_recover_kill_switch"))) {
                  zTrackHelper.countWeeklyChallengeZoomFailure();
                  challengeRepository.fetchChallenges();
              }
          };
    }

    /**
     * Does nothing when already initialized, so repeated calls cause one setup; after onLogout it
     * runs the full setup again.
     */
    public synchronized void initialize()
    {
        if (!initialized) {
            challengeRepository.initialize();
            eventBus.registerEvent(subscribedEventTypes, this);

            // Set up zoom subscriptions
            if (zoomMessageSubscriber.isUnsubscribed()) {
                zoomMessageSubscriber = newZoomMessageSubscriber();
            }
            zoomController.getZoomMessages()
                    .filter(ChallengeManager::isChallengeMessage)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(zoomMessageSubscriber);
            initialized = true;
        }
    }

    /**
     * Returns a boxed Boolean so it fits as the filter function.
     */
    private static Boolean isChallengeMessage(ZoomMessage zoomMessage)
    {
        return zoomMessage.messageType() == ZoomMessageType.CHALLENGE;
    }

    public void writeStatusMode(ChallengeStatus challengeStatus)
    {
        challengeRepository.writeStatusMode(challengeStatus);
    }

    public ChallengeStatus readStatusMode() {
        return challengeRepository.readStatusMode();
    }

    /**
     * Always updates the repository, with a null challenge passed through as well. Only a non-null
     * challenge set to COMPLETED also refreshes user data, with a null callback, and stores the
     * completion time from the server-adjusted clock.
     */
    public void setState(ChallengeController challenge, ChallengeState state) {
        challengeRepository.setState(challenge, state);

        if (challenge != null && state == ChallengeState.COMPLETED) {
            userCenter.getCurrentUserData(null);
            challengeRepository.storeCompletionTimestamp(challenge, serverTimeProvider.getClientServerAdjustedTime());
        }
    }

    /**
     * The same for an event challenge, in the repository the event challenge manager reads it
     * back from.
     */
    public void setState(ChallengeController challenge, ChallengeState state, ChallengeRepository repository) {
        repository.setState(challenge, state);

        if (challenge != null && state == ChallengeState.COMPLETED) {
            userCenter.getCurrentUserData(null);
            repository.storeCompletionTimestamp(challenge, serverTimeProvider.getClientServerAdjustedTime());
        }
    }

    public void optInWithChallengeType(ChallengeType challengeType, RemoteServiceCallback<ChallengeOptInStatus> remoteServiceCallback) {
        challengeRepository.optInWithChallengeType(challengeType, remoteServiceCallback);
    }

    public void optOutWithChallengeType(ChallengeType challengeType, RemoteServiceCallback<ChallengeOptInStatus> remoteServiceCallback) {
        challengeRepository.optOutWithChallengeType(challengeType, remoteServiceCallback);
    }

    public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType challengeType) {
        return challengeRepository.getOptInStatusForChallengeType(challengeType);
    }

    public void handleOptStatusResponse(JSONObject opts) {
        challengeRepository.handleOptStatusResponse(opts);
    }

    public void setIsHidden(ChallengeController challengeController, boolean isHidden) {
        challengeRepository.setIsHidden(challengeController, isHidden);
    }

    public ChallengeController getActiveWeeklyChallenge() {
        return challengeRepository.getActiveChallenge(ChallengeType.WEEKLY);
    }

    public Observable<ChallengeController> getUpdatedChallenges() {
        return challengeRepository.getUpdatedChallenges();
    }

    /**
     * Undoes initialize: clearing the flag lets initialize run again, and removing the posted
     * recovery means none fires after logout.
     */
    public synchronized void onLogout() {
        eventBus.deregisterHandler(this);
        zoomMessageSubscriber.unsubscribe();
        initialized = false;
        handler.removeCallbacks(recoverRunnable);
        zoomRecoveryPending.set(false);
    }

    @Override
    public void onEventDispatched(Event e) {
        switch (e.getEventType()) {
            case USER_LOGGED_IN:
                initialize();
                break;
            case ZOOM_CONNECTED:
                // Recovery runs only after a disconnect; a connect with no prior disconnect does
                // nothing. Calling removeCallbacks first means repeated connects leave just one
                // posted run, with its delay restarted.
                if (zoomRecoveryPending.get()) { //zoom disconnected
                    handler.removeCallbacks(recoverRunnable);
                    // If the kill switch is on now, nothing is posted and the flag stays set, so a
                    // later connect checks the switch again.
                    if (!featureManager.isActive("newwords_weekly_challenge_recover_kill_switch")) {
                        // Waits the Zoom timeout when Zoom reports itself available and the Zoom
                        // delay otherwise, both read from Words2Config.
                        handler.postDelayed(recoverRunnable,
                                zoomController.isAvailable() ?
                                        Words2Config.getWeeklyChallengeZoomTimeout() : Words2Config.getWeeklyChallengeZoomDelay());
                    }
                }
                break;
            case ZOOM_DISCONNECTED:
                zoomRecoveryPending.set(true);
                break;
        }
    }
}

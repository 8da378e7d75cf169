/*
 * Runs the solo series feature's lifecycle and answers a few ladder questions. The constructor
 * registers for EOS assignment; that event tears down any earlier setup and calls initialize.
 * initialize loads W3SoloSeriesEOSConfig and, only when the feature is enabled and the device
 * language is eligible, wires polling, the state manager's app events and claimable items,
 * debounced challenge updates and goal completion messages. logout releases those hooks and
 * re-registers for the next assignment so the cycle repeats.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3SoloSeriesManager implements EventBus.IEventHandler {

    /**
     * Guards initialize so setup runs once per cycle; the EOS handler and logout clear it.
     */
    private AtomicBoolean initialized = new AtomicBoolean();

    private EventBus eventBus;
    private final W3SoloSeriesRepository repository;
    private ChallengeManager challengeManager;
    private W3SoloSeriesEOSConfig eosConfig;
    private Words2ZoomController zoomController;
    private InventoryManager inventoryManager;
    private SoloSeriesUIStateManager uiStateManager;
    private SoloSeriesStateManager stateManager;
    private ExceptionLogger exceptionLogger;

    private final SoloSeriesActiveGameManager activeGameManager;
    private final SoloSeriesPollingManager pollingManager;

    /**
     * Holds the challenge and goal subscriptions; it is cleared rather than unsubscribed on
     * release, since an unsubscribed CompositeSubscription unsubscribes anything added to it
     * afterwards.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public W3SoloSeriesManager(
            EventBus eventBus,
            W3SoloSeriesEOSConfig eosConfig,
            W3SoloSeriesRepository repository,
            ChallengeManager challengeManager,
            Words2ZoomController zoomController,
            InventoryManager inventoryManager,
            SoloSeriesUIStateManager uiStateManager,
            SoloSeriesActiveGameManager activeGameManager,
            SoloSeriesPollingManager pollingManager,
            SoloSeriesStateManager stateManager,
            ExceptionLogger exceptionLogger) {
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.repository = repository;
        this.challengeManager = challengeManager;
        this.zoomController = zoomController;
        this.inventoryManager = inventoryManager;
        this.uiStateManager = uiStateManager;
        this.activeGameManager = activeGameManager;
        this.pollingManager = pollingManager;
        this.stateManager = stateManager;
        this.exceptionLogger = exceptionLogger;

        // Registered here so the first EOS assignment triggers initialize; the handler removes
        // itself after one event.
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    // Sets up the feature only when EOS enables it and the device language is eligible.
    public synchronized void initialize(){
        // The flag is set even if the feature turns out disabled below, so later calls return here
        // without re-reading config until the flag is reset.
        if(!initialized.compareAndSet(false, true)) {
            return;
        }
        // Loaded first because both checks on the next line read values it sets.
        eosConfig.initialize();

        if(eosConfig.isSoloSeriesEnabled() && eosConfig.isLanguageEligible(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode())) {
            // Replaces the polling manager's composite when it is missing or already unsubscribed,
            // since anything added to an unsubscribed composite is unsubscribed at once.
            if (pollingManager.subscriptions == null || pollingManager.subscriptions.isUnsubscribed()) {
                pollingManager.subscriptions = new CompositeSubscription();
            }
            pollingManager.enabled = true;
            pollingManager.eventBus.registerEvent(
                    new Event.Type[]{Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED},
                    pollingManager);
            // Kept on the polling manager so releaseInitializedHandlers can unsubscribe it; errors
            // from the ad state stream are dropped.
            pollingManager.adStateSubscription = pollingManager.adManager
                    .getInterstitialAdState()
                    .filter(SoloSeriesPollingManager::shouldHandleAdState)
                    .subscribeOn(Schedulers.io())
                    .subscribe(pollingManager::onInterstitialAdStateChanged, Actions.empty());

            stateManager.eventBus.registerEvent(
                    new Event.Type[]{Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED,
                            Event.Type.APP_ON_GAMESLIST, Event.Type.APP_OFF_GAMESLIST},
                    stateManager);
            // Added to the state manager's own composite, so it is released with that composite
            // rather than with this class's subscriptions.
            Subscription claimableItemSub = stateManager.claimableManager
                    .getClaimableItemReceivedObservable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> SoloSeriesStateManager.handleClaimableItem(stateManager, item));
            stateManager.subscriptions.add(claimableItemSub);

            // Only solo series challenges pass; debounce emits the latest one after 500 ms without
            // a newer update, so ten updates arriving within that window cause one rebuild. Errors
            // go to the exception logger.
            Subscription challengesSub = challengeManager
                    .getUpdatedChallenges()
                    .filter(W3SoloSeriesManager::isSoloSeriesChallenge)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            controller -> updateGameBoardWithGoalMetaData(this),
                            exceptionLogger::caughtException
                    );
            subscriptions.add(challengesSub);

            Subscription goalSub = zoomController.getZoomMessages()
                    .filter(W3SoloSeriesManager::isGoalCompletionMessage)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> refreshInventoryForMysteryBoxReward(this));
            subscriptions.add(goalSub);
        }
    }

    // ******************************************************************************************************************
    // Static Event Util Methods
    // ******************************************************************************************************************
    public static Boolean isSoloSeriesChallenge(ChallengeController controller) {
        // Returns a boxed Boolean so it can serve as the filter predicate in initialize.
        return controller.getType() == ChallengeType.SOLOSERIES;
    }

    public static Boolean isGoalCompletionMessage(ZoomMessage message) {
        return message.messageType() == ZoomMessageType.GOAL_COMPLETION;
    }

    // ******************************************************************************************************************
    // Events
    // ******************************************************************************************************************
    public static void updateGameBoardWithGoalMetaData(W3SoloSeriesManager manager) {
        // The board is updated only when rebuildState returns true.
        if(manager.stateManager.rebuildState()) {
            manager.activeGameManager.attemptToUpdateGameBoardWithGoalMetaData();
        }
    }

    public static void refreshInventoryForMysteryBoxReward(W3SoloSeriesManager manager) {
        // Does nothing without a completed level or when that level has no mystery box; the
        // refresh's result and any error are both ignored.
        W3SoloSeriesLevelController level = manager.stateManager.getLastCompletedLevel();
        if(level != null && level.hasMysteryBoxReward()) {
            manager
                    .inventoryManager
                    .refreshInventoryItems()
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(),
                            Actions.empty());
        }
    }

    // ***************************************************************************************************
    //
    // Ladder Navigation Methods
    //
    // ***************************************************************************************************

    // Mastery is on while the event on the ladder has it switched on.
    public boolean isMasteryEnabled() {
        W3SoloSeriesEventController currentEvent = stateManager.getCurrentLadderEvent();
        return currentEvent != null && currentEvent.isMasteryOn();
    }

    public void markLadderSeenForCurrentEvent() {
        W3SoloSeriesEventController currentEvent = stateManager.getCurrentLadderEvent();
        // Does nothing when there is no current ladder event.
        if(currentEvent != null) {
            repository.setLadderSeenForEvent(currentEvent.getChallengeId());
        }
    }

    public void markEventStarted() {
        W3SoloSeriesEventController currentEvent = stateManager.getCurrentLadderEvent();
        // Moves the event to IN_PROGRESS only while it is still new, yet the create game FTUE is
        // marked seen in every case, even with no current event.
        if(currentEvent != null && currentEvent.isNew()) {
            challengeManager.setState(currentEvent.getChallengeController(), ChallengeState.IN_PROGRESS);
        }
        repository.setCreateGameFtueSeen();
    }

    public String getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward() {
        // Builds "<current event challenge id>-<level index>". Example: the last completed level
        // has index 4 and no reward; positions 3 then 2 are checked, and if position 2 holds a
        // rewarded level with index 2 the result is "id-2". With no rewarded earlier level, or no
        // completed level, the suffix is 0.
        String genus;
        W3SoloSeriesLevelController level = stateManager.getLastCompletedLevel();
        if(level == null) {
            genus = stateManager.getCurrentEventChallengeId() + "-" +0;
        } else {
            int index = level.getIndex();
            if(!level.hasMysteryBoxReward()) {
                // Falls back to the nearest earlier level with a reward, or 0 if there is none
                int rewardIndex = 0;
                List<W3SoloSeriesLevelController> levels = stateManager.getLadderLevels();
                if(levels != null) {
                    // Walks list positions, not level indexes, down from index - 1, so it expects
                    // the list to hold at least index entries; a shorter list makes List.get throw
                    // IndexOutOfBoundsException.
                    for (int i = index - 1; i >= 0; i--) {
                        W3SoloSeriesLevelController levelCursor = levels.get(i);
                        if(levelCursor.hasMysteryBoxReward()) {
                            rewardIndex = levelCursor.getIndex();
                            break;
                        }
                    }
                }
                index = rewardIndex;
            }
            genus = stateManager.getCurrentEventChallengeId() + "-" + index;
        }

        return genus;
    }

    // ***************************************************************************************************
    //
    // EOS Handlers
    //
    // ***************************************************************************************************
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // getAndSet tests and clears the flag together, so an earlier setup is torn down
                // and initialize below runs with fresh config; the polling manager's app events
                // are deregistered here because releaseInitializedHandlers does not do it.
                if (initialized.getAndSet(false)) {
                    pollingManager.eventBus.deregisterEvent(Event.Type.APP_BACKGROUNDED, pollingManager);
                    pollingManager.eventBus.deregisterEvent(Event.Type.APP_FOREGROUNDED, pollingManager);
                    releaseInitializedHandlers();
                }
                initialize();
                // Deregistered after one assignment; later assignments are ignored until logout
                // registers again.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
            default:
                break;
        }
    }

    /**
     * Releases what initialize() subscribed and the state manager's four event registrations.
     */
    private void releaseInitializedHandlers() {
        // clear unsubscribes and removes the held subscriptions but leaves the composite usable
        // for the next initialize.
        subscriptions.clear();
        if (pollingManager.adStateSubscription != null) {
            pollingManager.adStateSubscription.unsubscribe();
        }
        stateManager.eventBus.deregisterEvent(Event.Type.APP_BACKGROUNDED, stateManager);
        stateManager.eventBus.deregisterEvent(Event.Type.APP_FOREGROUNDED, stateManager);
        stateManager.eventBus.deregisterEvent(Event.Type.APP_ON_GAMESLIST, stateManager);
        stateManager.eventBus.deregisterEvent(Event.Type.APP_OFF_GAMESLIST, stateManager);
        // Releases the claimable item subscription that initialize added to the state manager.
        stateManager.subscriptions.clear();
    }

    public void logout() {
        // Cleared first so the initialize that follows the next EOS assignment performs its setup.
        initialized.set(false);
        repository.logout();
        eosConfig.logout();

        pollingManager.stopPolling();
        pollingManager.enabled = false;
        releaseInitializedHandlers();
        stateManager.resetState();

        // Because initialized is already false, the handler skips its teardown on the next
        // assignment and goes straight to initialize.
        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    public void enterGameBoard(boolean isFromGameList) {
        pollingManager.startPolling(true);
        uiStateManager.setLaunchedGameFromGL(isFromGameList);
    }

    public void exitGameBoard() {
        Game activeGame = activeGameManager.getActiveSoloSeriesGame();
        // Polling stops only when an active solo series game exists and its display state is not
        // MOVE_OPPONENT; while the opponent is to move, or with no active game, polling continues
        // after the board closes.
        if (activeGame != null && activeGame.getDisplayState() != Game.DisplayState.MOVE_OPPONENT) {
            pollingManager.stopPolling();
        }
    }
}

/*
 * Drives one rung of the solo series ladder list. The constructor stores its collaborators, starts
 * a countdown heartbeat that refreshes the cell on each tick, logs a view event for the active
 * level, and registers for two event bus events that unlock ladder animations. Clicks on the cell
 * and on its right button share one handler, which routes to one of three paths: error recovery
 * for a cell stuck in processing, a bypass dialog while the current level waits for its next
 * attempt, or opening or creating a game. Animation choice compares the state manager's current
 * level with the last animated levels that setAnimationPlayed writes to the repository. Lifecycle
 * callbacks pause, restart or stop the heartbeat, and onDestroy also deregisters from the bus.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigator$Data;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.SoloProgressionCellPresenterContract;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.errordialog.SoloSeriesErrorDialogNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;

import rx.Observable;
import rx.Subscription;

public class W3SoloProgressionCellPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, SoloProgressionCellPresenterContract {

    private W3SoloProgressionCellViewModel viewModel;
    private GameNavigator gameNavigator;
    private W3SoloSeriesManager soloSeriesManager;
    private W3CreateBotGameNavigator createBotGameNavigator;
    private SoloSeriesBypassDialogNavigator bypassDialogNavigator;
    private W3SoloSeriesRepository repository;
    private SoloSeriesUIStateManager uiStateManager;
    private SoloSeriesStateManager stateManager;
    private W3SoloProgressionTaxonomyHelper taxonomyHelper;
    private SoloSeriesErrorDialogNavigator errorDialogNavigator;
    private W3SoloSeriesEOSConfig eosConfig;
    private W3GameListCache gameListCache;
    private EventBus eventBus;
    private Words2GameCenter gameCenter;
    /**
     * Created on the first startHeartbeat call from the view model's nextAttemptMillis at that
     * moment. Later restarts resubscribe to the same Observable instead of building a new one.
     */
    private Observable<Long> countdownHeartbeat;
    /**
     * Non-null only while the heartbeat is live. stopHeartbeat unsubscribes and clears it, so a
     * second stop does nothing.
     */
    private Subscription heartbeatSubscription;
    /**
     * Becomes true only after one of the two registered events arrives while the UI state manager
     * allows ladder animations. Nothing here sets it back to false.
     */
    private boolean animationReady = false;

    ServerTimeProvider serverTimeProvider;

    /**
     * AutoFactory constructor
     */
    @AutoFactory
    W3SoloProgressionCellPresenter(@Provided GameNavigator gameNavigator,
                                   @Provided W3SoloSeriesManager soloSeriesManager,
                                   @Provided W3CreateBotGameNavigator createBotGameNavigator,
                                   @Provided SoloSeriesBypassDialogNavigator bypassDialogNavigator,
                                   @Provided W3SoloProgressionTaxonomyHelper taxonomyHelper,
                                   @Provided ServerTimeProvider serverTimeProvider,
                                   @Provided W3SoloSeriesEOSConfig eosConfig,
                                   @Provided SoloSeriesUIStateManager uiStateManager,
                                   @Provided SoloSeriesStateManager stateManager,
                                   @Provided W3SoloSeriesRepository repository,
                                   @Provided SoloSeriesErrorDialogNavigator errorDialogNavigator,
                                   @Provided EventBus eventBus,
                                   @Provided W3GameListCache gameListCache,
                                   @Provided Words2GameCenter gameCenter,
                                   W3SoloProgressionCellViewModel viewModel) {
        // Tells the base presenter which view holder class renders this cell.
        super(W3SoloProgressionCellViewHolder.class);

        this.gameNavigator = gameNavigator;
        this.soloSeriesManager = soloSeriesManager;
        this.createBotGameNavigator = createBotGameNavigator;
        this.bypassDialogNavigator = bypassDialogNavigator;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;
        this.repository = repository;
        this.errorDialogNavigator = errorDialogNavigator;
        // Inherited flag from RecyclerViewPresenter, set to false for ladder cells.
        this.mShowOverlayWhenOffline = false;
        this.viewModel = viewModel;
        this.taxonomyHelper = taxonomyHelper;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
        this.gameListCache = gameListCache;
        this.gameCenter = gameCenter;

        // The heartbeat starts at construction, before any view is bound. The later onViewActive
        // call restarts it, and because startHeartbeat stops any old subscription first, only one
        // stays live.
        startHeartbeat();

        // Only the active level logs a view. The coins view is logged as well only when that level
        // is a bypass with a positive cost, so a free bypass logs just the first event.
        if (this.viewModel.activeLevel()) {
            this.taxonomyHelper.trackLadderCell("viewed",
                    this.viewModel.isBypass(),
                    this.viewModel.bypassCost(),
                    this.viewModel.activeGame(),
                    this.viewModel.isRetry(),
                    this.stateManager.getCurrentEventAndLevelString());
            if (this.viewModel.isBypass() && this.viewModel.bypassCost() > 0) {
                this.taxonomyHelper.trackLadderCellCoins("view", this.viewModel.bypassCost(), this.viewModel.isRetry(), this.stateManager.getCurrentEventAndLevelString());
            }
        }

        // Registration happens once here and is undone only in onDestroy, so the presenter keeps
        // receiving these events until it is destroyed.
        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED,
                Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED}, this);
    }

    @Override
    public W3SoloProgressionCellViewModel getCellViewModel() {
        return viewModel;
    }

    @Override
    public long timeLeft() {
        // Uses the server-adjusted clock rather than the device clock. With nextAttemptMillis
        // 10000 and adjusted time 7000 the result is 3000. At 12000 the raw value is -2000 and
        // Math.max returns 0, so callers never see a negative wait.
        final long timeLeftMillis = viewModel.nextAttemptMillis() - serverTimeProvider.getClientServerAdjustedTime();
        return Math.max(0, timeLeftMillis);
    }

    /**
     * Checks whether the level before this cell's level has rewards
     *
     * @return true if the previous level has rewards
     */
    public boolean isPostTier() {
        // Level 0 has no previous level.
        final int previousLevelIndex = viewModel.levelIndex() - 1;
        if (previousLevelIndex < 0) {
            return false;
        }
        // For a cell at level 3 this reads the rewards flag of ladder level 2. The ladder list
        // must hold at least levelIndex entries for this lookup to succeed.
        return stateManager.getLadderLevels().get(previousLevelIndex).hasRewards();
    }

    public SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor() {
        // The repository holds the last level whose unlock animation and the last level whose
        // completion animation were played. An animation recorded through setAnimationPlayed is
        // therefore not chosen again for that level.
        final int currentIndex = stateManager.getCurrentLevelIndex();
        final int cellIndex = viewModel.levelIndex();

        // Determine if you need to do the unlock animation for this level
        if (cellIndex == currentIndex) {
            // Example: with current level 2 and the last unlock animated at level 1, this returns
            // UNLOCK. Once setAnimationPlayed(UNLOCK) stores 2, the same cell returns NONE. Level
            // 0 never gets an unlock animation.
            if (cellIndex == 0 || cellIndex == repository.getLastAnimatedLadderUnlockLevel()) {
                // This is game 1, or you've already unlocked, so don't do an unlock animation
                return SoloSeriesUIStateManager.LadderAnimationType.NONE;
            } else {
                return SoloSeriesUIStateManager.LadderAnimationType.UNLOCK;
            }
        }

        // Deal with completing a level either because it's the previous level or because it's the completed final level
        if (cellIndex != currentIndex - 1 &&
                !(stateManager.isIndexOfLastLevel(cellIndex) && stateManager.isLevelAtIndexComplete(cellIndex))) {
            // No completion animation for this level
            return SoloSeriesUIStateManager.LadderAnimationType.NONE;
        }

        // Reached only for the level just below the current one, or for the final level once it is
        // complete. With current index 4, cell 3 qualifies and gets COMPLETION unless the
        // repository already records 3 as the last completion animated.
        if (cellIndex == repository.getLastAnimatedLadderCompletionLevel()) {
            // You've already done this one too
            return SoloSeriesUIStateManager.LadderAnimationType.NONE;
        } else {
            return SoloSeriesUIStateManager.LadderAnimationType.COMPLETION;
        }
    }

    public boolean isReadyToPlayAnimation() {
        return animationReady;
    }

    public void setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType type) {
        // NONE matches neither case, so it records nothing. Storing the index is what makes
        // getAnimationToPrepareFor return NONE for this level afterwards.
        switch(type) {
            case UNLOCK:
                repository.setLastAnimatedLadderUnlockLevel(viewModel.levelIndex());
                break;
            case COMPLETION:
                repository.setLastAnimatedLadderCompletionLevel(viewModel.levelIndex());
        }
    }

    public boolean shouldAnimateCTA() {
        // True only for the first ladder level, when it is the active level and the event config
        // marks the entry as coming from the games list first-time flow.
        return eosConfig.fromGamesListFtue()
                && viewModel.levelIndex() == 0
                && viewModel.activeLevel();
    }

    private void startHeartbeat() {
        if (countdownHeartbeat == null) {
            countdownHeartbeat = uiStateManager.createCountdownHeartbeat(viewModel.nextAttemptMillis());
        }
        // Stopping first means a repeat call, such as onViewActive after the constructor's start,
        // drops the earlier subscription instead of leaving two tickers refreshing the cell.
        stopHeartbeat();
        heartbeatSubscription = countdownHeartbeat.subscribe(tick -> {
            updateCellSafe();
        });
    }

    private void stopHeartbeat() {
        if (heartbeatSubscription != null) {
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }
    }

    @Override
    public void onViewActive() {
        super.onViewActive();
        startHeartbeat();
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
        stopHeartbeat();
    }

    private void handleCellClick() {
        // A cell stuck in processing shows the error dialog, tries a recovery and returns before
        // the click is logged. A game not on the local retry list triggers a challenge fetch. A
        // game on that list gets its pending actions resubmitted. If the game center cannot find
        // the game, the exception is swallowed and the normal click handling below runs.
        if (viewModel.inProcessingState()) {
            errorDialogNavigator.execute(false);
            final long gameId = viewModel.gameId();
            if (!gameListCache.isGameIdOnRetryList(gameId)) {
                // Just manually refresh if it isn't a local game to retry
                taxonomyHelper.trackError("click_ladder_processing_cell_fetch_challenges");
                stateManager.fetchChallenges();
                return;
            } else {
                // The game might be locally out of sync, let's submit pmas to fix if necessary.
                try {
                    taxonomyHelper.trackError("click_ladder_processing_cell_pending_moves");
                    gameCenter.submitPendingGameActionsForGame(gameId);
                    return;
                } catch (GameNotFoundException e) {
                    // Do nothing for now and just fall back to normal behavior
                }
            }
        }

        // The wait check reads the state manager's current level, not this cell's view model. So
        // while the current level is waiting, tapping any cell opens the bypass dialog.
        if (stateManager.getCurrentLevel().isWaitingForNextAttempt()) {
            bypassDialogNavigator.execute(SoloSeriesBypassDialogNavigator$Data.builder().build());

            if (viewModel.bypassCost() > 0) {
                taxonomyHelper.trackLadderCellCoins("click", viewModel.bypassCost(), viewModel.isRetry(),
                        stateManager.getCurrentEventAndLevelString());
            }
        } else {
            // The create-game flow is checked first, so the games list flow is tracked only when
            // the create-game flag is off. Each branch resets its own tooltip-viewed flag to
            // false.
            if (eosConfig.fromCreateGameFtue()) {
                taxonomyHelper.trackFTUECreateGameLobbyPlay();
                uiStateManager.setCreateGameTooltipViewed(false);
            } else if (eosConfig.fromGamesListFtue()) {
                taxonomyHelper.trackFTUELobbyPlay();
                uiStateManager.setFeatureCarouselTooltipViewed(false);
            }

            // An existing game opens by id and the manager enters the board. Otherwise the event
            // is marked started before the bot game is created.
            if (viewModel.activeGame()) {
                gameNavigator.execute(viewModel.gameId());
                soloSeriesManager.enterGameBoard(false);
            } else {
                soloSeriesManager.markEventStarted();
                createBotGameNavigator.execute(viewModel.botUserId());
            }
        }
        // Logged after both the bypass branch and the play branch, but never for the processing
        // paths that returned early.
        taxonomyHelper.trackLadderCell("clicked", viewModel.isBypass(), viewModel.bypassCost(), viewModel.activeGame(),
                viewModel.isRetry(), stateManager.getCurrentEventAndLevelString());
    }

    @Override
    public void onRightButtonClicked() {
        handleCellClick();
    }

    @Override
    public void onCellClicked() {
        handleCellClick();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case SOLO_SERIES_DIALOG_CHAIN_COMPLETED:
            case SOLO_SERIES_LADDER_LAYOUT_COMPLETED:
                // Both events take the same path. If animations are not yet allowed the event is
                // ignored, and a later event of either type can still set the flag and refresh the
                // cell.
                if (uiStateManager.canPlayLadderAnimations()) {
                    animationReady = true;
                    updateCellSafe();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the heartbeat and deregisters, so neither the timer nor the bus calls into a
        // destroyed cell. The constructor started both, so each constructed presenter needs this
        // call.
        super.onDestroy();
        stopHeartbeat();
        eventBus.deregisterHandler(this);
    }
}

/*
 * Drives the solo series your-move cell in the games list: it loads the cell's view model through
 * the use case, keeps the latest one for the view holder, and turns a click into opening the game,
 * opening the solo series screen or creating a bot game. Construction starts the load, first
 * creating a game when the config asks for auto creation and no game exists or is being made. Each
 * delivered view model refreshes the shared event-and-level label, redraws the cell and may log a
 * view, and the click path logs with the same label.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesConstants;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesYourMoveGameViewModelUseCase;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;

import rx.Observable;
import rx.Subscriber;

@AutoFactory
public class W3SoloSeriesYourMoveGamePresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesYourMoveGameViewHolder.Presenter {

    private GetSoloSeriesYourMoveGameViewModelUseCase getViewModelUseCase;
    private GameNavigator gameNavigator;
    private W3SoloSeriesNavigator soloSeriesNavigator;
    private W3CreateBotGameNavigator createBotGameNavigator;
    /**
     * Latest non-null view model from the use case; null until the first one arrives, so readers
     * here and in the view holder check it.
     */
    private W3SoloSeriesYourMoveGameViewModel gameViewModel;
    private SoloSeriesUIStateManager uiStateManager;
    private W3SoloSeriesEOSConfig eosConfig;
    private W3SoloSeriesManager soloSeriesManager;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private SoloSeriesActiveGameManager activeGameManager;
    private SoloSeriesStateManager stateManager;
    /**
     * Event and level label sent with the games-list cell tracking calls; recomputed in the
     * constructor and on each new view model.
     */
    private String eventAndLevelString;

    public W3SoloSeriesYourMoveGamePresenter(@Provided W3SoloSeriesNavigator soloSeriesNavigator,
                                             @Provided GameNavigator gameNavigator,
                                             @Provided W3CreateBotGameNavigator createBotGameNavigator,
                                             @Provided GetSoloSeriesYourMoveGameViewModelUseCase getViewModelUseCase,
                                             @Provided W3SoloSeriesManager soloSeriesManager,
                                             @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                             @Provided W3SoloSeriesEOSConfig eosConfig,
                                             @Provided SoloSeriesUIStateManager uiStateManager,
                                             @Provided SoloSeriesActiveGameManager activeGameManager,
                                             @Provided SoloSeriesStateManager stateManager) {
        super(W3SoloSeriesYourMoveGameViewHolder.class);

        this.getViewModelUseCase = getViewModelUseCase;
        this.soloSeriesNavigator = soloSeriesNavigator;
        this.createBotGameNavigator = createBotGameNavigator;
        this.gameNavigator = gameNavigator;
        this.uiStateManager = uiStateManager;
        this.soloSeriesManager = soloSeriesManager;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.activeGameManager = activeGameManager;
        this.stateManager = stateManager;

        // gameViewModel is still null here, so this takes the label of the current event without a
        // level.
        updateEventAndLevelString();

        // Auto creation needs all four conditions; the active-game checks stop a new game from
        // being requested while one exists or is already being created.
        if (this.eosConfig.getSurfacingBehavior() == W3SoloSeriesConstants.SoloSeriesSurfacingBehavior.AUTO_CREATE_GAME &&
                uiStateManager.areAutoStartSurfacingRequirementsMet(stateManager.getCurrentLadderEvent()) &&
                !activeGameManager.hasActiveSoloSeriesGame() &&
                !activeGameManager.isCreatingGame()) {
            // Both outcomes load the view model, so the cell is filled whether or not creation
            // worked.
            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                @Override
                public void onError(AppModelErrorCode error, String errorDetails) {
                    getViewModelUseCase.execute(null, gameViewModelSubscriber);
                }

                @Override
                public void onComplete(Game result) {
                    getViewModelUseCase.execute(null, gameViewModelSubscriber);
                }
            };

            W3SoloSeriesEventController eventController = stateManager.getCurrentLadderEvent();
            // Without an event or an open level there is nothing to create, so the load runs
            // straight away.
            if (eventController != null && eventController.getCurrentOpenLevel() != null) {
                activeGameManager.createSoloSeriesGame(eventController.getCurrentOpenLevel().getIndex(), eventController.getBotId(), callback);
            } else {
                getViewModelUseCase.execute(null, gameViewModelSubscriber);
            }

        } else {
            getViewModelUseCase.execute(null, gameViewModelSubscriber);
        }
    }

    /**
     * Initialized as a field, so it is already set when the constructor body, which runs after
     * field initializers, passes it to the use case. onCompleted and onError do nothing, so an
     * error leaves the previous view model and cell as they were.
     */
    final Subscriber<W3SoloSeriesYourMoveGameViewModel> gameViewModelSubscriber = new Subscriber<W3SoloSeriesYourMoveGameViewModel>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(W3SoloSeriesYourMoveGameViewModel viewModel) {
            // Null items are skipped, keeping the last good view model.
            if (viewModel != null) {
                gameViewModel = viewModel;
                updateEventAndLevelString();
                updateCellSafe();

                // A view is tracked only while the state manager reports isOnGL, and after the
                // label was refreshed so it carries this view model's level.
                if (stateManager.isOnGL()) {
                    taxonomyHelper.trackGamesListCell("viewed",
                            gameViewModel.botUserId(),
                            gameViewModel.isRetry(),
                            gameViewModel.isGameStarted(),
                            gameViewModel.payToPlayAmount(),
                            eventAndLevelString,
                            gameViewModel.movesLeft());
                }
            }
        }
    };

    private void updateEventAndLevelString() {
        // Prefers the level from the view model once one is set; otherwise asks for the current
        // event's label.
        if (gameViewModel != null && gameViewModel.levelIndex() != null) {
            eventAndLevelString = stateManager.getCurrentEventAndLevelString(gameViewModel.levelIndex());
        } else {
            eventAndLevelString = stateManager.getCurrentEventAndLevelString();
        }
    }
    @Override
    public W3SoloSeriesYourMoveGameViewModel getGameViewModel() {
        return gameViewModel;
    }

    @Override
    public boolean isLast() {
        // True only for the bottom position, which the view holder uses to hide the divider.
        return getPositionType() == RecyclerViewPresenter$PositionType.Bottom;
    }

    @Override
    public void onCellClicked() {
        // defer runs handleCellClick only at subscription, and subscribeOn moves that work onto
        // the executor scheduler, so navigation and tracking happen off the calling thread.
        Observable.defer(
                this::handleCellClick)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe();
    }

    private Observable handleCellClick() {
        // Reported with the surfacing event; stays your_move when a game exists or requirements
        // are not met, and becomes try_now on the surfacing path.
        String positionAction = "your_move";

        W3SoloSeriesEventController eventController = stateManager.getCurrentLadderEvent();
        if (gameViewModel != null && gameViewModel.gameId() != null) {
            // Only track auto create if no bot has been beaten yet and player hasn't made a move
            if (eventController != null && eventController.getNumBotsBeat() == 0 && !uiStateManager.hasPlayerMadeMove(gameViewModel.gameId())) {
                taxonomyHelper.trackAutoCreateCellClicked(stateManager.getCurrentEventAndLevelString(), String.valueOf(gameViewModel.gameId()));
            }

            gameNavigator.execute(gameViewModel.gameId());
            soloSeriesManager.enterGameBoard(true);
        } else {
            if (uiStateManager.areAutoStartSurfacingRequirementsMet(eventController)) {
                positionAction = "try_now";
                // AUTO_CREATE_GAME has no case and hits default, so with that behavior a click
                // without a game does nothing but tracking.
                switch (eosConfig.getSurfacingBehavior()) {
                    case OPEN_LANDING:
                        soloSeriesNavigator.execute(null);
                        break;
                    case OPEN_LANDING_AUTO_START:
                        soloSeriesNavigator.execute(true);
                        break;
                    case CREATE_GAME_ON_CLICK:
                        // Creating needs both the event and a view model for its level index; if
                        // either is missing the click only tracks.
                        if (eventController != null && gameViewModel != null) {
                            soloSeriesManager.markEventStarted();
                            createBotGameNavigator.execute(gameViewModel.levelIndex());
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // No game and surfacing requirements not met: fall back to opening solo series
                soloSeriesNavigator.execute(null);
            }
        }

        // The && chain tracks a click only with a view model, and the surfacing event follows only
        // when trackGamesListCell returns true.
        if (gameViewModel != null &&
                taxonomyHelper.trackGamesListCell("clicked",
                        gameViewModel.botUserId(),
                        gameViewModel.isRetry(),
                        gameViewModel.isGameStarted(),
                        gameViewModel.payToPlayAmount(),
                        eventAndLevelString,
                        gameViewModel.movesLeft())) {
            taxonomyHelper.trackGamesListCellSurfacing(positionAction,
                    eosConfig.getPositionInYourMove(),
                    eventAndLevelString,
                    gameViewModel.gameId());
        }

        // The emitted event controller only gives defer an Observable; the bare subscribe in
        // onCellClicked ignores the value.
        return Observable.just(eventController);
    }

    @Override
    public int getIdentificationColor() {
        // Same sidebar color the view holder sets on its identifier view.
        return R.color.gamelist_sidebar_soloseries;
    }
}

/*
 * Drives one game cell in the games list. It starts from a loading view model for the given game
 * and section, swaps in the cached view model once it is read on an I/O thread, and answers the
 * view holder's queries from whichever model is current. A cell tap records an analytics event for
 * games in progress and then opens the game. The right-hand button does one of three things: it
 * deletes through the attached Interactor, nudges through the game center, or starts a rematch
 * whose create type depends on the section and the board mode. The viewModel field is the state
 * that every query and handler reads, and it can be replaced after construction.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.GameUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3GameViewHolder;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

@AutoFactory
public class W3GamePresenter extends RecyclerViewPresenter<W3GamePresenter.Interactor> implements W3GameViewHolder.Presenter {
    private CreateGameAgainstUserNavigator createGameNavigator;
    private Words2GameCenter gameCenter;
    private Words2UserCenter userCenter;
    private Words2ConnectivityManager connectivityManager;
    private GameNavigator gameNavigator;
    private ExceptionLogger exceptionLogger;

    Words2ZTrackHelper tracker;

    /**
     * Current cell state. It starts as the loading model and is later replaced by applyViewModel,
     * so readers may see either one.
     */
    W3GameViewModel viewModel;

    public W3GamePresenter(@Provided CreateGameAgainstUserNavigator createGameNavigator,
                           @Provided GameNavigator gameNavigator,
                           @Provided Words2ZTrackHelper tracker,
                           @Provided Words2GameCenter gameCenter,
                           @Provided Words2UserCenter userCenter,
                           @Provided Words2ConnectivityManager connectivityManager,
                           @Provided W3GameListCache gameListCache,
                           @Provided ExceptionLogger exceptionLogger,
                           Game game, GamePresenter.GameSection section) {
        super(W3GameViewHolder.class);
        this.tracker = tracker;
        this.gameNavigator = gameNavigator;
        this.gameCenter = gameCenter;
        this.exceptionLogger = exceptionLogger;
        this.createGameNavigator = createGameNavigator;
        this.connectivityManager = connectivityManager;
        // The loading model is set before the background load is subscribed, so the view holder
        // has a model to read before the cache lookup finishes. If the lookup throws, the error
        // goes to the exception logger and this model stays.
        this.viewModel = W3GameViewModel.loadingModel(game, section);
        this.userCenter = userCenter;

        // Show the loading model until the cached view model is ready
        Observable.defer(() -> loadGameViewModel(gameListCache, game, section))
                .subscribeOn(Schedulers.io())
                .subscribe(loadedModel -> applyViewModel(this, loadedModel), this.exceptionLogger::e);
    }

    /**
     * The constructor wraps this in Observable.defer, so the cache lookup runs on subscription, on
     * the I/O scheduler thread, rather than on the thread that builds the presenter.
     */
    private static Observable<W3GameViewModel> loadGameViewModel(@Provided W3GameListCache gameListCache, Game game, GamePresenter.GameSection section) {
        return Observable.just(gameListCache.getGameViewModel(game, section));
    }

    /**
     * Runs on the I/O thread that emitted the model, because the subscription sets no observe
     * scheduler. Offline games hide the offline overlay and every other game shows it. The model
     * is replaced before updateCellSafe so that the refresh reads the new data.
     */
    private static void applyViewModel(W3GamePresenter presenter, W3GameViewModel viewModel) {
        presenter.mShowOverlayWhenOffline = !viewModel.game.isOfflineGame();
        presenter.viewModel = viewModel;
        presenter.updateCellSafe();
    }

    @Override
    public W3GameViewModel getGameViewModel() {
        return viewModel;
    }

    @Override
    public boolean isConnected()
    {
        return connectivityManager.isConnected();
    }

    @Override
    public boolean isCurrentlyOnline(long opponentId)
    {
        // Always checks the opponent of this cell's game
        return userCenter.isCurrentlyOnline(viewModel.opponentId);
    }

    @Override
    public int getIdentificationColor() {
        // Until the cached model arrives, this is the loading model's color.
        return this.viewModel.sidebarColor;
    }

    @Override
    public boolean isLast()
    {
        // True only for the cell placed at the bottom position.
        return getPositionType() == RecyclerViewPresenter$PositionType.Bottom;
    }

    /**
     * The delete button replaces the normal right action only in the GAME_OVER section, and only
     * when shouldShow is set. Every other case recomputes the default button.
     */
    public void shouldShowDelete(boolean shouldShow) {
        if (viewModel.section == GamePresenter.GameSection.GAME_OVER && shouldShow) {
            viewModel.setRightActionButtonDelete();
        } else {
            viewModel.updateRightActionButton();
        }
    }

    @Override
    public void onCellClicked() {
        // Track clicks on cells of games that are still in progress
        final Game game = viewModel.game;
        // Only your-turn and their-turn games are tracked, and the move label follows whose turn
        // it is. The minutes value is computed from the game after it is converted to the words2
        // game type.
        if (game.isYourTurn() || game.isTheirTurn()) {
            final long minutesSinceLastMove = GameUtils.getMinutesSinceLastMove(com.meldelix.words2.game.data.GameConverter.fromFrameworkGame(game));
            final boolean isOpponentCurrentlyOnline = userCenter.isCurrentlyOnline(game.getOpponentId());
            tracker.countFlowsGameslist(game.isYourTurn() ? "your_move" : "their_move",
                    "clicked",
                    isOpponentCurrentlyOnline ? "present" : "not_present",
                    String.valueOf(minutesSinceLastMove),
                    String.valueOf(game.getOpponentId()),
                    String.valueOf(game.getGameId()));
        }

        // Cells in the matchmaking display state do not open a game, although an in-progress click
        // is still counted above.
        if(game.getDisplayState() != Game.DisplayState.MATCHMAKING) {
            gameNavigator.execute(game.getGameId());
        }
    }

    @Override
    public void onRightButtonClicked() {
        // No button is set, so there is nothing to act on.
        if (viewModel.cellButton == null) {
            return;
        }

        switch (viewModel.cellButton) {
            case Delete:
                final Interactor interactor = getInteractor();
                // Without an attached interactor, the delete click is dropped.
                if (interactor != null) {
                    interactor.onGameCellDeleteClicked(this, viewModel.game.getGameId());
                }
                break;
            case Nudge:
                try {
                    gameCenter.nudgeGame(viewModel.game.getGameId(), new AppModelCallback<Void>() {
                        @Override
                        public void onComplete(Void value) {
                            // On success the cell is marked unstarted, the click is counted, and
                            // the adapter redraws this cell.
                            viewModel.isUnstarted = true;
                            tracker.countFlowsGameslist("nudge_button", "clicked");
                            mAdapter.handleDataChange(W3GamePresenter.this);
                        }

                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            // Refresh the cell even if the nudge failed
                            mAdapter.handleDataChange(W3GamePresenter.this);
                        }
                    }, ThreadMode.BackgroundThreadCallbackToUI);
                } catch (GameNotFoundException e) {
                    // Ignored
                }
                break;
            case Rematch:
                // The RESULTS section maps to the results rematch type. Every other section,
                // GAME_OVER included, maps to completed games.
                boolean isGameOver = viewModel.section == GamePresenter.GameSection.RESULTS;
                GamelistFragmentListener.GamelistRematchCellType rematchType = isGameOver
                        ? GamelistFragmentListener.GamelistRematchCellType.RESULTS
                        : GamelistFragmentListener.GamelistRematchCellType.COMPLETED_GAMES;

                Game game = viewModel.game;
                if (game == null) {
                    return;
                }

                if (isGameOver) {
                    // Only rematches from the results section send the detailed click event.
                    trackRematchResultsClick(game);
                }

                try {
                    // Marks the game's current display state as viewed. A runtime failure is
                    // reported to the application, and the rematch still goes ahead.
                    com.meldelix.words2.W2ComponentProvider.get().provideGameRepository().updateGameCurrentDisplayStateViewed(game.getGameId());
                } catch (RuntimeException e) {
                    Words2Application.getInstance().caughtException(e);
                }

                final long opponentId = game.getOpponentId();
                // Word flows tracking:
                Words2ZTrackHelper.getInstance().countFlowsGameslist("rematch_button", "clicked");

                if (game == null) {
                    return;
                }

                // This default stays in place for results games whose board mode is neither FAST
                // nor CLASSIC.
                Game.CreateType type = Game.CreateType.RematchResultsGameslist;

                // For example, a FAST game in the RESULTS section becomes
                // FastRematchResultsGameslist. A CLASSIC game from completed games falls to the
                // default branch and becomes RematchCompletedGameslist.
                switch (rematchType) {
                    case RESULTS: {
                        switch (game.getGameBoardMode()) {
                            case FAST:
                                type = Game.CreateType.FastRematchResultsGameslist;
                                break;
                            case CLASSIC:
                                type = Game.CreateType.RematchResultsGameslist;
                                break;
                            default: break;
                        }
                        break;
                    }
                    case COMPLETED_GAMES: {
                        switch (game.getGameBoardMode()) {
                            case FAST:
                                type = Game.CreateType.FastRematchCompletedGameslist;
                                break;
                            default:
                                type = Game.CreateType.RematchCompletedGameslist;
                                break;
                        }
                        break;
                    }
                }

                // The create type is passed by its enum name to GameCreateType.mapCreateType, and
                // the language comes from the game's locale code. The literal games_list is sent
                // as the last value.
                CreateGameAgainstUserData data = CreateGameAgainstUserData.create(opponentId, com.meldelix.words2.game.data.GameCreateType.mapCreateType(type.name()), com.meldelix.words2.game.data.GameLanguage.fromLanguageCode(game.getLocale()), "games_list");
                createGameNavigator.execute(data);
                break;
            default: break;
        }
    }

    /**
     * Sends the results rematch click event. The online flag is the opponent's.
     */
    private void trackRematchResultsClick(@NonNull Game game) {
        String opponentId = String.valueOf(game.getOpponentId());
        // Stays null, and is sent as null, when the update time reads -1.
        String timestamp = null;

        // Minutes since the game was last updated, if known
        long now = Calendar.getInstance().getTimeInMillis();
        long updatedAt = game.getUpdatedAt().getTime(); // milliseconds
        if (updatedAt != -1) {
            // Whole minutes, truncated. For example, now minus updatedAt of 150000 ms gives 2.
            timestamp = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(now - updatedAt));
        }

        long userId = -1;
        // If the user is not found, the exception is reported and the method goes on with -1.
        try {
            userId = userCenter.getUserId();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        // The online flag checks the game's opponent, not the current user.
        boolean onlineElementPresent = userCenter.isCurrentlyOnline(game.getOpponentId());

        String flowData = onlineElementPresent ? "online"
                : "not_online";

        Words2ZTrackHelper.getInstance().countFlowsGameslist(
                "rematch_button_results",
                "clicked",
                flowData,
                timestamp,
                opponentId,
                String.valueOf(game.getGameId()));
    }

    /**
     * Implemented by the list owner to handle delete clicks. The presenter passes itself along
     * with the game id, so the owner knows which cell asked.
     */
    public interface Interactor {
        void onGameCellDeleteClicked(W3GamePresenter presenter, long gameId);
    }
}

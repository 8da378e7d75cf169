/*
 * Builds the view model for the solo series entry when the player has the move. With an active
 * game it reads the current level and config, simulates the game against the level's bot, and
 * fills in scores, moves left, the bot's last word and bypass data. Without one it emits only the
 * bot name, avatar, retry flag and not started. buildUseCaseObservable defers the work until
 * subscription.
 */
package com.meldelix.wwf3.soloseries.ui.usecase;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGameViewModel;
import com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGameViewModel.Builder;
import com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGameViewModel.MoveType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSoloSeriesYourMoveGameViewModelUseCase extends UseCase<W3SoloSeriesYourMoveGameViewModel,Void>
{
    private final SoloSeriesActiveGameManager activeGameManager;
    private final W3SoloSeriesEOSConfig eosConfig;
    private GameSimulator gameSimulator;
    private final SoloSeriesStateManager stateManager;

    @Inject
    public GetSoloSeriesYourMoveGameViewModelUseCase(MemoryLeakMonitor memoryLeakMonitor, GameSimulator gameSimulator, W3SoloSeriesEOSConfig eosConfig, SoloSeriesActiveGameManager activeGameManager, SoloSeriesStateManager stateManager, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.gameSimulator = gameSimulator;
        this.eosConfig = eosConfig;
        this.activeGameManager = activeGameManager;
        this.stateManager = stateManager;
    }

    @Override
    public Observable<W3SoloSeriesYourMoveGameViewModel> buildUseCaseObservable(Void ignored)
    {
        // defer reads the active game and level afresh for each subscription instead of once when
        // the observable is built.
        return Observable.defer(() -> loadViewModel(this));
    }

    public static Observable<W3SoloSeriesYourMoveGameViewModel> loadViewModel(GetSoloSeriesYourMoveGameViewModelUseCase useCase)
    {
        // Whether this is null picks between the started model and the not-started model below.
        Game game = useCase.activeGameManager.getActiveSoloSeriesGame();
        if (game != null)
        {
            W3SoloSeriesLevelController w3SoloSeriesLevelController = useCase.stateManager.getCurrentLevel();
            Long gameId;
            W3SoloSeriesYourMoveGameViewModel.Builder builder;
            if (game != null)
            {
                gameId = game.getGameId();
            }
            else
            {
                gameId = null;
            }
            // numMovesLeft starts at the full per-level allowance and is overwritten below once
            // the simulated move count is known.
            builder = W3SoloSeriesYourMoveGameViewModel.builder().botName(w3SoloSeriesLevelController.getBotName()).avatarUrl(w3SoloSeriesLevelController.getPictureUrl()).isGameStarted(true).activeGameId(gameId).numMovesLeft(useCase.eosConfig.getPlayerMovesPerLevel()).isRetry(w3SoloSeriesLevelController.isRetrying());
            if (gameId != null)
            {
                // Simulates the active game against the level's bot to get scores, the bot's last
                // word and how many moves the player has made.
                GameSimulationResult gameSimulationResult = useCase.gameSimulator.simulateGame(gameId, w3SoloSeriesLevelController.getBotId());
                // lastWordScore and botScore start at zero so the null-simulation path reports
                // nothing scored.
                int lastWordScore = 0;
                int botScore = 0;
                int playerScore;
                int playerMoves;
                String lastWord;
                if (gameSimulationResult != null)
                {
                    botScore = gameSimulationResult.opponentScore();
                    playerScore = gameSimulationResult.currentUserScore();
                    lastWord = gameSimulationResult.lastWordPlayed();
                    lastWordScore = gameSimulationResult.lastWordPlayedScore();
                    playerMoves = gameSimulationResult.numberOfPlayerMoves();
                }
                else
                {
                    // With no simulation the player counts as having made no moves, so moves left
                    // equals the full allowance, and the last word is empty.
                    playerMoves = 0;
                    playerScore = 0;
                    lastWord = "";
                }
                // Moves left is the allowance minus moves made, e.g. 10 allowed and 3 made leaves
                // 7; the bot's last move type is always set to Play here, and bypass data comes
                // from the current level.
                builder = builder.numMovesLeft(useCase.eosConfig.getPlayerMovesPerLevel() - playerMoves).lastBotMoveType(W3SoloSeriesYourMoveGameViewModel.MoveType.Play).lastBotWordPlayed(lastWord).lastBotMoveScore(lastWordScore).botScore(botScore).playerScore(playerScore).payToPlayAmount(w3SoloSeriesLevelController.getBypassWaitCoinCost()).bypassAvailable(w3SoloSeriesLevelController.isWaitingForNextAttempt());
            }
            return Observable.just(builder.build());
        }
        else
        {
            useCase.stateManager.getCurrentLadderEvent();
            W3SoloSeriesLevelController w3SoloSeriesLevelController = useCase.stateManager.getCurrentLevel();
            // The not-started model sets no scores, moves, game id or bypass fields, leaving them
            // unset on the builder.
            return Observable.just(W3SoloSeriesYourMoveGameViewModel.builder().botName(w3SoloSeriesLevelController.getBotName()).avatarUrl(w3SoloSeriesLevelController.getPictureUrl()).isRetry(w3SoloSeriesLevelController.isRetrying()).isGameStarted(false).build());
        }
    }
}

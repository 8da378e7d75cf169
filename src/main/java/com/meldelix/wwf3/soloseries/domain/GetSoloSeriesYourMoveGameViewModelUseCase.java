/*
 * Produces the solo series entry for the "your move" list as a single-item RxJava stream. On
 * subscription it looks up the active solo series game. With none, it emits a placeholder built
 * from the current level. With one, it loads the level matching the game's goalIndex and falls
 * back to the placeholder if that level is missing. For an active game it also runs the game
 * simulator to fill in the scores, the bot's last word and the moves left, and adds the bypass
 * cost and desperate-buy state.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesYourMoveGameViewModel;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSoloSeriesYourMoveGameViewModelUseCase extends UseCase<W3SoloSeriesYourMoveGameViewModel, Void> {

    private GameSimulator gameSimulator;
    private final SoloSeriesActiveGameManager activeGameManager;
    private final SoloSeriesStateManager stateManager;

    @Inject
    public GetSoloSeriesYourMoveGameViewModelUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                                     final GameSimulator gameSimulator,
                                                     final SoloSeriesActiveGameManager activeGameManager,
                                                     final SoloSeriesStateManager stateManager,
                                                     @Named("scheduler_subscriber") final Scheduler scheduler_subscriber,
                                                     @Named("scheduler_observer") final Scheduler scheduler_observer) {
        super(memoryLeakMonitor, scheduler_subscriber, scheduler_observer);
        this.gameSimulator = gameSimulator;
        this.activeGameManager = activeGameManager;
        this.stateManager = stateManager;
    }

    /**
     * Chooses between the game and placeholder view models at subscription time; the raw
     * Observable emits exactly one item.
     */
    private Observable observeViewModel() {
        Game activeGame = activeGameManager.getActiveSoloSeriesGame();
        if(activeGame != null) {
            return Observable.just(buildGameViewModel(activeGame));
        }
        else {
            return Observable.just(buildPlaceholderViewModel());
        }
    }

    @Override
    public Observable<W3SoloSeriesYourMoveGameViewModel> buildUseCaseObservable(Void aVoid) {
        // Deferring makes the active game lookup happen at each subscription, so a game started or
        // finished between subscriptions is reflected. Without it the choice would be fixed when
        // the observable is built.
        return Observable.defer(() -> observeViewModel());
    }

    /**
     * Used both when no game is active and when the game's goalIndex has no matching level. It
     * sets only the level fields and isGameStarted false, leaving scores, moves and bypass data
     * unset.
     */
    private W3SoloSeriesYourMoveGameViewModel buildPlaceholderViewModel() {
        W3SoloSeriesLevelController currentLevel = stateManager.getCurrentLevel();
        return W3SoloSeriesYourMoveGameViewModel.builder()
                   .botName(currentLevel.getBotName())
                   .avatarUrl(currentLevel.getPictureUrl())
                   .profileFrameId(currentLevel.getProfileFrameId())
                   .isRetry(currentLevel.isRetrying())
                   .isGameStarted(false)
                   .levelIndex(currentLevel.getIndex())
                   .build();
    }

    private W3SoloSeriesYourMoveGameViewModel buildGameViewModel(Game activeGame) {
        // The level comes from the game's goalIndex rather than the current level, so the entry
        // describes the level the game was started for.
        W3SoloSeriesLevelController currentLevel = stateManager.getLevelAtIndex(activeGame.getGameData().goalIndex());
        if(currentLevel == null) {
            return buildPlaceholderViewModel();
        }

        Long activeGameId = null;
        if(activeGame != null) {
            activeGameId = activeGame.getGameId();
        }

        // The full move allowance for this game. It is used as numMovesLeft before any simulation
        // and is reduced below once moves are counted.
        int maxMovesPerLevel = activeGameManager.getPlayerMovesPerLevelForGame(activeGame);

        W3SoloSeriesYourMoveGameViewModel.Builder builder = W3SoloSeriesYourMoveGameViewModel.builder()
                                                                .botName(currentLevel.getBotName())
                                                                .avatarUrl(currentLevel.getPictureUrl())
                                                                .profileFrameId(currentLevel.getProfileFrameId())
                                                                .isGameStarted(true)
                                                                .activeGameId(activeGameId)
                                                                .isRetry(currentLevel.isRetrying())
                                                                .levelIndex(currentLevel.getIndex())
                                                                .numMovesLeft(maxMovesPerLevel)
                                                                .isRetry(currentLevel.isRetrying());

        if(activeGameId != null) {
            // Defaults used when the simulator returns null: zero scores, zero moves made and an
            // empty bot word.
            int botScore = 0;
            int playerScore = 0;
            int playerMovesMade = 0;
            String botWord = "";
            int botWordScore = 0;

            GameSimulationResult gameSimulationResult = gameSimulator.simulateGame(activeGameId,
                currentLevel.getBotId(), false);
            if(gameSimulationResult != null) {
                botScore = gameSimulationResult.opponentScore();
                playerScore = gameSimulationResult.currentUserScore();
                playerMovesMade = gameSimulationResult.numberOfPlayerMoves();
                botWord = gameSimulationResult.lastWordPlayed();
                botWordScore = gameSimulationResult.lastWordPlayedScore();
            }

            // Example: with 10 moves allowed per level and 3 player moves simulated, numMovesLeft
            // becomes 7; a null simulation keeps it at 10.
            builder = builder.numMovesLeft(maxMovesPerLevel - playerMovesMade)
                          .lastBotMoveType(W3SoloSeriesYourMoveGameViewModel.MoveType.PLAY)
                          .lastBotWordPlayed(botWord)
                          .lastBotMoveScore(botWordScore)
                          .botScore(botScore)
                          .playerScore(playerScore)
                          .payToPlayAmount(currentLevel.getBypassWaitCoinCost())
                          .bypassAvailable(currentLevel.isWaitingForNextAttempt())
                          .hasUsedDesperateBuy(activeGame.getGameData().usedDesperateBuy());
        }

        return builder.build();
    }
}

/*
 * Produces the solo series entry for the "their move" list as a single-item RxJava stream. On
 * subscription it asks the UI state manager whether the entry should appear and reads the current
 * level for bot details, timing and bypass cost. It then checks the active solo series game. Only
 * when that game's goalIndex matches the current level's index is the entry marked started and
 * scored through the game simulator; otherwise it keeps zero scores and a not-started state.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGameViewModel;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSoloSeriesTheirMoveGameViewModelUseCase extends UseCase<W3SoloSeriesTheirMoveGameViewModel, Void> {

    private final SoloSeriesUIStateManager uiStateManager;

    private final SoloSeriesStateManager stateManager;

    private final SoloSeriesActiveGameManager activeGameManager;

    private GameSimulator gameSimulator;

    @Inject
    public GetSoloSeriesTheirMoveGameViewModelUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                                      final SoloSeriesUIStateManager uiStateManager,
                                                      @Named("scheduler_subscriber") final Scheduler scheduler_subscriber,
                                                      @Named("scheduler_observer") final Scheduler scheduler_observer,
                                                      final SoloSeriesStateManager stateManager,
                                                      final SoloSeriesActiveGameManager activeGameManager,
                                                      GameSimulator gameSimulator) {
        super(memoryLeakMonitor, scheduler_subscriber, scheduler_observer);
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;
        this.activeGameManager = activeGameManager;
        this.gameSimulator = gameSimulator;
    }

    /**
     * Returns a raw Observable that emits the built view model once. When the entry is hidden,
     * that single item is null rather than the stream being empty.
     */
    private Observable observeViewModel() {
        return Observable.just(buildViewModel());
    }

    @Override
    public Observable<W3SoloSeriesTheirMoveGameViewModel> buildUseCaseObservable(Void aVoid) {
        // Deferring means buildViewModel runs at each subscription, not when this method is
        // called, so every subscriber sees the state managers' values at that moment. Without it
        // the result would be computed once, eagerly.
        return Observable.defer(() -> observeViewModel());
    }

    /**
     * Returns null when the solo series should not be shown in the "their move" list.
     */
    private W3SoloSeriesTheirMoveGameViewModel buildViewModel() {
        if(!uiStateManager.shouldShowInTheirMove()) {
            return null;
        }

        W3SoloSeriesLevelController currentLevel = stateManager.getCurrentLevel();

        // The defaults assume no game is under way: isGameStarted is false and both scores are 0.
        // Later steps overwrite these only for a matching active game.
        W3SoloSeriesTheirMoveGameViewModel.Builder builder = W3SoloSeriesTheirMoveGameViewModel.builder()
                                                                 .botName(currentLevel.getBotName())
                                                                 .botUserId(currentLevel.getBotId())
                                                                 .avatarUrl(currentLevel.getPictureUrl())
                                                                 .profileFrameId(currentLevel.getProfileFrameId())
                                                                 .isGameStarted(false)
                                                                 .timeAvailableAt(currentLevel.getNextAttemptMillis())
                                                                 .payToPlayAmount(currentLevel.getBypassWaitCoinCost())
                                                                 .bypassAvailable(currentLevel.isWaitingForNextAttempt())
                                                                 .botScore(0)
                                                                 .playerScore(0)
                                                                 .levelIndex(currentLevel.getIndex())
                                                                 .isRetry(currentLevel.isRetrying());

        Game activeGame = activeGameManager.getActiveSoloSeriesGame();
        if(activeGame != null) {
            // goalIndex is a boxed Integer and may be null. It is compared with the level index
            // only after the null check, so a game without a goal index is treated as not started.
            Integer levelIndex = activeGame.getGameData().goalIndex();
            // Example: with current level index 4, an active game whose goalIndex is 4 marks the
            // entry started, while a goalIndex of 3 leaves the defaults.
            if(levelIndex != null && currentLevel.getIndex() == levelIndex) {
                builder.isGameStarted(true);

                GameSimulationResult gameSimulationResult = gameSimulator.simulateGame(activeGame.getGameId(), currentLevel.getBotId(), false);
                // A null simulation result keeps the started flag but leaves both scores at 0.
                if(gameSimulationResult != null) {
                    builder.botScore(gameSimulationResult.opponentScore());
                    builder.playerScore(gameSimulationResult.currentUserScore());
                }
            }
        }

        return builder.build();
    }
}

/*
 * Builds the view model for the solo series entry while the bot has the move. loadViewModel()
 * first asks the UI state manager whether to show it at all and emits a single null if not.
 * Otherwise it fills bot details, the next attempt time and the bypass cost from the current
 * level; if an active game exists, it marks the game started and takes the scores from a
 * simulation. buildUseCaseObservable defers all of this until subscription.
 */
package com.meldelix.wwf3.soloseries.ui.usecase;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGameViewModel;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGameViewModel;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSoloSeriesTheirMoveGameViewModelUseCase extends UseCase<W3SoloSeriesTheirMoveGameViewModel,Void>
{
    private final SoloSeriesActiveGameManager activeGameManager;
    private GameSimulator gameSimulator;
    private final SoloSeriesStateManager stateManager;
    private final SoloSeriesUIStateManager uiStateManager;

    @Inject
    public GetSoloSeriesTheirMoveGameViewModelUseCase(MemoryLeakMonitor memoryLeakMonitor, SoloSeriesUIStateManager uiStateManager, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, SoloSeriesStateManager stateManager, SoloSeriesActiveGameManager activeGameManager, GameSimulator gameSimulator)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;
        this.activeGameManager = activeGameManager;
        this.gameSimulator = gameSimulator;
    }

    public static Observable<W3SoloSeriesTheirMoveGameViewModel> loadViewModel(GetSoloSeriesTheirMoveGameViewModelUseCase useCase)
    {
        W3SoloSeriesTheirMoveGameViewModel w3SoloSeriesTheirMoveGameViewModel;
        Game game;
        GameSimulationResult gameSimulationResult;
        // Emitting null rather than an empty stream means subscribers still get one item and must
        // handle a null view model.
        if (!useCase.uiStateManager.shouldShowInTheirMove())
        {
            w3SoloSeriesTheirMoveGameViewModel = null;
            return Observable.just(w3SoloSeriesTheirMoveGameViewModel);
        }
        W3SoloSeriesLevelController currentLevel = useCase.stateManager.getCurrentLevel();
        // Not started and zero scores are the defaults unless an active game overrides them below;
        // bypassAvailable mirrors whether the level is waiting for its next attempt, and
        // payToPlayAmount is that bypass's coin cost.
        W3SoloSeriesTheirMoveGameViewModel.Builder builder = W3SoloSeriesTheirMoveGameViewModel.builder().botName(currentLevel.getBotName()).botUserId(currentLevel.getBotId()).avatarUrl(currentLevel.getPictureUrl()).isGameStarted(false).timeAvailableAt(currentLevel.getNextAttemptMillis()).payToPlayAmount(currentLevel.getBypassWaitCoinCost()).bypassAvailable(currentLevel.isWaitingForNextAttempt()).botScore(0).playerScore(0).isRetry(currentLevel.isRetrying());
        game = useCase.activeGameManager.getActiveSoloSeriesGame();
        if (game != null)
        {
            builder.isGameStarted(true);
            // Simulates the active game against the current level's bot to get up-to-date scores
            // for both sides.
            gameSimulationResult = useCase.gameSimulator.simulateGame(game.getGameId(), currentLevel.getBotId());
            // A null simulation keeps both scores at zero while the game still shows as started.
            if (gameSimulationResult != null)
            {
                builder.botScore(gameSimulationResult.opponentScore());
                builder.playerScore(gameSimulationResult.currentUserScore());
            }
        }
        w3SoloSeriesTheirMoveGameViewModel = builder.build();
        return Observable.just(w3SoloSeriesTheirMoveGameViewModel);
    }

    @Override
    public Observable<W3SoloSeriesTheirMoveGameViewModel> buildUseCaseObservable(Void ignored)
    {
        // defer postpones reading manager state until subscription, so each subscriber sees the
        // current state rather than the state when the observable was built.
        return Observable.defer(() -> loadViewModel(this));
    }
}

/*
 * Wraps a scan of the repository's stored games in an Observable, built by the UseCase base class
 * contract with the two named schedulers.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Finds the stored game still in progress against the given opponent. Emits its id, or 0 when
 * there is none.
 */
public class GetGameIdWithStreakUserUseCase extends UseCase<Long, Long> {
    private final GameRepository gameRepository;

    @Inject
    public GetGameIdWithStreakUserUseCase(GameRepository gameRepository,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscribeScheduler,
            @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.gameRepository = gameRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Long opponentId) {
        // fromCallable defers the scan until subscription, so the games are read afresh each time
        // the observable is subscribed, not when it is built.
        return Observable.fromCallable(() -> {
            for (Game game : gameRepository.getGames()) {
                // The first match in getGames order wins. For example, opponent 7 with a finished
                // game followed by an open game 42 gives 42.
                if (game.getOpponentId() == opponentId && !game.isGameOver()) {
                    return game.getGameId();
                }
            }
            // 0 signals that no game matched; it is not a real game id.
            return 0L;
        });
    }
}

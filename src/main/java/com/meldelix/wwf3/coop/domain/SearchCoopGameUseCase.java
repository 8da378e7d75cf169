package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Joins any open party of the mode searched for, with teams of the size that mode plays; emits
 * the party message of the party joined. No mode searches the default lightning round.
 */
public class SearchCoopGameUseCase extends UseCase<CoopMessage, CoopGameType> {
    private final CoopRepository coopRepository;
    private final CoopManager coopManager;

    @Inject
    public SearchCoopGameUseCase(CoopRepository coopRepository,
                                 CoopManager coopManager,
                                 MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.coopRepository = coopRepository;
        this.coopManager = coopManager;
    }

    @Override
    public Observable<CoopMessage> buildUseCaseObservable(final CoopGameType gameType) {
        return Observable.defer(() -> coopRepository.joinAvailableParty(
                coopManager.getTeamSizeForGameType(gameType), null));
    }
}

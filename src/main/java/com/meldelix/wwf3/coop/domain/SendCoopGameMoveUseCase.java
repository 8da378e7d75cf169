package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.coop.data.CoopRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Sends the move the board made, as the JSON the board wrote, to the coop server. The answer
 * comes back through the repository's network relay, so this emits nothing.
 */
public class SendCoopGameMoveUseCase extends UseCase<Void, String> {
    private final CoopRepository coopRepository;

    @Inject
    public SendCoopGameMoveUseCase(CoopRepository coopRepository,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.coopRepository = coopRepository;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final String jsonMove) {
        return Observable.defer(() -> {
            coopRepository.sendMovePlayed(jsonMove);
            return Observable.<Void>empty();
        });
    }
}

/*
 * Grants the daily drip mystery box through W3DailyDripManager.grant() and delivers every granted
 * Product together as one List.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GrantDailyDripMysteryBoxUseCase extends UseCase<List<Product>,Void> {

    private final W3DailyDripManager manager;

    @Inject
    public GrantDailyDripMysteryBoxUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer")Scheduler observerScheduler, W3DailyDripManager manager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<List<Product>> buildUseCaseObservable(Void aVoid) {
        // toList buffers each Product and emits the list only after grant() completes. An empty
        // grant yields an empty list, a grant that never completes emits nothing, and an error
        // drops the buffered items.
        return manager.grant()
                .toList();
    }
}

package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.base.recyclerview.Section;

import rx.Scheduler;

/**
 * Base use case for Reward Drawer Section Providers.
 *
 * These provide pieces (encapsulated by {@link Section}) of the Reward Drawer.
 */

public abstract class BaseDrawerRewardSectionProviderUseCase extends UseCase<Section, Void> {
    /**
     * GetRewardSectionsUseCase calls buildUseCaseObservable on each subclass directly and passes
     * null as the argument. Subclasses must not depend on their input.
     */
    public BaseDrawerRewardSectionProviderUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                  Scheduler subscriberScheduler,
                                                  Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    }
}

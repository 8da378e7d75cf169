/*
 * Abstract base for use cases that each emit DrawerSection items without a parameter. It passes
 * the leak monitor and both schedulers to UseCase unchanged and adds no behaviour of its own.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.common.drawer.DrawerSection;

import rx.Scheduler;

public abstract class BaseDrawerRewardSectionProviderUseCase extends UseCase<DrawerSection, Void> {
    public BaseDrawerRewardSectionProviderUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                  Scheduler defaultObserverScheduler,
                                                  Scheduler subscriberScheduler) {
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
    }
}

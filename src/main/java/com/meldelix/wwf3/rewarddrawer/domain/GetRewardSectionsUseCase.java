package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Collects the sections of every provider reported by the manager into one list, ordered by
 * priority.
 */
public class GetRewardSectionsUseCase extends UseCase<List<DrawerSection>, Void> {
    private RewardDrawerManager rewardDrawerManager;

    @Inject
    public GetRewardSectionsUseCase(RewardDrawerManager rewardDrawerManager,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                    @Named("scheduler_observer") Scheduler subscriberScheduler) {
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<List<DrawerSection>> buildUseCaseObservable(Void unused) {
        // getSectionUseCases() is read when this method runs, not on subscribe, so providers added
        // later need a fresh build. The list is emitted only after every section observable
        // completes. One that never completes holds it back, and an error from any one fails the
        // whole result. With no providers, an empty list is emitted.
        return Observable.just(rewardDrawerManager.getSectionUseCases())
                .flatMap(GetRewardSectionsUseCase::mergeSectionObservables)
                .toSortedList(GetRewardSectionsUseCase::compareSectionPriorities);
    }

    // Get each of the section observables and merge their results into an Observable sequence that will
    // have the individual items from each section Observable as they are emitted.
    // The result of the Observable used to return all of the sections will be emitted as a single list containing
    // the sections that have been emitted from this Observable. This means that any sections that did not emit any items
    // will be absent from the list.
    private static Observable<DrawerSection> mergeSectionObservables(List<BaseDrawerRewardSectionProviderUseCase> listOfUseCases) {
        List<Observable<DrawerSection>> observablesToMerge = new ArrayList<>();
        for (BaseDrawerRewardSectionProviderUseCase useCase : listOfUseCases) {
            // Each provider's observable is built at subscribe time, inside flatMap, with null
            // because the argument type is Void.
            observablesToMerge.add(useCase.buildUseCaseObservable(null));
        }
        return Observable.merge(observablesToMerge);
    }

    /**
     * Sorts by ascending priority, so priorities 3, 1, 2 come out as 1, 2, 3. Integer.compare
     * avoids the overflow that subtracting two priorities could cause.
     */
    private static Integer compareSectionPriorities(DrawerSection drawerSection1, DrawerSection drawerSection2) {
        return Integer.compare(drawerSection1.getPriority(), drawerSection2.getPriority());
    }
}

/*
 * Collects the drawer's sections into one list. It asks RewardDrawerManager for its section
 * provider use cases, builds each provider's observable, merges them all, and gathers every
 * emitted Section into a single List. That List is emitted once every source has completed.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetRewardSectionsUseCase extends UseCase<List<Section>, Void> {
    private RewardDrawerManager rewardDrawerManager;

    @Inject
    public GetRewardSectionsUseCase(RewardDrawerManager rewardDrawerManager,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<List<Section>> buildUseCaseObservable(Void unused) {
        // The list reference is taken when this method runs, but the loop below iterates it only
        // when the observable is subscribed.
        return Observable.just(rewardDrawerManager.getSectionUseCases())
                .flatMap(new Func1<List<BaseDrawerRewardSectionProviderUseCase>, Observable<Section>>() {
                    @Override
                    public Observable<Section> call(List<BaseDrawerRewardSectionProviderUseCase> sectionUseCases) {
                        List<Observable<Section>> sectionObservables = new ArrayList<>();

                        for (BaseDrawerRewardSectionProviderUseCase sectionUseCase : sectionUseCases) {
                            // Each provider's observable is built directly, with null standing in
                            // for its Void parameter.
                            sectionObservables.add(sectionUseCase.buildUseCaseObservable(null));
                        }

                        // merge emits Sections as they arrive, so the list order matches the
                        // provider order only when each source emits synchronously. An empty
                        // provider list yields an empty List. An error in any source fails the
                        // whole result, and a source that never completes keeps toList from ever
                        // emitting.
                        return Observable.merge(sectionObservables);
                    }
                })
            .toList();
    }
}

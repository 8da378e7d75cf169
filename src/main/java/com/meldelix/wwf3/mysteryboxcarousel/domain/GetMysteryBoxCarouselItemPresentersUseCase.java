/*
 * Turns the map of claimable mystery boxes from the carousel manager into a list of carousel item
 * presenters, one per box. It leaves out boxes whose type the box manager reports as excluded.
 * UseCase, which gets the leak monitor and the two named schedulers, runs the observable that
 * buildUseCaseObservable returns. That observable re-emits one filtered list for each map the
 * source emits.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenter;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMysteryBoxCarouselItemPresentersUseCase extends UseCase<List<MysteryBoxCarouselItemPresenter>, Void> {
    private MysteryBoxCarouselItemPresenterFactory presenterFactory;
    private MysteryBoxCarouselManager carouselManager;
    private MysteryBoxManager mysteryBoxManager;

    /**
     * The leak monitor and both schedulers go only to UseCase; the three collaborators are kept
     * here for buildPresenters.
     */
    @Inject
    public GetMysteryBoxCarouselItemPresentersUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                      @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                                      @Named("scheduler_observer") Scheduler observeOnScheduler,
                                                      MysteryBoxCarouselManager carouselManager,
                                                      MysteryBoxManager mysteryBoxManager,
                                                      MysteryBoxCarouselItemPresenterFactory presenterFactory) {
        super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
        this.carouselManager = carouselManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public Observable<List<MysteryBoxCarouselItemPresenter>> buildUseCaseObservable(Void aVoid) {
        // The Void argument is ignored, and every map emitted upstream is turned into a new
        // presenter list.
        return carouselManager.getClaimableMysteryBoxes()
                              .map(this::buildPresenters);
    }

    /**
     * Builds a presenter for every claimable mystery box, skipping boxes whose type is excluded from the carousel.
     */
    private List<MysteryBoxCarouselItemPresenter> buildPresenters(Map<Long, MysteryBoxModel> ableToClaim) {
        List<MysteryBoxCarouselItemPresenter> normalPresenters = new ArrayList<>();
        // Only the map values are read and the Long keys are ignored, so the list follows the
        // map's iteration order.
        for (MysteryBoxModel claimable : ableToClaim.values()) {
            MysteryBoxCarouselItemPresenter presenter = presenterFactory.create(claimable);
            // The presenter is built before the check, and the type is looked up by its claimable
            // id, which is the box's server id. For example, three boxes with one EXCLUDED give a
            // list of two.
            if (mysteryBoxManager.getMysteryBoxType(presenter.getClaimableId()) != MysteryBoxType.EXCLUDED) {
                normalPresenters.add(presenter);
            }
        }
        // An empty map, or one where every box is excluded, gives an empty list.
        return normalPresenters;
    }
}

/*
 * Turns a claimable item id into the data the mystery box navigator needs: the id itself plus a
 * taxonomy class and genus. The item's claim type decides the taxonomy. Solo series challenge and
 * goal items get the class "fast_solo_series" and a genus read from the solo series manager; every
 * other claim type, and a null one, gets empty strings for both.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The Long input is the claimable item id, and the output is one ClaimableMysteryBoxNavigatorData
 * per call.
 */
public class GetMysteryBoxNavigatorDataUseCase extends UseCase<ClaimableMysteryBoxNavigatorData, Long> implements Words2AnalyticsConstants {

    private ClaimableManager claimableManager;
    private W3SoloSeriesManager soloSeriesManager;

    @Inject
    public GetMysteryBoxNavigatorDataUseCase(ClaimableManager claimableManager,
    										 W3SoloSeriesManager soloSeriesManager,
                                             MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.claimableManager = claimableManager;
        this.soloSeriesManager = soloSeriesManager;
    }

    /**
     * The item is looked up by id, and claimType() is called on the result with no null check, so
     * the id must name an existing claimable item.
     */
    @Override
    public Observable<ClaimableMysteryBoxNavigatorData> buildUseCaseObservable(Long claimableItemId) {
        // Fetch claimable data
        ClaimableItem$ClaimType claimClaimType = claimableManager.getClaimableItem(claimableItemId).claimType();
        // These defaults apply to any claim type the switch does not match, for example a claim
        // type other than the two solo series ones gives class "" and genus "".
        String taxonomyClass = "";
        String taxonomyGenus = "";

        // A switch on a null enum throws NullPointerException, so this check sends a null claim
        // type to the empty-string defaults instead.
        if (claimClaimType != null) {
            switch (claimClaimType) {
                // Both solo series cases share one body through fall-through.
                case SOLO_SERIES_CHALLENGE:
                case SOLO_SERIES_GOAL:
                    taxonomyClass = "fast_solo_series";
                    // The genus comes from the last completed solo series level that had a mystery
                    // box reward, not from the claimable item itself.
                    taxonomyGenus = soloSeriesManager.getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward();
                    break;
            }
        }

        // Observable.just emits a value that is already built, so the lookup above runs when this
        // method is called, not when the Observable is subscribed.
        return Observable.just(ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(claimableItemId)
                .taxonomyClass(taxonomyClass)
                .taxonomyGenus(taxonomyGenus)
                .build());
    }
}

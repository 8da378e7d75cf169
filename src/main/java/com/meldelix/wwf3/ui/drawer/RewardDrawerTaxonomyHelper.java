/*
 * Turns reward drawer and mystery box interactions into Words2ZTrackEvent analytics events and
 * hands each one to TaxonomyUseCase.execute. Every event is built fresh with a counter and a
 * kingdom, optional class and family fields, and includeTimestamp set to true. Drawer events use
 * the counter "tray", and mystery box clicks use "mystery_box". The daily drip click also reads
 * the current package name from W3DailyDripManager at the moment of the call.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import javax.inject.Inject;

public class RewardDrawerTaxonomyHelper {
    /**
     * All three drawer events share this counter; only the kingdom value, click, opened or closed,
     * tells them apart.
     */
    private static final String ZTRACK_REWARD_DRAWER_COUNTER_NAME = "tray";
    private static final String ZTRACK_REWARD_DRAWER_KINGDOM_CLICK = "click";
    private static final String ZTRACK_REWARD_DRAWER_KINGDOM_OPENED = "opened";
    private static final String ZTRACK_REWARD_DRAWER_KINGDOM_CLOSED = "closed";
    /**
     * Both mystery box clicks share this counter and the clicked kingdom. The class value, and for
     * daily drip also the family, distinguishes them.
     */
    private static final String ZTRACK_MYSTERY_BOX_COUNTER_NAME = "mystery_box";
    private static final String ZTRACK_MYSTERY_BOX_KINGDOM_CLICKED = "clicked";
    private static final String ZTRACK_MYSTERY_BOX_CLASS_DAILY_DRIP = "daily_drip";
    private static final String ZTRACK_MYSTERY_BOX_CLASS_UNCLAIMED = "unclaimed";

    private final TaxonomyUseCase taxonomyUseCase;
    private final W3DailyDripManager dailyDripManager;

    @Inject
    public RewardDrawerTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, W3DailyDripManager dailyDripManager) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.dailyDripManager = dailyDripManager;
    }

    /**
     * Separate from onRewardDrawerOpened: a tap and the resulting open are recorded as two tray
     * events only if the caller invokes both methods.
     */
    public void onRewardDrawerClicked() {
        Words2ZTrackEvent rewardDrawerClick = Words2ZTrackEvent.builder()
                .counter(ZTRACK_REWARD_DRAWER_COUNTER_NAME)
                .kingdom(ZTRACK_REWARD_DRAWER_KINGDOM_CLICK)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(rewardDrawerClick);
    }

    public void onRewardDrawerOpened() {
        Words2ZTrackEvent rewardDrawerOpen = Words2ZTrackEvent.builder()
                .counter(ZTRACK_REWARD_DRAWER_COUNTER_NAME)
                .kingdom(ZTRACK_REWARD_DRAWER_KINGDOM_OPENED)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(rewardDrawerOpen);
    }
    public void onRewardDrawerClosed() {
        Words2ZTrackEvent rewardDrawerOPen = Words2ZTrackEvent.builder()
                .counter(ZTRACK_REWARD_DRAWER_COUNTER_NAME)
                .kingdom(ZTRACK_REWARD_DRAWER_KINGDOM_CLOSED)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(rewardDrawerOPen);
    }
    /**
     * The family is fetched from dailyDripManager on each call, so the event carries whatever
     * package name is current then. It is the only event built here with a family field.
     */
    public void onDailyDripMysteryBoxCellClicked() {
        Words2ZTrackEvent dailyDripMysteryBoxClicked = Words2ZTrackEvent.builder()
                .counter(ZTRACK_MYSTERY_BOX_COUNTER_NAME)
                .kingdom(ZTRACK_MYSTERY_BOX_KINGDOM_CLICKED)
                .clazz(ZTRACK_MYSTERY_BOX_CLASS_DAILY_DRIP)
                .family(dailyDripManager.getDailyDripPackageName())
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(dailyDripMysteryBoxClicked);
    }

    /**
     * Unlike the daily drip event, this one sets no family, only the unclaimed class.
     */
    public void onUnclaimedMysteryBoxesCellClicked() {
        Words2ZTrackEvent unclaimedBoxesClicked = Words2ZTrackEvent.builder()
                .counter(ZTRACK_MYSTERY_BOX_COUNTER_NAME)
                .kingdom(ZTRACK_MYSTERY_BOX_KINGDOM_CLICKED)
                .clazz(ZTRACK_MYSTERY_BOX_CLASS_UNCLAIMED)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(unclaimedBoxesClicked);
    }
}

/*
 * Supplies the data and click handling for a badge carousel cell that shows the current solo
 * series event. The constructor reads the current ladder event from the state manager once and
 * caches the event's badge image URL and remaining time. Later getter calls therefore do not see
 * changes to the event or to the clock. shouldShowCell gates display on a live event and on the
 * series being enabled. A click records a taxonomy event and then runs the navigator.
 */
package com.meldelix.wwf3.badge.ui;

import android.text.TextUtils;

import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import javax.inject.Inject;
import javax.inject.Named;

public class SoloSeriesBadgeCellCarouselPresenter extends RecyclerViewPresenter<Void>
        implements BadgeCarouselCellViewHolder.Presenter {
    private FilterDrawerTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesNavigator navigator;
    private SoloSeriesStateManager stateManager;
    private W3SoloSeriesEOSConfig eosConfig;
    private W3SoloSeriesEventController eventController;
    private String imageUrl;
    private long timeLeft;
    private ImageLoaderManager imageLoader;

    @Inject
    public SoloSeriesBadgeCellCarouselPresenter(
            FilterDrawerTaxonomyHelper taxonomyHelper,
            W3SoloSeriesNavigator navigator,
            SoloSeriesStateManager stateManager,
            W3SoloSeriesEOSConfig eosConfig,
            ServerTimeProvider serverTimeProvider,
            ImageLoaderManager imageLoader,
            @Named("should_show_ads") boolean shouldShowAds) {
        super(BadgeCarouselCellViewHolder.class);
        this.imageLoader = imageLoader;
        mShowOverlayWhenOffline = false;

        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.navigator = navigator;
        this.stateManager = stateManager;
        this.eventController = this.stateManager.getCurrentLadderEvent();
        // With no current event, imageUrl stays null and timeLeft stays 0, and getImageUrl then
        // gives an empty string; getBadgeTitle reads eventController directly, so it needs an
        // event to have existed at construction.
        if (eventController != null) {
            this.imageUrl = W2BadgeUtils.getImageUrl(eventController.getBadge(), shouldShowAds);
            // Remaining time is end time minus server-adjusted now, fixed at construction; for
            // example, an end of 1,000,000 and an adjusted now of 910,000 give 90,000, and an
            // event already past its end gives a negative value.
            this.timeLeft = eventController.getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime();
        }
    }

    @Override
    public String getImageUrl() {
        // Maps both null and empty to an empty string, so callers never receive null.
        return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
    }

    @Override
    public String getBadgeTitle() {
        return eventController.getName();
    }

    @Override
    public long getTimeLeft() {
        return timeLeft;
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onButtonClicked() {
        // The taxonomy event is recorded with filter family c before navigating.
        taxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.c);
        navigator.execute(null);
    }

    public boolean hasActiveChallenge() {
        return stateManager.hasCurrentEvent();
    }

    public boolean shouldShowCell() {
        // Both conditions must hold; hasActiveChallenge asks the state manager on every call,
        // unlike the fields cached in the constructor.
        return hasActiveChallenge() && eosConfig.isSoloSeriesEnabled();
    }

    @Override
    public int getButtonStringResId() {
        return R.string.badge_carousel_button_solo_series;
    }

    @Override
    public int getTimeLeftStringResId() {
        return R.string.badge_case_time_left;
    }

    @Override
    public int getDefaultImageResId() {
        return R.drawable.badge_null;
    }
}

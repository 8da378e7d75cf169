/*
 * Supplies the badge carousel cell for the current event challenge: image URL, title, time left,
 * string and drawable resources, and the click that opens the event. The constructor reads the
 * active challenge once, so the image URL and time left are a snapshot from that moment. The title
 * and the click look up the active challenge again on each call. shouldShowCell combines an active
 * challenge with the config's enabled flag.
 */
package com.meldelix.wwf3.badge.ui;

import android.text.TextUtils;

import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Named;

public class EventBadgeCellCarouselPresenter extends RecyclerViewPresenter<Void> implements BadgeCarouselCellViewHolder.Presenter {
    private FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper;
    private EventChallengeWebViewNavigator eventChallengeNavigator;
    private EventChallengeManager eventChallengeManager;
    private EventChallengeConfig eventChallengeConfig;
    private ImageLoaderManager imageLoader;
    private String imageUrl;
    private long timeLeftMillis;

    /**
     * Takes the score-event manager but keeps it as a plain EventChallengeManager. With no active
     * challenge at construction, imageUrl stays null and timeLeftMillis stays 0, and nothing later
     * refreshes them.
     */
    @Inject
    public EventBadgeCellCarouselPresenter(FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper,
                                           EventChallengeWebViewNavigator eventChallengeNavigator,
                                           ScoreEventChallengeManager eventChallengeManager,
                                           EventChallengeConfig eventChallengeConfig,
                                           ServerTimeProvider serverTimeProvider,
                                           ImageLoaderManager imageLoader,
                                           @Named("should_show_ads") boolean shouldShowAds) {
        super(BadgeCarouselCellViewHolder.class);
        this.imageLoader = imageLoader;
        mShowOverlayWhenOffline = false;

        this.filterDrawerTaxonomyHelper = filterDrawerTaxonomyHelper;
        this.eventChallengeNavigator = eventChallengeNavigator;
        this.eventChallengeManager = eventChallengeManager;
        this.eventChallengeConfig = eventChallengeConfig;

        EventChallengeController activeChallenge = this.eventChallengeManager.getActiveChallenge();
        if (activeChallenge != null) {
            // Which URL is chosen depends on shouldShowAds, which is passed through unchanged.
            this.imageUrl = W2BadgeUtils.getImageUrl(activeChallenge.getBadge(), shouldShowAds);
            // Milliseconds from the server-adjusted now to the challenge end: an end of 1,000,000
            // and a now of 400,000 give 600,000. A challenge already past its end gives a negative
            // value.
            this.timeLeftMillis = activeChallenge.getChallenge().getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime();
        }
    }

    @Override
    public String getImageUrl() {
        // Null and empty both come back as "", so callers never get null.
        return TextUtils.isEmpty(this.imageUrl) ? "" : this.imageUrl;
    }

    @Override
    public String getBadgeTitle() {
        // Read fresh on each call, so the title can come from a different challenge than the one
        // the image and time were taken from.
        EventChallengeController activeChallenge = this.eventChallengeManager.getActiveChallenge();
        return activeChallenge != null ? activeChallenge.getName() : "";
    }

    @Override
    public long getTimeLeft() {
        return this.timeLeftMillis;
    }

    @Override
    public int getTimeLeftStringResId() {
        return R.string.badge_case_time_left;
    }

    @Override
    public int getButtonStringResId() {
        return R.string.badge_carousel_button_view_event;
    }

    @Override
    public int getDefaultImageResId() {
        return R.drawable.badge_null;
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return this.imageLoader;
    }

    @Override
    public void onButtonClicked() {
        // Does nothing when no challenge is active; otherwise the taxonomy click is recorded
        // before the navigator opens that challenge.
        EventChallengeController eventChallengeController = eventChallengeManager.getActiveChallenge();
        if (eventChallengeController != null) {
            filterDrawerTaxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.d);
            this.eventChallengeNavigator.execute(eventChallengeController);
        }
    }

    public boolean hasActiveChallenge() {
        return eventChallengeManager.hasActiveChallenge();
    }

    public boolean shouldShowCell() {
        // hasActiveChallenge is checked first, so the config is not consulted when no challenge is
        // active.
        return hasActiveChallenge() && eventChallengeConfig.isEnabled();
    }
}

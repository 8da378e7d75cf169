/*
 * Drives the weekly challenge header cell of the badge case. Almost every getter asks the
 * WeeklyChallengeManager for the current challenge again, so the image, title and countdown follow
 * whatever challenge the manager holds at the moment the view reads them. The time left is the
 * challenge end time minus the server-adjusted clock. A click on the container or the button goes
 * through the same navigator call. The activity passed to the constructor is not stored.
 */
package com.meldelix.words2.badge.ui;

import android.text.TextUtils;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.badge.ui.BadgeCarouselCellViewHolder;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

/**
 * Weekly challenge cell of the badge case: the current weekly challenge's badge, name and time
 * left; a click opens the weekly challenge dialog.
 */
public class W2BadgeCaseWeeklyChallengeHeaderPresenter extends RecyclerViewPresenter<Void>
        implements BadgeCarouselCellViewHolder.Presenter {

    private final WeeklyChallengeManager weeklyChallengeManager;
    private final ServerTimeProvider serverTimeProvider;
    private final WeeklyChallengeDialogNavigator navigator;
    private final ImageLoaderManager imageLoaderManager;
    private final boolean shouldShowAds;

    public W2BadgeCaseWeeklyChallengeHeaderPresenter(WeeklyChallengeManager weeklyChallengeManager,
                                                     ServerTimeProvider serverTimeProvider,
                                                     WeeklyChallengeDialogNavigator navigator,
                                                     ImageLoaderManager imageLoaderManager,
                                                     Words2UXBaseActivity activity,
                                                     boolean shouldShowAds) {
        super(BadgeCarouselCellViewHolder.class);
        mShowOverlayWhenOffline = false;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.serverTimeProvider = serverTimeProvider;
        this.navigator = navigator;
        this.imageLoaderManager = imageLoaderManager;
        this.shouldShowAds = shouldShowAds;
    }

    /**
     * False when there is no challenge or it is not active. Callers can use this before the
     * getters that expect a challenge to be present.
     */
    public boolean hasActiveChallenge() {
        ChallengeController challenge = this.weeklyChallengeManager.getWeeklyChallenge();
        return challenge != null && challenge.isActive();
    }

    public void onContainerClicked() {
        // This one call serves both the container click and the button click.
        this.navigator.execute(true);
    }

    @Override
    public void onButtonClicked() {
        onContainerClicked();
    }

    public int getGoalsCompletedStringResId() {
        return R.string.weekly_challenge_dialog_goal_widget_completed;
    }

    @Override
    public int getButtonStringResId() {
        // The button label comes from the goals-completed string.
        return getGoalsCompletedStringResId();
    }

    @Override
    public int getDefaultImageResId() {
        return R.drawable.badge_null;
    }

    @Override
    public String getImageUrl() {
        ChallengeController challenge = this.weeklyChallengeManager.getWeeklyChallenge();
        // With no current challenge the url is null, and the next line then turns it into an empty
        // string.
        String url = challenge != null ? W2BadgeUtils.getImageUrl(challenge.getBadge(), this.shouldShowAds) : null;
        // Both a null and an empty url come out as "", so callers always get a non-null string.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return this.imageLoaderManager;
    }

    @Override
    public String getBadgeTitle() {
        // Expects a current challenge, as hasActiveChallenge checks; the name is read from it
        // directly.
        return this.weeklyChallengeManager.getWeeklyChallenge().getName();
    }

    @Override
    public long getTimeLeft() {
        // In milliseconds; for example, an end time of 1,000,000 and an adjusted time of 940,000
        // leave 60,000. The result goes negative once the end time has passed.
        return this.weeklyChallengeManager.getWeeklyChallenge().getEndTime().getTime() - this.serverTimeProvider.getClientServerAdjustedTime();
    }

    @Override
    public int getTimeLeftStringResId() {
        return R.string.badge_case_time_left;
    }
}

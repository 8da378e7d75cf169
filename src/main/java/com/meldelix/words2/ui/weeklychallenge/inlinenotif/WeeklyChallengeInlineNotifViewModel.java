package com.meldelix.words2.ui.weeklychallenge.inlinenotif;

import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;

/**
 * What one weekly challenge inline notification shows: a goal reaching 100%, or the progress of a
 * points goal passing a step of the configured percentile.
 */
public class WeeklyChallengeInlineNotifViewModel {

    private final ChallengeController challenge;
    private final boolean badgesEnabled;
    private final boolean showAds;
    private final boolean goalCompleted;
    private final float percentComplete;

    public WeeklyChallengeInlineNotifViewModel(ChallengeController challenge, boolean badgesEnabled, boolean showAds) {
        this(challenge, badgesEnabled, showAds, 1f, true);
    }

    public WeeklyChallengeInlineNotifViewModel(ChallengeController challenge, boolean badgesEnabled, boolean showAds, float percentComplete) {
        this(challenge, badgesEnabled, showAds, percentComplete, false);
    }

    private WeeklyChallengeInlineNotifViewModel(ChallengeController challenge, boolean badgesEnabled, boolean showAds, float percentComplete, boolean goalCompleted) {
        this.challenge = challenge;
        this.badgesEnabled = badgesEnabled;
        this.showAds = showAds;
        this.percentComplete = percentComplete;
        this.goalCompleted = goalCompleted;
    }

    public String getTitle() {
        return challenge.getName();
    }

    public boolean isGoalCompleted() {
        return goalCompleted;
    }

    public int getPercentComplete() {
        return (int) (percentComplete * 100);
    }

    /**
     * The challenge badge's image, or null when badges are off or the challenge has none.
     */
    public String getBadgeImageUrl() {
        return badgesEnabled && challenge.getBadge() != null ? W2BadgeUtils.getImageUrl(challenge.getBadge(), showAds) : null;
    }
}

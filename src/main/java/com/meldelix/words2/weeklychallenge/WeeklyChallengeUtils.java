package com.meldelix.words2.weeklychallenge;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.domain.ChallengeController;

/**
 * Checks shared by the weekly challenge manager and the game list sections.
 */
public final class WeeklyChallengeUtils {

    private static W2BadgeManager badgeManager;

    private WeeklyChallengeUtils() {
    }

    public static void setBadgeManager(W2BadgeManager manager) {
        badgeManager = manager;
    }

    /**
     * A weekly challenge can be shown while it is active and not hidden by the user.
     */
    public static boolean isWeeklyChallengeValid(ChallengeController challenge) {
        return challenge != null
                && challenge.getType() == ChallengeType.WEEKLY
                && challenge.isActive()
                && !challenge.isHidden();
    }
}

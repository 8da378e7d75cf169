/*
 * create returns an AutoValue_W2BadgeCaseNavigatorData holding the given id, which userId then
 * reads back.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

/**
 * Whose badge case W2BadgeCaseNavigator opens.
 */
public abstract class W2BadgeCaseNavigatorData {

    public abstract long userId();

    public static W2BadgeCaseNavigatorData create(long userId) {
        return new AutoValue_W2BadgeCaseNavigatorData(userId);
    }
}

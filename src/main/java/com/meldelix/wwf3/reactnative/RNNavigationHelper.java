package com.meldelix.wwf3.reactnative;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.Words2Application;

/**
 * Tells the React Native side which screen the native side just moved to, so its navigation
 * follows. Each call sends one unique "navigateTo" event naming the screen; a newer call replaces
 * one still queued.
 */
public final class RNNavigationHelper {
    public static final String NAVIGATE_EVENT = "navigateTo";

    public static final String SCREEN_GAME_BOARD = "GameBoard";
    public static final String SCREEN_SOCIAL_TAB = "SocialTab";
    public static final String SCREEN_SOLO_CHALLENGE_LADDER = "SoloChallengeLadder";

    private RNNavigationHelper() {
    }

    public static void navigateToGameBoard() {
        navigateTo(SCREEN_GAME_BOARD);
    }

    public static void navigateToSocialTab() {
        navigateTo(SCREEN_SOCIAL_TAB);
    }

    public static void navigateToSoloChallengeLadder() {
        navigateTo(SCREEN_SOLO_CHALLENGE_LADDER);
    }

    private static void navigateTo(String screen) {
        RNHelper rnHelper = Words2Application.getInstance().getRNHelper();
        if (rnHelper != null) {
            rnHelper.sendUniqueEvent(NAVIGATE_EVENT, screen);
        }
    }
}

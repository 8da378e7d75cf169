package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.Words2Application;

/**
 * Tells the React Native side which screen to move to. Each call sends one unique "navigateTo"
 * event; a newer call replaces one still queued.
 */
public final class RNNavigationHelper {
    public static final String NAVIGATE_EVENT = "navigateTo";

    public static final String SCREEN_CHAT = "Chat";

    private RNNavigationHelper() {
    }

    /**
     * Opens the chat of the given game with its opponent.
     */
    public static void navigateToChat(long opponentId, long gameId) {
        RNHelper rnHelper = Words2Application.getInstance().getRNHelper();
        if (rnHelper != null) {
            WritableMap params = Arguments.createMap();
            params.putString("screen", SCREEN_CHAT);
            params.putString("opponentId", String.valueOf(opponentId));
            params.putString("gameId", String.valueOf(gameId));
            rnHelper.sendUniqueEvent(NAVIGATE_EVENT, params);
        }
    }
}

/*
 * Handles the result of making a game current when a game is opened from a launch action. It
 * applies the same null and current-manager checks as the other game-switch callbacks and reports
 * failures through caughtException. On success it sets chat visibility from the launch action,
 * then tells the activity the game started.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;

final class Words2UXActivity$28 implements AppModelCallback<IGameManager> {
    /**
     * Launch action data and flags are captured when the switch is requested and read only once
     * the manager arrives.
     */
    final String actionData;
    final int actionFlags;
    final Words2UXActivity activity;

    Words2UXActivity$28(Words2UXActivity words2UXActivity, String str, int i) {
        this.activity = words2UXActivity;
        this.actionData = str;
        this.actionFlags = i;
    }

    @Override
    public final void onComplete(IGameManager iGameManager) {
        try {
            if (iGameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
            } else if (iGameManager != this.activity.app.getGameCenter().getCurrentGameManager()) {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
            } else {
                // Chat is shown only when the data and flags match the ShowConversation launch
                // action; any other action sets the flag to false.
                iGameManager.setShouldShowChat(Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, this.actionData, this.actionFlags));
                this.activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            this.activity.app.caughtException(e);
        }
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}

/*
 * Handles the result of making a game current, with the same null and current-manager checks as
 * Words2UXActivity$26 but without marking chat messages read. A null manager or one that is not
 * the game center's current manager is reported via caughtException. Otherwise chat display is
 * requested and the activity is told the game started.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.words2.game.data.GameNotFoundException;

final class Words2UXActivity$27 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$27(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onComplete(IGameManager iGameManager) {
        try {
            if (iGameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
            } else if (iGameManager != this.activity.app.getGameCenter().getCurrentGameManager()) {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
            } else {
                // Chat is always requested here, unlike Words2UXActivity$28, which decides from
                // the launch action.
                iGameManager.setShouldShowChat(true);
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

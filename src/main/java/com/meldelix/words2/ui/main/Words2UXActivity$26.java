/*
 * Handles the result of making a game current for a chat-related open. It acts only on a non-null
 * manager that is the game center's current manager, and reports either failed check through the
 * app's caughtException. When the check passes, it marks the game's chat messages read, asks for
 * chat to be shown and tells the activity the game started. A GameNotFoundException from any of
 * these steps is also reported, not thrown.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;

final class Words2UXActivity$26 implements AppModelCallback<IGameManager> {
    /**
     * Id of the game whose chat messages are marked read, captured when the switch was requested.
     */
    final long gameId;
    final Words2UXActivity activity;

    Words2UXActivity$26(Words2UXActivity words2UXActivity, long j) {
        this.activity = words2UXActivity;
        this.gameId = j;
    }

    @Override
    public final void onComplete(IGameManager iGameManager) {
        try {
            if (iGameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
            } else if (iGameManager != this.activity.app.getGameCenter().getCurrentGameManager()) {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
            } else {
                try {
                    // A failure to mark messages read is swallowed, so chat is still shown and the
                    // game still opens.
                    this.activity.chatCenter.markChatMessagesRead(this.gameId);
                } catch (ChatMessageNotFoundException | UserNotFoundException e) {
                }
                iGameManager.setShouldShowChat(true);
                this.activity.onGameStarted();
            }
        } catch (GameNotFoundException e2) {
            this.activity.app.caughtException(e2);
        }
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}

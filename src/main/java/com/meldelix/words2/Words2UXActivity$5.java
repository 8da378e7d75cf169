/*
 * Callback for making a game current that checks the returned manager before starting the game. A
 * null manager, or one other than the game center's current manager, is reported through the app's
 * caughtException and the game is not started. Only a match turns chat display on and calls
 * onGameStarted. A GameNotFoundException inside the try is reported the same way, and request
 * errors are ignored.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;

final class Words2UXActivity$5 implements AppModelCallback<IGameManager> {

    final Words2UXActivity activity;

    Words2UXActivity$5(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onComplete(IGameManager iGameManager) {
        IGameManager iGameManager2 = iGameManager;
        try {
            if (iGameManager2 == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
            } else if (iGameManager2 != this.activity.app.getGameCenter().getCurrentGameManager()) {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
            } else {
                iGameManager2.setShouldShowChat(true);
                this.activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            this.activity.app.caughtException(e);
        }
    }
}

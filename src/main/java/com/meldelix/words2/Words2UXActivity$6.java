/*
 * Callback for making a game current when it was opened by a launch action. The returned manager
 * must be non-null and identical to the game center's current manager. Otherwise the problem is
 * reported through caughtException and nothing starts. A GameNotFoundException inside the try is
 * reported the same way, and request errors are ignored.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;

final class Words2UXActivity$6 implements AppModelCallback<IGameManager> {

    final String launchAction;

    final int launchType;

    final Words2UXActivity activity;

    Words2UXActivity$6(Words2UXActivity words2UXActivity, String str, int i) {
        this.activity = words2UXActivity;
        this.launchAction = str;
        this.launchType = i;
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
                // Chat is shown only when the stored launch action and type match OPEN_CHAT under
                // matchesAction; any other action sets the flag to false explicitly.
                iGameManager2.setShouldShowChat(Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.OPEN_CHAT, this.launchAction, this.launchType));
                this.activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            this.activity.app.caughtException(e);
        }
    }
}

/*
 * Callback for a game-manager request. On success it tells the activity the game has started, and
 * the returned manager is not used. Errors are ignored, so a failed request produces no reaction
 * from this callback.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.game.domain.IGameManager;

final class Words2UXActivity$3 implements AppModelCallback<IGameManager> {

    final Words2UXActivity activity;

    Words2UXActivity$3(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onComplete(IGameManager iGameManager) {
        this.activity.onGameStarted();
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}

/*
 * Handles the result of creating a game from the username dialog. Success is tracked with the
 * opponent id, and the new game becomes current, with the activity's gameManagerCallback receiving
 * that result. Failure is tracked without details and handed to the activity, which chooses an
 * error popup from the error code and message.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;

final class Words2UXActivity$4 implements AppModelCallback<Game> {

    final Words2UXActivity activity;

    Words2UXActivity$4(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onComplete(Game game) {
        Game game2 = game;
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null, String.valueOf(game2.getOpponentId()));
        this.activity.app.getGameCenter().setCurrentGame(game2.getGameId(), this.activity.gameManagerCallback);
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", null, null, null);
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
    }
}

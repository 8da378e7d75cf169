/*
 * Callback for creating a game against a given opponent in the friends discover flow. On success
 * the new game becomes current through the game center, with the activity's gameManagerCallback
 * handling that step. On failure it tracks the error message and the opponent id as a failed
 * create-game event. It then lets the activity choose the matching error popup.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;

final class Words2UXActivity$17 implements AppModelCallback<Game> {

    final long opponentId;

    final Words2UXActivity activity;

    Words2UXActivity$17(Words2UXActivity words2UXActivity, long j) {
        this.activity = words2UXActivity;
        this.opponentId = j;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onComplete(Game game) {
        WFApplication.getInstance().getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameManagerCallback);
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("friends", "discover", "error", str, String.valueOf(this.opponentId));
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
    }
}

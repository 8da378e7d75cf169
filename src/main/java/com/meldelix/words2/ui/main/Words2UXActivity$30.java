/*
 * Handles the result of a game creation whose failures are logged under the "alpha" label. On
 * failure it restores the main UI, shows the error popup for the code and message, and logs a
 * failed event with that message. On success it refreshes the language list, makes the new game
 * current in the activity's board mode, and logs success under the game's own create type with the
 * opponent and game ids.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class Words2UXActivity$30 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$30(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.showMainUI();
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "alpha", "failed", str, null, null);
    }

    @Override
    public void onComplete(Game game) {
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        this.activity.app.getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameBoardMode);
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", game.getCreateTypeString(), "succeeded", null, String.valueOf(game.getOpponentId()), String.valueOf(game.getGameId()));
    }
}

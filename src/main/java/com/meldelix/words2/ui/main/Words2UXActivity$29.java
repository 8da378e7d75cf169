/*
 * Handles the result of creating a game against a random human opponent. On failure it restores
 * the main UI and shows the create-game error popup with the smart-match failure text and the
 * listener from Words2UXActivity$29$1. It then logs a failed FTUE creation event with the error
 * message. On success it branches on whether the game is still matchmaking.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$29 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$29(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.showMainUI();
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, this.activity.getResources().getString(R.string.create_smart_match_immediate_fail), new Words2UXActivity$29$1(this));
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "ftue_human_random", "failed", str, null, null);
    }

    @Override
    public void onComplete(Game game) {
        // A game still in matchmaking is only recorded as in-matching; the user goes back to the
        // main UI and the language selector instead of the board.
        if (game.isMatchMaking()) {
            Words2Application.getInstance().getGameCenter().addGameInMatching(game.getGameId());
            this.activity.showMainUI();
            this.activity.maybeShowLanguageSelector();
        } else {
            // A matched game refreshes the language list and becomes current in the activity's
            // board mode. The success event logs the opponent and game ids as strings.
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
            this.activity.app.getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameBoardMode);
            Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "ftue_human_random", "succeeded", null, String.valueOf(game.getOpponentId()), String.valueOf(game.getGameId()));
        }
    }
}

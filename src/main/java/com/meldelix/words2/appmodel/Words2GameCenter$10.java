/*
 * Checks on a background thread whether the user may start another solo game, then either runs the
 * given creation task or reports an error. doInBackground counts active games whose create type
 * maps to a solo mode, and onPostExecute acts on the result on the main thread.
 */
package com.meldelix.words2.appmodel;

import android.os.AsyncTask;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.List;

final class Words2GameCenter$10 extends AsyncTask<Void, Void, Boolean> {
    final Words2GameCenter gameCenter;
    final int maxOfflineGames;
    final AsyncTask task;
    final AppModelCallback callback;
    
    Words2GameCenter$10(final Words2GameCenter gameCenter, final int maxOfflineGames, final AsyncTask task, final AppModelCallback callback) {
        super();
        this.gameCenter = gameCenter;
        this.maxOfflineGames = maxOfflineGames;
        this.task = task;
        this.callback = callback;
    }
    
    @Override
    protected final Boolean doInBackground(final Void... params) {
        Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_CHECK_MAX_GAMES");
        // Only games in the two move states are counted, so games in any other display state don't
        // use up the limit.
        final List<Game> activeGames = this.gameCenter.getGames(true, Game.DisplayState.MOVE_USER, Game.DisplayState.MOVE_OPPONENT);
        int soloGameCount = 0;
        for (int i = 0; i < activeGames.size(); ++i) {
            if (Words2Config.isSoloModeGame(com.meldelix.words2.game.data.GameCreateType.mapCreateType(activeGames.get(i).getCreateTypeString()))) {
                ++soloGameCount;
            }
        }
        // The comparison is strict: with a limit of 3 and 3 solo games already active, the result
        // is false and the task does not run.
        return soloGameCount < this.maxOfflineGames;
    }
    
    @Override
    protected final void onPostExecute(final Boolean result) {
        if (result) {
            // The wrapped task is started only after the check passes.
            Utils.executeOnThreadPool(this.task, new Void[0]);
        }
        else if (this.callback != null) {
            // The limit itself is formatted into the localized error message.
            this.callback.onError(AppModelErrorCode.TooManyOfflineGames, this.gameCenter.mContext.getString(R.string.too_many_offline_games, new Object[] { this.maxOfflineGames }));
        }
    }
}

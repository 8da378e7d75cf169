/*
 * Handles the outcome of a remote call that returns no value for one game. onPostExecute stamps
 * the captured Game with the current time through setNudgedTimestamp. It then writes the game's
 * intermediate state, mode version and data to local storage under gameId. onComplete forwards the
 * Void result to the app callback when one was given.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$14 extends SimpleRemoteServiceCallback<Void, Void> {
    final /* synthetic */ GameCenter gameCenter;
    final /* synthetic */ Game game;
    final /* synthetic */ long gameId;

    GameCenter$14(GameCenter gameCenter, Context context, AppModelCallback appModelCallback, Game game, long gameId) {
        super(context, appModelCallback);
        this.gameCenter = gameCenter;
        this.game = game;
        this.gameId = gameId;
    }

    public void onPostExecute(int commandID, Void result) {
        try {
            this.game.setNudgedTimestamp(System.currentTimeMillis());
            this.gameCenter.mLocalStorage.updateGameData(this.gameId, this.game.getIntermediateState(), this.game.getGameModeVersion(), this.game.getGameData());
        } catch (GameNotFoundException e) {
            Log.e(GameCenter.LOG_TAG, "Error", e);
        }
    }

    /**
     * The result is always null for Void, so the app callback receives only the signal that the
     * call completed.
     */
    public void onComplete(int commandID, Void result) {
        if (this.mAppModelCallback != null) {
            this.mAppModelCallback.onComplete(result);
        }
    }
}

/*
 * Creates a solo game on a background thread and reports it to an optional callback on the main
 * thread. It draws offline game ids until one has no stored game, builds the game from the given
 * players, name, data and create type, applies fast-solo settings when needed, and calls
 * finishGameInitializationAndGameCreate before returning it.
 */
package com.meldelix.words2.appmodel;

import android.os.AsyncTask;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.network.game.GameData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

final class Words2GameCenter$9 extends AsyncTask<Void, Void, Game> {
    final Words2GameCenter gameCenter;
    final long ownerId;
    final long opponentId;
    final String gameName;
    final long seed;
    final GameData gameData;
    final Game.CreateType createType;
    final AppModelCallback callback;
    
    Words2GameCenter$9(final Words2GameCenter gameCenter, final long ownerId, final long opponentId, final String gameName, final long seed, final GameData gameData, final Game.CreateType createType, final AppModelCallback callback) {
        super();
        this.gameCenter = gameCenter;
        this.ownerId = ownerId;
        this.opponentId = opponentId;
        this.gameName = gameName;
        this.seed = seed;
        this.gameData = gameData;
        this.createType = createType;
        this.callback = callback;
    }
    
    @Override
    protected final Game doInBackground(final Void... params) {
        Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_GAME_CREATION");
        long nextOfflineGameId = this.gameCenter.getNextOfflineGameId();
        try {
            // Each id that already has a stored game is logged and replaced by the next one; the
            // loop ends when getGame returns null or throws GameNotFoundException, and either way
            // nextOfflineGameId holds a free id.
            for (; this.gameCenter.mLocalStorage.getGame(nextOfflineGameId) != null; nextOfflineGameId = this.gameCenter.getNextOfflineGameId()) {
                this.gameCenter.mExceptionLogger.caughtException(new Throwable("Tried to create a solo game with duplicate ID=" + nextOfflineGameId));
            }
        }
        catch (GameNotFoundException ex) {
            // No stored game has this id, so it is free to use.
        }
        // A negative seed is replaced by a random value from 0 to Integer.MAX_VALUE - 1; any other
        // seed is kept. The language comes from gameData, and the map and list start empty.
        final Game game = new Game(nextOfflineGameId, new Date(), this.ownerId, 0L, this.opponentId, this.gameName, false, false, (this.seed < 0L) ? new Random().nextInt(Integer.MAX_VALUE) : this.seed, 0, this.gameData, new HashMap(), 0, this.createType.zTrackString(), this.gameData.gameLanguage(), new ArrayList());
        // Only FastSoloMode games get language and max auto-pass set, and this happens before
        // initialization finishes.
        if (this.createType == Game.CreateType.FastSoloMode) {
            Words2GameCenter.setFastSoloModeLanguageFor(this.gameCenter, game);
            Words2GameCenter.setFastSoloModeMaxAutoPassFor(this.gameCenter, game);
        }
        // Runs on this background thread, so the game is fully set up before onPostExecute hands
        // it out.
        this.gameCenter.finishGameInitializationAndGameCreate(game);
        return game;
    }
    
    @Override
    protected final void onPostExecute(final Game game) {
        // Without a callback the game is still created; only the report is skipped.
        if (this.callback != null) {
            this.callback.onComplete(game);
        }
    }
}

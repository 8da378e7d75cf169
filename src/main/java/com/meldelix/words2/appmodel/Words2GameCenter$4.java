/*
 * Plays the bot's turn in a solo game and announces it. The runnable holds the offline-mode lock
 * for its whole run, so it never overlaps other work on that lock, and waits for cocos
 * initialization before reading the game. It skips finished or out-of-sync games and only logs
 * when the game's opponent is the local user; otherwise it automates the bot move, sends
 * notifications for this game and records a tracking count.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.HashSet;

final class Words2GameCenter$4 implements Runnable {
    final Words2GameCenter gameCenter;
    final long gameId;
    
    Words2GameCenter$4(final Words2GameCenter gameCenter, final long gameId) {
        super();
        this.gameCenter = gameCenter;
        this.gameId = gameId;
    }
    
    @Override
    public final void run() {
        synchronized (this.gameCenter.mOfflineModeLock) {
            Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_PLAY_MOVE");
            this.gameCenter.mContext.waitForCocosInit();
            try {
                final Game game = this.gameCenter.getGame(this.gameId);
                if (!game.isGameOver() && !game.isGameOutOfSync()) {
                    // When the game's opponent id equals the local user id for this game, no move
                    // is played and a Throwable is logged instead.
                    if (game.getOpponentId() == this.gameCenter.getLocalUserId(this.gameId)) {
                        this.gameCenter.mExceptionLogger.caughtException(new Throwable("Bot Tried to play offline move on users turn for gameId " + this.gameId));
                    }
                    else {
                        GameLogicCallbacks.automateMoveForBot(this.gameId, this.gameCenter.buildBotParams(game));
                        // sendNotifications takes a set of game ids, so a one-element set is built
                        // for this game.
                        final HashSet<Long> sendNotifsForGameIds = new HashSet<Long>();
                        sendNotifsForGameIds.add(this.gameId);
                        this.gameCenter.sendNotifications(sendNotifsForGameIds, null);
                        this.gameCenter.mZTrackManager.ztCount("notification", "game", "local_notif", "solo_play", "scheduled", GameLanguage.toLanguageAndCountryCode(LocalizationManager.getDefaultLanguageForLocalUser()), null, null, true);
                    }
                }
            }
            catch (GameNotFoundException ex) {
                // A missing game ends the run without a move; leaving the synchronized block
                // releases the lock.
                this.gameCenter.mExceptionLogger.caughtException(ex);
            }
            catch (OutOfMemoryError e) {
                // OutOfMemoryError is only logged, so the thread ends normally; exceptions not
                // caught here still propagate out of run.
                this.gameCenter.mExceptionLogger.caughtException(e);
            }
        }
    }
}

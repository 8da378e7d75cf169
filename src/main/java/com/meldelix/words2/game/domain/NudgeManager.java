/*
 * Decides when a game may be nudged and sends nudges. nudgeGame looks up the game and sends the
 * nudge through the repository. Its callback stamps the in-memory game with the current time,
 * writes the game data back, and passes completion on to the caller's callback. shouldOfferNudge
 * combines the config flag and minimum wait with the game's display state, end state, opponent and
 * timestamps. isNudgeNewlySent compares two snapshots of the same game.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NudgeManager {
    private GameRepository gameRepository;
    private Words2Application app;

    @Inject
    NudgeManager(GameRepository gameRepository, Words2Application app) {
        this.gameRepository = gameRepository;
        this.app = app;
    }

    public void nudgeGame(long gameId, AppModelCallback<Void> callback, ThreadMode threadMode) throws GameNotFoundException {
        // The lookup comes first, so if it throws GameNotFoundException no nudge request is made
        // and nothing is recorded.
        final Game game = gameRepository.getGame(gameId);

        SimpleRemoteServiceCallback<Void, Void> nudgeRemoteServiceCallback = new SimpleRemoteServiceCallback<Void, Void>(app, callback) {

            @Override
            public final void onPostExecute(int responseCode, Void modelRow) {
                // Stamps the game captured above, then persists it with its current intermediate
                // state, mode version and data so the stored copy carries the new time.
                game.setNudgedTimestamp(System.currentTimeMillis());
                gameRepository.updateGameData(gameId, game.getIntermediateState(), game.getGameModeVersion(), game.getGameData());
            }

            @Override
            public final void onComplete(int responseCode, Void modelRow) {
                // The caller's callback is optional; with null the nudge is still sent and saved,
                // only the notification is skipped.
                if (callback != null) {
                    callback.onComplete(modelRow);
                }
            }
        };

        gameRepository.nudgeGame(gameId, nudgeRemoteServiceCallback);
        // Called here rather than from the callback, so recording the sent nudge does not depend
        // on onPostExecute being reached.
        gameRepository.recordSentNudge(gameId);
    }

    public boolean shouldOfferNudge(Game game) {
        boolean shouldOfferNudge = false;
        if (Config.getNudgeRemindersEnabled() && game != null) {
            // opponent id 4 is excluded from nudges
            if (game.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT && !game.isGameOver() &&
                    game.getOpponentId() != 4L) {

                // Only games with no nudge timestamp yet qualify, and a game without an update
                // date never does.
                if (game.getNudgeTimestamp() == null) {
                    Date date = game.getUpdatedAt();
                    if (date != null) {
                        final long timeSinceTurn = System.currentTimeMillis() - date.getTime();
                        // whole hours since the last turn vs. the configured minimum (minutes) in hours
                        if (timeSinceTurn / 3600000L >= Config.getNudgeMinimumTime() / 60.0F) {
                            shouldOfferNudge = true;
                        }
                    }
                }
            }
        }
        return shouldOfferNudge;
    }

    static boolean isNudgeNewlySent(Game newGame, Game oldGame) {
        Date oldNudgeTimestamp = null;
        if (oldGame != null) {
            oldNudgeTimestamp = oldGame.getNudgeTimestamp();
        }
        // True only on the change from no timestamp to one, and a null oldGame counts as having
        // none; newGame must not be null.
        return newGame.getNudgeTimestamp() != null && oldNudgeTimestamp == null;
    }
}

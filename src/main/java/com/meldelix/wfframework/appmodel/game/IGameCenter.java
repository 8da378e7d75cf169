/*
 * Declares the service that manages the user's set of games. It covers choosing the current game
 * and its IGameManager, restoring preserved hidden and viewed-result lists, refreshing from sync,
 * querying games by count, turn or display state, and registering IGameCenterObserver instances.
 * It also submits moves and swap-plus partial moves with ISubmitGameActionCallback results, sends
 * nudges, creates games against friends or users or as rematches, and records out-of-sync games by
 * id and reason.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IGameCenter {

    public void exitCurrentGame();


    /**
     * GameNotFoundException in this interface is the wfframework.exception type, not the words2
     * type that GameManager catches.
     */
    public long getCurrentGameId() throws GameNotFoundException;
    public IGameManager getCurrentGameManager() throws GameNotFoundException;
    public boolean hasCurrentGame();
    /**
     * Takes a callback instead of returning, so the manager for the chosen game is delivered
     * through onGameSet.
     */
    public void setCurrentGame(long gameId, AppModelCallback<IGameManager> onGameSet);

    public void applyPreservedStateForGame(Game game);
    public void setPreservedHiddenGames(ArrayList<Long> gameHiddenGames);
    public void setPreservedViewedResultGames(ArrayList<Long> gameViewedResultGames);
    public void refreshState(SyncService.SyncServicePollType pollType) throws UserNotFoundException;
    public void refreshState(SyncService.SyncServicePollType pollType, Intent syncResult) throws UserNotFoundException;
    public List<Game> getGames(int limit, boolean includeError);
    /**
     * Takes any number of display states as a varargs filter.
     */
    public List<Game> getGames(boolean includeError, Game.DisplayState ...displayStates);
    public int  getYourTurnGameCount();
    /**
     * Gives the same count with one game id left out.
     */
    public int  getYourTurnGameCount(long excludeGameId);
    public int  getYourTurnGameIndex(long gameId);
    public List<Game> getNextYourTurnGames(long gameId);
    public Game getNextYourTurnGameForGameThatWasAt(int position);
    public List<Long> getNonHiddenGamesOpponentUserIds();

    public Game getGame(long gameId) throws GameNotFoundException;

    public boolean isBrandedSoloPlay(long gameId);
    public boolean isBrandedSoloPlay(Game game);

    public void addObserver(IGameCenterObserver observer);
    public void removeObserver(IGameCenterObserver observer);
    public void hideGame(long gameId, boolean confirmUnreadMoves) throws
            GameNotFoundException;

    public void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException;
    /**
     * The outcome comes back through the callback rather than a return value; an unknown game id
     * is declared to throw GameNotFoundException.
     */
    public void addMove(long opponentId, long gameId, int playedRow, int playedCol,
                        int wordScore, int boardScore, int turnNum, String gameStateString,
                        int moveIndex, Map<String, String> forfeitFbScoreData, ISubmitGameActionCallback callback) throws GameNotFoundException;

    /**
     * Can also throw InsufficientInventoryException, so callers must handle an inventory shortage
     * as well as a missing game.
     */
    public void addSwapPlusPartialMove(long gameId, String partialMove, int x1, int y1,
                                       long locUserId, ISubmitGameActionCallback callback) throws GameNotFoundException, InsufficientInventoryException;

    public void nudgeGame(long gameId, AppModelCallback<Void> callback, ThreadMode callbackMode) throws GameNotFoundException;

    /**
     * Uses the words2 AppModelCallback, UserData and ThreadMode types, unlike the wfframework ones
     * imported for the other methods.
     */
    public void getCurrentUserData(com.meldelix.words2.base.appmodel.AppModelCallback<com.meldelix.words2.userdata.data.UserData> callback, com.meldelix.words2.base.remoteservice.ThreadMode callbackMode);

    public void createGameAgainstFacebookFriend(long target_facebook_id,
                                                boolean use_primary_app,
                                                Game.CreateType create_type,
                                                Game.GameLanguage language,
                                                AppModelCallback<Game> callback, ThreadMode callbackMode);

    /**
     * Unlike the Facebook variant, this one can throw UserNotFoundException and carries extra
     * GameData.
     */
    public void createGameAgainstUser(long opponent_id, Game.CreateType create_type,
                                      AppModelCallback<Game> callback, ThreadMode callbackMode,
                                      Game.GameLanguage language, GameData gameData) throws UserNotFoundException;

    public void createRematchGame(long userId,
                                  AppModelCallback<Game> callback,
                                  ThreadMode callbackMode,
                                  boolean rematch) throws UserNotFoundException, GameNotFoundException;

    /**
     * Takes a short reason code with the id, such as the reasons replayMove passes to
     * updateDisplayStateToOutOfSync.
     */
    public void markGameAsOutOfSync(long gameId, String reason);
    public void updateGameData(long gameId, Map<String, String> rawGameData);
    public boolean isNudgeSupported();
    public boolean shouldOfferNudge(Game game);
}

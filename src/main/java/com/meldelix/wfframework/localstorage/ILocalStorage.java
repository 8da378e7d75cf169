/*
 * Declares the storage API the app model works through. It offers a getter for each table storage
 * and a runner that wraps work in one database transaction. It also has game, move, partial move,
 * chat and user operations, some of which touch several tables or the current user. The game and
 * user centers are handed in through setters after construction. The single-object lookups and
 * updates of a game, move or user declare the matching not-found exception instead of returning
 * null.
 */
package com.meldelix.wfframework.localstorage;

import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChatMessageDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.GameDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.MoveDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.PartialMoveDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;
import com.meldelix.wfframework.network.game.GameData;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The app's database as the app model uses it: the table storages, and the operations that span
 * several tables or the current user.
 */
public interface ILocalStorage {
    void setGameCenter(IGameCenter gameCenter);

    void setUserCenter(IUserCenter userCenter);

    GameDatabaseStorage getGameStorage();

    MoveDatabaseStorage getMoveStorage();

    PartialMoveDatabaseStorage getPartialMoveStorage();

    ChatMessageDatabaseStorage getChatMessageStorage();

    UserDatabaseStorage getUserStorage();

    ChallengeDatabaseStorage getChallengeStorage();

    ChallengeGoalDatabaseStorage getChallengeGoalStorage();

    ChallengeRewardDatabaseStorage getChallengeRewardStorage();

    ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage();

    /**
     * Runs the work in one database transaction.
     */
    void performTransaction(Runnable work);

    /**
     * Throws GameNotFoundException when no game row has this id.
     */
    Game getGame(long gameId) throws GameNotFoundException;

    /**
     * Saves the game; an UNKNOWN display state is replaced before saving.
     */
    void createGame(Game game);

    List<Game> getNonHiddenGames();

    /**
     * Non-hidden games whose display state says it is the user's move.
     */
    List<Game> getYourMoveGames();

    int getYourMoveGameCount();

    /**
     * Of the games with these ids, keeps the most recently updated one; each other one is hidden
     * when keepHidden is true, or deleted with its moves when it is false.
     */
    void mergeGames(List<Long> gameIds, boolean keepHidden);

    /**
     * Overwrites the display fields of a stored game; throws when the game id is not stored.
     */
    void updateGameDisplayState(long gameId, long updatedByUserId, Game.DisplayState displayState, Date updatedAt,
                                int numberOfNudges, String displayString, GameData gameData) throws GameNotFoundException;

    void updateGameCurrentDisplayStateViewed(long gameId, boolean viewed) throws GameNotFoundException;

    /**
     * Writes the game's mode version and data; a null intermediateState leaves the stored partial
     * moves as they are.
     */
    void updateGameData(long gameId, List<PartialMove> intermediateState, long gameModeVersion, GameData gameData) throws GameNotFoundException;

    List<Move> getMoves(long gameId);

    /**
     * True when the game has a stored move at this index.
     */
    boolean hasMove(long gameId, int moveIndex);

    void createMove(Move move);

    /**
     * Finds the move by game and index, gives it the server id and time, and saves any partial
     * moves; throws when no such move is stored.
     */
    void updateMove(long gameId, int moveIndex, long moveId, Date createdAt, List<PartialMove> partialMoves) throws MoveNotFoundException;

    void createPartialMove(PartialMove partialMove);

    /**
     * The oldest move or partial move not yet sent to the server; null when there is none.
     */
    GameAction getNextLocalGameAction(long gameId);

    boolean hasChatMessage(long chatMessageId);

    /**
     * With incrementUnreadCount, the message's game also gets its unread message count raised by
     * one.
     */
    void createChatMessage(ChatMessage chatMessage, boolean incrementUnreadCount);

    boolean hasUser();

    User getUser(long userId) throws UserNotFoundException;

    /**
     * With setCurrentUser, the new user's id is also passed to WFBindings.updateUserId.
     */
    void createUser(User user, boolean setCurrentUser);

    void updateUser(User user) throws UserNotFoundException;

    void updateUserName(long userId, String name) throws UserNotFoundException;

    /**
     * Applies to the current user; throws when no current user id is set.
     */
    void updateCurrentUserData(long xp, long level, long coins, Map<String, String> extendedData,
                               Map<String, String> recentOpponents) throws UserNotFoundException;

    /**
     * Replaces the current user's stored data with the server's copy; throws when there is no
     * current user.
     */
    void updateCurrentUserFromSync(User user) throws UserNotFoundException;

    /**
     * Clears the current user id and empties the per-account tables.
     */
    void logoutCurrentUser();

    /**
     * Who played each move of the game, with its points and words.
     */
    List<com.meldelix.wfframework.datamodel.MoveGameSimulation> getMovesForGameSimulation(long gameId) throws GameNotFoundException;
}

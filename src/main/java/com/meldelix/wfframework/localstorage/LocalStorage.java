/*
 * Implements the storage API on the app's own open database. The constructor makes a framework
 * DatabaseManager for the handle, hands it the app manager's SQLiteDatabase, builds a storage for
 * each table on it and creates the framework-only tables. Most methods delegate to one storage.
 * Merging games, loading moves with their partial moves, adding chat with unread counts and logout
 * combine several storages in a fixed order. The current user's id is read from ConfigManager
 * under "CurrentUserId", where -1 means none, and several updates check that the row exists first
 * so a missing one surfaces as a not-found exception.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManagerTransaction;
import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.appmodel.game.GameManager;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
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
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.jni.WFBindings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The framework's view of the app database: the framework's table storages on the database the
 * app's local storage opened under the given handle, so both see the same users, games and moves.
 */
public class LocalStorage implements ILocalStorage {
    /**
     * -1 means "no current user": it is the config default and the id that logout passes to
     * WFBindings.
     */
    private static final long NO_USER_ID = -1;

    private final DatabaseManager databaseManager;
    private final ConfigManager configManager;
    private final GameDatabaseStorage gameStorage;
    private final MoveDatabaseStorage moveStorage;
    private final PartialMoveDatabaseStorage partialMoveStorage;
    private final ChatMessageDatabaseStorage chatMessageStorage;
    private final UserDatabaseStorage userStorage;
    private final ChallengeDatabaseStorage challengeStorage;
    private final ChallengeGoalDatabaseStorage challengeGoalStorage;
    private final ChallengeRewardDatabaseStorage challengeRewardStorage;
    private final ChallengeIntervalRewardDatabaseStorage challengeIntervalRewardStorage;
    private IGameCenter gameCenter;
    private IUserCenter userCenter;

    /**
     * The app's local storage must have opened its database under this handle first.
     */
    public LocalStorage(Context context, String databaseHandle, ConfigManager configManager) {
        this.configManager = configManager;
        databaseManager = new DatabaseManager(context, databaseHandle, 0, new DatabaseStatsNoOp(), false);
        // This must run before the createTable calls below, which already go through this manager.
        DatabaseManager.assignDatabase(databaseManager,
                com.meldelix.words2.common.utils.DatabaseManager.getInstance(databaseHandle).getSQLiteDatabase());

        gameStorage = new GameDatabaseStorage(databaseManager, databaseHandle);
        moveStorage = new MoveDatabaseStorage(databaseManager);
        partialMoveStorage = new PartialMoveDatabaseStorage(databaseManager, databaseHandle);
        chatMessageStorage = new ChatMessageDatabaseStorage(databaseManager, databaseHandle);
        userStorage = new UserDatabaseStorage(databaseManager);
        challengeStorage = new ChallengeDatabaseStorage(databaseManager, databaseHandle);
        challengeGoalStorage = new ChallengeGoalDatabaseStorage(databaseManager, databaseHandle);
        challengeRewardStorage = new ChallengeRewardDatabaseStorage(databaseManager, databaseHandle);
        challengeIntervalRewardStorage = new ChallengeIntervalRewardDatabaseStorage(databaseManager, databaseHandle);

        // The app's storage made the users, games and moves tables; these add the tables and
        // columns only the framework keeps (a table or column that is there already is left).
        partialMoveStorage.createTable();
        // Each createTable call runs on every construction; the constructor's comment covers why
        // repeating it is harmless.
        chatMessageStorage.createTable();
        challengeStorage.createTable();
        challengeGoalStorage.createTable();
        challengeRewardStorage.createTable();
        challengeIntervalRewardStorage.createTable();
    }

    @Override
    public void setGameCenter(IGameCenter gameCenter) {
        this.gameCenter = gameCenter;
    }

    @Override
    public void setUserCenter(IUserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public GameDatabaseStorage getGameStorage() {
        return gameStorage;
    }

    @Override
    public MoveDatabaseStorage getMoveStorage() {
        return moveStorage;
    }

    @Override
    public PartialMoveDatabaseStorage getPartialMoveStorage() {
        return partialMoveStorage;
    }

    @Override
    public ChatMessageDatabaseStorage getChatMessageStorage() {
        return chatMessageStorage;
    }

    @Override
    public UserDatabaseStorage getUserStorage() {
        return userStorage;
    }

    @Override
    public ChallengeDatabaseStorage getChallengeStorage() {
        return challengeStorage;
    }

    @Override
    public ChallengeGoalDatabaseStorage getChallengeGoalStorage() {
        return challengeGoalStorage;
    }

    @Override
    public ChallengeRewardDatabaseStorage getChallengeRewardStorage() {
        return challengeRewardStorage;
    }

    @Override
    public ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage() {
        return challengeIntervalRewardStorage;
    }

    @Override
    public void performTransaction(final Runnable work) {
        // The work is wrapped in one DatabaseManagerTransaction started on this manager, so writes
        // the storages make inside work.run belong to the same transaction; work is final so the
        // anonymous class can capture it.
        new DatabaseManagerTransaction() {
            @Override
            public void run() {
                work.run();
            }
        }.start(databaseManager);
    }

    @Override
    public Game getGame(long gameId) throws GameNotFoundException {
        try {
            return gameStorage.get(gameId);
        } catch (ModelObjectNotFoundException e) {
            // The storage's generic not-found exception becomes a GameNotFoundException built from
            // the id; the original exception is not attached as the cause.
            throw new GameNotFoundException(gameId);
        }
    }

    /**
     * A game as the server sends it has no display state yet (UNKNOWN), which the games list shows
     * nowhere: a game stored already keeps its own, a new one gets the state its manager works out
     * (your turn, their turn, matchmaking); its moves change it as they come in.
     */
    @Override
    public void createGame(Game game) {
        if (game.getDisplayState() == Game.DisplayState.UNKNOWN) {
            try {
                game.setDisplayState(gameStorage.get(game.getGameId()).getDisplayState());
            } catch (ModelObjectNotFoundException e) {
                // The manager is given two empty move lists, so the state it works out comes from
                // the game alone.
                game.setDisplayState(new GameManager(game, new ArrayList<Move>(), new ArrayList<Move>()).getGameDisplayState());
            }
        }
        // The game is saved in every case, whether or not its state was filled in above.
        gameStorage.save(game);
    }

    @Override
    public List<Game> getNonHiddenGames() {
        return gameStorage.findGames(false);
    }

    @Override
    public List<Game> getYourMoveGames() {
        return gameStorage.findGames(false, Game.DisplayState.MOVE_USER);
    }

    @Override
    public int getYourMoveGameCount() {
        // The count is taken by loading the whole your-move list.
        return getYourMoveGames().size();
    }

    /**
     * Keeps the most recently updated of the games; the others are hidden, or with keepHidden
     * false dropped with their moves.
     */
    @Override
    public void mergeGames(List<Long> gameIds, boolean keepHidden) {
        List<Game> games = gameStorage.findGames(gameIds);
        // Sorts newest first by updatedAt, and a null time counts as 0 and sorts last. For times
        // 100, null and 300 the order is 300, 100, null. Ties keep their list order, since
        // Collections.sort is stable.
        Collections.sort(games, new Comparator<Game>() {
            @Override
            public int compare(Game lhs, Game rhs) {
                long lhsTime = lhs.getUpdatedAt() != null ? lhs.getUpdatedAt().getTime() : 0;
                long rhsTime = rhs.getUpdatedAt() != null ? rhs.getUpdatedAt().getTime() : 0;
                // Comparing explicitly avoids the overflow that casting a long difference to int
                // could cause.
                return lhsTime < rhsTime ? 1 : (lhsTime > rhsTime ? -1 : 0);
            }
        });
        // Starting at 1 spares the newest game; an empty or one-element list does nothing, and ids
        // with no stored game never appear in the list.
        for (int i = 1; i < games.size(); i++) {
            long gameId = games.get(i).getGameId();
            if (keepHidden) {
                // Hidden games keep their rows and their moves.
                gameStorage.updateDisplayState(gameId, -1, Game.DisplayState.HIDDEN, null, -1, null, null);
            } else {
                // Starting from index 0 removes every move and partial move of the game before its
                // row is deleted.
                moveStorage.deleteMovesFromMoveIndex(gameId, 0);
                partialMoveStorage.deletePartialMovesFromPartialMoveIndex(gameId, 0, 0);
                gameStorage.delete(String.valueOf(gameId));
            }
        }
    }

    @Override
    public void updateGameDisplayState(long gameId, long updatedByUserId, Game.DisplayState displayState, Date updatedAt,
                                       int numberOfNudges, String displayString, GameData gameData) throws GameNotFoundException {
        // The check comes first, so a missing game is reported as GameNotFoundException before any
        // write.
        requireGame(gameId);
        gameStorage.updateDisplayState(gameId, updatedByUserId, displayState, updatedAt, numberOfNudges, displayString, gameData);
    }

    @Override
    public void updateGameCurrentDisplayStateViewed(long gameId, boolean viewed) throws GameNotFoundException {
        requireGame(gameId);
        gameStorage.updateCurrentDisplayStateViewed(gameId, viewed);
    }

    @Override
    public void updateGameData(long gameId, List<PartialMove> intermediateState, long gameModeVersion, GameData gameData) throws GameNotFoundException {
        requireGame(gameId);
        // The game data is written before the partial moves, and not in a transaction unless the
        // caller wraps this in performTransaction.
        gameStorage.updateGameData(gameId, gameModeVersion, gameData);
        if (intermediateState != null) {
            partialMoveStorage.saveAll(intermediateState);
        }
    }

    /**
     * The game's moves in move order, each with its partial moves.
     */
    @Override
    public List<Move> getMoves(long gameId) {
        List<Move> moves = moveStorage.findByGameId(gameId);
        for (Move move : moves) {
            // Runs one partial-move query per move, keyed by game id and move index, so a game
            // with n moves costs n + 1 queries.
            move.setPartialMoves(partialMoveStorage.get(gameId, move.getMoveIndex()));
        }
        return moves;
    }

    /**
     * Who played each move of the game, with the points and words its custom properties hold.
     */
    @Override
    public List<com.meldelix.wfframework.datamodel.MoveGameSimulation> getMovesForGameSimulation(long gameId) {
        List<com.meldelix.wfframework.datamodel.MoveGameSimulation> simulations = new ArrayList<>();
        for (Move move : moveStorage.findByGameId(gameId)) {
            // A missing or non-numeric "points" gives 0, so "12" scores 12 and "abc" scores 0. The
            // "words" value is passed on as it is, possibly null, and partial moves are not loaded
            // here.
            String points = move.getCustomProperties().get("points");
            int score = 0;
            try {
                score = points == null ? 0 : Integer.parseInt(points);
            } catch (NumberFormatException e) {
                // not a number: no points
            }
            simulations.add(com.meldelix.wfframework.datamodel.MoveGameSimulation.builder()
                    .playerId(move.getUserId()).points(score).wordPlayed(move.getCustomProperties().get("words")).build());
        }
        return simulations;
    }

    @Override
    public boolean hasMove(long gameId, int moveIndex) {
        return moveStorage.hasMove(gameId, moveIndex);
    }

    @Override
    public void createMove(Move move) {
        // The move row is written first, then its partial moves if it has any, with no transaction
        // of its own.
        moveStorage.create(move);
        if (move.getPartialMoves() != null) {
            partialMoveStorage.saveAll(move.getPartialMoves());
        }
    }

    @Override
    public void updateMove(long gameId, int moveIndex, long moveId, Date createdAt, List<PartialMove> partialMoves) throws MoveNotFoundException {
        // A false result means no row matched this game and index; the exception names both, and
        // the partial moves are then not saved.
        if (!moveStorage.update(gameId, moveIndex, moveId, createdAt)) {
            throw new MoveNotFoundException("No move " + moveIndex + " in game " + gameId);
        }
        if (partialMoves != null) {
            partialMoveStorage.saveAll(partialMoves);
        }
    }

    @Override
    public void createPartialMove(PartialMove partialMove) {
        partialMoveStorage.save(partialMove);
    }

    /**
     * A move's partial moves go to the server before the move itself.
     */
    @Override
    public GameAction getNextLocalGameAction(long gameId) {
        List<Move> localMoves = moveStorage.findLocalMoves(gameId);
        List<PartialMove> localPartialMoves = partialMoveStorage.findLocalPartialMoves(gameId);
        // Only the first entry of each list is compared.
        Move move = localMoves.isEmpty() ? null : localMoves.get(0);
        PartialMove partialMove = localPartialMoves.isEmpty() ? null : localPartialMoves.get(0);
        // A partial move wins when its move index is at or below the move's. With a local move at
        // 3 and a partial move at 3 the partial move is returned; with the partial move at 4 the
        // move is returned. When neither exists the result is null.
        if (partialMove != null && (move == null || partialMove.getMoveIndex() <= move.getMoveIndex())) {
            return partialMove;
        }
        return move;
    }

    @Override
    public boolean hasChatMessage(long chatMessageId) {
        // Chat messages are keyed by their id as a string.
        return chatMessageStorage.doesModelObjectExist(String.valueOf(chatMessageId));
    }

    @Override
    public void createChatMessage(ChatMessage chatMessage, boolean incrementUnreadCount) {
        chatMessageStorage.create(chatMessage);
        if (incrementUnreadCount) {
            // The unread count is raised only after the message row is created.
            gameStorage.incrementUnreadMessageCount(chatMessage.getGameId());
        }
    }

    @Override
    public boolean hasUser() {
        // False when config holds no id, or when the user storage returns null for it.
        long userId = configManager.getLong("CurrentUserId", NO_USER_ID);
        return userId != NO_USER_ID && userStorage.get(userId) != null;
    }

    @Override
    public User getUser(long userId) throws UserNotFoundException {
        User user = userStorage.get(userId);
        if (user == null) {
            // The user storage signals a missing row with null, which is turned into the exception
            // here.
            throw new UserNotFoundException(userId);
        }
        return user;
    }

    @Override
    public void createUser(User user, boolean setCurrentUser) {
        userStorage.create(user);
        if (setCurrentUser) {
            // The id is passed to WFBindings only after the row has been created.
            WFBindings.updateUserId(user.getUserId());
        }
    }

    @Override
    public void updateUser(User user) throws UserNotFoundException {
        // A negative result from update is taken to mean no such user.
        if (userStorage.update(user, true) < 0) {
            throw new UserNotFoundException(user.getUserId());
        }
    }

    @Override
    public void updateUserName(long userId, String name) throws UserNotFoundException {
        // Called only for its exception, so renaming an unknown user fails before any write.
        getUser(userId);
        userStorage.updateUserName(userId, name);
    }

    @Override
    public void updateCurrentUserData(long xp, long level, long coins, Map<String, String> extendedData,
                                      Map<String, String> recentOpponents) throws UserNotFoundException {
        // Only the presence of a current id is checked here; the user row itself is not looked up
        // first.
        userStorage.updateUserData(getCurrentUserId(), xp, level, coins, extendedData, recentOpponents);
    }

    /**
     * Takes what the server knows of the user; the sign-in and sync state stay.
     */
    @Override
    public void updateCurrentUserFromSync(User user) throws UserNotFoundException {
        // Fails early when the current id is unset or has no row; update's own result is not
        // checked.
        getUser(getCurrentUserId());
        userStorage.update(user, false);
    }

    /**
     * Forgets the current user and empties the tables of the signed-in account.
     */
    @Override
    public void logoutCurrentUser() {
        // The id is cleared before the tables are emptied. Moves, partial moves, chat, games and
        // users are deleted in that order, while the challenge tables are left untouched.
        WFBindings.updateUserId(NO_USER_ID);
        moveStorage.deleteAll();
        partialMoveStorage.deleteAll();
        chatMessageStorage.deleteAll();
        gameStorage.deleteAll();
        userStorage.deleteAll();
    }

    private long getCurrentUserId() throws UserNotFoundException {
        // Shares the "CurrentUserId" key and the -1 default with hasUser.
        long userId = configManager.getLong("CurrentUserId", NO_USER_ID);
        if (userId == NO_USER_ID) {
            throw new UserNotFoundException("Could not find current user id.");
        }
        return userId;
    }

    private void requireGame(long gameId) throws GameNotFoundException {
        if (!gameStorage.hasGame(gameId)) {
            throw new GameNotFoundException(gameId);
        }
    }
}

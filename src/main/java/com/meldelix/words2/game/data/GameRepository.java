/*
 * Single access point for games: reads and writes go to GameDatabaseStorage, while in-progress
 * partial moves live in PartialMoveDatabaseStorage and are joined to a game when it is loaded,
 * with MoveDatabaseStorage used to find which move they belong to. Creating a game saves the game
 * first and then its partial moves; most other methods forward one call to the game storage.
 * Nudges go to the server through the framework game provider, whose callback is translated into
 * the app's callback and error codes.
 */
package com.meldelix.words2.game.data;

import android.util.Log;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.base.remoteservice.IRemoteService;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameRepository implements IRemoteService {
    private static String LOG_TAG = GameRepository.class.getSimpleName();

    private GameDatabaseStorage mGameDatabaseStorage;
    private PartialMoveDatabaseStorage mPartialMoveDatabaseStorage;
    private MoveDatabaseStorage mMoveDatabaseStorage;

    /** Sends the game requests (nudges) to the server. */
    private com.meldelix.wfframework.network.game.GameProvider mGameProvider;

    /**
     * Injected constructor; it is the only one that sets mGameProvider, so nudgeGame needs an
     * instance built this way.
     */
    @Inject
    public GameRepository(GameDatabaseStorage gameDatabaseStorage,
                          PartialMoveDatabaseStorage partialMoveDatabaseStorage,
                          MoveDatabaseStorage moveDatabaseStorage,
                          com.meldelix.wfframework.network.game.WFGameProvider gameProvider) {
        this(gameDatabaseStorage, partialMoveDatabaseStorage, moveDatabaseStorage);
        mGameProvider = gameProvider;
    }

    /**
     * With this constructor mGameProvider stays null, so only the storage methods can be used.
     */
    public GameRepository(GameDatabaseStorage gameDatabaseStorage,
                          PartialMoveDatabaseStorage partialMoveDatabaseStorage,
                          MoveDatabaseStorage moveDatabaseStorage) {

        mGameDatabaseStorage = gameDatabaseStorage;
        mPartialMoveDatabaseStorage = partialMoveDatabaseStorage;
        mMoveDatabaseStorage = moveDatabaseStorage;
    }

    public boolean createGame(Game game) {
        // Any exception from either write is logged and reported as false instead of being thrown;
        // the game written first is not removed if saving the partial moves fails.
        try {
            mGameDatabaseStorage.create(game);
            mPartialMoveDatabaseStorage.saveAll(game.getIntermediateState());
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Could not create game", e);

            return false;
        }
    }

    /**
     * Removes the games, then their partial moves; the primitive ids are boxed into a list because
     * the partial-move storage takes a List<Long>.
     */
    public void deleteGames(long[] deletedGameIds) {
        mGameDatabaseStorage.delete(deletedGameIds);

        ArrayList<Long> gameIds = new ArrayList<>();
        for (long gameId : deletedGameIds) {
            gameIds.add(gameId);
        }
        mPartialMoveDatabaseStorage.deletePartialMovesFromGames(gameIds);
    }

    /**
     * Unlike the array overload, this deletes only from game storage and leaves the partial moves
     * in place.
     */
    public void deleteGames(List<Long> gameIds) {
        mGameDatabaseStorage.deleteGames(gameIds);
    }

    /**
     * Loads the game and attaches its partial moves; a storage miss is rethrown as
     * GameNotFoundException carrying only the cause.
     */
    public Game getGame(long gameId) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(gameId);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException e) {
            throw new GameNotFoundException(e);
        }
    }

    /**
     * The int overload also hands Game.class and the id to the exception along with the cause.
     */
    public Game getGame(int gameId) throws GameNotFoundException {
        try {
            Game game = mGameDatabaseStorage.get(gameId);
            addIntermediateStateForGame(game);
            return game;
        } catch (ModelObjectNotFoundException e) {
            throw new GameNotFoundException(gameId, e);
        }
    }

    /**
     * The partial moves belong to the move after the last stored one: with moves up to index 4
     * stored, index 5 is read; with no moves, MoveNotFoundException leaves the index at 0.
     */
    private void addIntermediateStateForGame(Game game) {
        int moveIndex = 0;
        try {
            moveIndex = mMoveDatabaseStorage.getLastMoveIndex(game.getGameId()) + 1;
        } catch (MoveNotFoundException e) {
            // Do nothing as move index is already initialized to 0
        }
        // Replaces whatever intermediate state the loaded game already had.
        game.setIntermediateState(mPartialMoveDatabaseStorage.get(game.getGameId(), moveIndex));
    }

    /**
     * This overload saves the given partial moves after updating the game data; the three-argument
     * overload further down updates only the game data.
     */
    public void updateGameData(long gameId, List<PartialMove> partialMoves, long updatedAt, GameData gameData) {
        mGameDatabaseStorage.updateGameData(gameId, updatedAt, gameData);
        mPartialMoveDatabaseStorage.saveAll(partialMoves);
    }

    public void updateGameDisplayState(long gameId, long currentUserId, GameDisplayState gameDisplayState, Date updatedAt, long roemId, String roemTrayResult, GameData gameData) {
        mGameDatabaseStorage.updateGameDisplayState(gameId, currentUserId, gameDisplayState, updatedAt, roemId, roemTrayResult, gameData);
    }

    public void updateGameCurrentDisplayStateViewed(long gameId) {
        // Always marks the change as viewed; nothing here sets it back to false.
        final boolean displayStateChangeViewed = true;
        mGameDatabaseStorage.updateGameCurrentDisplayStateViewed(gameId, displayStateChangeViewed);
    }

    public int getNumberOfActiveGamesWithUser(long userId) {
        return mGameDatabaseStorage.getNumberOfActiveGamesAgainstUser(userId);
    }

    public List<Game> findGamesByCreateType(String createType) {
        return mGameDatabaseStorage.findGamesByCreateType(createType);
    }

    /**
     * @return All games
     */
    public List<Game> getGames() {
        return mGameDatabaseStorage.getAll();
    }

    public List<Game> getGames(Set<Long> ids) {
        return mGameDatabaseStorage.find(ids);
    }

    public List<Game> getGames(boolean allDisplayStates, GameDisplayState... displayStates) {
        return mGameDatabaseStorage.findGames(allDisplayStates, displayStates);
    }

    @Nullable
    public Game getLatestSoloSeriesGameForChallengeId(long challengeId) {
        return mGameDatabaseStorage.findLatestSoloSeriesGameForChallengeId(challengeId);
    }

    public int getYourMoveGameCount() {
        return mGameDatabaseStorage.getYourMoveGameCount();
    }

    public List<Game> getYourMoveGames() {
        return mGameDatabaseStorage.findYourMoveGames();
    }

    public int getTheirMoveGameCount() {
        return mGameDatabaseStorage.getTheirMoveGameCount();
    }

    public int getCompletedGameCount() {
        return mGameDatabaseStorage.getCompletedGameCount();
    }

    public int getNumberOfActiveGames() {
        return mGameDatabaseStorage.getNumberOfActiveGames();
    }

    public List<Game> getNonHiddenGames() {
        return mGameDatabaseStorage.findNonHiddenGames();
    }

    public void acceptInvite(long gameId) {
        mGameDatabaseStorage.updateAcceptInvite(gameId);
    }

    public Date getMostRecentGameUpdatedAt() {
        return mGameDatabaseStorage.getMostRecentGameUpdatedAt();
    }

    public List<Game> findGames(boolean allDisplayStates, GameDisplayState[] displayStates) {
        return mGameDatabaseStorage.findGames(allDisplayStates, displayStates);
    }

    public void updateGameData(long gameId, long updatedAt, GameData gameData) {
        mGameDatabaseStorage.updateGameData(gameId, updatedAt, gameData);
    }

    public boolean hasGame(long gameId) {
        return mGameDatabaseStorage.hasGame(gameId);
    }

    public void updateGameVersion(long gameId, int version) {
        mGameDatabaseStorage.updateGameVersion(gameId, version);
    }

    public List<Long> getGameIds(GameDisplayState... gameDisplayStates) {
        // Passes false for allDisplayStates, unlike getGames(boolean, ...) and findGames, where
        // the caller chooses.
        return mGameDatabaseStorage.getGameIds(false, gameDisplayStates);
    }

    public List<Long> findNonHiddenGameOpponentIds() {
        return mGameDatabaseStorage.findNonHiddenGameOpponentIds();
    }

    public void updateNumUnviewedNudges(long gameId, int numUnviewedNudges) {
        mGameDatabaseStorage.updateNumUnviewedNudges(gameId, numUnviewedNudges);
    }

    public boolean hasGamesInMultipleLanguages() {
        return mGameDatabaseStorage.hasGamesInMultipleLanguages();
    }

    public void updateGameCustomData(long gameId, Map<String ,String> customData) {
        mGameDatabaseStorage.updateGameCustomData(gameId, customData);
    }

    /**
     * Stores the count as a decimal string under solo_mode_fast_game_autopass_count, so 3 becomes
     * "3", then persists the map returned by a second getCustomData() call.
     */
    public void updateFastModeAutoPassCountToGame(Game game, int autoPassCount) {
        long gameId = game.getGameId();

        game.getCustomData().put("solo_mode_fast_game_autopass_count", String.valueOf(autoPassCount));

        updateGameCustomData(gameId, game.getCustomData());
    }

    /**
     * Counts one more nudge sent for the game.
     */
    public void recordSentNudge(long gameId) {
        // The count is kept in game storage; this call does not contact the server through
        // mGameProvider.
        mGameDatabaseStorage.recordSentNudge(gameId);
    }

    /**
     * Asks the server to remind the opponent of the game; the answer goes to the callback.
     */
    public void nudgeGame(long gameId, final com.meldelix.words2.base.remoteservice.IRemoteServiceCallback<Void> callback) {
        // Wraps the app callback in a framework callback: each of the three events is forwarded
        // with the same command id and arguments, and only onError converts its error code.
        // mGameProvider must have been set by the injected constructor.
        mGameProvider.nudgeGameWithGameId(gameId, new com.meldelix.wfframework.remoteservice.IRemoteServiceCallback<Void>() {
            @Override
            public void onComplete(int commandID, Void result) {
                callback.onComplete(commandID, result);
            }

            @Override
            public void onError(int commandID, com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode errorCode, String errorMessage) {
                callback.onError(commandID, toRemoteServiceErrorCode(errorCode), errorMessage);
            }

            @Override
            public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Void result) {
                callback.onPostExecute(commandID, minClientVersion, userResultCode, dbReset, gdbDataReset, result);
            }
        });
    }

    /**
     * Maps four framework codes to their app counterparts; null and any other value become
     * GENERIC_ERROR. For example, Timeout maps to TIMEOUT, while an unlisted code reaches the
     * default branch.
     */
    private static com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode toRemoteServiceErrorCode(com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode errorCode) {
        if (errorCode == null) {
            return com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode.GENERIC_ERROR;
        }
        switch (errorCode) {
            case NoConnection:
                return com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode.NO_CONNECTION;
            case Timeout:
                return com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode.TIMEOUT;
            case InternalServerError:
                return com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode.INTERNAL_SERVER_ERROR;
            case UnauthorizedAccess:
                return com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode.UNAUTHORIZED;
            default:
                return com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode.GENERIC_ERROR;
        }
    }
}

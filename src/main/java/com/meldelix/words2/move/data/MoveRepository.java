/*
 * Coordinates two stores for a game's moves: one for whole moves and one for the partial moves
 * filed under a game id and move index. Most methods hand a call straight to one store. A few
 * combine them, writing a move before its partial moves, attaching stored partial moves to loaded
 * moves, or preferring a pending partial move over a pending whole move. Create failures are
 * logged and turned into a false result, while lookups pass their not-found exceptions on to the
 * caller.
 */
package com.meldelix.words2.move.data;


import com.meldelix.wwf3.move.data.PartialMove;
import android.util.Log;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.MoveGameSimulation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MoveRepository {

    // region Data
    private static String logTag = MoveRepository.class.getSimpleName();
    // endregion Data

    // region Member Variables
    private final PartialMoveDatabaseStorage partialMoveStorage;
    private final MoveDatabaseStorage moveStorage;
    // endregion Member Variables

    @Inject
    public MoveRepository(PartialMoveDatabaseStorage partialMoveDatabaseStorage, MoveDatabaseStorage moveDatabaseStorage) {
        partialMoveStorage = partialMoveDatabaseStorage;
        moveStorage = moveDatabaseStorage;
    }

    public int getNumberOfMovesForGame(long gameId) {
        return moveStorage.getMoveCountForGame(gameId);
    }

    public long getLastPlayedMoveUserId(long gameId) {
        try {
            // A missing last move yields -1 instead of an exception, so callers must test for -1
            // before using the result as a user id.
            return moveStorage.getLastMove(gameId).getUserId();
        }
        catch (MoveNotFoundException mnfe) {
            // Not found. Return invalid user id.
            return -1L;
        }
    }

    public boolean createMove(Move move) {
        try {
            // The move is written before its partial moves; if saving the partial moves throws,
            // false is returned although the move itself has already been created.
            moveStorage.create(move);
            partialMoveStorage.saveAll(move.getPartialMoves());
            return true;
        }
        catch (Exception e) {
            // Every exception, runtime ones included, is caught so that failure is reported only
            // through the boolean result.
            Log.w(logTag, "Could not create move", e);
            return false;
        }
    }

    public List<Move> getMovesByUser(long userId) {
        return moveStorage.findByUserId(userId);
    }

    public List<MoveGameSimulation> getMovesForGameSimulation(long gameId) throws GameNotFoundException {
        return moveStorage.getMovesForGameSimulation(gameId);
    }

    /**
     * Moves come back without partial moves attached.
     */
    public List<Move> getMoves(long gameId) throws GameNotFoundException {
        return getMoves(gameId, false);
    }

    private void attachPartialMoves(Move move) {
        // Replaces the move's partial moves with whatever the partial store holds for its game id
        // and move index.
        move.setPartialMoves(partialMoveStorage.get(move.getGameId(), move.getMoveIndex()));
    }

    public List<Move> getMoves(long gameId, boolean includePartialMoves) throws GameNotFoundException {
        List<Move> moves = moveStorage.findByGameId(gameId);

        if (includePartialMoves) {
            // The indices with partial moves are fetched once, so only those moves cost an extra
            // lookup; for moves 0 to 5 with partial moves at 2 and 5, two lookups run.
            List<Integer> indexes = partialMoveStorage.getMoveIndicesWithPartialMoves(gameId);

            // An empty index list skips the loop and leaves each move as the move store returned
            // it.
            if (!ListUtils.isEmpty(indexes)) {
                for (Move move : moves) {
                    if (indexes.contains(move.getMoveIndex())) {
                        attachPartialMoves(move);
                    }
                }
            }
        }

        return moves;
    }

    public boolean createPartialMove(PartialMove partialMove) {
        try {
            partialMoveStorage.create(partialMove);
            return true;
        }
        catch (Exception e) {
            Log.w(logTag, "Could not create partial move", e);
            return false;
        }
    }

    public Move getLastMove(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMove(gameId);
    }

    public long getLastMoveCreationTime(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMoveCreationTime(gameId);
    }

    public boolean hasMove(long gameId, int moveIndex) throws GameNotFoundException {
        return moveStorage.hasMove(gameId, moveIndex);
    }

    /**
     * The move comes back without partial moves attached.
     */
    public Move getNextLocalMove(long gameId) {
        return getNextLocalMove(gameId, false);
    }

    public Move getNextLocalMove(long gameId, boolean includePartialMoves) {
        Move nextLocalMove = moveStorage.getNextLocalMove(gameId);

        // The store may return null when no local move is pending, so attaching is guarded and the
        // null passes through to the caller.
        if (nextLocalMove != null && includePartialMoves) {
            attachPartialMoves(nextLocalMove);
        }

        return nextLocalMove;
    }

    /**
     * Returns the next local partial move after the last confirmed move, or else the next local move
     * with its partial moves attached.
     */
    public GameAction getNextLocalGameAction(long gameId) {
        PartialMove partialMove = null;
        try {
            // The search starts just past the last confirmed move: with confirmed index 4, it
            // begins at move index 5.
            partialMove = partialMoveStorage.getNextLocalPartialMove(gameId, moveStorage.getLastConfirmedMoveIndex(gameId) + 1);
        }
        catch (MoveNotFoundException mnfe) {
            // No confirmed move yet, so start from the first move index.
            partialMove = partialMoveStorage.getNextLocalPartialMove(gameId, 0);
        }

        // A pending partial move wins; only when there is none is the next local move returned
        // with its partial moves, and that may itself be null.
        return partialMove != null ? partialMove : getNextLocalMove(gameId, true);
    }

    public void updateMove(long gameId, int moveIndex, long newUserId, Date lastModified, List<PartialMove> partialMoves) throws MoveNotFoundException {
        // The move is updated first, so a MoveNotFoundException here leaves the given partial
        // moves unsaved.
        updateMove(gameId, moveIndex, newUserId, lastModified);
        partialMoveStorage.saveAll(partialMoves);
    }

    public void updateMove(long gameId, int moveIndex, long userId, Date lastModified) throws MoveNotFoundException {
        moveStorage.updateMove(gameId, moveIndex, userId, lastModified);
    }

    public int getLastMoveIndex(long gameId) throws MoveNotFoundException {
        return moveStorage.getLastMoveIndex(gameId);
    }

    public void deleteMovesFromGame(long gameId) {
        // Only the move store is cleared; the game's partial moves stay until deleted separately.
        moveStorage.deleteMovesFromGame(gameId);
    }

    public void updateMoveCustomProperties(long gameId, int moveIndex, Map<String, String> newCustomProperties) {
        moveStorage.updateMoveCustomProperties(gameId, moveIndex, newCustomProperties);
    }

    public void deleteMovesFromMoveIndex(long gameId, int moveIndex) {
        moveStorage.deleteMovesFromMoveIndex(gameId, moveIndex);
    }

    public void deleteMovesFromGames(List<Long> gameIds) {
        // Clears only whole moves; deletePartialMovesFromGames does the same for the partial
        // store.
        moveStorage.deleteMovesFromGames(gameIds);
    }

    /*---Partial Moves---*/
    public List<PartialMove> getPartialMoves(long gameId, int moveIndex) {
        return partialMoveStorage.get(gameId, moveIndex);
    }

    public void savePartialMove(PartialMove partialMove) {
        partialMoveStorage.save(partialMove);
    }

    public void savePartialMoves(List<PartialMove> partialMoves) {
        partialMoveStorage.saveAll(partialMoves);
    }

    public void deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex) {
        partialMoveStorage.deletePartialMovesFromPartialMoveIndex(gameId, moveIndex, partialMoveIndex);
    }

    public void deletePartialMovesFromGames(List<Long> gameIds) {
        partialMoveStorage.deletePartialMovesFromGames(gameIds);
    }

    public void deleteMovesNotInGames(List<Long> gameIds) {
        // Clears only the move store; deletePartialMovesNotInGames must be called to clear the
        // partial store for the same list.
        moveStorage.deleteMovesNotInGames(gameIds);
    }

    public void deletePartialMovesNotInGames(List<Long> gameIds) {
        partialMoveStorage.deletePartialMovesNotInGames(gameIds);
    }
}

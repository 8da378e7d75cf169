/*
 * Each test gets its own SQLite database from DatabaseManager, named from a counter so that
 * handles do not clash, and MoveDatabaseStorage creates its table through the initializer
 * callbacks. The move helper builds rows that differ in ids, index, creation time and custom
 * points and words. Moves inserted out of order across two games are read back per game, sorted by
 * move index. Counts, the last index, the last confirmed index and the next local move are
 * checked, with moves whose id is -1 treated as local. Other tests cover the simulation view,
 * deleting from an index, a partial-move table sharing the same database, and getLastMove throwing
 * for a game with no moves.
 */
package com.meldelix.words2.move.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wwf3.game.domain.MoveGameSimulation;
import com.meldelix.wwf3.move.data.PartialMove;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves go through the app's own database manager into SQLite and come back per game in move order;
 * moves the server has not confirmed (id -1) are the ones still to send.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveDatabaseStorageTest {
    /**
     * Incremented before each test, so the handles run moves-test-1, moves-test-2 and so on; the
     * partial-move test reads the current value to reach the database opened for it.
     */
    private static int databaseCount;

    private MoveDatabaseStorage storage;

    @Before
    public void openDatabase() {
        // A one-element array lets the anonymous initializer reach the storage, which can be built
        // only after the manager exists.
        final MoveDatabaseStorage[] created = new MoveDatabaseStorage[1];
        String handle = "moves-test-" + (++databaseCount);
        DatabaseManager manager = DatabaseManager.initializeDatabaseManager(handle, RuntimeEnvironment.getApplication(),
                handle + ".db", 1, new DatabaseManager.DatabaseManagerInitializer() {
                    @Override
                    public void createDatabase() {
                        created[0].createTable();
                    }

                    @Override
                    public void dropDatabase() {
                        created[0].dropTable();
                    }

                    @Override
                    public void upgradeDatabase(int oldVersion, int newVersion) {
                        created[0].upgradeTable(oldVersion, newVersion);
                    }
                }, null, new DatabaseStatsNoOp(), false);
        created[0] = new MoveDatabaseStorage(manager, handle);
        storage = created[0];
        // Opening runs createDatabase, which dereferences created[0], so the storage must already
        // be assigned.
        manager.openDatabase();
    }

    /**
     * createdAt is the base time plus one minute per move index, for example index 2 gives base +
     * 120000 ms; points and words go into the custom properties only when points is non-null, and
     * words is also passed as the move's own word text.
     */
    private static Move move(long moveId, long gameId, long userId, int moveIndex, String points, String words) {
        Map<String, String> custom = new HashMap<>();
        if (points != null) {
            custom.put("points", points);
            custom.put("words", words);
        }
        return new Move(moveId, gameId, new Date(1_700_000_000_000L + moveIndex * 60_000L), userId, moveIndex, 7, 7, 3, 3,
                words, 42, false, null, custom, new ArrayList<>());
    }

    @Test
    public void movesComeBackInOrderAndUnsentMovesAreNextToSend() throws Exception {
        // Game 5 is inserted in index order 1, 0, 2, so any ordering seen when reading must come
        // from the move index; the -1 id marks index 2 as not yet confirmed.
        storage.create(move(102, 5, 2, 1, "12", "QI"));
        storage.create(move(101, 5, 1, 0, "20", "WORDS"));
        storage.create(move(-1, 5, 1, 2, "9", "AX"));
        storage.create(move(201, 6, 3, 0, "5", "NO"));

        // Only game 5's three moves come back; game 6's single move is excluded.
        List<Move> moves = storage.findByGameId(5);
        assertEquals(3, moves.size());
        assertEquals(0, moves.get(0).getMoveIndex());
        assertEquals("WORDS", moves.get(0).getCustomProperties().get("words"));
        assertEquals(1_700_000_000_000L, moves.get(0).getCreatedAt().getTime());
        assertEquals(3, storage.getMoveCountForGame(5));

        // The last index counts the local move at index 2, while the last confirmed index skips it
        // and gives 1.
        assertEquals(2, storage.getLastMoveIndex(5));
        assertEquals(1, storage.getLastConfirmedMoveIndex(5));
        assertTrue(storage.getNextLocalMove(5).isLocal());
        assertEquals(2, storage.getNextLocalMove(5).getMoveIndex());
        // Game 6's only move has a server id, so there is nothing left to send and the result is
        // null.
        assertNull(storage.getNextLocalMove(6));
        assertTrue(storage.hasMove(6, 0));
        assertFalse(storage.hasMove(6, 1));
    }

    @Test
    public void simulationReadsEachMovesPlayerPointsAndWords() throws Exception {
        storage.create(move(101, 5, 1, 0, "20", "WORDS"));
        // A points value that cannot be parsed reads as 0 in the simulation rather than failing.
        storage.create(move(102, 5, 2, 1, "not a number", "QI"));

        List<MoveGameSimulation> simulations = storage.getMovesForGameSimulation(5);

        // The simulation's player id is the move's user id, 1 for the move at index 0.
        assertEquals(1, simulations.get(0).playerId());
        assertEquals(20, simulations.get(0).points());
        assertEquals(0, simulations.get(1).points());
    }

    @Test
    public void deletingFromAMoveIndexKeepsTheEarlierMoves() throws Exception {
        storage.create(move(101, 5, 1, 0, "20", "WORDS"));
        storage.create(move(102, 5, 2, 1, "12", "QI"));
        storage.create(move(-1, 5, 1, 2, "9", "AX"));

        // Removes index 1 and every later index, including the local move, leaving only index 0: a
        // count of 1 and a last index of 0.
        storage.deleteMovesFromMoveIndex(5, 1);

        assertEquals(1, storage.getMoveCountForGame(5));
        assertEquals(0, storage.getLastMoveIndex(5));
    }

    @Test
    public void aStoredPartialMoveComesBackWithItsRowId() {
        // The counter is not incremented here, so this is the handle opened in openDatabase; the
        // partial-move table is created by hand because the initializer creates only the move
        // table.
        String handle = "moves-test-" + databaseCount;
        PartialMoveDatabaseStorage partials = new PartialMoveDatabaseStorage(DatabaseManager.getInstance(handle), handle);
        partials.createTable();
        PartialMove partial = new PartialMove(PartialMove.PARTIAL_MOVE_ID_LOCAL, 5, 1, 0, PartialMove.PARTIAL_MOVE_TYPE_SWAP_PLUS,
                "3,4", 1, 42, new Date(), new HashMap<String, String>());
        partials.save(partial);

        // Saving a partial move with the local id gives it a primary key, and reading it with the
        // same three values used in its constructor returns the row with that key.
        assertEquals(partial.getPrimaryKey(), partials.get(5, 1, 0).getPrimaryKey());
    }

    @Test(expected = MoveNotFoundException.class)
    public void aGameWithoutMovesHasNoLastMove() throws Exception {
        // Game 9 has no stored moves, so getLastMove throws MoveNotFoundException instead of
        // returning null.
        storage.getLastMove(9);
    }
}

/*
 * Checks that the framework LocalStorage and the app's own LocalStorage share one database. Setup
 * opens both: the framework storage on the "WFDatabase" database, and the app storage from the
 * application. The first two tests write games through the framework storage and read them back
 * through the app's game storage, including how a display state is chosen on create. The third
 * test stores a move and one of its partial moves, then checks which local action is handed out
 * next as each one is removed or given a server id.
 */
package com.meldelix.wfframework.localstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.Words2Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * The framework's local storage works on the app's own database: what one of them keeps, the
 * other reads in the same state; and local game actions leave in the order the server needs.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {
    /**
     * Framework storage under test; every write in these tests goes through it.
     */
    private LocalStorage storage;
    /**
     * App storage, used only to read back rows the framework storage wrote, which shows both work
     * on the same data.
     */
    private com.meldelix.wwf3.base.localstorage.LocalStorage appStorage;

    @Before
    public void open() {
        // The cast requires the application's local storage to be this concrete class;
        // getGameStorage() is only reachable through it.
        appStorage = (com.meldelix.wwf3.base.localstorage.LocalStorage) Words2Application.getInstance().getLocalStorage();
        // The assertions read through appStorage what was written here, so this must be the
        // database the app storage opens.
        storage = new LocalStorage(RuntimeEnvironment.getApplication(), "WFDatabase", W2ComponentProvider.get().provideConfigManager());
    }

    /**
     * Only the id and display state vary between games; the custom data map carries theme=dark,
     * which the first test reads back through the app storage to show that custom data survives
     * the write.
     */
    private static Game game(long gameId, Game.DisplayState state) {
        return new Game(0, gameId, new Date(), new Date(), 7, 1, 8, "Opponent", state, 0, false, "", 0, false, 42,
                true, null, Collections.singletonMap("theme", "dark"), 0, null, "en");
    }

    @Test
    public void gamesKeptByEitherStorageReadTheSameInTheOther() throws Exception {
        // Written as RESIGNED_OPPONENT through the framework storage, then looked up by the same
        // id, as a long, in the app's game storage.
        storage.createGame(game(101, Game.DisplayState.RESIGNED_OPPONENT));
        com.meldelix.words2.game.data.Game seen = appStorage.getGameStorage().get(101L);
        assertEquals(GameDisplayState.RESIGNED_OPPONENT, seen.getGameDisplayState());
        assertEquals("dark", seen.getCustomData().get("theme"));

        // Changes only the display state; the -1 and null arguments are passed as given for the
        // other fields.
        storage.updateGameDisplayState(101, -1, Game.DisplayState.OUT_OF_SYNC, null, -1, null, null);
        assertEquals(GameDisplayState.OUT_OF_SYNC, appStorage.getGameStorage().get(101L).getGameDisplayState());
        assertEquals(Game.DisplayState.OUT_OF_SYNC, storage.getGame(101).getDisplayState());
        // An OUT_OF_SYNC game is not among the your-move games, and 101 is the only game this test
        // created, so the list is empty.
        assertEquals(Collections.emptyList(), storage.getYourMoveGames());
    }

    @Test
    public void aGameTheServerSentGetsTheTurnItsManagerGivesAndOneStoredAlreadyKeepsItsOwn() throws Exception {
        // As the server sends it: no display state yet; the user (7) opened it against 8, so the user moves first.
        storage.createGame(game(303, Game.DisplayState.UNKNOWN));
        // Created with UNKNOWN, the game is stored as MOVE_USER, because the user opened it and so
        // moves first.
        assertEquals(GameDisplayState.MOVE_USER, appStorage.getGameStorage().get(303L).getGameDisplayState());

        // Once the stored game is HIDDEN, creating it again with UNKNOWN keeps HIDDEN instead of
        // working out the turn anew.
        storage.updateGameDisplayState(303, -1, Game.DisplayState.HIDDEN, null, -1, null, null);
        storage.createGame(game(303, Game.DisplayState.UNKNOWN));
        assertEquals(Game.DisplayState.HIDDEN, storage.getGame(303).getDisplayState());
    }

    @Test
    public void partialMovesOfAMoveLeaveBeforeIt() throws Exception {
        storage.createGame(game(202, Game.DisplayState.MOVE_USER));
        // Move index 3 of game 202, made by user 7, with no partial moves attached inside it.
        Move move = new Move(202, 7, 3, 1, 2, 1, 1, "WORD", 99, new java.util.HashMap<String, String>(), new ArrayList<PartialMove>());
        storage.createMove(move);
        // A swap partial move with a local id, tied to move 3 of the same game at partial index 0.
        PartialMove swap = new PartialMove(PartialMove.PARTIAL_MOVE_ID_LOCAL, 202, 3, 0, PartialMove.PARTIAL_MOVE_TYPE_SWAP_PLUS,
                "AB", 7, 99, new Date(), null);
        storage.createPartialMove(swap);

        // While the partial move exists, it is the next local action, ahead of the move it belongs
        // to.
        assertEquals(swap.getPartialMoveIndex(), ((PartialMove) storage.getNextLocalGameAction(202)).getPartialMoveIndex());
        // Deleting partial moves of move 3 from index 0 onward removes the swap, so the move
        // itself comes next.
        storage.getPartialMoveStorage().deletePartialMovesFromPartialMoveIndex(202, 3, 0);
        assertEquals(3, ((Move) storage.getNextLocalGameAction(202)).getMoveIndex());

        // Giving move 3 the server id 5001 leaves no local action pending for the game, and
        // getMoves returns that id.
        storage.updateMove(202, 3, 5001, new Date(), null);
        assertNull(storage.getNextLocalGameAction(202));
        assertEquals(5001, storage.getMoves(202).get(0).getMoveId());
        // Game 202 has no move 4, so updating it must throw MoveNotFoundException rather than do
        // nothing.
        try {
            storage.updateMove(202, 4, 5002, new Date(), null);
            fail("a move the game does not have was updated");
        } catch (MoveNotFoundException expected) {
            // the game has no move 4
        }
    }
}

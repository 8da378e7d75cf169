/*
 * Parses a game in the server's JSON form with Serializer, saves it with a GameDatabaseStorage on
 * its own test database, and reads it back. Setup first installs a WFDxComponent proxy that
 * answers only provideWFGson, with a Gson that uses GameData's own adapter. It then builds a
 * DatabaseManager whose onCreate callback creates the games table through the storage, which is
 * constructed just before the database is opened. The test checks the fields derived while
 * parsing, that they come back the same from the table, and that saving again updates the row
 * instead of adding one.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.WFDxComponent;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.serialization.Serializer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * A game as the server sends it is parsed by the framework serializer, stored in the games table
 * and read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDatabaseStorageTest {
    /**
     * Two users: with 11 as the current user, 22 becomes the opponent. "FastSoloMode" is expected
     * to give the FAST board mode, and "fr" the French language.
     */
    private static final String SERVER_GAME = "{\"id\": 4711, \"created_at\": \"2026-01-02T03:04:05Z\","
            + " \"created_by_user_id\": 11, \"is_matchmaking\": false, \"was_matchmaking\": true,"
            + " \"random_seed\": 99, \"create_type\": \"FastSoloMode\","
            + " \"users\": [{\"id\": 11, \"name\": \"me\"}, {\"id\": 22, \"name\": \"Opponent\"}],"
            + " \"game_data\": {\"game_lang\": \"fr\", \"game_version\": 3, \"nudged\": 1234, \"del_zax\": true}}";

    private GameDatabaseStorage storage;

    @Before
    public void setUp() {
        // Returns GameData's adapter for GameData only; returning null for every other type lets
        // Gson use its default handling.
        final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson g, TypeToken<T> type) {
                return type.getRawType() == GameData.class ? (TypeAdapter<T>) GameData.typeAdapter(g) : null;
            }
        }).create();
        // The framework component is only asked for its Gson here.
        WFComponentProvider.init((WFDxComponent) Proxy.newProxyInstance(WFDxComponent.class.getClassLoader(),
                new Class<?>[]{WFDxComponent.class},
                (proxy, method, args) -> "provideWFGson".equals(method.getName()) ? gson : null));

        // One-element arrays let the anonymous initializer reach the storage and manager created
        // after it; onCreate dereferences created[0], so the storage must be set before the
        // database is opened.
        final GameDatabaseStorage[] created = new GameDatabaseStorage[1];
        final DatabaseManager[] manager = new DatabaseManager[1];
        // Database version 1 with empty open and upgrade callbacks, so only onCreate does any
        // work.
        manager[0] = DatabaseManager.initializeDatabaseManager("games-test", RuntimeEnvironment.getApplication(),
                "games-test.db", 1, new DatabaseManager.DatabaseManagerInitializer() {
                    @Override
                    public void onCreate() {
                        created[0].createTable();
                    }

                    @Override
                    public void onOpen() {
                    }

                    @Override
                    public void onUpgrade(int oldVersion, int newVersion) {
                    }
                }, null, new DatabaseStatsNoOp(), false);
        // Storage is built on the manager under the same name, and stored in the array before
        // openDatabase runs.
        created[0] = new GameDatabaseStorage(manager[0], "games-test");
        manager[0].openDatabase();
        storage = created[0];
    }

    @Test
    public void serverGameIsStoredAndReadBack() throws Exception {
        // Only parseGame is used, so the other collaborators are passed as null.
        Serializer serializer = new Serializer(null, new ExceptionLogger(), null, null, null);
        // 11 is the current user's id, which decides who the opponent is.
        Game parsed = serializer.parseGame(new JSONObject(SERVER_GAME), 11);

        assertEquals(22, parsed.getOpponentId());
        assertEquals("Opponent", parsed.getOpponentName());
        assertEquals(Game.GameLanguage.FRENCH, parsed.getGameLanguage());
        assertEquals(Game.GameBoardMode.FAST, parsed.getGameBoardMode());
        // The parsed game data reports "zax" as its first validation error.
        assertEquals("zax", parsed.getGameData().validationErrors.get(0));

        // hasGame is false before the save and true after it.
        assertFalse(storage.hasGame(4711));
        storage.save(parsed);
        assertTrue(storage.hasGame(4711));

        List<Game> games = storage.findAll();
        assertEquals(1, games.size());
        Game stored = games.get(0);
        assertEquals(4711, stored.getGameId());
        // The creation time must come back equal to the parsed one after a round trip through the
        // table.
        assertEquals(parsed.getCreatedAt(), stored.getCreatedAt());
        assertEquals(11, stored.getCreatedByUserId());
        assertEquals(3, stored.getGameModeVersion());
        assertEquals("Opponent", stored.getOpponentName());
        assertTrue(stored.wasMatchMaking());
        assertEquals(99, stored.getRandomSeed());
        assertEquals("fr", stored.getGameData().gameLanguage());
        // The game data's "nudged" value comes back as the nudge timestamp, boxed as a Long.
        assertEquals(Long.valueOf(1234), stored.getNudgeTimestamp());
        assertEquals(Game.GameBoardMode.FAST, stored.getGameBoardMode());

        // Saving again updates the row instead of adding one.
        storage.save(stored);
        // Still one row after the second save.
        assertEquals(1, storage.findAll().size());
        // The server JSON carries no display state, so the stored game is found under UNKNOWN and
        // not under MOVE_USER.
        assertEquals(1, storage.findGames(false, Game.DisplayState.UNKNOWN).size());
        assertTrue(storage.findGames(false, Game.DisplayState.MOVE_USER).isEmpty());
    }
}

/*
 * Maps games to rows of the games table, one per game_id. Display state is stored as its index,
 * flags as "1"/"0", game data as JSON and custom data as the base class's map text, and each is
 * converted back on read. Queries build a WHERE clause with ? placeholders and pass through the
 * private find, which returns every matching game or an empty list. Targeted updates write only
 * the columns a state change touches, through the base class's map UPDATE keyed by game_id. The
 * nudge and unread-message counters are incremented inside SQL, and the unread count is what
 * ChatMessageDatabaseStorage reads back.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.game.GameData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The games table: one row per game, keyed by game_id. The game data is kept as its JSON and the
 * custom data as the app's tables keep maps.
 */
public class GameDatabaseStorage extends DatabaseModelStorage<Game> {
    /**
     * loadFromCursor reads these columns by name, so their order is free, but a column missing
     * from this list reads back as null or 0.
     */
    static final String[] GAME_COLUMNS = {"pk", "game_id", "opponent_id", "created_by_user_id", "game_version",
            "created_at", "updated_at", "display_state", "num_nudges_sent_since_last_display_state_change",
            "current_display_state_viewed", "opponent_name", "was_match_making", "random_seed",
            "unread_message_count", "display_string", "accepted_invite", "game_data", "custom_data",
            "unviewed_nudge", "create_type", "game_language"};

    public GameDatabaseStorage(DatabaseManager databaseManager, String databaseHandle) {
        super(databaseManager, databaseHandle);
    }

    @Override
    public void createTable() {
        String table = getTableName();
        databaseManager.createTable(table);
        databaseManager.addColumn("game_id", table, DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("opponent_id", table, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("created_by_user_id", table, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("game_version", table, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("created_at", table, DatabaseManager.DataType.Date, false);
        databaseManager.addColumn("updated_at", table, DatabaseManager.DataType.Date, false);
        databaseManager.addColumn("display_state", table, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("num_nudges_sent_since_last_display_state_change", table, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("current_display_state_viewed", table, DatabaseManager.DataType.Bool, false);
        databaseManager.addColumn("opponent_name", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("was_match_making", table, DatabaseManager.DataType.Bool, false);
        databaseManager.addColumn("random_seed", table, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("unread_message_count", table, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("display_string", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("accepted_invite", table, DatabaseManager.DataType.Bool, false);
        databaseManager.addColumn("game_data", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("custom_data", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("unviewed_nudge", table, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("create_type", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("game_language", table, DatabaseManager.DataType.String, false);
    }

    @Override
    protected Game loadFromCursor(Cursor c) {
        // display_state holds the enum's index and is turned back with valueByIndex. The three
        // flags go through getBoolean, and a NULL custom_data becomes an empty map rather than
        // null.
        return new Game(getInt(c, "pk"), getLong(c, "game_id"), getDate(c, "created_at"), getDate(c, "updated_at"),
                getLong(c, "created_by_user_id"), getLong(c, "game_version"), getLong(c, "opponent_id"),
                getString(c, "opponent_name"), Game.DisplayState.valueByIndex(getInt(c, "display_state")),
                getInt(c, "num_nudges_sent_since_last_display_state_change"), getBoolean(c, "current_display_state_viewed"),
                getString(c, "display_string"), getInt(c, "unread_message_count"), getBoolean(c, "was_match_making"),
                getLong(c, "random_seed"), getBoolean(c, "accepted_invite"), GameData.fromJson(getString(c, "game_data")),
                stringToMap(getString(c, "custom_data")), getInt(c, "unviewed_nudge"), getString(c, "create_type"),
                getString(c, "game_language"));
    }

    @Override
    protected ContentValues getContentValues(Game game) {
        ContentValues values = new ContentValues();
        values.put("game_id", game.getGameId());
        values.put("opponent_id", game.getOpponentId());
        values.put("created_by_user_id", game.getCreatedByUserId());
        values.put("game_version", game.getGameModeVersion());
        values.put("created_at", formatDate(game.getCreatedAt()));
        values.put("updated_at", formatDate(game.getUpdatedAt()));
        // The index written here must stay the one valueByIndex maps back, or stored games would
        // load in a different state.
        values.put("display_state", game.getDisplayState().index());
        values.put("num_nudges_sent_since_last_display_state_change", game.getNumberOfNudgesSentSinceLastDisplayStateChange());
        // Flags are stored as "1" or "0", the form getBoolean reads as true or false.
        values.put("current_display_state_viewed", game.hasViewedCurrentDisplayState() ? "1" : "0");
        values.put("opponent_name", game.getOpponentName());
        values.put("was_match_making", game.wasMatchMaking() ? "1" : "0");
        values.put("random_seed", game.getRandomSeed());
        values.put("unread_message_count", game.getNumberOfUnreadChatMessages());
        values.put("display_string", game.getDisplayString());
        values.put("accepted_invite", game.isAcceptedInvite() ? "1" : "0");
        // A game with no game data writes NULL to this column.
        values.put("game_data", game.getGameData() != null ? game.getGameData().toJson() : null);
        values.put("custom_data", mapToString(game.getCustomData()));
        values.put("unviewed_nudge", game.getNumUnviewedNudges());
        values.put("create_type", game.getCreateTypeString());
        values.put("game_language", game.getLocale());
        return values;
    }

    @Override
    protected String getTableName() {
        return "games";
    }

    @Override
    protected String[] getColumns() {
        return GAME_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "game_id";
    }

    public boolean hasGame(long gameId) {
        return doesModelObjectExist(String.valueOf(gameId));
    }

    public List<Game> findAll() {
        return find(null, null);
    }

    /**
     * Games in any of the given states (all games when none is given), hidden ones only when asked.
     */
    public List<Game> findGames(boolean includeHidden, Game.DisplayState... states) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        // Each state adds one placeholder and its index as text, so the values never enter the SQL
        // text.
        if (states != null && states.length > 0) {
            where.append("display_state IN (");
            for (int i = 0; i < states.length; i++) {
                where.append(i == 0 ? "?" : ", ?");
                args.add(String.valueOf(states[i].index()));
            }
            where.append(")");
        }
        // Hidden games are excluded even when HIDDEN is among the requested states. For example,
        // two states with includeHidden false give display_state IN (?, ?) AND display_state != ?
        // with three arguments, the last being HIDDEN's index.
        if (!includeHidden) {
            if (where.length() > 0) {
                where.append(" AND ");
            }
            where.append("display_state != ?");
            args.add(String.valueOf(Game.DisplayState.HIDDEN.index()));
        }
        // With no states and hidden games included, the WHERE clause is null and every game is
        // returned.
        return find(where.length() > 0 ? where.toString() : null, args.toArray(new String[0]));
    }

    public List<Long> getGameIds(boolean ignoreHiddenGames, Game.DisplayState state) {
        List<Long> ids = new ArrayList<>();
        // The flag is inverted because findGames asks whether to include hidden games; the single
        // state becomes a one-element state list.
        for (Game game : findGames(!ignoreHiddenGames, state)) {
            ids.add(game.getGameId());
        }
        return ids;
    }

    public List<Long> findNonHiddenGameOpponentIds() {
        List<Long> ids = new ArrayList<>();
        // Passing no states selects every non-hidden game. The contains check keeps each opponent
        // id once, in the order its first game was read.
        for (Game game : findGames(false)) {
            if (!ids.contains(game.getOpponentId())) {
                ids.add(game.getOpponentId());
            }
        }
        return ids;
    }

    /**
     * The ids of the games that are not over against this opponent.
     */
    public List<Long> findGameIdsForMergeOpponent(long opponentId) {
        List<Long> ids = new ArrayList<>();
        for (Game game : find("opponent_id = ?", new String[]{String.valueOf(opponentId)})) {
            // This query selects on opponent_id alone, so hidden games are filtered here in Java;
            // game-over status comes from the loaded Game.
            if (!game.isGameOver() && game.getDisplayState() != Game.DisplayState.HIDDEN) {
                ids.add(game.getGameId());
            }
        }
        return ids;
    }

    public boolean updateGameVersion(long gameId, long gameVersion) {
        // For example, gameId 7 and version 3 run UPDATE games SET game_version = ? WHERE game_id
        // = ? with ["3", "7"].
        return updateColumn(String.valueOf(gameId), "game_version", String.valueOf(gameVersion));
    }

    /**
     * Counts one more nudge sent since the display state last changed.
     */
    public boolean recordSentNudge(long gameId) {
        // The increment happens in SQL, so the current count need not be read first.
        return databaseManager.executeSqlStatement("UPDATE " + getTableName()
                        + " SET num_nudges_sent_since_last_display_state_change = num_nudges_sent_since_last_display_state_change + 1 WHERE game_id = ?",
                new String[]{String.valueOf(gameId)});
    }

    /**
     * A new display state: the state is marked unseen; -1 and null leave the other columns as they are.
     */
    public void updateDisplayState(long gameId, long createdByUserId, Game.DisplayState displayState, java.util.Date updatedAt,
                                   int numberOfNudges, String displayString, GameData gameData) {
        Map<String, String> values = new HashMap<>();
        // The state, an unseen flag and the nudge count are always written. A nudge count of -1
        // becomes 0, so a state change restarts the count unless a count is given.
        values.put("display_state", String.valueOf(displayState.index()));
        values.put("current_display_state_viewed", "0");
        values.put("num_nudges_sent_since_last_display_state_change", String.valueOf(numberOfNudges != -1 ? numberOfNudges : 0));
        // Optional columns are left out of the map, and so out of the SET list, rather than
        // written as NULL.
        if (createdByUserId != -1) {
            values.put("created_by_user_id", String.valueOf(createdByUserId));
        }
        if (updatedAt != null) {
            values.put("updated_at", formatDate(updatedAt));
        }
        if (displayString != null) {
            values.put("display_string", displayString);
        }
        if (gameData != null) {
            values.put("game_data", gameData.toJson());
        }
        updateValues(values, gameId);
    }

    /**
     * Viewing the game also clears its unviewed nudges.
     */
    public void updateCurrentDisplayStateViewed(long gameId, boolean viewed) {
        Map<String, String> values = new HashMap<>();
        values.put("current_display_state_viewed", viewed ? "1" : "0");
        // unviewed_nudge is reset whatever the viewed flag, so marking a game unviewed also clears
        // its nudge count.
        values.put("unviewed_nudge", "0");
        updateValues(values, gameId);
    }

    public void updateGameData(long gameId, long gameVersion, GameData gameData) {
        Map<String, String> values = new HashMap<>();
        // game_version is always written. Without new game data only the version changes, and the
        // stored JSON stays as it was.
        values.put("game_version", String.valueOf(gameVersion));
        if (gameData != null) {
            values.put("game_data", gameData.toJson());
        }
        updateValues(values, gameId);
    }

    public boolean incrementUnreadMessageCount(long gameId) {
        // As in recordSentNudge, the count goes up inside SQL; an unknown gameId matches no row.
        return databaseManager.executeSqlStatement("UPDATE " + getTableName()
                + " SET unread_message_count = unread_message_count + 1 WHERE game_id = ?", new String[]{String.valueOf(gameId)});
    }

    public List<Game> findGames(List<Long> gameIds) {
        List<Game> games = new ArrayList<>();
        for (Long gameId : gameIds) {
            // One query runs per id. The result follows the order of gameIds, an unknown id adds
            // nothing, and a repeated id adds its game again.
            games.addAll(find("game_id = ?", new String[]{String.valueOf(gameId)}));
        }
        return games;
    }

    private List<Game> find(String where, String[] args) {
        Cursor cursor = null;
        List<Game> games = new ArrayList<>();
        try {
            // A null where and null args select every row, which is how findAll uses this method.
            cursor = databaseManager.getCursor(getTableName(), getColumns(), where, args);
            if (cursor.moveToFirst()) {
                games = loadListFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return games;
    }
}

/*
 * Stores Game objects as rows of a "games" SQLite table on top of DatabaseModelStorage.
 * getContentValues flattens a Game into column values, and loadFromCursor rebuilds one from a row:
 * game_data is kept as JSON text and custom_data as a map string. Most query methods build SQL or
 * a selection from GameDisplayState values, open a cursor through the inherited mDatabaseManager,
 * and close it in a finally block. They report exceptions to the application and return 0, false,
 * null or an empty list instead of throwing. Partial writes go through doUpdate keyed by game id,
 * createTable builds a fresh schema, and upgradeTable adds columns to older databases step by
 * step.
 */
package com.meldelix.words2.game.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.move.data.MoveNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the games table's schema, its row mapping and its game-specific counts, lookups and
 * partial updates; the cursor helpers (getInt, getLong, getDate, getString, getBoolean) and
 * doUpdate come from the base class.
 */
public class GameDatabaseStorage extends DatabaseModelStorage<Game> {
    public GameDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        // Builds the schema for a new install; upgradeTable must add the same columns for
        // databases created before them, so a new column belongs in both methods.
        String gamesTable = getTableName();
        mDatabaseManager.createTable(gamesTable);
        mDatabaseManager.addColumn("game_id", gamesTable, DatabaseManager.DataType.LONG, true);
        mDatabaseManager.addColumn("opponent_id", gamesTable, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("created_by_user_id", gamesTable, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("game_version", gamesTable, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("created_at", gamesTable, DatabaseManager.DataType.DATE, false);
        mDatabaseManager.addColumn("updated_at", gamesTable, DatabaseManager.DataType.DATE, false);
        mDatabaseManager.addColumn("display_state", gamesTable, DatabaseManager.DataType.INT, false);
        // The nudge counter gets a default of "0" so that recordSentNudge's "+ 1" starts from a
        // number on new rows.
        mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change", gamesTable, DatabaseManager.DataType.INT, false, "0");
        mDatabaseManager.addColumn("current_display_state_viewed", gamesTable, DatabaseManager.DataType.BOOLEAN, false);
        mDatabaseManager.addColumn("opponent_name", gamesTable, DatabaseManager.DataType.STRING, false);
        mDatabaseManager.addColumn("was_match_making", gamesTable, DatabaseManager.DataType.BOOLEAN, false);
        mDatabaseManager.addColumn("random_seed", gamesTable, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("unread_message_count", gamesTable, DatabaseManager.DataType.INT, false);
        mDatabaseManager.addColumn("display_string", gamesTable, DatabaseManager.DataType.STRING, false);
        mDatabaseManager.addColumn("accepted_invite", gamesTable, DatabaseManager.DataType.BOOLEAN, false);
        mDatabaseManager.addColumn("game_data", gamesTable, DatabaseManager.DataType.STRING, false);
        mDatabaseManager.addColumn("custom_data", gamesTable, DatabaseManager.DataType.STRING, false);
        mDatabaseManager.addColumn("unviewed_nudge", gamesTable, DatabaseManager.DataType.INT, false);
        mDatabaseManager.addColumn("create_type", gamesTable, DatabaseManager.DataType.STRING, false);
        mDatabaseManager.addColumn("game_language", gamesTable, DatabaseManager.DataType.STRING, false);
    }

    @Override
    protected Game loadFromCursor(Cursor cursor) {
        // Columns are read by name through the base helpers, so their order in the projection does
        // not matter here.
        int pk = this.getInt(cursor, "pk");
        long gameId = this.getLong(cursor, "game_id");
        Date createdAt = this.getDate(cursor, "created_at");
        Date updatedAt = this.getDate(cursor, "updated_at");
        long gameCreatedByUserId = this.getLong(cursor, "created_by_user_id");
        long version = this.getLong(cursor, "game_version");
        long opponentId = this.getLong(cursor, "opponent_id");
        String opponentName = this.getString(cursor, "opponent_name");
        boolean wasMatchmaking = this.getBoolean(cursor, "was_match_making");
        long randomSeed = this.getLong(cursor, "random_seed");
        // display_state holds the integer that getContentValues writes with index(); valueByIndex
        // turns it back into the enum.
        GameDisplayState displayState = GameDisplayState.valueByIndex(this.getInt(cursor, "display_state"));
        int numberOfNudgesSentSinceLastDisplayStateChange = this.getInt(cursor,
                "num_nudges_sent_since_last_display_state_change");
        boolean hasViewedCurrentDisplayState = this.getBoolean(cursor, "current_display_state_viewed");
        String displayString = this.getString(cursor, "display_string");
        // The stored unread_message_count column is not read; every Game built here starts with
        // zero unread chat messages.
        int numberOfUnreadChatMessages = 0;
        boolean acceptedInvite = this.getBoolean(cursor, "accepted_invite");
        String gameData = this.getString(cursor, "game_data");
        String customDataString = this.getString(cursor, "custom_data");
        int numUnviewedNudges = this.getInt(cursor, "unviewed_nudge");
        String createType = this.getString(cursor, "create_type");
        String locale = this.getString(cursor, "game_language");

        // game_data and custom_data are stored as text and are turned back into objects here, the
        // reverse of toJson and mapToString in getContentValues.
        GameData deserializedGameData = GameData.fromJson(gameData);
        Map<String, String> customData = stringToMap(customDataString);

        return new Game(pk,
                gameId,
                createdAt,
                updatedAt,
                gameCreatedByUserId,
                version,
                opponentId,
                opponentName,
                displayState,
                numberOfNudgesSentSinceLastDisplayStateChange,
                hasViewedCurrentDisplayState,
                displayString,
                numberOfUnreadChatMessages,
                wasMatchmaking,
                randomSeed,
                acceptedInvite,
                deserializedGameData,
                customData,
                numUnviewedNudges,
                createType,
                locale);
    }

    @Override
    protected ContentValues getContentValues(Game game) {
        // pk is not put into this map, so writing these values never sets the row's pk; rows are
        // matched by game_id instead.
        ContentValues contentValues = new ContentValues();

        contentValues.put("game_id", game.getGameId());
        contentValues.put("created_at", this.dateToString(game.getCreatedAt()));
        contentValues.put("updated_at", this.dateToString(game.getUpdatedAt()));
        contentValues.put("created_by_user_id", game.getCreatedByUserId());
        contentValues.put("game_version", game.getGameModeVersion());
        contentValues.put("opponent_id", game.getOpponentId());
        contentValues.put("display_state", game.getGameDisplayState().index());
        // Booleans are written as the strings "1" and "0", which loadFromCursor reads back through
        // getBoolean.
        contentValues.put("current_display_state_viewed", game.hasViewedCurrentDisplayState() ? "1" : "0");
        // Only the opponent name passes through escapeString here; the other strings are stored as
        // given.
        contentValues.put("opponent_name", this.escapeString(game.getOpponentName()));
        contentValues.put("was_match_making", game.wasMatchMaking() ? "1" : "0");
        contentValues.put("random_seed", game.getRandomSeed());
        contentValues.put("unread_message_count", game.getNumberOfUnreadChatMessages());
        contentValues.put("display_string", game.getDisplayString());
        contentValues.put("accepted_invite", game.isAcceptedInvite() ? "1" : "0");
        contentValues.put("game_data", game.getGameData().toJson());
        contentValues.put("custom_data", this.mapToString(game.getCustomData()));
        contentValues.put("unviewed_nudge", game.getNumUnviewedNudges());
        contentValues.put("create_type", game.getCreateTypeString());
        contentValues.put("game_language", game.getLocale());
        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.GAME_COLUMNS;
    }

    @Override
    public String getTableName() {
        // The count queries below write the literal table name "games" in their SQL, so renaming
        // the table means changing them as well.
        return "games";
    }

    @Override
    public String getServerKeyColumnName() {
        // game_id, not the local pk, is the key column this storage reports to the base class.
        return "game_id";
    }

    /**
     * Counts the games in the MOVE_USER state; it returns 0 when no row matches or the query
     * throws, since the exception is only reported.
     */
    int getYourMoveGameCount() {
        Cursor cursor = null;
        int yourMoveCount = 0;
        try {
            // COUNT always yields exactly one row, so moveToFirst succeeds whenever the query
            // itself runs.
            String gameCountSql = "SELECT COUNT(pk) AS gameCount FROM games WHERE display_state = " + GameDisplayState.MOVE_USER.index();
            cursor = mDatabaseManager.getCursor(gameCountSql);
            if (cursor.moveToFirst()) {
                yourMoveCount = this.getInt(cursor, "gameCount");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return yourMoveCount;
    }

    /**
     * Active means waiting on either player: rows in MOVE_OPPONENT or MOVE_USER. Returns 0 on
     * failure.
     */
    int getNumberOfActiveGames() {
        Cursor cursor = null;
        int activeGames = 0;
        try {
            String activeGamesSql = "SELECT COUNT(pk) AS gameCount FROM games WHERE display_state IN ('" + GameDisplayState.MOVE_OPPONENT.index() + "', '" + GameDisplayState.MOVE_USER.index() + "')";
            cursor = mDatabaseManager.getCursor(activeGamesSql);
            if (cursor.moveToFirst()) {
                activeGames = this.getInt(cursor, "gameCount");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return activeGames;
    }

    int getCompletedGameCount() {
        Cursor cursor = null;
        int completedGames = 0;
        try {
            // Five finished states count as completed: a draw, a win by either side and a
            // resignation by either side.
            String completedGamesSql = "SELECT COUNT(pk) AS gameCount FROM games WHERE display_state IN ('" + GameDisplayState.DRAW.index() + "', '" + GameDisplayState.WON_OPPONENT.index() + "', '" + GameDisplayState.WON_USER.index() + "', '" + GameDisplayState.RESIGNED_USER.index() + "', '" + GameDisplayState.RESIGNED_OPPONENT.index() + "')";
            cursor = mDatabaseManager.getCursor(completedGamesSql);
            if (cursor.moveToFirst()) {
                completedGames = this.getInt(cursor, "gameCount");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return completedGames;
    }

    /**
     * Mirror of getYourMoveGameCount for the MOVE_OPPONENT state.
     */
    int getTheirMoveGameCount() {
        Cursor cursor = null;
        int theirMoveCount = 0;
        try {
            String gameCountSql = "SELECT COUNT(pk) AS gameCount FROM games WHERE display_state = " + GameDisplayState.MOVE_OPPONENT.index();
            cursor = mDatabaseManager.getCursor(gameCountSql);
            if (cursor.moveToFirst()) {
                theirMoveCount = this.getInt(cursor, "gameCount");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return theirMoveCount;
    }

    /**
     * Counts the active games against a single opponent; the opponent id is joined straight into
     * the SQL as a number.
     */
    int getNumberOfActiveGamesAgainstUser(long opponentUserId) {
        String activeGameCountSql = "SELECT COUNT(pk) AS activeGames FROM games WHERE (display_state = " + GameDisplayState.MOVE_USER.index() + " OR display_state = " + GameDisplayState.MOVE_OPPONENT.index() + ") AND opponent_id = " + opponentUserId;
        Cursor cursor = null;
        int activeGameCount = 0;
        try {
            cursor = mDatabaseManager.getCursor(activeGameCountSql);
            if (cursor.moveToFirst()) {
                activeGameCount = this.getInt(cursor, "activeGames");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return activeGameCount;
    }

    /**
     * Loads every game through getAll and filters it in memory, so the cost grows with the whole
     * table, not with the size of ids. An empty set gives an empty list, and a null set throws as
     * soon as the first game is checked.
     */
    List<Game> find(Set<Long> ids) {
        List<Game> games = new ArrayList<>();
        for (Game game : getAll()) {
            if (ids.contains(game.getGameId())) {
                games.add(game);
            }
        }
        return games;
    }

    /**
     * Returns the games in MOVE_USER, most recently updated first, or an empty list when there are
     * none or the query fails.
     */
    List<Game> findYourMoveGames() {
        Cursor cursor = null;
        List<Game> yourMoveGames = null;

        try {
            // This filter uses ordinal() where the counts above use index(); the ORDER BY rides
            // inside the selection string, with updated_at first and created_at breaking ties.
            String yourMoveSql = "display_state = " + GameDisplayState.MOVE_USER.ordinal() + " ORDER BY updated_at DESC, created_at DESC";
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), yourMoveSql);
            if (cursor.moveToFirst()) {
                // moveToFirst has already placed the cursor on the first row, so
                // loadListFromCursor starts reading from there.
                yourMoveGames = this.loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (yourMoveGames != null) {
            return yourMoveGames;
        }
        return new ArrayList<>();
    }

    /**
     * Same shape as findYourMoveGames, but keeps every state except HIDDEN.
     */
    List<Game> findNonHiddenGames() {
        Cursor cursor = null;
        List<Game> nonHiddenGames = null;

        try {
            String selection = "display_state != " + GameDisplayState.HIDDEN.ordinal() + " ORDER BY updated_at DESC, created_at DESC";
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), selection);
            if (cursor.moveToFirst()) {
                nonHiddenGames = this.loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (nonHiddenGames != null) {
            return nonHiddenGames;
        }
        return new ArrayList<>();
    }

    /**
     * Matches create_type with LIKE and a bound argument, so the value needs no escaping. In
     * SQLite, LIKE ignores ASCII case, and a % or _ in createType works as a wildcard.
     */
    List<Game> findGamesByCreateType(String createType) {
        Cursor cursor = null;
        List<Game> gamesList = null;

        try {
            String[] selectionArgs = new String[]{createType};
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "create_type LIKE ? ", selectionArgs);
            if (cursor.moveToFirst()) {
                gamesList = this.loadListFromCursor(cursor);
            }
        } catch (Exception | OutOfMemoryError e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (gamesList != null) {
            return gamesList;
        }
        return new ArrayList<>();
    }

    /**
     * Collects only the ids of the games chosen by the same filter as findGames, in the order the
     * database returns them; the list is empty on no match or failure.
     */
    List<Long> getGameIds(boolean includeSolo, GameDisplayState... displayStates) {
        String selection = buildFindGamesWhereClause(includeSolo, displayStates);
        Cursor cursor = null;
        ArrayList<Long> gameIdsList = new ArrayList<>();

        try {
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), selection);
            if (cursor.moveToFirst()) {
                Long gameId;
                do {
                    // The value is read by position 1 of the GAME_COLUMNS projection, not by name,
                    // so reordering that array changes which column ends up in the list.
                    gameId = cursor.getLong(1);
                    gameIdsList.add(gameId);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return gameIdsList;
    }

    /**
     * Returns full Game objects for the filter from buildFindGamesWhereClause, or an empty list
     * when nothing matches or the query fails.
     */
    List<Game> findGames(boolean includeSolo, GameDisplayState... displayStates) {
        String selection = buildFindGamesWhereClause(includeSolo, displayStates);
        Cursor cursor = null;
        List<Game> games = null;

        try {
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), selection);
            if (cursor.moveToFirst()) {
                games = this.loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (games != null) {
            return games;
        } else {
            return new ArrayList<>(0);
        }
    }

    /**
     * Builds a WHERE body with no "WHERE" keyword. For example, includeSolo=true with two states
     * gives "(display_state = a OR display_state = b)". With includeSolo=true and no states, the
     * clause is empty.
     */
    private static String buildFindGamesWhereClause(boolean includeSolo, GameDisplayState... displayStates) {
        StringBuilder selection = new StringBuilder();
        if (!includeSolo) {
            // With includeSolo false, the three solo create types are excluded before the state
            // test; for example, one MOVE_USER state gives "create_type NOT IN ('…', '…', '…') AND
            // (display_state = n)", where n is that state's ordinal.
            selection.append("create_type NOT IN ('").append(GameCreateType.OfflineSoloMode.toString()).append("', '").append(GameCreateType.FastSoloGame.toString()).append("', '").append(GameCreateType.FastSoloMode.toString()).append("') AND ");
        }

        for (int i = 0; i < displayStates.length; ++i) {
            GameDisplayState state = displayStates[i];
            // The opening bracket is added only before the first state and the closing one only
            // after the last, so a single state gives "(display_state = a)" and the OR terms stay
            // grouped apart from the create_type test.
            selection.append(i == 0 ? "(" : "").append("display_state = ").append(state.ordinal());
            if (i < displayStates.length - 1) {
                selection.append(" OR ");
            } else {
                selection.append(")");
            }
        }
        return selection.toString();
    }

    /**
     * Returns the newest fast_solo_series game whose game_data names the given challenge, or null
     * when there is none or the query fails.
     */
    Game findLatestSoloSeriesGameForChallengeId(long challengeId) {
        Cursor cursor = null;
        Game game = null;

        try {
            String selection = buildFindLatestSoloSeriesGameForChallengeId(challengeId);
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), selection);
            if (cursor.moveToFirst()) {
                game = this.loadFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return game;
    }

    private static String buildFindLatestSoloSeriesGameForChallengeId(long challengeId) {
        StringBuilder selection = new StringBuilder();
        selection.append("create_type = 'fast_solo_series' AND ");
        // Matches the raw JSON text instead of parsing it: for challengeId 12 the pattern is
        // '%"challenge_id":12,%', which matches "challenge_id":12, but not "challenge_id":123,.
        // The trailing comma means a match needs another key after challenge_id and no space after
        // the colon.
        selection.append("game_data LIKE '%\"challenge_id\":").append(challengeId)
                .append(",%'");
        // Highest game_id first with LIMIT 1, so only the latest game in the series is loaded.
        selection.append(" ORDER BY game_id DESC LIMIT 1");
        return selection.toString();
    }

    /**
     * The solo series game with the highest game_id, of any challenge; null when there is none.
     */
    public Game findLatestSoloSeriesGame() {
        Cursor cursor = null;
        // Unlike the other queries, this one has no catch, so a failing query throws to the
        // caller; the finally block still closes the cursor.
        try {
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "create_type = ?",
                    new String[] { "fast_solo_series" }, "game_id DESC LIMIT 1");
            return cursor.moveToFirst() ? this.loadFromCursor(cursor) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Gathers the opponent_id of every game that is not HIDDEN, querying only that one column; it
     * returns an empty list on no rows or failure.
     */
    List<Long> findNonHiddenGameOpponentIds() {
        String[] columns = {"opponent_id"};
        List<Long> opponentUserIds = null;
        String selection = "display_state != " + GameDisplayState.HIDDEN.ordinal();
        Cursor cursor = null;

        try {
            cursor = mDatabaseManager.getCursor(true, this.getTableName(), columns, selection);
            // The column index is looked up once before the loop, not on every row.
            int opponentIdColumn = cursor.getColumnIndex("opponent_id");
            if (cursor.moveToFirst()) {
                // The list is sized from the cursor's row count, so it holds every row without
                // growing.
                opponentUserIds = new ArrayList<>(cursor.getCount());

                do {
                    Long opponentId = cursor.getLong(opponentIdColumn);
                    opponentUserIds.add(opponentId);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (opponentUserIds != null) {
            return opponentUserIds;
        } else {
            return new ArrayList<>(0);
        }
    }

    /**
     * A null map is ignored and leaves the stored custom data unchanged; otherwise the whole
     * column is replaced with the new map's string form.
     */
    void updateGameCustomData(long gameId, Map<String, String> customData) {
        if (customData != null) {
            Map<String, String> columnsValues = new HashMap<>();
            columnsValues.put("custom_data", this.mapToString(customData));
            this.doUpdate(columnsValues, gameId);
        }
    }

    void updateNumUnviewedNudges(long gameId, int numUnviewedNudges) {
        Map<String, String> columnsValues = new HashMap<>();
        // Every partial update passes its values as strings; doUpdate writes them to the row whose
        // game_id matches.
        columnsValues.put("unviewed_nudge", String.valueOf(numUnviewedNudges));
        this.doUpdate(columnsValues, gameId);
    }

    void updateGameVersion(long gameId, long gameVersion) {
        Map<String, String> columnsValues = new HashMap<>();
        columnsValues.put("game_version", String.valueOf(gameVersion));
        this.doUpdate(columnsValues, gameId);
    }

    /**
     * game_data and game_version are written together in one doUpdate; a null gameData skips the
     * update entirely, so the version is not changed either.
     */
    void updateGameData(long gameId, long gameVersion, GameData gameData) {
        if (gameData != null) {
            Map<String, String> columnsValues = new HashMap<>();
            columnsValues.put("game_data", gameData.toJson());
            columnsValues.put("game_version", String.valueOf(gameVersion));
            this.doUpdate(columnsValues, gameId);
        }
    }

    /**
     * Changes the state and clears its per-state bookkeeping. The optional fields use sentinels to
     * mean "leave unchanged": -1 for opponentId and gameCreatedByUserId, and null for updatedAt,
     * opponentName and gameData.
     */
    void updateGameDisplayState(long gameId, long gameCreatedByUserId, GameDisplayState displayState,
                                Date updatedAt, long opponentId, String opponentName, GameData gameData) {
        Map<String, String> columnsValues = new HashMap<>();
        columnsValues.put("display_state", String.valueOf(displayState.index()));
        // A new state starts unviewed with no nudges counted, so the viewed flag and the nudge
        // counter are reset every time, whatever the other arguments are.
        columnsValues.put("current_display_state_viewed", "0");
        columnsValues.put("num_nudges_sent_since_last_display_state_change", "0");
        if (updatedAt != null) {
            columnsValues.put("updated_at", this.dateToString(updatedAt));
        }

        if (opponentId != -1L) {
            columnsValues.put("opponent_id", String.valueOf(opponentId));
        }

        if (opponentName != null) {
            // Unlike getContentValues, this path stores the opponent name without escapeString.
            columnsValues.put("opponent_name", opponentName);
        }

        if (gameCreatedByUserId != -1L) {
            columnsValues.put("created_by_user_id", String.valueOf(gameCreatedByUserId));
        }

        if (gameData != null) {
            columnsValues.put("game_data", gameData.toJson());
        }

        this.doUpdate(columnsValues, gameId);
    }

    /**
     * Also clears the unviewed nudge count whichever value the viewed flag gets.
     */
    void updateGameCurrentDisplayStateViewed(long gameId, boolean hasViewedCurrentDisplayState) {
        Map<String, String> columnsValues = new HashMap<>();
        columnsValues.put("current_display_state_viewed", hasViewedCurrentDisplayState ? "1" : "0");
        columnsValues.put("unviewed_nudge", "0");
        this.doUpdate(columnsValues, gameId);
    }

    /**
     * True when at least one game is in the MATCHMAKING state; false when there is none or the
     * count fails.
     */
    boolean hasPendingMatchMakingGame() {
        Cursor cursor = null;
        int pendingGameCount = 0;
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT COUNT(pk").append(") AS pendingGameCount FROM ").append("games WHERE ").append("display_state").append(" = ").append(GameDisplayState.MATCHMAKING.index());

        try {
            cursor = mDatabaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                pendingGameCount = this.getInt(cursor, "pendingGameCount");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return pendingGameCount > 0;
    }

    /**
     * SELECT EXISTS returns a single 0 or 1, read as a boolean; a failed query also gives false.
     */
    boolean hasGame(long gameId) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT EXISTS(SELECT 1 FROM ").append(this.getTableName()).append(" WHERE game_id").append(" = ").append(gameId).append(" LIMIT 1) AS hasGame;");
        Cursor cursor = null;
        boolean hasGame = false;

        try {
            cursor = mDatabaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                hasGame = this.getBoolean(cursor, "hasGame");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return hasGame;
    }

    /**
     * Only sets the flag to "1"; no method here sets it back to "0".
     */
    void updateAcceptInvite(long gameId) {
        Map<String, String> columnsValues = new HashMap<>();
        columnsValues.put("accepted_invite", "1");
        this.doUpdate(columnsValues, gameId);
    }

    @Override
    public void upgradeTable(int previousVersion, int newVersion) {
        // The base class upgrade runs first. Each block below is gated only on previousVersion, so
        // an old database runs every later step in ascending order. For example, from version 150
        // it skips the first block and then runs the steps for 151, 152, 180, 213, 215, 217 and
        // 225.
        super.upgradeTable(previousVersion, newVersion);
        if (previousVersion < 141) {
            mDatabaseManager.addColumn("game_data", this.getTableName(), DatabaseManager.DataType.STRING, false);
            mDatabaseManager.addColumn("custom_data", this.getTableName(), DatabaseManager.DataType.STRING, false);
        }

        if (previousVersion < 151) {
            // Existing rows get "1", so games from before this column count as already viewed and
            // are not flagged as new.
            mDatabaseManager.addColumn("current_display_state_viewed", this.getTableName(), DatabaseManager.DataType.BOOLEAN, false, "1");
        }

        if (previousVersion < 152) {
            mDatabaseManager.addColumn("unviewed_nudge", this.getTableName(), DatabaseManager.DataType.INT, false);
        }

        if (previousVersion < 180) {
            // Rows that existed before this column start with a sent-nudge count of 0.
            mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change", this.getTableName(), DatabaseManager.DataType.INT, false, "0");
        }

        if (previousVersion < 213) {
            mDatabaseManager.addColumn("create_type", this.getTableName(), DatabaseManager.DataType.STRING, false);
        }
        // Purges offline solo games that are out of sync or have too many moves.
        if (previousVersion < 215) {
            // This runs after the step for 213, which adds create_type, so the LIKE filter has a
            // column to read. The offline solo type is matched by its zTrackString value.
            for (Game game : findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString())) {
                int lastMoveIndex = 0;
                String logMessage = null;
                try {
                    // If no move is found, lastMoveIndex stays 0, which never passes the limit
                    // below.
                    lastMoveIndex = W2ComponentProvider.get().provideMoveRepository().getLastMoveIndex(game.getGameId());
                } catch (MoveNotFoundException e) {
                    //We really dont care if move is not found here.
                }
                // A game already OUT_OF_SYNC is purged without a state change. Otherwise the game
                // is purged only above 150 moves: 151 is marked and purged, 150 is left alone.
                if (game.getGameDisplayState() == GameDisplayState.OUT_OF_SYNC) {
                    logMessage = "ALREADY_MARKED_OOS"; //This is to log all cases.
                } else if (lastMoveIndex > 150) {
                    logMessage = "LAST_MOVE_INDEX_OOS";
                    game.setLocalOutOfSyncReason("LAST_MOVE_INDEX_OOS");
                    // The -1 and null arguments keep the owner, opponent and timestamps as they
                    // are, so only the state, its reset counters and the existing game_data are
                    // written.
                    updateGameDisplayState(game.getGameId(), -1, GameDisplayState.OUT_OF_SYNC, null, -1, null, game.getGameData());
                }
                // logMessage is non-null only in the two purge cases, so the other offline games
                // keep their moves.
                if(logMessage != null) {
                    //Purge Solo by deleting moves.
                    W2ComponentProvider.get().provideMoveRepository().deleteMovesFromGame(game.getGameId());

                    String logMessageWithDetails = "WWFT-7520 PURGED SOLO PLAY GAME! MSG: " + logMessage;
                    logMessageWithDetails += " LAST_MOVE_INDEX " + lastMoveIndex + " GAME: " + game;
                    // Reports the purge through the exception handler and a count event, with the
                    // reason and last move index; no exception is thrown, so the upgrade goes on
                    // to the next game.
                    WFApplication.getInstance().caughtException(new Throwable(logMessageWithDetails));
                    W2ComponentProvider.get().provideZTrackManager().ztCount("wf_dev", ApplicationUtils.getVersionName(),
                            "solo_play", "oos_purge", logMessage, String.valueOf(lastMoveIndex), null);
                }
            }
        }

        if (previousVersion < 217) {
            mDatabaseManager.addColumn("game_language", this.getTableName(), DatabaseManager.DataType.STRING, false);
        }

        // Adds the game version column to existing tables.
        if (previousVersion < 225) {
            mDatabaseManager.addColumn("game_version", this.getTableName(), DatabaseManager.DataType.LONG, false);
        }
    }

    /**
     * Adds one in SQL instead of reading and rewriting the value, so no earlier read can make the
     * count stale; updateGameDisplayState sets it back to 0.
     */
    void recordSentNudge(long gameId) {
        String tableName = this.getTableName();
        String incSentNudgesSql = "UPDATE " + tableName + " SET num_nudges_sent_since_last_display_state_change = num_nudges_sent_since_last_display_state_change + 1 WHERE game_id = ?";
        String[] incSentNudgesBindArgs = new String[]{String.valueOf(gameId)};
        mDatabaseManager.executeSqlStatement(incSentNudgesSql, incSentNudgesBindArgs);
    }

    /**
     * A null list does nothing; otherwise every row whose game_id is in the list is removed.
     */
    void deleteGames(List<Long> gameIds) {
        if (gameIds != null) {
            mDatabaseManager.removeAll(this.getTableName(), "game_id", ListUtils.toLongArray(gameIds));
        }
    }

    /**
     * Returns updated_at of the first row in descending order among the games that are not HIDDEN,
     * or null when there are none or the query fails.
     */
    Date getMostRecentGameUpdatedAt() {
        Date mostRecentUpdatedAt = null;
        Cursor cursor = null;

        try {
            int hiddenStateIndex = GameDisplayState.HIDDEN.ordinal();
            // The ordering compares the stored values written by dateToString, and only the first
            // row is read.
            String sql = "SELECT updated_at FROM games WHERE display_state != " + hiddenStateIndex + " ORDER BY updated_at DESC";
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                mostRecentUpdatedAt = this.getDate(cursor, "updated_at");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return mostRecentUpdatedAt;
    }


    //---------------------- W2 Language Multi-support code start  --------------

    boolean hasGamesInMultipleLanguages() {
        final StringBuilder sql = new StringBuilder();
        sql.append("SELECT DISTINCT game_language")
                .append(" FROM games");

        Cursor cursor = null;
        int distinctLanguageCount = 0;
        boolean hasMultipleLanguage = false;
        try {
            cursor = mDatabaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                // The number of distinct-value rows is taken from the cursor itself, not from a
                // COUNT in SQL.
                distinctLanguageCount = cursor.getCount();
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (distinctLanguageCount > 1) {
            hasMultipleLanguage = true;
        }
        return hasMultipleLanguage;
    }

    //---------------------- W2 Language Multi-support code end  --------------
}

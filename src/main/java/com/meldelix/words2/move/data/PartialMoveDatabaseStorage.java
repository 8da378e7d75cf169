/*
 * Stores partial moves in a local "partial_moves" table, with one row per game id, move index and
 * partial move index, on top of the DatabaseModelStorage base. createTable, getContentValues and
 * loadFromCursor share one column set, so the three must change together. save looks for an
 * existing row on that key triple, then either inserts through the base create or rewrites every
 * column with an UPDATE. The get methods build SELECT strings and run them through queryList or
 * queryOne, which close the cursor and report exceptions instead of throwing. The delete methods
 * remove rows for one game, for part of a move, for listed games or for every game outside a list.
 */
package com.meldelix.words2.move.data;


import com.meldelix.wwf3.move.data.PartialMove;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.base.Joiner;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DatabaseManager.DataType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartialMoveDatabaseStorage extends DatabaseModelStorage<PartialMove> {

    public PartialMoveDatabaseStorage(DatabaseManager databaseManager, String instanceName) {
        super(databaseManager, instanceName);
    }

    /**
     * Only partial_move_id is passed true for the last addColumn flag; every other column passes
     * false. The column names must match the keys used in getContentValues and loadFromCursor.
     */
    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("partial_move_id", tableName, DataType.TEXT, true);
        mDatabaseManager.addColumn("game_id", tableName, DataType.LONG, false);
        mDatabaseManager.addColumn("move_index", tableName, DataType.INTEGER, false);
        mDatabaseManager.addColumn("partial_move_index", tableName, DataType.INTEGER, false);
        mDatabaseManager.addColumn("partial_move_text", tableName, DataType.TEXT, false);
        mDatabaseManager.addColumn("partial_move_type", tableName, DataType.TEXT, false);
        mDatabaseManager.addColumn("user_id", tableName, DataType.LONG, false);
        mDatabaseManager.addColumn("board_checksum", tableName, DataType.INTEGER, false);
        mDatabaseManager.addColumn("created_at", tableName, DataType.DATE, false);
        mDatabaseManager.addColumn("custom_properties", tableName, DataType.LONG, false);
    }

    @Override
    protected PartialMove loadFromCursor(Cursor cursor) {
        // pk is read alongside the columns added in createTable and becomes the first constructor
        // argument of the model.
        int id = getInt(cursor, "pk");
        String partialMoveId = getString(cursor, "partial_move_id");
        long gameId = getLong(cursor, "game_id");
        int moveIndex = getInt(cursor, "move_index");
        int partialMoveIndex = getInt(cursor, "partial_move_index");
        String partialMoveText = getString(cursor, "partial_move_text");
        String partialMoveType = getString(cursor, "partial_move_type");
        long userId = getLong(cursor, "user_id");
        int boardChecksum = getInt(cursor, "board_checksum");
        Date createdAt = getDate(cursor, "created_at");
        // custom_properties holds the string written by mapToString in getContentValues and is
        // parsed back into a map here.
        Map<String, String> customProperties = stringToMap(getString(cursor, "custom_properties"));
        return new PartialMove(id, partialMoveId, gameId, moveIndex,
                partialMoveIndex, partialMoveType, partialMoveText, userId,
                boardChecksum, createdAt, customProperties);
    }

    @Override
    protected ContentValues getContentValues(PartialMove pModelObject) {
        ContentValues values = new ContentValues();
        values.put("partial_move_id", pModelObject.getPartialMoveId());
        values.put("game_id", pModelObject.getGameId());
        values.put("move_index", pModelObject.getMoveIndex());
        values.put("partial_move_index", pModelObject.getPartialMoveIndex());
        values.put("partial_move_text", pModelObject.getPartialMoveText());
        values.put("partial_move_type", pModelObject.getPartialMoveType());
        values.put("user_id", pModelObject.getUserId());
        values.put("board_checksum", pModelObject.getBoardChecksum());
        // The date is written through dateToString so that getDate in loadFromCursor can read it
        // back.
        values.put("created_at", dateToString(pModelObject.getCreatedAt()));
        values.put("custom_properties", mapToString(pModelObject.getCustomProperties()));
        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.PARTIAL_MOVE_COLUMNS;
    }

    @Override
    public void upgradeTable(int pOldVersion, int pNewVersion) {
        super.upgradeTable(pOldVersion, pNewVersion);
        // upgrade scripts go here
        if (pOldVersion < 225) {
            createTable();
        }
    }

    @Override
    public void save(PartialMove partialMove) {
        if (partialMove != null) {
            if(!exists(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex())) {
                create(partialMove);
            } else {
                ContentValues contentValues = getContentValues(partialMove);
                // The bindings array is sized to the column count and filled in the same loop that
                // writes each "key = ?". Placeholder i therefore always binds value i, so the ten
                // columns from getContentValues give ten placeholders and ten bindings.
                String[] updateSqlBindings = new String[contentValues.size()];

                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE ").append(getTableName()).append(" SET ");
                int rowCount = 0;

                for (String key : contentValues.keySet()) {
                    if (rowCount > 0) {
                        sb.append(",");
                    }

                    sb.append(key).append(" = ?");
                    String value = contentValues.getAsString(key);
                    updateSqlBindings[rowCount] = value;
                    rowCount++;
                }

                // The row is matched on the same key triple that exists checks, with the numbers
                // written directly into the SQL text.
                sb.append(" WHERE ").append("game_id").append(" = ").append(partialMove.getGameId())
                    .append(" AND ").append("move_index").append(" = ").append(partialMove.getMoveIndex())
                    .append(" AND ").append("partial_move_index").append(" = ").append(partialMove.getPartialMoveIndex());

                mDatabaseManager.executeSqlStatement(sb.toString(), updateSqlBindings);
            }
        } else {
            W2ComponentProvider.get().provideExceptionLogger().log(PartialMoveDatabaseStorage.class.getSimpleName(), "pModelObject is null");
        }
    }

    /**
     * Each item is saved in list order through save, so each runs its own existence query. A null
     * list does nothing, and null items are logged by save.
     */
    public void saveAll(List<PartialMove> partialMoves) {
        if (partialMoves != null) {
            for (PartialMove partialMove : partialMoves) {
                save(partialMove);
            }
        }
    }

    /**
     * The three key columns serve as both the selected and the matched columns, with their values
     * passed as strings. Any returned row counts as existing. The cursor is closed in finally even
     * when the query throws.
     */
    private boolean exists(long gameId, int moveIndex, int partialMoveIndex) {
        boolean moveExists = false;

        Cursor cursor = null;
        try {
            String[] columns = new String[] {"game_id", "move_index", "partial_move_index"};
            String[] whereColumns = columns;
            String[] whereValues = new String[] {String.valueOf(gameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex)};

            cursor = mDatabaseManager.getCursor(getTableName(),
                    columns,
                    whereColumns,
                    whereValues);

            moveExists = cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moveExists;
    }

    /**
     * Sets the partial move id and the creation date of the partial move
     * with the given game, move index and partial move index.
     */
    public void updatePartialMove(long gameId, int moveIndex, int partialMoveIndex, String newPartialMoveId, Date newCreatedAt) {
        // Only the new id and creation date are bound as parameters; the row is located by the key
        // triple, and nothing changes if no row matches.
        String tableName = getTableName();
        String strCreatedAt = dateToString(newCreatedAt);
        mDatabaseManager.executeSqlStatement("UPDATE "+tableName+
                " SET partial_move_id = ?"+
                ", created_at = ?"+
                " WHERE game_id = "+gameId+
                " AND move_index = "+moveIndex+
                " AND partial_move_index = "+partialMoveIndex,
                new String[] {newPartialMoveId, strCreatedAt});
    }

    /**
     * Each move index of the game that has at least one partial move is returned once. They come
     * in database order, since the query has no ORDER BY. On an exception the error is reported
     * and whatever was collected so far is returned, possibly an empty list.
     */
    public List<Integer> getMoveIndicesWithPartialMoves(long gameId) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT DISTINCT ").append("move_index");
        query.append(" FROM ").append(getTableName());
        query.append(" WHERE ").append("game_id");
        query.append(" = ").append(gameId);

        List<Integer> moveIndices = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(query.toString());
            if (cursor.moveToFirst()) {
                do {
                    int moveIndex = getInt(cursor, "move_index");
                    moveIndices.add(moveIndex);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moveIndices;
    }

    /**
     * Results are sorted by partial move index ascending, and the list is empty when the move has
     * none.
     */
    public List<PartialMove> get(long gameId, int moveIndex) {
        String sql = "SELECT * FROM "+getTableName()+
                " WHERE game_id = "+gameId+
                " AND move_index = "+moveIndex+
                " ORDER BY partial_move_index ASC;";

        return queryList(sql);
    }

    /**
     * Returns null when no row matches; if several rows match, only the first is loaded.
     */
    public PartialMove get(long gameId, int moveIndex, int partialMoveIndex) {
        String sql = "SELECT * FROM "+getTableName()+
                " WHERE game_id = "+gameId+
                " AND move_index = "+moveIndex+
                " AND partial_move_index = "+partialMoveIndex;

        return queryOne(sql);
    }

    /**
     * Picks the lowest partial move index of the move whose partial_move_id is still the literal
     * 'local'. Once updatePartialMove replaces that id, the row no longer matches here.
     */
    public PartialMove getNextLocalPartialMove(long gameId, int moveIndex) {
        String sql = "SELECT * FROM " + getTableName() +
                " WHERE game_id = " + gameId +
                " AND move_index = " + moveIndex +
                " AND partial_move_id = 'local' " +
                "ORDER BY partial_move_index ASC LIMIT 1;";

        return queryOne(sql);
    }

    /**
     * moveToFirst guards the empty result, so with no rows the list stays empty. Otherwise the
     * positioned cursor goes to loadListFromCursor. On an exception the error goes to
     * WFApplication and an empty list is returned.
     */
    private List<PartialMove> queryList(String sql) {
        List<PartialMove> partialMoves = new ArrayList<PartialMove>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                partialMoves = loadListFromCursor(cursor);
            }
        } catch (Exception exception) {
            WFApplication.getInstance().caughtException(exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return partialMoves;
    }

    /**
     * Only the first row is loaded. The result is null on an empty result or an exception.
     */
    private PartialMove queryOne(String sql) {
        PartialMove partialMove = null;
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                partialMove = loadFromCursor(cursor);
            }
        } catch (Exception exception) {
            WFApplication.getInstance().caughtException(exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return partialMove;
    }

    public void deletePartialMovesFromGame(long gameId) {
        String tableName = getTableName();
        mDatabaseManager.executeSqlStatement("DELETE FROM "+tableName+
                " WHERE game_id = "+gameId);
    }

    public void deletePartialMovesFromGames(List<Long> gameIds) {
        String tableName = getTableName();
        // The ids are joined with ", ", so [3, 8] gives "3, 8" and the clause reads game_id IN (3,
        // 8).
        String joinedList = Joiner.<Long>on(", ").join(gameIds);
        mDatabaseManager.executeSqlStatement("DELETE FROM "+tableName+
                " WHERE game_id IN ("+joinedList+")");
    }

    /**
     * Deletes the partial moves of the given move from the given
     * partial move index onward.
     */
    public void deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex) {
        // With partialMoveIndex 2, rows 2, 3 and above of that move are removed, while 0 and 1
        // stay.
        String tableName = getTableName();
        mDatabaseManager.executeSqlStatement("DELETE FROM "+tableName+
                " WHERE game_id = "+gameId+
                " AND move_index = "+moveIndex+
                " AND partial_move_index >= "+partialMoveIndex);
    }

    /**
     * partial_move_id is reported to the base storage as the server key column, the same column
     * getNextLocalPartialMove tests for 'local'.
     */
    @Override
    public String getServerKeyColumnName() {
        return "partial_move_id";
    }

    @Override
    public String getTableName() {
        return "partial_moves";
    }

    /**
     * Deletes the partial moves of every game not in the given list.
     */
    public void deletePartialMovesNotInGames(List<Long> gameIds) {
        // One "?" is written per id, so [5, 9] gives "?, ?" with parameters {"5", "9"}, binding
        // each id instead of writing it into the SQL.
        StringBuilder placeholders = new StringBuilder();
        String[] parameters = new String[gameIds.size()];
        for (int i = 0; i < gameIds.size(); i++) {
            placeholders.append(i == 0 ? "?" : ", ?");
            parameters[i] = String.valueOf(gameIds.get(i));
        }
        mDatabaseManager.executeSqlStatement("DELETE FROM " + getTableName() +
                " WHERE game_id NOT IN (" + placeholders + ")", parameters);
    }
}

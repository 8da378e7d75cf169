/*
 * Stores partial moves in the partial_moves table by filling in the hooks of DatabaseModelStorage:
 * the table name, its columns, the schema, and the conversion between a row and a PartialMove.
 * Saving goes through the base class's save, with unique_id named as the server key column. The
 * queries here read the rows for one move or the unsent rows of a game, and delete the tail of a
 * move. Rows are read by column name, so the order of PARTIAL_MOVE_COLUMNS only sets which columns
 * are fetched.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.PartialMove;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The partial_moves table. A partial move is identified by game id, move index and partial move
 * index; unique_id joins the three.
 */
public class PartialMoveDatabaseStorage extends DatabaseModelStorage<PartialMove> {
    static final String[] PARTIAL_MOVE_COLUMNS = {"pk", "unique_id", "partial_move_id", "game_id", "move_index",
            "partial_move_index", "partial_move_type", "partial_move_text", "user_id", "board_checksum", "created_at"};

    public PartialMoveDatabaseStorage(DatabaseManager databaseManager, String databaseHandle) {
        super(databaseManager, databaseHandle);
    }

    @Override
    public void createTable() {
        String table = getTableName();
        databaseManager.createTable(table);
        // Every name in PARTIAL_MOVE_COLUMNS except pk gets a column here; a new field needs an
        // entry there, a column here, and lines in getContentValues and loadFromCursor.
        databaseManager.addColumn("unique_id", table, DatabaseManager.DataType.String, true);
        databaseManager.addColumn("partial_move_id", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("game_id", table, DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("move_index", table, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("partial_move_index", table, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("partial_move_type", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("partial_move_text", table, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("user_id", table, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("board_checksum", table, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("created_at", table, DatabaseManager.DataType.Date, false);
    }

    @Override
    protected PartialMove loadFromCursor(Cursor c) {
        // No column holds custom properties, so each loaded partial move gets a new empty map.
        return new PartialMove(getInt(c, "pk"), getString(c, "partial_move_id"), getLong(c, "game_id"),
                getInt(c, "move_index"), getInt(c, "partial_move_index"), getString(c, "partial_move_type"),
                getString(c, "partial_move_text"), getLong(c, "user_id"), getInt(c, "board_checksum"),
                getDate(c, "created_at"), new HashMap<String, String>());
    }

    @Override
    protected ContentValues getContentValues(PartialMove move) {
        ContentValues values = new ContentValues();
        // Joins the three parts with underscores; game 42, move 3, partial move 1 gives "42_3_1".
        values.put("unique_id", move.getGameId() + "_" + move.getMoveIndex() + "_" + move.getPartialMoveIndex());
        values.put("partial_move_id", move.getPartialMoveId());
        values.put("game_id", move.getGameId());
        values.put("move_index", move.getMoveIndex());
        values.put("partial_move_index", move.getPartialMoveIndex());
        values.put("partial_move_type", move.getPartialMoveType());
        values.put("partial_move_text", move.getPartialMoveText());
        values.put("user_id", move.getUserId());
        values.put("board_checksum", move.getBoardChecksum());
        // Written with formatDate and read back with getDate, so both sides use the base class's
        // date format.
        values.put("created_at", formatDate(move.getCreatedAt()));
        return values;
    }

    @Override
    protected String getTableName() {
        return "partial_moves";
    }

    @Override
    protected String[] getColumns() {
        return PARTIAL_MOVE_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "unique_id";
    }

    /**
     * Saves the moves one at a time, in list order, through the base save; an empty list writes
     * nothing.
     */
    public void saveAll(List<PartialMove> moves) {
        for (PartialMove move : moves) {
            save(move);
        }
    }

    /**
     * The partial moves of one move, in partial move order.
     */
    public List<PartialMove> get(long gameId, int moveIndex) {
        Cursor cursor = null;
        List<PartialMove> moves = new ArrayList<>();
        try {
            cursor = databaseManager.getCursor(getTableName(), getColumns(), "game_id = ? AND move_index = ?",
                    new String[]{String.valueOf(gameId), String.valueOf(moveIndex)}, "partial_move_index");
            // loadListFromCursor is called only when there is a first row; otherwise the empty
            // list made above is returned.
            if (cursor.moveToFirst()) {
                moves = loadListFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moves;
    }

    /**
     * The game's partial moves not yet sent, in move and partial move order.
     */
    public List<PartialMove> findLocalPartialMoves(long gameId) {
        Cursor cursor = null;
        List<PartialMove> moves = new ArrayList<>();
        try {
            // The unsent marker is compared as a string with partial_move_id. Sorting by
            // move_index and then partial_move_index keeps each move's parts together and in
            // order.
            cursor = databaseManager.getCursor(getTableName(), getColumns(), "game_id = ? AND partial_move_id = ?",
                    new String[]{String.valueOf(gameId), PartialMove.PARTIAL_MOVE_ID_LOCAL}, "move_index, partial_move_index");
            if (cursor.moveToFirst()) {
                moves = loadListFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moves;
    }

    /**
     * Limited to one move: with game 7, move 2 and index 1, parts 1, 2 and on of move 2 are
     * removed, while part 0 and every part of move 3 stay.
     */
    public boolean deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex) {
        return databaseManager.executeSqlStatement("DELETE FROM " + getTableName()
                        + " WHERE game_id = ? AND move_index = ? AND partial_move_index >= ?",
                new String[]{String.valueOf(gameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex)});
    }
}

/*
 * Persists game moves in the moves table through the shared DatabaseManager. create builds the row
 * from the move and copies the new key back, while update and the delete methods run SQL with
 * bound string arguments. Every read goes through find, which orders by move_index and rebuilds
 * each Move from fixed column positions. MOVE_COLUMNS and the cursor indexes in find must
 * therefore change together.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.Move;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The moves table, keyed by game id and move index. A move not yet sent has move id
 * Move.MOVE_ID_LOCAL.
 */
public class MoveDatabaseStorage {
    /**
     * Order matters: find reads each value by its position here; for example, index 6 is game_id
     * and index 12 is custom_properties.
     */
    static final String[] MOVE_COLUMNS = {"pk", "move_id", "x1", "x2", "y1", "y2", "game_id", "createdAt", "user_id",
            "move_index", "move_text", "board_checksum", "custom_properties"};

    private final DatabaseManager databaseManager;

    public MoveDatabaseStorage(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Drops the game's moves from this index on, so they can be replaced.
     */
    public boolean deleteMovesFromMoveIndex(long gameId, int moveIndex) {
        // The >= drops the given index and every later one: with moveIndex 3, moves 3, 4, 5 and on
        // are removed while moves 0 to 2 stay.
        return databaseManager.executeSqlStatement("DELETE FROM moves WHERE game_id = ? AND move_index >= ?",
                new String[]{String.valueOf(gameId), String.valueOf(moveIndex)});
    }

    public void create(Move move) {
        ContentValues values = new ContentValues();
        values.put("move_id", move.getMoveId());
        values.put("x1", move.getX1());
        values.put("x2", move.getX2());
        values.put("y1", move.getY1());
        values.put("y2", move.getY2());
        values.put("game_id", move.getGameId());
        values.put("createdAt", DatabaseModelStorage.formatDateValue(move.getCreatedAt()));
        values.put("user_id", move.getUserId());
        values.put("move_index", move.getMoveIndex());
        values.put("move_text", move.getText());
        values.put("board_checksum", move.getBoardChecksum());
        values.put("custom_properties", DatabaseModelStorage.mapToString(move.getCustomProperties()));
        // Only a positive key is copied onto the move; any other result leaves the move's key as
        // it was.
        int pk = databaseManager.insert("moves", values);
        if (pk > 0) {
            move.setPrimaryKey(pk);
        }
    }

    /**
     * The server's id and time for a stored move; false when the game has no move at that index.
     */
    public boolean update(long gameId, int moveIndex, long moveId, Date createdAt) {
        // A missing row returns false here without running the UPDATE.
        if (!hasMove(gameId, moveIndex)) {
            return false;
        }
        return databaseManager.executeSqlStatement("UPDATE moves SET move_id = ?, createdAt = ? WHERE game_id = ? AND move_index = ?",
                new String[]{String.valueOf(moveId), DatabaseModelStorage.formatDateValue(createdAt), String.valueOf(gameId), String.valueOf(moveIndex)});
    }

    public boolean hasMove(long gameId, int moveIndex) {
        // Loads the matching rows in full and only checks whether any came back.
        return !find("game_id = ? AND move_index = ?", new String[]{String.valueOf(gameId), String.valueOf(moveIndex)}).isEmpty();
    }

    /**
     * The game's moves in move order.
     */
    public List<Move> findByGameId(long gameId) {
        return find("game_id = ?", new String[]{String.valueOf(gameId)});
    }

    /**
     * The game's moves not yet sent, in move order.
     */
    public List<Move> findLocalMoves(long gameId) {
        return find("game_id = ? AND move_id = ?", new String[]{String.valueOf(gameId), String.valueOf(Move.MOVE_ID_LOCAL)});
    }

    public void deleteAll() {
        databaseManager.removeAll("moves");
    }

    /**
     * A null cursor gives an empty list, and the finally closes the cursor even when building a
     * Move throws.
     */
    private List<Move> find(String where, String[] args) {
        List<Move> moves = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor("moves", MOVE_COLUMNS, where, args, "move_index");
            while (cursor != null && cursor.moveToNext()) {
                // The constructor takes the columns in a different order from the query: pk,
                // move_id, game_id, createdAt, user_id and move_index, then x1, x2, y1 and y2
                // (indexes 2 to 5), then text, checksum and properties.
                moves.add(new Move(cursor.getInt(0), cursor.getLong(1), cursor.getLong(6),
                        DatabaseModelStorage.parseDateValue(cursor.getString(7)), cursor.getLong(8), cursor.getInt(9),
                        cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(10),
                        cursor.getInt(11), DatabaseModelStorage.stringToMap(cursor.getString(12))));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moves;
    }
}

package com.meldelix.wfframework.localstorage.datamodel.database;

import com.meldelix.toybox.utils.DatabaseManager;

/**
 * The moves table, keyed by game id and move index.
 */
public class MoveDatabaseStorage {
    private final DatabaseManager databaseManager;

    public MoveDatabaseStorage(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Drops the game's moves from this index on, so they can be replaced.
     */
    public boolean deleteMovesFromMoveIndex(long gameId, int moveIndex) {
        return databaseManager.executeSqlStatement("DELETE FROM moves WHERE game_id = ? AND move_index >= ?",
                new String[]{String.valueOf(gameId), String.valueOf(moveIndex)});
    }
}

/*
 * Persists PartialMove rows in the partial_moves table through the inherited DatabaseManager.
 * Objects become column values in getContentValues and are rebuilt in loadFromCursor. A row is
 * identified by its game id, move index and partial-move index together. save checks that triple
 * to choose between an UPDATE and a fresh insert, and most lookups and deletes filter on the same
 * columns. The read helpers report failures to the application and return an empty list or null,
 * while save, the updates and the deletes have no catch of their own.
 */
package com.meldelix.wwf3.move.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.base.Joiner;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartialMoveDatabaseStorage extends com.meldelix.words2.move.data.PartialMoveDatabaseStorage {

  public PartialMoveDatabaseStorage(final DatabaseManager databaseManager, final String tableName) {
    super(databaseManager, tableName);
  }

  @Override
  public void createTable() {
    final String tableName = getTableName();
    // Creates the table and then adds each column; partial_move_id is the only column added with
    // the flag set to true.
    mDatabaseManager.createTable(tableName);

    mDatabaseManager.addColumn("partial_move_id", tableName, DatabaseManager.DataType.String, true);
    mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("move_index", tableName, DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("partial_move_index", tableName, DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("partial_move_text", tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("partial_move_type", tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("board_checksum", tableName, DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
    mDatabaseManager.addColumn("custom_properties", tableName, DatabaseManager.DataType.Long, false);
  }

  /**
   * Reads every column by name, so the column order in the table does not matter, and passes pk to
   * the constructor that sets the primary key.
   */
  @Override
  protected PartialMove loadFromCursor(final Cursor c) {
    // General info
    final int pk = getInt(c, "pk");
    final String partialMoveId = getString(c, "partial_move_id");
    final long gameId = getLong(c, "game_id");
    final int moveIndex = getInt(c, "move_index");
    final int partialMoveIndex = getInt(c, "partial_move_index");
    final String partialMoveText = getString(c, "partial_move_text");
    final String partialMoveType = getString(c, "partial_move_type");
    final long userId = getLong(c, "user_id");
    final int boardChecksum = getInt(c, "board_checksum");
    final Date createdAt = getDate(c, "created_at");
    final Map<String, String> customProperties = stringToMap(getString(c, "custom_properties"));

    return new PartialMove(pk, partialMoveId, gameId, moveIndex, partialMoveIndex, partialMoveType, partialMoveText, userId, boardChecksum, createdAt, customProperties);
  }

  @Override
  protected ContentValues getContentValues(final PartialMove partialMove) {
    final ContentValues cv = new ContentValues();
    cv.put("partial_move_id", partialMove.getPartialMoveId());
    cv.put("game_id", partialMove.getGameId());
    cv.put("move_index", partialMove.getMoveIndex());
    cv.put("partial_move_index", partialMove.getPartialMoveIndex());
    cv.put("partial_move_text", partialMove.getPartialMoveText());
    cv.put("partial_move_type", partialMove.getPartialMoveType());
    cv.put("user_id", partialMove.getUserId());
    cv.put("board_checksum", partialMove.getBoardChecksum());
    cv.put("created_at", dateToString(partialMove.getCreatedAt()));
    cv.put("custom_properties", mapToString(partialMove.getCustomProperties()));
    return cv;
  }

  @Override
  public String[] getColumns() {
    return LocalStorageConstants.COLUMNS_PARTIAL_MOVE_ALL;
  }

  @Override
  public String getServerKeyColumnName() {
    return "partial_move_id";
  }

  @Override
  public String getTableName() {
    return "partial_moves";
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);
    // Databases older than version 225 get the table created after the base-class upgrade; newer
    // ones are left as the base class leaves them.
    if (oldVersion < 225) {
      createTable();
    }
  }

  @Override
  public void save(final PartialMove partialMove) {
    // Matches rows on the game/move/partial-move index triple rather than on pk or
    // partial_move_id. Saving a new object with the same three indices therefore overwrites the
    // stored row.
    if (partialMove != null && existsInDatabase(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex())){
      // Existing object being updated

      final ContentValues contentValues = getContentValues(partialMove);
      final String[] valuesArray = new String[contentValues.size()];
      StringBuilder query = new StringBuilder("UPDATE ");
      query.append(getTableName());
      query.append(" SET ");

      int i = 0;

      // Builds the SET list and the value array in one pass over the same key order, so the i-th ?
      // always receives the i-th value. Example: keys a and b yield "a = ?,b = ?" with values [a,
      // b].
      for (String key : contentValues.keySet()) {
        if (i > 0) {
          query.append(",");
        }
        query.append(key);
        query.append(" = ?");
        valuesArray[i] = contentValues.getAsString(key);
        i++;
      }

      // The WHERE values are numbers appended directly rather than bound, so only the SET values
      // use placeholders.
      query.append(" WHERE ");

      query.append("game_id");
      query.append(" = ");
      query.append(partialMove.getGameId());

      query.append(" AND ");

      query.append("move_index");
      query.append(" = ");
      query.append(partialMove.getMoveIndex());

      query.append(" AND ");

      query.append("partial_move_index");
      query.append(" = ");
      query.append(partialMove.getPartialMoveIndex());

      mDatabaseManager.executeSqlStatement(query.toString(), valuesArray);
    } else if (partialMove != null) {
      // Newly created object being persisted to db for the first time
      this.create(partialMove);
    } else {
      // A null object is only logged; nothing is written.
      W2ComponentProvider.get().provideExceptionLogger().log(PartialMoveDatabaseStorage.class.getSimpleName(), "pModelObject is null");
    }
  }

  /**
   * A null list does nothing. Each element is saved separately, so each one costs its own
   * existence check plus an update or insert.
   */
  public void saveAll(final List<PartialMove> partialMoves) {
    if (partialMoves != null) {
      for (final PartialMove partialMove : partialMoves) {
        this.save(partialMove);
      }
    }
  }

  /**
   * Uses the same three columns both as the projection and as equality filters, and reports true
   * when at least one row matches. The cursor is closed even when the query throws.
   */
  private boolean existsInDatabase(final long gameId, final int moveIndex, final int partialMoveIndex) {
    Cursor cursor = null;
    try {
      final String[] columns = { "game_id", "move_index", "partial_move_index" };
      final String[] whereColumns = columns;
      String gameIdStr = String.valueOf(gameId);
      String moveIndexStr = String.valueOf(moveIndex);
      String partialMoveIndexStr = String.valueOf(partialMoveIndex);
      final String[] whereValues = { gameIdStr, moveIndexStr, partialMoveIndexStr };

      cursor = mDatabaseManager.getCursor(getTableName(), columns, whereColumns, whereValues);
      return cursor.getCount() > 0;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Changes only partial_move_id and created_at of the row with the given triple; other columns
   * and other rows are untouched.
   */
  public void updatePartialMove(long gameId, int moveIndex, int partialMoveIndex, String latestPartialMoveId, Date createdAt) {
    final String tableName = getTableName();
    String newCreatedAt = dateToString(createdAt);
    String query = "UPDATE " + tableName + " SET " + "partial_move_id" + " = ?, " + "created_at" + " = ? WHERE " + "game_id" + " = " + gameId + " AND " + "move_index" + " = " + moveIndex + " AND " + "partial_move_index" + " = " + partialMoveIndex;
    mDatabaseManager.executeSqlStatement(query, new String[] { latestPartialMoveId, newCreatedAt });
  }

  /**
   * Returns each move index of the game that has at least one partial move, once each thanks to
   * DISTINCT, in whatever order the query yields. On failure the exception is reported and
   * whatever was collected so far is returned.
   */
  public List<Integer> getMoveIndicesWithPartialMoves(final long gameId) {
    final StringBuilder query = new StringBuilder("SELECT DISTINCT ");
    query.append("move_index");
    query.append(" FROM ");
    query.append(getTableName());
    query.append(" WHERE ");

    query.append("game_id");
    query.append(" = ");
    query.append(gameId);

    List<Integer> moveIndicesWithPartialMoves = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = mDatabaseManager.getCursor(query.toString());

      if (cursor.moveToFirst()) {
        do {
          moveIndicesWithPartialMoves.add(getInt(cursor, "move_index"));
        } while (cursor.moveToNext());
      }
    } catch (Exception ex) {
      WFApplication.getInstance().caughtException(ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return moveIndicesWithPartialMoves;
  }

  /**
   * Sorted by partial_move_index ascending, lowest index first. Returns an empty list when nothing
   * matches or the query fails.
   */
  public List<PartialMove> get(final long gameId, final int moveIndex) {
    final String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId + " AND " + "move_index" + " = " + moveIndex + " ORDER BY " + "partial_move_index" + " ASC;";
    return queryList(query);
  }

  public PartialMove get(final long gameId, final int moveIndex, final int partialMoveIndex) {
    final String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId + " AND " + "move_index" + " = " + moveIndex + " AND " + "partial_move_index" + " = " + partialMoveIndex;
    return queryOne(query);
  }

  /**
   * Picks the lowest-indexed step of the move whose id is still the local placeholder, or null
   * when every step has some other id.
   */
  public PartialMove getNextLocalPartialMove(final long gameId, final int moveIndex) {
    final String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId + " AND " + "move_index" + " = " + moveIndex+" AND " + "partial_move_id" + " = '"+PartialMove.PARTIAL_MOVE_ID_LOCAL+"' ORDER BY " + "partial_move_index" + " ASC LIMIT 1;";
    return queryOne(query);
  }

  private List<PartialMove> queryList(final String query) {
    List<PartialMove> partialMoves = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = mDatabaseManager.getCursor(query);

      // moveToFirst both checks for rows and positions the cursor before loadListFromCursor reads.
      // With no rows, the empty list is returned.
      if (cursor.moveToFirst()) {
        partialMoves = loadListFromCursor(cursor);
      }
    } catch (Exception ex) {
      WFApplication.getInstance().caughtException(ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return partialMoves;
  }

  private PartialMove queryOne(final String query) {
    PartialMove partialMove = null;
    Cursor cursor = null;
    try {
      cursor = mDatabaseManager.getCursor(query);

      // Reads only the first row, so if several rows match the rest are ignored. Returns null when
      // nothing matched or the query failed.
      if (cursor.moveToFirst()) {
        partialMove = loadFromCursor(cursor);
      }
    } catch (Exception ex) {
      WFApplication.getInstance().caughtException(ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return partialMove;
  }

  public void deletePartialMovesFromGame(final long gameId) {
    final String tableName = getTableName();
    mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " = " + gameId);
  }

  public void deletePartialMovesFromGames(final List<Long> gameIds) {
    final String tableName = getTableName();
    // Joiner turns [3, 7] into "3, 7", giving IN (3, 7). Guava's Joiner throws
    // NullPointerException if the list holds a null.
    String inQuery = Joiner.on(", ").join(gameIds);
    mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " IN (" + inQuery + ")");
  }

  public void deletePartialMovesNotInGames(final List<Long> gameIds) {
    final String tableName = getTableName();
    // Keeps only the rows of the listed games and deletes the partial moves of every other game.
    String inQuery = Joiner.on(", ").join(gameIds);
    mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " NOT IN (" + inQuery + ")");
  }

  public void deletePartialMovesFromPartialMoveIndex(final long gameId, final int moveIndex, final int startingPartialMoveIndex) {
    final String tableName = getTableName();
    // Deletes the given step and every later step of that move. Example: starting index 2 removes
    // indices 2, 3 and so on, and keeps 0 and 1.
    mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " = " + gameId + " AND " + "move_index" + " = " + moveIndex + " AND " + "partial_move_index" + " >= " + startingPartialMoveIndex);
  }
}

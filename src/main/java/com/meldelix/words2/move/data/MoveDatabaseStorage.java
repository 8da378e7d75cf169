/*
 * Maps Move objects to rows of the move table and back, and answers per-game questions by loading
 * the game's rows sorted by move index. The read helpers go through query, which fetches whole
 * rows in ascending index order, then filter in Java. "Last" therefore means the highest index,
 * and the first local move found is the lowest-index one. Targeted updates and deletes match rows
 * by game id and move index, or by game id alone. The column set in createTable, getColumns,
 * loadFromCursor and getContentValues has to stay in step.
 */
package com.meldelix.words2.move.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.game.domain.MoveGameSimulation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local SQLite storage for the moves of every game, one row a move. A move the server has not
 * confirmed yet has move id -1; its place in the game is its move index.
 */
public class MoveDatabaseStorage extends DatabaseModelStorage<Move>
{
  /**
   * Every query sorts by this; getLastMove, getNextLocalMove and getLastConfirmedMoveIndex rely on
   * the ascending order for their picks.
   */
  private static final String ORDER_BY_INDEX = LocalStorageConstants.COLUMN_MOVE_MOVE_INDEX + " ASC";

  public MoveDatabaseStorage(DatabaseManager databaseManager, String databaseHandler)
  {
    super(databaseManager, databaseHandler);
  }

  /**
   * A column added here must also appear in getColumns, loadFromCursor and getContentValues, or
   * rows would be written or read without it.
   */
  @Override
  public void createTable()
  {
    String table = getTableName();
    mDatabaseManager.createTable(table);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_MOVE_ID, table, DatabaseManager.DataType.LONG, true);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_X1, table, DatabaseManager.DataType.INTEGER, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_X2, table, DatabaseManager.DataType.INTEGER, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_Y1, table, DatabaseManager.DataType.INTEGER, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_Y2, table, DatabaseManager.DataType.INTEGER, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_GAME_ID, table, DatabaseManager.DataType.LONG, true);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_CREATED_AT, table, DatabaseManager.DataType.DATE, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_USER_ID, table, DatabaseManager.DataType.LONG, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_MOVE_INDEX, table, DatabaseManager.DataType.INTEGER, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_TEXT, table, DatabaseManager.DataType.TEXT, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_BOARD_CHECKSUM, table, DatabaseManager.DataType.INTEGER, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_CUSTOM_PROPERTIES, table, DatabaseManager.DataType.TEXT, false);
    // The game-over flag is declared BOOLEAN, but getContentValues writes it as the string "1" or
    // "0" and getBoolean reads it back.
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_SERVER_CREATE_GAME_OVER_MOVE, table, DatabaseManager.DataType.BOOLEAN, false);
    mDatabaseManager.addColumn(LocalStorageConstants.COLUMN_MOVE_STICKER_IDENTIFIER, table, DatabaseManager.DataType.TEXT, false);
  }

  @Override
  public String[] getColumns()
  {
    return LocalStorageConstants.COLUMNS_MOVE_ALL;
  }

  @Override
  public String getTableName()
  {
    return LocalStorageConstants.TABLE_MOVE;
  }

  @Override
  public String getServerKeyColumnName()
  {
    return LocalStorageConstants.COLUMN_MOVE_MOVE_ID;
  }

  @Override
  protected Move loadFromCursor(Cursor cursor)
  {
    // Custom properties live in one TEXT column and are rebuilt into a map by stringToMap, the
    // counterpart of mapToString in getContentValues.
    return new Move(getInt(cursor, LocalStorageConstants.COLUMN_MOVE_PRIMARY_KEY),
                    getLong(cursor, LocalStorageConstants.COLUMN_MOVE_MOVE_ID),
                    getLong(cursor, LocalStorageConstants.COLUMN_MOVE_GAME_ID),
                    getDate(cursor, LocalStorageConstants.COLUMN_MOVE_CREATED_AT),
                    getLong(cursor, LocalStorageConstants.COLUMN_MOVE_USER_ID),
                    getInt(cursor, LocalStorageConstants.COLUMN_MOVE_MOVE_INDEX),
                    getInt(cursor, LocalStorageConstants.COLUMN_MOVE_X1),
                    getInt(cursor, LocalStorageConstants.COLUMN_MOVE_X2),
                    getInt(cursor, LocalStorageConstants.COLUMN_MOVE_Y1),
                    getInt(cursor, LocalStorageConstants.COLUMN_MOVE_Y2),
                    getString(cursor, LocalStorageConstants.COLUMN_MOVE_TEXT),
                    getInt(cursor, LocalStorageConstants.COLUMN_MOVE_BOARD_CHECKSUM),
                    getBoolean(cursor, LocalStorageConstants.COLUMN_MOVE_SERVER_CREATE_GAME_OVER_MOVE),
                    getString(cursor, LocalStorageConstants.COLUMN_MOVE_STICKER_IDENTIFIER),
                    stringToMap(getString(cursor, LocalStorageConstants.COLUMN_MOVE_CUSTOM_PROPERTIES)));
  }

  @Override
  protected ContentValues getContentValues(Move move)
  {
    ContentValues values = new ContentValues();
    // The primary key is not among these values; only the move's own fields are written.
    values.put(LocalStorageConstants.COLUMN_MOVE_MOVE_ID, move.getMoveId());
    values.put(LocalStorageConstants.COLUMN_MOVE_X1, move.getX1());
    values.put(LocalStorageConstants.COLUMN_MOVE_X2, move.getX2());
    values.put(LocalStorageConstants.COLUMN_MOVE_Y1, move.getY1());
    values.put(LocalStorageConstants.COLUMN_MOVE_Y2, move.getY2());
    values.put(LocalStorageConstants.COLUMN_MOVE_GAME_ID, move.getGameId());
    values.put(LocalStorageConstants.COLUMN_MOVE_CREATED_AT, dateToString(move.getCreatedAt()));
    values.put(LocalStorageConstants.COLUMN_MOVE_USER_ID, move.getUserId());
    values.put(LocalStorageConstants.COLUMN_MOVE_MOVE_INDEX, move.getMoveIndex());
    values.put(LocalStorageConstants.COLUMN_MOVE_TEXT, move.getText());
    values.put(LocalStorageConstants.COLUMN_MOVE_BOARD_CHECKSUM, move.getBoardChecksum());
    values.put(LocalStorageConstants.COLUMN_MOVE_CUSTOM_PROPERTIES, mapToString(move.getCustomProperties()));
    // Stored as "1" for true and "0" for false.
    values.put(LocalStorageConstants.COLUMN_MOVE_SERVER_CREATE_GAME_OVER_MOVE, move.getServerCreateGameOverMove() ? "1" : "0");
    values.put(LocalStorageConstants.COLUMN_MOVE_STICKER_IDENTIFIER, move.getStickerIdentifier());
    return values;
  }

  private List<Move> query(String selection, String[] args)
  {
    // The cursor starts as null and is closed in finally, so it is released even when loading
    // throws. The null check covers getCursor itself failing.
    Cursor cursor = null;
    try
    {
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), selection, args, ORDER_BY_INDEX);
      return loadListFromCursor(cursor);
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }
  }

  /**
   * The game's moves in move index order.
   */
  public List<Move> findByGameId(long gameId)
  {
    // The game id is bound as a string argument, for example 42 becomes "42", and the rows come
    // back in index order.
    return query(LocalStorageConstants.COLUMN_MOVE_GAME_ID + " = ?", new String[] { String.valueOf(gameId) });
  }

  public List<Move> findByUserId(long userId)
  {
    return query(LocalStorageConstants.COLUMN_MOVE_USER_ID + " = ?", new String[] { String.valueOf(userId) });
  }

  public int getMoveCountForGame(long gameId)
  {
    // Counts by loading every move of the game rather than running a count query.
    return findByGameId(gameId).size();
  }

  /**
   * The move with the highest move index.
   */
  public Move getLastMove(long gameId) throws MoveNotFoundException
  {
    List<Move> moves = findByGameId(gameId);
    // An empty game throws instead of returning null, so callers of getLastMove,
    // getLastMoveCreationTime and getLastMoveIndex must catch MoveNotFoundException.
    if (moves.isEmpty())
    {
      throw new MoveNotFoundException("No moves for game " + gameId);
    }
    // Because the list is sorted ascending, the last element has the highest move index.
    return moves.get(moves.size() - 1);
  }

  public long getLastMoveCreationTime(long gameId) throws MoveNotFoundException
  {
    Date createdAt = getLastMove(gameId).getCreatedAt();
    // A missing creation date reads as 0 milliseconds instead of failing.
    return createdAt == null ? 0L : createdAt.getTime();
  }

  public int getLastMoveIndex(long gameId) throws MoveNotFoundException
  {
    return getLastMove(gameId).getMoveIndex();
  }

  /**
   * The highest move index the server has confirmed (moves with a server id).
   */
  public int getLastConfirmedMoveIndex(long gameId) throws MoveNotFoundException
  {
    List<Move> moves = findByGameId(gameId);
    // Scans from the highest index down and returns the first move that is not local. For example,
    // moves 0 and 1 confirmed and move 2 local give 1. It throws when there are no moves or every
    // move is local.
    for (int i = moves.size() - 1; i >= 0; i--)
    {
      if (!moves.get(i).isLocal())
      {
        return moves.get(i).getMoveIndex();
      }
    }
    throw new MoveNotFoundException("No confirmed moves for game " + gameId);
  }

  public boolean hasMove(long gameId, int moveIndex)
  {
    // Linear scan over the loaded moves; several rows with the same index still give true.
    for (Move move : findByGameId(gameId))
    {
      if (move.getMoveIndex() == moveIndex)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The first move of the game not yet sent to the server, or null.
   */
  public Move getNextLocalMove(long gameId)
  {
    // Because of the ascending order, this returns the lowest-index local move.
    for (Move move : findByGameId(gameId))
    {
      if (move.isLocal())
      {
        return move;
      }
    }
    return null;
  }

  /**
   * Who played each move and, from the move's custom properties, its points and words.
   */
  public List<MoveGameSimulation> getMovesForGameSimulation(long gameId)
  {
    List<MoveGameSimulation> simulations = new ArrayList<>();
    for (Move move : findByGameId(gameId))
    {
      // getCustomProperties is used without a null check, so each move must carry a map. Missing
      // or non-numeric points count as 0: "12" gives 12, while "x" or no entry gives 0.
      String points = move.getCustomProperties().get("points");
      int score = 0;
      try
      {
        score = points == null ? 0 : Integer.parseInt(points);
      }
      catch (NumberFormatException e)
      {
        // not a number: no points
      }
      simulations.add(MoveGameSimulation.builder()
                          .playerId(move.getUserId())
                          .points(score)
                          .wordPlayed(move.getCustomProperties().get("words"))
                          .build());
    }
    return simulations;
  }

  /**
   * The server's answer for a local move: its server id and when it was made.
   */
  public void updateMove(long gameId, int moveIndex, long moveId, Date lastModified)
  {
    ContentValues values = new ContentValues();
    values.put(LocalStorageConstants.COLUMN_MOVE_MOVE_ID, moveId);
    values.put(LocalStorageConstants.COLUMN_MOVE_CREATED_AT, dateToString(lastModified));
    // Rows are matched by game id and move index, not by move id, because a local move has no
    // server id yet; every row with that pair is changed.
    update(gameId, moveIndex, values);
  }

  public void updateMoveCustomProperties(long gameId, int moveIndex, Map<String, String> customProperties)
  {
    ContentValues values = new ContentValues();
    // A null map is stored as the string of an empty map rather than as null.
    values.put(LocalStorageConstants.COLUMN_MOVE_CUSTOM_PROPERTIES, mapToString(customProperties == null ? new HashMap<String, String>() : customProperties));
    update(gameId, moveIndex, values);
  }

  private void update(long gameId, int moveIndex, ContentValues values)
  {
    // The database is opened before its handle is taken. The number of updated rows is not
    // checked, so a missing move changes nothing silently.
    mDatabaseManager.openDatabase();
    mDatabaseManager.getSQLiteDatabase().update(getTableName(), values,
        LocalStorageConstants.COLUMN_MOVE_GAME_ID + " = ? AND " + LocalStorageConstants.COLUMN_MOVE_MOVE_INDEX + " = ?",
        new String[] { String.valueOf(gameId), String.valueOf(moveIndex) });
  }

  public void deleteMovesFromGame(long gameId)
  {
    // Removes every row carrying that game id.
    mDatabaseManager.remove(getTableName(), LocalStorageConstants.COLUMN_MOVE_GAME_ID, gameId);
  }

  /**
   * Deletes the game's moves from the given index on.
   */
  public void deleteMovesFromMoveIndex(long gameId, int moveIndex)
  {
    // The bound is inclusive: index 3 on a game with moves 0 to 5 deletes 3, 4 and 5 and keeps 0
    // to 2.
    mDatabaseManager.executeSqlStatement("DELETE FROM " + getTableName() + " WHERE " + LocalStorageConstants.COLUMN_MOVE_GAME_ID
        + " = ? AND " + LocalStorageConstants.COLUMN_MOVE_MOVE_INDEX + " >= ?", new String[] { String.valueOf(gameId), String.valueOf(moveIndex) });
  }

  public void deleteMovesFromGames(List<Long> gameIds)
  {
    // A null list does nothing; otherwise each game is deleted with its own statement.
    if (gameIds != null)
    {
      for (Long gameId : gameIds)
      {
        deleteMovesFromGame(gameId);
      }
    }
  }

  /**
   * Deletes the moves of every game not in the given list.
   */
  public void deleteMovesNotInGames(List<Long> gameIds)
  {
    // Builds one placeholder per id. For example, [4, 9] gives "?, ?" with arguments "4" and "9",
    // so only the moves of games 4 and 9 survive.
    StringBuilder placeholders = new StringBuilder();
    String[] parameters = new String[gameIds.size()];
    for (int i = 0; i < gameIds.size(); i++)
    {
      placeholders.append(i == 0 ? "?" : ", ?");
      parameters[i] = String.valueOf(gameIds.get(i));
    }
    mDatabaseManager.executeSqlStatement("DELETE FROM " + getTableName() + " WHERE " + LocalStorageConstants.COLUMN_MOVE_GAME_ID
        + " NOT IN (" + placeholders + ")", parameters);
  }
}

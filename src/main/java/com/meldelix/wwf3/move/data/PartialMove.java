/*
 * Holds one recorded step within a move of a game, keyed by game id, move index and partial-move
 * index, along with its type, text result, player, board checksum and creation time. It can turn
 * itself into a debug string or an export map. Every field except the custom properties is fixed
 * at construction. The custom-property map is created on first access and can then be filled by
 * callers.
 */
package com.meldelix.wwf3.move.data;

import com.meldelix.words2.move.data.GameAction;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartialMove extends GameAction {
  /**
   * Value stored as partialMoveId for a step that has no other identifier yet; the storage class
   * looks up rows by this exact string.
   */
  public static final String PARTIAL_MOVE_ID_LOCAL = "local";
  public static final String PARTIAL_MOVE_TYPE_SWAP_PLUS = "tile_swap_plus";
  public static final String PARTIAL_MOVE_TYPE_TILE_BOOST_STREAKS = "tile_boost_streaks";
  public static final String PARTIAL_MOVE_TYPE_TILE_BOOST_POWERUP = "tile_boost_powerup";
  /**
   * Fixed-size list of the three types whose text toMap exports as tile_ids; any other type gets
   * an empty metadata map.
   */
  public static final List<String> PARTIAL_MOVE_TYPES = Arrays.asList(PARTIAL_MOVE_TYPE_SWAP_PLUS, PARTIAL_MOVE_TYPE_TILE_BOOST_STREAKS, PARTIAL_MOVE_TYPE_TILE_BOOST_POWERUP);

  private final String partialMoveId; // Identifier for the partial move
  private final long gameId; // Identifier for the game
  private final int moveIndex; // Index for the move
  private final int partialMoveIndex; // Index for the partial move
  private final String partialMoveType; // Type for the partial move
  private final String partialMoveText; // Raw text for the partial move (the partial move result)
  private final long userId; // Identifier for the user who played the move
  private final int boardChecksum; // Checksum integer for the board state at this move
  private final Date createdAt; // Timestamp for when the partial move was created
  /**
   * Not final and possibly null, so getCustomProperties can create it lazily.
   */
  private Map<String, String> customProperties;

  /**
   * Leaves the primary key to GameAction's no-argument constructor; the storage class uses the
   * other constructor when rebuilding from a row.
   */
  public PartialMove(String partialMoveId, long gameId, int moveIndex, int partialMoveIndex, String partialMoveType, String partialMoveText, long userId, int boardChecksum, Date createdAt, Map<String, String> customProperties) {
    this.partialMoveId = partialMoveId;
    this.gameId = gameId;
    this.moveIndex = moveIndex;
    this.partialMoveIndex = partialMoveIndex;
    this.partialMoveType = partialMoveType;
    this.partialMoveText = partialMoveText;
    this.userId = userId;
    this.boardChecksum = boardChecksum;
    this.createdAt = createdAt;
    this.customProperties = customProperties;
  }

  public PartialMove(int pk, String partialMoveId, long gameId, int moveIndex, int partialMoveIndex, String partialMoveType, String partialMoveText, long userId, int boardChecksum, Date createdAt, Map<String, String> customProperties) {
    super(pk);
    this.partialMoveId = partialMoveId;
    this.gameId = gameId;
    this.moveIndex = moveIndex;
    this.partialMoveIndex = partialMoveIndex;
    this.partialMoveType = partialMoveType;
    this.partialMoveText = partialMoveText;
    this.userId = userId;
    this.boardChecksum = boardChecksum;
    this.createdAt = createdAt;
    this.customProperties = customProperties;
  }

  public String getPartialMoveId() {
    return this.partialMoveId;
  }

  @Override
  public long getGameId() {
    return this.gameId;
  }

  public int getMoveIndex() {
    return this.moveIndex;
  }

  public int getPartialMoveIndex() {
    return this.partialMoveIndex;
  }

  public String getPartialMoveText() {
    return this.partialMoveText;
  }

  public String getPartialMoveType() {
    return this.partialMoveType;
  }

  public long getUserId() {
    return this.userId;
  }

  public int getBoardChecksum() {
    return this.boardChecksum;
  }

  public Date getCreatedAt() {
    return this.createdAt;
  }

  /**
   * Always 0, whatever partialMoveId holds.
   */
  @Override
  public long serverId() {
    return 0;
  }

  /**
   * Synchronized so that two threads arriving at once share one new HashMap rather than each
   * creating its own. Callers get the live map, so their changes write straight into this object.
   */
  public synchronized Map<String, String> getCustomProperties() {
    if (this.customProperties == null) {
      this.customProperties = new HashMap<String, String>();
    }
    return this.customProperties;
  }

  /**
   * Calls createdAt.toString(), so a null creation date throws here.
   */
  @Override
  public String toString() {
    String partialMoveString = "";
    partialMoveString += "PARTIAL MOVE" + "\n";
    partialMoveString += "PK = " + getPrimaryKey() + "\n";
    partialMoveString += "Game ID = " + getGameId() + "\n";
    partialMoveString += "Move Index = " + getMoveIndex() + "\n";
    partialMoveString += "User ID = " + getUserId() + "\n";
    partialMoveString += "Partial Move ID = " + getPartialMoveId() + "\n";
    partialMoveString += "Partial Move Index = " + getPartialMoveIndex() + "\n";
    partialMoveString += "Partial Move Type = " + getPartialMoveType() + "\n";
    partialMoveString += "Partial Move Text = " + getPartialMoveText() + "\n";
    partialMoveString += "Partial Move Board Checksum = " + getBoardChecksum() + "\n";
    partialMoveString += "Partial Move Created At = " + getCreatedAt().toString() + "\n";
    return partialMoveString;
  }

  /**
   * Builds an export map with the keys type, ts, id, board_checksum and metadata; createdAt must
   * be non-null. Example: a tile_swap_plus step created at 1,500,000 ms gives ts 1500 and metadata
   * {tile_ids = its text}, while any other type gives an empty metadata map.
   */
  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("type", partialMoveType);
    map.put("ts", createdAt.getTime()/1000); // seconds, not millis
    map.put("id", partialMoveId);
    map.put("board_checksum", boardChecksum);

    Map<String, String> metadata = new HashMap<String, String>();
    if(PartialMove.PARTIAL_MOVE_TYPES.contains(partialMoveType)) {
      metadata.put("tile_ids", partialMoveText);
    }
    map.put("metadata", metadata);
    return map;
  }
}

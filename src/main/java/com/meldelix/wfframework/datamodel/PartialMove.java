/*
 * Holds one partial move as final fields, except the custom properties map, which is created on
 * first read when none was passed. The shorter constructor gives primary key 0, meaning no stored
 * row yet. The longer one rebuilds an object from a stored row's key. The server id is always 0,
 * so the three indexes carry its identity. toMap builds the outgoing form, and toString prints
 * only the identifying fields.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One step inside a move (a swap plus or a tile boost), identified by game id, move index and
 * partial move index.
 */
public class PartialMove extends GameAction {
    public static final String PARTIAL_MOVE_ID_LOCAL = "local";
    public static final String PARTIAL_MOVE_TYPE_SWAP_PLUS = "tile_swap_plus";
    public static final String PARTIAL_MOVE_TYPE_TILE_BOOST_STREAKS = "tile_boost_streaks";
    public static final String PARTIAL_MOVE_TYPE_TILE_BOOST_POWERUP = "tile_boost_powerup";
    /**
     * Only partial moves of these types put their text into the toMap metadata as tile_ids.
     */
    public static final List<String> PARTIAL_MOVE_TYPES = Arrays.asList(PARTIAL_MOVE_TYPE_SWAP_PLUS, PARTIAL_MOVE_TYPE_TILE_BOOST_STREAKS, PARTIAL_MOVE_TYPE_TILE_BOOST_POWERUP);

    private final String partialMoveId;
    private final long gameId;
    private final int moveIndex;
    private final int partialMoveIndex;
    private final String partialMoveType;
    private final String partialMoveText;
    private final long userId;
    private final int boardChecksum;
    private final Date createdAt;
    private Map<String, String> customProperties;

    /**
     * Passes key 0, so ModelObject.setPrimaryKey can set the key once the row is written.
     */
    public PartialMove(String partialMoveId, long gameId, int moveIndex, int partialMoveIndex, String partialMoveType, String partialMoveText, long userId, int boardChecksum, Date createdAt, Map<String, String> customProperties) {
        this(0, partialMoveId, gameId, moveIndex, partialMoveIndex, partialMoveType, partialMoveText, userId, boardChecksum, createdAt, customProperties);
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
        // The caller's map is stored by reference, so later changes through either reference are
        // shared. Null is allowed and is replaced in getCustomProperties.
        this.customProperties = customProperties;
    }

    public String getPartialMoveId() {
        return partialMoveId;
    }

    @Override
    public long getGameId() {
        return gameId;
    }

    public int getMoveIndex() {
        return moveIndex;
    }

    public int getPartialMoveIndex() {
        return partialMoveIndex;
    }

    public String getPartialMoveText() {
        return partialMoveText;
    }

    public String getPartialMoveType() {
        return partialMoveType;
    }

    public long getUserId() {
        return userId;
    }

    public int getBoardChecksum() {
        return boardChecksum;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Partial moves have no server id of their own.
     */
    @Override
    public long getServerId() {
        // ModelObject.serverId delegates here, so it too yields 0.
        return 0;
    }

    /**
     * Synchronized so that two first calls create one map between them. The returned map is the
     * live field, so writes to it change this object. toMap does not include it.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if (customProperties == null) {
            customProperties = new HashMap<String, String>();
        }
        return customProperties;
    }

    /**
     * The form the server takes: ts in seconds, tile ids under metadata for the known types.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", partialMoveType);
        // Milliseconds become whole seconds by integer division, so 1,700,500 ms gives 1700.
        // createdAt must be non-null here, or getTime throws.
        map.put("ts", createdAt.getTime() / 1000);
        map.put("id", partialMoveId);
        map.put("board_checksum", boardChecksum);

        Map<String, String> metadata = new HashMap<String, String>();
        // Other types, a null type among them, still get an empty metadata map rather than no
        // metadata key.
        if (PARTIAL_MOVE_TYPES.contains(partialMoveType)) {
            metadata.put("tile_ids", partialMoveText);
        }
        map.put("metadata", metadata);
        return map;
    }

    @Override
    public String toString() {
        return "PartialMove{pk=" + getPrimaryKey() + ", gameId=" + gameId + ", moveIndex=" + moveIndex
                + ", partialMoveIndex=" + partialMoveIndex + ", type=" + partialMoveType + ", text=" + partialMoveText + "}";
    }
}

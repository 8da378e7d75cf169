/*
 * Declares the nested read-only shape of the result of using an item with tile ids. The shape runs
 * from a product identifier and game data, through a game id and an intermediate state with a move
 * index, a user id and a list of partial moves, down to each move's metadata. The SerializedName
 * annotations name the JSON key for each accessor. Each level offers a static typeAdapter(Gson)
 * that returns a newly built generated adapter bound to the given Gson.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class UseItemWithTileIdsResult {

  public static abstract class GameData {

    public static abstract class IntermediateState {

      public static abstract class PartialMove {

        public static abstract class MetaData {

          /**
           * The tile ids stay as one raw string, and nothing in this model splits or validates it.
           */
          @SerializedName("tile_ids")
          public abstract String tileIds();

          /**
           * A new adapter is created on every call, so defaults set on one adapter are not seen by
           * another.
           */
          public static TypeAdapter<MetaData> typeAdapter(Gson gson) {
            return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData.GsonTypeAdapter(gson);
          }
        }

        @SerializedName("id")
        public abstract String partialMoveId();

        @SerializedName("type")
        public abstract String type();

        /**
         * As a primitive, a missing or null board_checksum reads as 0 through the partial-move
         * adapter, unless a default is set.
         */
        @SerializedName("board_checksum")
        public abstract int boardChecksum();

        /**
         * Maps to the JSON key ts, which holds a long.
         */
        @SerializedName("ts")
        public abstract long createdAt();

        @SerializedName("metadata")
        public abstract MetaData metaData();

        public static TypeAdapter<PartialMove> typeAdapter(Gson gson) {
          return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove.GsonTypeAdapter(gson);
        }
      }

      @SerializedName("move_index")
      public abstract int moveIndex();

      @SerializedName("user_id")
      public abstract int userId();

      @SerializedName("partial_moves")
      public abstract List<PartialMove> partialMoves();

      public static TypeAdapter<IntermediateState> typeAdapter(Gson gson) {
        return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState.GsonTypeAdapter(gson);
      }
    }

    @SerializedName("intermediate_state")
    public abstract IntermediateState intermediateState();

    @SerializedName("game_id")
    public abstract long gameId();

    public static TypeAdapter<GameData> typeAdapter(Gson gson) {
      return new AutoValue_UseItemWithTileIdsResult_GameData.GsonTypeAdapter(gson);
    }
  }

  @SerializedName("product_identifier")
  public abstract String productIdentifier();

  @SerializedName("game_data")
  public abstract GameData gameData();

  public static TypeAdapter<UseItemWithTileIdsResult> typeAdapter(Gson gson) {
    return new AutoValue_UseItemWithTileIdsResult.GsonTypeAdapter(gson);
  }
}

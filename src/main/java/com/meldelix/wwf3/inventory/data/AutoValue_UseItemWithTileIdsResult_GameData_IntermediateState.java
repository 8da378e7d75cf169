/*
 * Reads and writes UseItemWithTileIdsResult.GameData.IntermediateState as a JSON object with
 * move_index, user_id and partial_moves. Both integers go through Integer adapters from Gson. The
 * move list goes through a Gson adapter for a List of PartialMove, so each element uses whatever
 * adapter Gson has for PartialMove. Reading begins from the defaults (0, 0 and null), replaces
 * only keys that are present with non-null values, and skips any other key.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState extends $AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState {

  AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState(final int moveIndex, final int userId, final List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves) {
    super(moveIndex, userId, partialMoves);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState> {

    /**
     * Two adapters are looked up for the same Integer type, one per field.
     */
    private final TypeAdapter<Integer> moveIndexAdapter;
    private final TypeAdapter<Integer> userIdAdapter;
    private final TypeAdapter<List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove>> partialMovesAdapter;
    private int defaultMoveIndex = 0;
    private int defaultUserId = 0;
    /**
     * With a null default, a response without partial_moves gives a null list rather than an empty
     * one.
     */
    private List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> defaultPartialMoves = null;

    public GsonTypeAdapter(final Gson gson) {
      this.moveIndexAdapter = gson.getAdapter(Integer.class);
      this.userIdAdapter = gson.getAdapter(Integer.class);
      // TypeToken.getParameterized builds the List of PartialMove type at run time so Gson keeps
      // the element type. The cast is needed because that token is wildcard-typed, so getAdapter
      // returns a wildcard adapter.
      this.partialMovesAdapter = (TypeAdapter<List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove>>) gson.getAdapter(TypeToken.getParameterized(List.class, UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.class));
    }

    public GsonTypeAdapter setDefaultMoveIndex(final int defaultMoveIndex) {
      this.defaultMoveIndex = defaultMoveIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(final int defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultPartialMoves(final List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> defaultPartialMoves) {
      this.defaultPartialMoves = defaultPartialMoves;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UseItemWithTileIdsResult.GameData.IntermediateState object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("move_index");
      // Each int is boxed for its Integer adapter. The keys are always written in the order
      // move_index, user_id, partial_moves.
      this.moveIndexAdapter.write(jsonWriter, object.moveIndex());
      jsonWriter.name("user_id");
      this.userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("partial_moves");
      this.partialMovesAdapter.write(jsonWriter, object.partialMoves());
      jsonWriter.endObject();
    }

    @Override
    public UseItemWithTileIdsResult.GameData.IntermediateState read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int moveIndex = this.defaultMoveIndex;
      int userId = this.defaultUserId;
      List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves = this.defaultPartialMoves;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping JSON nulls keeps a null Integer from being unboxed into moveIndex or userId,
        // which would throw NullPointerException. For example, {"user_id": null} leaves userId at
        // its default of 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "move_index": {
            moveIndex = this.moveIndexAdapter.read(jsonReader);
            break;
          }
          case "user_id": {
            userId = this.userIdAdapter.read(jsonReader);
            break;
          }
          case "partial_moves": {
            // The list built by the list adapter is stored as is, with no copy made here before it
            // goes into the value object.
            partialMoves = this.partialMovesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If move_index was missing, the move index is 0 unless setDefaultMoveIndex changed the
      // default.
      return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState(moveIndex, userId, partialMoves);
    }
  }

}

/*
 * Converts the intermediate state of a move between JSON and its model object, one field at a
 * time, through Gson adapters for each field that are fetched once in the constructor. On write it
 * emits the keys move_index, user_id and partial_moves in a fixed order. On read it starts from
 * per-instance default values, replaces them with whatever keys are present, skips unknown keys
 * and builds the concrete value class. The default setters change state that later reads on the
 * same adapter instance share.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult$GameData$IntermediateState> {
  /**
   * Starting values for read: a key that is absent or explicitly null leaves the field at its
   * default.
   */
  private int defaultMoveIndex = 0;
  private int defaultUserId = 0;
  private List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> defaultPartialMoves = null;

  private final TypeAdapter<Integer> moveIndexAdapter;
  private final TypeAdapter<Integer> userIdAdapter;
  private final TypeAdapter<List<UseSwapPlusResult$GameData$IntermediateState$PartialMove>> partialMovesAdapter;

  @SuppressWarnings("unchecked")
  public AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter(Gson gson) {
    this.moveIndexAdapter = gson.getAdapter(Integer.class);
    this.userIdAdapter = gson.getAdapter(Integer.class);
    // TypeToken.getParameterized yields a wildcard-typed token, so the adapter Gson returns has to
    // be cast to the exact List type; this is why the constructor carries the unchecked
    // suppression.
    this.partialMovesAdapter = (TypeAdapter<List<UseSwapPlusResult$GameData$IntermediateState$PartialMove>>)
        gson.getAdapter(TypeToken.getParameterized(List.class, UseSwapPlusResult$GameData$IntermediateState$PartialMove.class));
  }

  @Override
  public final void write(JsonWriter writer, UseSwapPlusResult$GameData$IntermediateState object) throws IOException {
    // A null object becomes a JSON null rather than an empty object.
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("move_index");
    moveIndexAdapter.write(writer, object.moveIndex());
    writer.name("user_id");
    userIdAdapter.write(writer, object.userId());
    writer.name("partial_moves");
    partialMovesAdapter.write(writer, object.partialMoves());
    writer.endObject();
  }

  @Override
  public final UseSwapPlusResult$GameData$IntermediateState read(JsonReader reader) throws IOException {
    // A JSON null in place of the whole object yields a null result, and the null token is
    // consumed so the reader stays in step.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    int moveIndex = this.defaultMoveIndex;
    int userId = this.defaultUserId;
    List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves = this.defaultPartialMoves;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // A null value is consumed and skipped before dispatch, so {"user_id": null} keeps userId at
      // its default (0 unless changed) instead of unboxing a null Integer.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      switch (_name) {
        case "move_index": {
          moveIndex = moveIndexAdapter.read(reader);
          break;
        }
        case "user_id": {
          userId = userIdAdapter.read(reader);
          break;
        }
        case "partial_moves": {
          partialMoves = partialMovesAdapter.read(reader);
          break;
        }
        // Unrecognised keys are consumed with skipValue so extra server fields don't break
        // parsing.
        default: {
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // Fields missing from the JSON keep their defaults, e.g. {"move_index": 3} builds (3, 0, null)
    // with the initial defaults.
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState(moveIndex, userId, partialMoves);
  }

  /**
   * Each default setter returns this for chaining and affects only reads made after it is called.
   */
  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter setDefaultMoveIndex(int defaultMoveIndex) {
    this.defaultMoveIndex = defaultMoveIndex;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter setDefaultUserId(int defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter setDefaultPartialMoves(List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> defaultPartialMoves) {
    this.defaultPartialMoves = defaultPartialMoves;
    return this;
  }
}

/*
 * Reads and writes a partial move as a JSON object with the keys type, ts, id, board_checksum and
 * metadata, building the concrete partial-move class on the way in. The nested GsonTypeAdapter
 * fetches one delegate adapter per field from the Gson instance it is built with. Metadata is
 * handed to whatever adapter that Gson instance supplies for the MetaData type. Reading starts
 * from per-adapter default values that the chained setDefault methods change. Explicit JSON nulls
 * and absent keys leave those defaults in place, and unknown keys are skipped.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BasePartialMove;

import java.io.IOException;

/**
 * Adds only a constructor that passes the five values to BasePartialMove in the order type,
 * createdAt, partialMoveId, boardChecksum, metaData.
 */
final class AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove extends BasePartialMove {
  AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove(
      String type,
      long createdAt,
      String partialMoveId,
      int boardChecksum,
      UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
    super(type, createdAt, partialMoveId, boardChecksum, metaData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Long> createdAtAdapter;
    private final TypeAdapter<String> partialMoveIdAdapter;
    private final TypeAdapter<Integer> boardChecksumAdapter;
    private final TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData> metaDataAdapter;

    /**
     * These defaults start at null or 0 and seed every read. They are instance state, so a
     * setDefault call on a shared adapter changes all later reads made through it.
     */
    private String type = null;
    private long createdAt = 0L;
    private String partialMoveId = null;
    private int boardChecksum = 0;
    private UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Long.class);
      this.partialMoveIdAdapter = gson.getAdapter(String.class);
      this.boardChecksumAdapter = gson.getAdapter(Integer.class);
      this.metaDataAdapter = gson.getAdapter(UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove object) throws IOException {
      // A null move is written as a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All five keys are always written, in this fixed order, and each value goes through its own
      // delegate adapter.
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("ts");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("id");
      partialMoveIdAdapter.write(jsonWriter, object.partialMoveId());
      jsonWriter.name("board_checksum");
      boardChecksumAdapter.write(jsonWriter, object.boardChecksum());
      jsonWriter.name("metadata");
      metaDataAdapter.write(jsonWriter, object.metaData());
      jsonWriter.endObject();
    }

    @Override
    public UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copying the defaults into locals means a read never changes the adapter's fields, so each
      // call starts from the same defaults.
      String type = this.type;
      long createdAt = this.createdAt;
      String partialMoveId = this.partialMoveId;
      int boardChecksum = this.boardChecksum;
      UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData = this.metaData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored here. Without this, "ts": null would give a null
        // Long, and unboxing it into createdAt would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Duplicate keys overwrite earlier ones; for example, {"ts":5,"ts":7} gives createdAt 7.
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "ts": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "id": {
            partialMoveId = partialMoveIdAdapter.read(jsonReader);
            break;
          }
          case "board_checksum": {
            boardChecksum = boardChecksumAdapter.read(jsonReader);
            break;
          }
          case "metadata": {
            metaData = metaDataAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped whole, so extra fields in the payload do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Missing keys keep their defaults; for example, {"id":"a"} with no setters called gives
      // type null, createdAt 0, boardChecksum 0 and metaData null.
      return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove(type, createdAt, partialMoveId, boardChecksum, metaData);
    }

    /**
     * Each setter returns this so calls can be chained, and it only affects reads made after it.
     */
    public GsonTypeAdapter setDefaultType(String type) {
      this.type = type;
      return this;
    }
    public GsonTypeAdapter setDefaultCreatedAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    public GsonTypeAdapter setDefaultPartialMoveId(String partialMoveId) {
      this.partialMoveId = partialMoveId;
      return this;
    }
    public GsonTypeAdapter setDefaultBoardChecksum(int boardChecksum) {
      this.boardChecksum = boardChecksum;
      return this;
    }
    public GsonTypeAdapter setDefaultMetaData(UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
      this.metaData = metaData;
      return this;
    }
  }
}

/*
 * Converts a single partial move between JSON and its model object. Its JSON keys differ from the
 * accessor names: "ts" is createdAt, "id" is partialMoveId and "metadata" is metaData, while
 * "type" and "board_checksum" match their fields. Writing emits all five keys in a fixed order,
 * and the nested metadata goes through its own Gson adapter. Reading starts from per-instance
 * defaults, overwrites the fields whose keys are present and not null, skips unknown keys and
 * builds the concrete value class.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove> {
  /**
   * Defaults used when a key is absent or null: the strings and metadata start as null, and the
   * timestamp and checksum start as zero.
   */
  private String defaultType = null;
  private long defaultCreatedAt = 0L;
  private String defaultPartialMoveId = null;
  private int defaultBoardChecksum = 0;
  private UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData defaultMetaData = null;

  private final TypeAdapter<String> typeAdapter;
  private final TypeAdapter<Long> createdAtAdapter;
  private final TypeAdapter<String> partialMoveIdAdapter;
  private final TypeAdapter<Integer> boardChecksumAdapter;
  private final TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData> metaDataAdapter;

  public AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter(Gson gson) {
    this.typeAdapter = gson.getAdapter(String.class);
    this.createdAtAdapter = gson.getAdapter(Long.class);
    this.partialMoveIdAdapter = gson.getAdapter(String.class);
    this.boardChecksumAdapter = gson.getAdapter(Integer.class);
    // Gson resolves the metadata adapter by its declared type, so this nested object is serialised
    // by whichever adapter is registered for that type.
    this.metaDataAdapter = gson.getAdapter(UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData.class);
  }

  @Override
  public final void write(JsonWriter writer, UseSwapPlusResult$GameData$IntermediateState$PartialMove object) throws IOException {
    // A null partial move is written as a JSON null literal.
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("type");
    typeAdapter.write(writer, object.type());
    writer.name("ts");
    // The createdAt value goes out under the short key "ts", and read maps it back from that key.
    createdAtAdapter.write(writer, object.createdAt());
    writer.name("id");
    partialMoveIdAdapter.write(writer, object.partialMoveId());
    writer.name("board_checksum");
    boardChecksumAdapter.write(writer, object.boardChecksum());
    writer.name("metadata");
    metaDataAdapter.write(writer, object.metaData());
    writer.endObject();
  }

  @Override
  public final UseSwapPlusResult$GameData$IntermediateState$PartialMove read(JsonReader reader) throws IOException {
    // A top-level JSON null is consumed and returned as null rather than as an object filled with
    // defaults.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    String type = this.defaultType;
    long createdAt = this.defaultCreatedAt;
    String partialMoveId = this.defaultPartialMoveId;
    int boardChecksum = this.defaultBoardChecksum;
    UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData metaData = this.defaultMetaData;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // An explicit null value is skipped, so primitive fields such as createdAt are never
      // assigned from a null Long or Integer.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      switch (_name) {
        case "type": {
          type = typeAdapter.read(reader);
          break;
        }
        case "ts": {
          // The Long from the adapter is unboxed into the primitive; this is safe because null
          // values were filtered out just above.
          createdAt = createdAtAdapter.read(reader);
          break;
        }
        case "id": {
          partialMoveId = partialMoveIdAdapter.read(reader);
          break;
        }
        case "board_checksum": {
          boardChecksum = boardChecksumAdapter.read(reader);
          break;
        }
        case "metadata": {
          metaData = metaDataAdapter.read(reader);
          break;
        }
        // Unknown keys are skipped so new server fields are tolerated.
        default: {
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // For example, {"id": "a1", "ts": 17} with the initial defaults yields type null, createdAt
    // 17, partialMoveId "a1", boardChecksum 0 and metaData null.
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove(type, createdAt, partialMoveId, boardChecksum, metaData);
  }

  /**
   * The default setters return this so they can be chained, and they affect only reads made
   * afterwards on this instance.
   */
  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultType(String defaultType) {
    this.defaultType = defaultType;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultCreatedAt(long defaultCreatedAt) {
    this.defaultCreatedAt = defaultCreatedAt;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultPartialMoveId(String defaultPartialMoveId) {
    this.defaultPartialMoveId = defaultPartialMoveId;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultBoardChecksum(int defaultBoardChecksum) {
    this.defaultBoardChecksum = defaultBoardChecksum;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultMetaData(UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData defaultMetaData) {
    this.defaultMetaData = defaultMetaData;
    return this;
  }
}

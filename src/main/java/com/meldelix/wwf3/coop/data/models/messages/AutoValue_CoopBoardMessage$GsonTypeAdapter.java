/*
 * Converts CoopBoardMessage to and from a JSON object with the keys messageType, board, party and
 * assignedBoardId. Each value is handed to a field adapter that is looked up from Gson once, at
 * construction. Reading starts from the default values, replaces each one whose key holds a
 * non-null value, and skips unknown keys. The setters change those defaults for every later read
 * on this instance and return it so calls can be chained.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopParty;

import java.io.IOException;

public final class AutoValue_CoopBoardMessage$GsonTypeAdapter extends TypeAdapter<CoopBoardMessage> {

  private final TypeAdapter<CoopMessageType> messageTypeAdapter;
  private final TypeAdapter<JsonObject> boardAdapter;
  private final TypeAdapter<CoopParty> partyAdapter;
  private final TypeAdapter<Long> assignedBoardIdAdapter;

  /**
   * Fallbacks for keys that are absent or null on read; they are null and 0 until a setter changes
   * them.
   */
  private CoopMessageType defaultMessageType = null;
  private JsonObject defaultBoard = null;
  private CoopParty defaultParty = null;
  private long defaultAssignedBoardId = 0;

  public AutoValue_CoopBoardMessage$GsonTypeAdapter(Gson gson) {
    this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
    this.boardAdapter = gson.getAdapter(JsonObject.class);
    this.partyAdapter = gson.getAdapter(CoopParty.class);
    this.assignedBoardIdAdapter = gson.getAdapter(Long.class);
  }

  public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
    this.defaultMessageType = defaultMessageType;
    return this;
  }

  public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultBoard(JsonObject defaultBoard) {
    this.defaultBoard = defaultBoard;
    return this;
  }

  public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
    this.defaultParty = defaultParty;
    return this;
  }

  public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultAssignedBoardId(long defaultAssignedBoardId) {
    this.defaultAssignedBoardId = defaultAssignedBoardId;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopBoardMessage object) throws IOException {
    // A null message is written as a JSON null instead of an object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("messageType");
    messageTypeAdapter.write(jsonWriter, object.messageType());
    jsonWriter.name("board");
    boardAdapter.write(jsonWriter, object.board());
    jsonWriter.name("party");
    partyAdapter.write(jsonWriter, object.party());
    // The primitive id is boxed for the Long adapter, so this entry always holds a number.
    jsonWriter.name("assignedBoardId");
    assignedBoardIdAdapter.write(jsonWriter, object.assignedBoardId());
    jsonWriter.endObject();
  }

  @Override
  public CoopBoardMessage read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopMessageType messageType = defaultMessageType;
    JsonObject board = defaultBoard;
    CoopParty party = defaultParty;
    long assignedBoardId = defaultAssignedBoardId;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed and ignored, so the default stays; this also stops a null Long
      // from being unboxed into the primitive assignedBoardId.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "messageType": {
          messageType = messageTypeAdapter.read(jsonReader);
          break;
        }
        case "board": {
          board = boardAdapter.read(jsonReader);
          break;
        }
        case "party": {
          party = partyAdapter.read(jsonReader);
          break;
        }
        case "assignedBoardId": {
          // A repeated key overwrites the earlier value, so
          // {"assignedBoardId":5,"assignedBoardId":7} reads as 7.
          assignedBoardId = assignedBoardIdAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped together with any nested object or array under them.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopBoardMessage(messageType, board, party, assignedBoardId);
  }

}

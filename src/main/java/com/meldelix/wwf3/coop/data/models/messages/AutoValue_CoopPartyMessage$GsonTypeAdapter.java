/*
 * Converts CoopPartyMessage to and from a JSON object with the keys party, event and
 * isFromPolling, using field adapters looked up from Gson once, at construction. Reading begins
 * with the defaults, overwrites each one whose key holds a non-null value and skips unknown keys.
 * The setters change those defaults for every later read and return the adapter for chaining.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopParty;

import java.io.IOException;

public final class AutoValue_CoopPartyMessage$GsonTypeAdapter extends TypeAdapter<CoopPartyMessage> {

  private final TypeAdapter<CoopParty> partyAdapter;
  private final TypeAdapter<CoopMessageType> messageTypeAdapter;
  private final TypeAdapter<Boolean> isFromPollingAdapter;

  private CoopParty defaultParty = null;
  private CoopMessageType defaultMessageType = null;
  /**
   * isFromPolling is a boxed Boolean, so unless a setter is called, a message that lacks that key
   * is built with null rather than false.
   */
  private Boolean defaultIsFromPolling = null;

  public AutoValue_CoopPartyMessage$GsonTypeAdapter(Gson gson) {
    this.partyAdapter = gson.getAdapter(CoopParty.class);
    this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
    this.isFromPollingAdapter = gson.getAdapter(Boolean.class);
  }

  public AutoValue_CoopPartyMessage$GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
    this.defaultParty = defaultParty;
    return this;
  }

  public AutoValue_CoopPartyMessage$GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
    this.defaultMessageType = defaultMessageType;
    return this;
  }

  public AutoValue_CoopPartyMessage$GsonTypeAdapter setDefaultIsFromPolling(Boolean defaultIsFromPolling) {
    this.defaultIsFromPolling = defaultIsFromPolling;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopPartyMessage object) throws IOException {
    // A null message is written as a JSON null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("party");
    partyAdapter.write(jsonWriter, object.party());
    // The message type goes under "event", which matches the key read below.
    jsonWriter.name("event");
    messageTypeAdapter.write(jsonWriter, object.messageType());
    jsonWriter.name("isFromPolling");
    isFromPollingAdapter.write(jsonWriter, object.isFromPolling());
    jsonWriter.endObject();
  }

  @Override
  public CoopPartyMessage read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopParty party = defaultParty;
    CoopMessageType messageType = defaultMessageType;
    Boolean isFromPolling = defaultIsFromPolling;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed and ignored, so the field keeps its default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "party": {
          party = partyAdapter.read(jsonReader);
          break;
        }
        case "event": {
          messageType = messageTypeAdapter.read(jsonReader);
          break;
        }
        case "isFromPolling": {
          isFromPolling = isFromPollingAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped along with any nested content.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    // The arguments follow the constructor's order: party first, then message type.
    return new AutoValue_CoopPartyMessage(party, messageType, isFromPolling);
  }

}

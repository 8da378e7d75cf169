/*
 * Converts CoopMovePlayedMessage to and from a JSON object with the keys event, party, move and
 * team. Each value is passed to a field adapter that is looked up from Gson once, at construction.
 * Reading starts from the defaults, replaces each one whose key holds a non-null value and skips
 * unknown keys, so a missing key leaves its default in the result. The setters change the defaults
 * for every later read on this instance and return it for chaining.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopMove;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopTeamZoom;

import java.io.IOException;

public final class AutoValue_CoopMovePlayedMessage$GsonTypeAdapter extends TypeAdapter<CoopMovePlayedMessage> {

  private final TypeAdapter<CoopMessageType> messageTypeAdapter;
  private final TypeAdapter<CoopParty> partyAdapter;
  private final TypeAdapter<CoopMove> moveAdapter;
  private final TypeAdapter<CoopTeamZoom> teamAdapter;

  /**
   * Fallbacks for keys that are absent or null on read; all of them start as null.
   */
  private CoopMessageType defaultMessageType = null;
  private CoopParty defaultParty = null;
  private CoopMove defaultMove = null;
  private CoopTeamZoom defaultTeam = null;

  public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter(Gson gson) {
    this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
    this.partyAdapter = gson.getAdapter(CoopParty.class);
    this.moveAdapter = gson.getAdapter(CoopMove.class);
    this.teamAdapter = gson.getAdapter(CoopTeamZoom.class);
  }

  public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
    this.defaultMessageType = defaultMessageType;
    return this;
  }

  public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
    this.defaultParty = defaultParty;
    return this;
  }

  public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultMove(CoopMove defaultMove) {
    this.defaultMove = defaultMove;
    return this;
  }

  public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultTeam(CoopTeamZoom defaultTeam) {
    this.defaultTeam = defaultTeam;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopMovePlayedMessage object) throws IOException {
    // A null message is written as a JSON null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The message type is stored under "event", unlike CoopBoardMessage, which uses "messageType";
    // read must look for the same key.
    jsonWriter.name("event");
    messageTypeAdapter.write(jsonWriter, object.messageType());
    jsonWriter.name("party");
    partyAdapter.write(jsonWriter, object.party());
    jsonWriter.name("move");
    moveAdapter.write(jsonWriter, object.move());
    jsonWriter.name("team");
    teamAdapter.write(jsonWriter, object.team());
    jsonWriter.endObject();
  }

  @Override
  public CoopMovePlayedMessage read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopMessageType messageType = defaultMessageType;
    CoopParty party = defaultParty;
    CoopMove move = defaultMove;
    CoopTeamZoom team = defaultTeam;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed without changing the field, so an explicit null and a missing key
      // give the same result.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "event": {
          messageType = messageTypeAdapter.read(jsonReader);
          break;
        }
        case "party": {
          party = partyAdapter.read(jsonReader);
          break;
        }
        case "move": {
          move = moveAdapter.read(jsonReader);
          break;
        }
        case "team": {
          // A repeated key keeps only its last non-null value.
          team = teamAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped along with any nested content, so extra fields do not break
          // parsing.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopMovePlayedMessage(messageType, party, move, team);
  }

}

/*
 * Converts CoopTeamUpdatedMessage values to and from JSON objects whose keys event, party, user
 * and team map to messageType, party, player and team. Each field is handed to the Gson adapter
 * for its type, fetched once in the constructor, so nested party, player and team objects are
 * parsed by whatever adapters Gson has for those types. read starts from per-instance defaults,
 * all null unless a setter changes them, skips null values and unknown keys, and builds an
 * AutoValue_CoopTeamUpdatedMessage.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter extends TypeAdapter<CoopTeamUpdatedMessage> {
  private final TypeAdapter<CoopMessageType> messageTypeAdapter;
  private final TypeAdapter<CoopParty> partyAdapter;
  private final TypeAdapter<CoopPlayer> playerAdapter;
  private final TypeAdapter<CoopTeam> teamAdapter;
  private CoopMessageType defaultMessageType = null;
  private CoopParty defaultParty = null;
  private CoopPlayer defaultPlayer = null;
  private CoopTeam defaultTeam = null;

  public AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter(Gson gson) {
    this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
    this.partyAdapter = gson.getAdapter(CoopParty.class);
    this.playerAdapter = gson.getAdapter(CoopPlayer.class);
    this.teamAdapter = gson.getAdapter(CoopTeam.class);
  }

  public void write(JsonWriter jsonWriter, CoopTeamUpdatedMessage object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("event");
    this.messageTypeAdapter.write(jsonWriter, object.messageType());
    jsonWriter.name("party");
    this.partyAdapter.write(jsonWriter, object.party());
    // The player accessor is written under the key user; read expects the same key.
    jsonWriter.name("user");
    this.playerAdapter.write(jsonWriter, object.player());
    jsonWriter.name("team");
    this.teamAdapter.write(jsonWriter, object.team());
    jsonWriter.endObject();
  }

  public CoopTeamUpdatedMessage read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopMessageType messageType = this.defaultMessageType; CoopParty party = this.defaultParty; CoopPlayer player = this.defaultPlayer; CoopTeam team = this.defaultTeam;
    while (jsonReader.hasNext()) {
      String _name_ = jsonReader.nextName();
      // A JSON null leaves the field at its default rather than overwriting it, so a message with
      // "team":null gets whatever setDefaultTeam last stored, which is null by default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name_) {
        case "event": {
          messageType = this.messageTypeAdapter.read(jsonReader);
          break;
        }
        case "party": {
          party = this.partyAdapter.read(jsonReader);
          break;
        }
        case "user": {
          player = this.playerAdapter.read(jsonReader);
          break;
        }
        case "team": {
          team = this.teamAdapter.read(jsonReader);
          break;
        }
        default: {
          // Keys other than the four above are skipped together with their whole value.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    // Fields whose keys never appeared reach the constructor as their defaults.
    return new AutoValue_CoopTeamUpdatedMessage(messageType, party, player, team);
  }

  public AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
    this.defaultMessageType = defaultMessageType;
    return this;
  }

  public AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
    this.defaultParty = defaultParty;
    return this;
  }

  public AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter setDefaultPlayer(CoopPlayer defaultPlayer) {
    this.defaultPlayer = defaultPlayer;
    return this;
  }

  public AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter setDefaultTeam(CoopTeam defaultTeam) {
    this.defaultTeam = defaultTeam;
    return this;
  }
}

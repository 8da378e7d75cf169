/*
 * Converts CoopTeamUpdatedMessage to and from a JSON object with the keys event, party, user and
 * team. Each value is passed to a field adapter that is looked up from Gson once, at construction.
 * Reading begins with the defaults, overwrites each one whose key holds a non-null value and skips
 * unknown keys, so missing keys leave their defaults. The setters change those defaults for every
 * later read on this instance and return it for chaining.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopPlayer;
import com.meldelix.wwf3.coop.data.models.CoopTeam;

import java.io.IOException;

public final class AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter extends TypeAdapter<CoopTeamUpdatedMessage> {

  private final TypeAdapter<CoopMessageType> messageTypeAdapter;
  private final TypeAdapter<CoopParty> partyAdapter;
  private final TypeAdapter<CoopPlayer> playerAdapter;
  private final TypeAdapter<CoopTeam> teamAdapter;

  /**
   * Fallbacks for keys that are absent or null on read; all of them start as null.
   */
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

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopTeamUpdatedMessage object) throws IOException {
    // A null message is written as a JSON null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("event");
    messageTypeAdapter.write(jsonWriter, object.messageType());
    jsonWriter.name("party");
    partyAdapter.write(jsonWriter, object.party());
    // The player is stored under "user", not "player"; the read switch uses the same key, so the
    // two must change together.
    jsonWriter.name("user");
    playerAdapter.write(jsonWriter, object.player());
    jsonWriter.name("team");
    teamAdapter.write(jsonWriter, object.team());
    jsonWriter.endObject();
  }

  @Override
  public CoopTeamUpdatedMessage read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopMessageType messageType = defaultMessageType;
    CoopParty party = defaultParty;
    CoopPlayer player = defaultPlayer;
    CoopTeam team = defaultTeam;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed without touching the field, so they act like missing keys.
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
        case "user": {
          player = playerAdapter.read(jsonReader);
          break;
        }
        case "team": {
          // If a key repeats, the last non-null value wins.
          team = teamAdapter.read(jsonReader);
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
    return new AutoValue_CoopTeamUpdatedMessage(messageType, party, player, team);
  }

}

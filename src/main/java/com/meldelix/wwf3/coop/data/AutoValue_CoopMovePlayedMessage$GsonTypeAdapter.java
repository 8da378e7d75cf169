/*
 * Serializes CoopMovePlayedMessage as a JSON object with the keys event, party, move and team,
 * where event carries messageType. Each value goes through the adapter that Gson returns for its
 * type, so the nested party, move and team objects follow those adapters' formats. Reading seeds
 * all four fields with defaults, which are null unless set, overwrites them from known non-null
 * keys, skips everything else and builds AutoValue_CoopMovePlayedMessage.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for parsing JSON in {@link CoopMovePlayedMessage}.
 */
public final class AutoValue_CoopMovePlayedMessage$GsonTypeAdapter extends TypeAdapter<CoopMovePlayedMessage> {
    private final TypeAdapter<CoopMessageType> messageTypeAdapter;
    private final TypeAdapter<CoopParty> partyAdapter;
    private final TypeAdapter<CoopMove> moveAdapter;
    private final TypeAdapter<CoopTeamZoom> teamAdapter;

    /**
     * Every default is an object reference that starts as null, so a message missing a key reads
     * that field as null.
     */
    private CoopMessageType defaultMessageType = null;
    private CoopParty defaultParty = null;
    private CoopMove defaultMove = null;
    private CoopTeamZoom defaultTeam = null;

    public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter(final Gson gson) {
        this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
        this.partyAdapter = gson.getAdapter(CoopParty.class);
        this.moveAdapter = gson.getAdapter(CoopMove.class);
        this.teamAdapter = gson.getAdapter(CoopTeamZoom.class);
    }

    public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultMessageType(final CoopMessageType defaultValue) {
        this.defaultMessageType = defaultValue;
        return this;
    }

    public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultParty(final CoopParty defaultValue) {
        this.defaultParty = defaultValue;
        return this;
    }

    public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultMove(final CoopMove defaultValue) {
        this.defaultMove = defaultValue;
        return this;
    }

    public AutoValue_CoopMovePlayedMessage$GsonTypeAdapter setDefaultTeam(final CoopTeamZoom defaultValue) {
        this.defaultTeam = defaultValue;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final CoopMovePlayedMessage object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // The message type is written under the key event, not messageType.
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
    public CoopMovePlayedMessage read(final JsonReader jsonReader) throws IOException {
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
            final String _name = jsonReader.nextName();
            // Null value tokens are consumed so the reader moves on to the next name, and the
            // field keeps its default.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                // Matches the event key used by write. A key named messageType is not recognised
                // here and falls through to the default branch, where it is skipped.
                case "event": {
                    messageType = messageTypeAdapter.read(jsonReader);
                    break;
                }
                case "party": {
                    party = partyAdapter.read(jsonReader);
                    break;
                }
                case "move": {
                    // Reads the nested move object with the adapter that Gson returned for
                    // CoopMove in the constructor.
                    move = moveAdapter.read(jsonReader);
                    break;
                }
                case "team": {
                    team = teamAdapter.read(jsonReader);
                    break;
                }
                default: {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        // None of the four fields is primitive, so any of them may be null in the returned
        // message.
        return new AutoValue_CoopMovePlayedMessage(
            messageType,
                party,
                move,
                team);
    }
}

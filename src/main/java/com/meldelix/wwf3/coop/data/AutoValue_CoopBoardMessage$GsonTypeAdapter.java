/*
 * Converts CoopBoardMessage to and from a JSON object with the keys messageType, board, party and
 * assignedBoardId. Each value is handled by an adapter fetched from the Gson passed to the
 * constructor. Reading starts every field at its configurable default, overwrites it for each
 * known key whose value is not null, skips all other keys and then constructs
 * AutoValue_CoopBoardMessage. The setDefault methods change those starting values and return the
 * adapter so calls can chain. A change applies only to reads that begin after the call, because
 * read copies the defaults at its start.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for parsing JSON in {@link CoopBoardMessage}.
 */
public final class AutoValue_CoopBoardMessage$GsonTypeAdapter extends TypeAdapter<CoopBoardMessage> {
    private final TypeAdapter<CoopMessageType> messageTypeAdapter;
    private final TypeAdapter<JsonObject> boardAdapter;
    private final TypeAdapter<CoopParty> partyAdapter;
    private final TypeAdapter<Long> assignedBoardIdAdapter;

    private CoopMessageType defaultMessageType = null;
    private JsonObject defaultBoard = null;
    private CoopParty defaultParty = null;
    /**
     * Primitive, so a missing or null assignedBoardId reads as 0 unless setDefaultAssignedBoardId
     * changed this value.
     */
    private long defaultAssignedBoardId = 0L;

    public AutoValue_CoopBoardMessage$GsonTypeAdapter(final Gson gson) {
        this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
        this.boardAdapter = gson.getAdapter(JsonObject.class);
        this.partyAdapter = gson.getAdapter(CoopParty.class);
        this.assignedBoardIdAdapter = gson.getAdapter(Long.class);
    }

    public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultMessageType(final CoopMessageType defaultValue) {
        this.defaultMessageType = defaultValue;
        return this;
    }

    public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultBoard(final JsonObject defaultValue) {
        this.defaultBoard = defaultValue;
        return this;
    }

    public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultParty(final CoopParty defaultValue) {
        this.defaultParty = defaultValue;
        return this;
    }

    public AutoValue_CoopBoardMessage$GsonTypeAdapter setDefaultAssignedBoardId(final long defaultValue) {
        this.defaultAssignedBoardId = defaultValue;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final CoopBoardMessage object) throws IOException {
        // A null message is written as JSON null. Otherwise all four keys are written in a fixed
        // order, each value through its own adapter, with assignedBoardId boxed to Long.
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
        jsonWriter.name("assignedBoardId");
        assignedBoardIdAdapter.write(jsonWriter, object.assignedBoardId());
        jsonWriter.endObject();
    }

    @Override
    public CoopBoardMessage read(final JsonReader jsonReader) throws IOException {
        // A top-level JSON null yields a null message, not one built from the defaults.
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
            final String _name = jsonReader.nextName();
            // A null value keeps the field's default, so {"party": null} leaves party at
            // defaultParty. Consuming the null token keeps the reader on track for the next name.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            // If a key appears more than once it is read again each time, and the last value wins.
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
                    // The Long from the adapter is unboxed into the primitive here. It is never
                    // null because null tokens were skipped above.
                    assignedBoardId = assignedBoardIdAdapter.read(jsonReader);
                    break;
                }
                default: {
                    // An unknown key's value is consumed whole, including any nested content, so
                    // the next nextName call lines up with the next key.
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_CoopBoardMessage(
            messageType,
                board,
                party,
                assignedBoardId);
    }
}

/*
 * Converts CoopPartyMessage values to and from a three-key JSON object: party goes through
 * whatever CoopParty adapter the Gson instance supplies, event holds the message type, and
 * isFromPolling holds a Boolean. read follows the same scheme as the party adapter, starting from
 * settable defaults and ignoring JSON nulls and unknown keys. It picks the field by comparing hash
 * codes and then confirming the name with equals.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopPartyMessage$GsonTypeAdapter extends TypeAdapter<CoopPartyMessage> {
    private final TypeAdapter<CoopParty> partyAdapter;
    private CoopParty defaultParty = null;
    private final TypeAdapter<CoopMessageType> messageTypeAdapter;
    private CoopMessageType defaultMessageType = null;
    private final TypeAdapter<Boolean> isFromPollingAdapter;
    /**
     * This default is a boxed Boolean, so unlike active in the party adapter, it and the decoded
     * value can be null when isFromPolling is absent.
     */
    private Boolean defaultIsFromPolling = null;

    public AutoValue_CoopPartyMessage$GsonTypeAdapter(Gson gson) {
        this.partyAdapter = gson.getAdapter(CoopParty.class);
        this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
        this.isFromPollingAdapter = gson.getAdapter(Boolean.class);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, CoopPartyMessage object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("party");
        this.partyAdapter.write(jsonWriter, object.party());
        // The messageType property travels under the key event, and read accepts only that name
        // for it.
        jsonWriter.name("event");
        this.messageTypeAdapter.write(jsonWriter, object.messageType());
        jsonWriter.name("isFromPolling");
        this.isFromPollingAdapter.write(jsonWriter, object.isFromPolling());
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final CoopPartyMessage read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        CoopParty coopParty = this.defaultParty;
        CoopMessageType coopMessageType = this.defaultMessageType;
        Boolean isFromPolling = this.defaultIsFromPolling;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                // fieldIndex stays -1 unless a name matches. The hash constants only choose which
                // equals check runs, and equals makes the final decision, so a different key whose
                // hash collides still counts as unknown.
                int fieldIndex = -1;
                int hashCode = nextName.hashCode();
                if (hashCode != -1747616465) {
                    if (hashCode != 96891546) {
                        if (hashCode == 106437350 && nextName.equals("party")) {
                            fieldIndex = 0;
                        }
                    } else if (nextName.equals("event")) {
                        fieldIndex = 1;
                    }
                } else if (nextName.equals("isFromPolling")) {
                    fieldIndex = 2;
                }
                // Index -1 reaches the fieldIndex != 2 branch and is skipped whole, so the order
                // of these tests is what routes unknown keys to skipValue.
                if (fieldIndex == 0) {
                    coopParty = this.partyAdapter.read(jsonReader);
                } else if (fieldIndex == 1) {
                    coopMessageType = this.messageTypeAdapter.read(jsonReader);
                } else if (fieldIndex != 2) {
                    jsonReader.skipValue();
                } else {
                    isFromPolling = this.isFromPollingAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Absent or null keys leave the defaults in place. For example, {"event": null} with no
        // setters called yields a message whose three values are all null.
        return new AutoValue_CoopPartyMessage(coopParty, coopMessageType, isFromPolling);
    }

    /**
     * The setters return this for chaining and affect only reads that start afterwards.
     */
    public final AutoValue_CoopPartyMessage$GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
        this.defaultParty = defaultParty;
        return this;
    }

    public final AutoValue_CoopPartyMessage$GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
        this.defaultMessageType = defaultMessageType;
        return this;
    }

    public final AutoValue_CoopPartyMessage$GsonTypeAdapter setDefaultIsFromPolling(Boolean defaultIsFromPolling) {
        this.defaultIsFromPolling = defaultIsFromPolling;
        return this;
    }
}

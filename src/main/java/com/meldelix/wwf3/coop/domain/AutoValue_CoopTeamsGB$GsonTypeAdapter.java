/*
 * Converts CoopTeamsGB values to and from JSON objects whose key "participants" holds the team
 * list. Encoding the list itself is delegated to the Gson adapter for List<CoopTeam> fetched in
 * the constructor. A null object is written as JSON null, and reading JSON null gives null.
 * setDefaultTeams must be called before read to change the list a result gets when "participants"
 * is absent or null.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopTeam;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CoopTeamsGB$GsonTypeAdapter extends TypeAdapter<CoopTeamsGB> {
    private final TypeAdapter<List<CoopTeam>> teamsAdapter;
    /**
     * Starts as null, so without setDefaultTeams a missing key yields a CoopTeamsGB whose teams()
     * is null.
     */
    private List<CoopTeam> defaultTeams = null;

    public AutoValue_CoopTeamsGB$GsonTypeAdapter(Gson gson) {
        this.teamsAdapter = gson.getAdapter(new TypeToken<List<CoopTeam>>() { } );
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public AutoValue_CoopTeamsGB$GsonTypeAdapter setDefaultTeams(List<CoopTeam> defaultTeams) {
        this.defaultTeams = defaultTeams;
        return this;
    }

    public void write(JsonWriter jsonWriter, CoopTeamsGB object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("participants");
        this.teamsAdapter.write(jsonWriter, object.teams());
        jsonWriter.endObject();
    }

    public CoopTeamsGB read(JsonReader jsonReader) throws IOException {
        JsonToken jsonToken = jsonReader.peek();
        if (jsonToken == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Seeded with the default so a later "participants" entry overwrites it.
        List<CoopTeam> _teams = this.defaultTeams;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            jsonToken = jsonReader.peek();
            // Null values are consumed and otherwise ignored, so {"participants":null} keeps the
            // default list.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "participants":
                    _teams = this.teamsAdapter.read(jsonReader);
                    break;
                default:
                    // Unrecognised keys are skipped whole, so extra fields never fail the read.
                    jsonReader.skipValue();
                    break;
                }
            }

        jsonReader.endObject();
        return new AutoValue_CoopTeamsGB(_teams);
    }
}

/*
 * Reads and writes a CoopGoal as a JSON object with "value" and "type" members, each handled by an
 * adapter taken from the Gson given to the constructor. read starts from the instance defaults and
 * overwrites a member only when its key appears with a non-null value. It skips unknown keys, then
 * builds an AutoValue_CoopGoal. The setDefault methods change those defaults for every later read
 * on this instance and return it for chaining.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopGoal$GsonTypeAdapter extends TypeAdapter<CoopGoal> {
    private final TypeAdapter<Integer> valueAdapter;
    private final TypeAdapter<CoopGoalType> typeAdapter;
    /**
     * Used when "value" is missing or null in the input, so such a goal reads as 0.
     */
    private int defaultValue = 0;
    private CoopGoalType defaultType = null;

    public AutoValue_CoopGoal$GsonTypeAdapter(Gson gson) {
        this.valueAdapter = gson.getAdapter(Integer.class);
        this.typeAdapter = gson.getAdapter(CoopGoalType.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, CoopGoal object) throws IOException {
        if(object == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("value");
            this.valueAdapter.write(jsonWriter, object.value());
            jsonWriter.name("type");
            this.typeAdapter.write(jsonWriter, object.type());
            jsonWriter.endObject();
        }
    }

    @Override
    public final CoopGoal read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null yields a null goal, not one filled with defaults.
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            jsonReader.beginObject();
            // Local copies keep one read from altering the instance defaults.
            int defaultValue = this.defaultValue;
            CoopGoalType defaultType = this.defaultType;

            while(jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null keeps the default: {"value":null} gives value 0, and type stays
                // at defaultType.
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch(_name) {
                    case "value":
                        defaultValue = this.valueAdapter.read(jsonReader).intValue();
                        break;
                    case "type":
                        defaultType = this.typeAdapter.read(jsonReader);
                        break;
                    default:
                        // The unknown member's value must be consumed so that the next nextName
                        // call lands on a name.
                        jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();
            return new AutoValue_CoopGoal(defaultValue, defaultType);
        }
    }

    public final AutoValue_CoopGoal$GsonTypeAdapter setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final AutoValue_CoopGoal$GsonTypeAdapter setDefaultType(CoopGoalType defaultType) {
        this.defaultType = defaultType;
        return this;
    }
}

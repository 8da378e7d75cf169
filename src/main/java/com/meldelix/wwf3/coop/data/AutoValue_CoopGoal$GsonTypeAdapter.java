/*
 * Reads and writes CoopGoal as a JSON object with the keys value and type, using the Integer and
 * CoopGoalType adapters taken from Gson. A missing or null key keeps its default: 0 for value and
 * null for type, unless the setters changed them. Unknown keys are skipped, so {"value": 5,
 * "extra": 1} yields value 5 with the default type.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.CoopGoalType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for parsing JSON in {@link CoopGoal}.
 */
public final class AutoValue_CoopGoal$GsonTypeAdapter extends TypeAdapter<CoopGoal> {
    private final TypeAdapter<Integer> valueAdapter;
    private final TypeAdapter<CoopGoalType> typeAdapter;

    /**
     * Primitive int, so value is never null after a read, and absent input falls back to this
     * number.
     */
    private int defaultValue = 0;
    private CoopGoalType defaultType = null;

    public AutoValue_CoopGoal$GsonTypeAdapter(final Gson gson) {
        this.valueAdapter = gson.getAdapter(Integer.class);
        this.typeAdapter = gson.getAdapter(CoopGoalType.class);
    }

    public AutoValue_CoopGoal$GsonTypeAdapter setDefaultValue(final int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AutoValue_CoopGoal$GsonTypeAdapter setDefaultType(final CoopGoalType defaultType) {
        this.defaultType = defaultType;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final CoopGoal object) throws IOException {
        // A null goal is written as JSON null. Otherwise value is written before type, under the
        // same keys that read accepts.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("value");
        valueAdapter.write(jsonWriter, object.value());
        jsonWriter.name("type");
        typeAdapter.write(jsonWriter, object.type());
        jsonWriter.endObject();
    }

    @Override
    public CoopGoal read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        int value = defaultValue;
        CoopGoalType type = defaultType;
        while (jsonReader.hasNext()) {
            final String _name = jsonReader.nextName();
            // Null tokens are consumed and ignored so the default survives. A later duplicate key
            // overrides an earlier one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "value": {
                    // Unboxes the Integer. A null cannot arrive here because null tokens were
                    // skipped above.
                    value = valueAdapter.read(jsonReader);
                    break;
                }
                case "type": {
                    type = typeAdapter.read(jsonReader);
                    break;
                }
                default: {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_CoopGoal(
            value,
                type);
    }
}

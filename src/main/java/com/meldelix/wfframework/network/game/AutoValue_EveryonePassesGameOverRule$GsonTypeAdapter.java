/*
 * Maps the everyone-passes game-over rule to and from an empty JSON object. The rule has no
 * fields, so each read produces a fresh instance whatever members the object holds.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EveryonePassesGameOverRule$GsonTypeAdapter extends TypeAdapter<EveryonePassesGameOverRule> {
    public AutoValue_EveryonePassesGameOverRule$GsonTypeAdapter(final Gson gson) {
        super();
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final EveryonePassesGameOverRule everyonePassesGameOverRule) throws IOException {
        if (everyonePassesGameOverRule == null) {
            jsonWriter.nullValue();
            return;
        }
        // A non-null rule is always written as {}.
        jsonWriter.beginObject();
        jsonWriter.endObject();
    }
    
    @Override
    public EveryonePassesGameOverRule read(final JsonReader in) throws IOException {
        // A JSON null reads back as a null rule, not as an instance.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        while (in.hasNext()) {
            final String nextName = in.nextName();
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            }
            else {
                final String s = nextName;
                // The switch has only a default branch, so each non-null member is skipped
                // whatever its name.
                switch (s.hashCode()) {
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
        }
        in.endObject();
        // The instance does not depend on the input; for example, {"x":1} and {} give equal
        // results.
        return new AutoValue_EveryonePassesGameOverRule();
    }
}

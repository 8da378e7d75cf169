/*
 * Value type for the game-over rule when everyone passes, with a Gson adapter that writes it as
 * {"first": value} and reads it back. On read, "first" starts at a settable default. Null entries
 * and unrecognised names are ignored, so {} or {"first": null} both produce a rule whose first()
 * equals that default.
 */
package com.meldelix.wwf3.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EveryonePassesGameOverRule extends $AutoValue_EveryonePassesGameOverRule {

  AutoValue_EveryonePassesGameOverRule(
      final Boolean first) {
    super(first);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EveryonePassesGameOverRule> {

    private final TypeAdapter<Boolean> firstAdapter;

    /**
     * This default fills first when the input omits it. It is null until setDefaultFirst changes
     * it.
     */
    private Boolean defaultFirst = null;

    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * The method is chainable because it returns the same adapter.
     */
    public GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EveryonePassesGameOverRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first");
      firstAdapter.write(jsonWriter, object.first());
      jsonWriter.endObject();
    }

    @Override
    public EveryonePassesGameOverRule read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level reads as a null rule rather than an empty one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean first = defaultFirst;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token must be consumed before continuing, otherwise the reader would stay on it
        // and the next nextName() would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first": {
            first = firstAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key has its value skipped, so newer payloads with extra fields still
            // parse.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EveryonePassesGameOverRule(first);
    }
  }

}

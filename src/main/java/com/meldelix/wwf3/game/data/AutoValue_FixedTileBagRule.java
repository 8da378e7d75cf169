/*
 * Value type for the fixed-tile-bag rule, holding a Boolean "first" and a list of letter strings,
 * plus a Gson adapter for both fields. write emits "first" then "letters". read fills each field
 * from its own default and overwrites it only when the key appears with a non-null value. For
 * example, {"letters":["A","B"],"x":1} with no defaults set yields first = null and letters = [A,
 * B], and "x" is skipped.
 */
package com.meldelix.wwf3.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FixedTileBagRule extends $AutoValue_FixedTileBagRule {

  AutoValue_FixedTileBagRule(
      final Boolean first, 
      final List<String> letters) {
    super(first, letters);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FixedTileBagRule> {

    private final TypeAdapter<Boolean> firstAdapter;
    private final TypeAdapter<List<String>> lettersAdapter;

    private Boolean defaultFirst = null;
    /**
     * This default is used when "letters" is absent or null. It stays null unless
     * setDefaultLetters is called.
     */
    private List<String> defaultLetters = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
      // TypeToken.getParameterized keeps the String element type for Gson. The cast is unchecked
      // because getAdapter with this token returns a wildcard-typed adapter.
      this.lettersAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    public GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    /**
     * Returns this adapter so it can be chained with setDefaultFirst while the adapter is set up.
     */
    public GsonTypeAdapter setDefaultLetters(List<String> defaultLetters) {
      this.defaultLetters = defaultLetters;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FixedTileBagRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first");
      firstAdapter.write(jsonWriter, object.first());
      // Both keys are always written, so a null letters list appears as "letters": null, which
      // read then treats as missing.
      jsonWriter.name("letters");
      lettersAdapter.write(jsonWriter, object.letters());
      jsonWriter.endObject();
    }

    @Override
    public FixedTileBagRule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean first = defaultFirst;
      List<String> letters = defaultLetters;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here means a stored null never replaces a non-null default for either
        // field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first": {
            first = firstAdapter.read(jsonReader);
            break;
          }
          case "letters": {
            letters = lettersAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised names are skipped with their whole value, keeping the reader aligned
            // for the next key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FixedTileBagRule(first, letters);
    }
  }

}

/*
 * Converts a preview item to and from a JSON object with the keys "name", "max" and "min". The
 * name goes through Gson's String adapter, and both numbers go through Gson's Integer adapter.
 * Reading starts from the per-adapter defaults (null name, 0 for both numbers) and overwrites only
 * the keys that are present with non-null values. For example, {"name":"coins","min":5} reads as
 * name "coins", max 0, min 5. Unknown keys are skipped. The result is built as
 * AutoValue_MysteryBoxConfigData_PreviewItem.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_MysteryBoxConfigData_PreviewItem$GsonTypeAdapter extends TypeAdapter<MysteryBoxConfigData$PreviewItem> {
  private final TypeAdapter<String> stringAdapter;
  private final TypeAdapter<Integer> maxAdapter;
  private final TypeAdapter<Integer> minAdapter;
  private String defaultName = null;
  /**
   * The int defaults apply when a key is missing or null; with the zero defaults, a missing "max"
   * reads as 0, not as an error.
   */
  private int defaultMax = 0;
  private int defaultMin = 0;

  public AutoValue_MysteryBoxConfigData_PreviewItem$GsonTypeAdapter(Gson gson) {
    this.stringAdapter = gson.getAdapter(String.class);
    this.maxAdapter = gson.getAdapter(Integer.class);
    this.minAdapter = gson.getAdapter(Integer.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, MysteryBoxConfigData$PreviewItem object) throws IOException {
    if(object == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("name");
      this.stringAdapter.write(jsonWriter, object.name());
      jsonWriter.name("max");
      // The int from max() is boxed to an Integer for the adapter, so the value is always written
      // as a JSON number and never as null.
      this.maxAdapter.write(jsonWriter, object.max());
      jsonWriter.name("min");
      this.minAdapter.write(jsonWriter, object.min());
      jsonWriter.endObject();
    }
  }

  @Override
  public final MysteryBoxConfigData$PreviewItem read(JsonReader jsonReader) throws IOException {
    if(jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      jsonReader.beginObject();
      String name = this.defaultName;
      int max = this.defaultMax;
      int min = this.defaultMin;

      while(jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here is what keeps the intValue calls below from unboxing a null Integer.
        if(jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          switch(_name) {
          case "name":
            name = this.stringAdapter.read(jsonReader);
            break;
          case "max":
            // Gson's Integer adapter accepts a numeric JSON value, and intValue stores it as a
            // primitive.
            max = this.maxAdapter.read(jsonReader).intValue();
            break;
          case "min":
            min = this.minAdapter.read(jsonReader).intValue();
            break;
          default:
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_MysteryBoxConfigData_PreviewItem(name, max, min);
    }
  }

  /**
   * The setters return this for chaining and change only reads made after the call.
   */
  public final AutoValue_MysteryBoxConfigData_PreviewItem$GsonTypeAdapter setDefaultName(String object) {
    this.defaultName = object;
    return this;
  }

  public final AutoValue_MysteryBoxConfigData_PreviewItem$GsonTypeAdapter setDefaultMax(int object) {
    this.defaultMax = object;
    return this;
  }

  public final AutoValue_MysteryBoxConfigData_PreviewItem$GsonTypeAdapter setDefaultMin(int object) {
    this.defaultMin = object;
    return this;
  }
}

/*
 * Converts MysteryBoxConfigData to and from a JSON object with the keys "roll_type",
 * "roll_preview" and "roll_data". Each value is handed to an adapter taken from the given Gson: a
 * String adapter, and list adapters for preview items and roll items. Reading starts every field
 * from this adapter's defaults and overwrites only the keys that are present with a non-null
 * value. The result is built as AutoValue_MysteryBoxConfigData. The defaults are mutable state
 * kept on the adapter, so a setter call changes every read that comes after it.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_MysteryBoxConfigData$GsonTypeAdapter extends TypeAdapter<MysteryBoxConfigData> {
  private final TypeAdapter<String> stringAdapter;
  /**
   * Both list adapters are requested with TypeToken.getParameterized, so Gson knows the element
   * type and uses the element classes' own adapters; the cast from the wildcard token is why the
   * constructor suppresses unchecked warnings.
   */
  private final TypeAdapter<List<MysteryBoxConfigData$PreviewItem>> previewItemsAdapter;
  private final TypeAdapter<List<MysteryBoxConfigData$RollItem>> rollDataAdapter;
  /**
   * These stay null unless a setter changes them, so a JSON object without "roll_preview" reads
   * back with null previewItems.
   */
  private String defaultRollType = null;
  private List<MysteryBoxConfigData$PreviewItem> defaultPreviewItems = null;
  private List<MysteryBoxConfigData$RollItem> defaultRollData = null;

  @SuppressWarnings("unchecked")
  public AutoValue_MysteryBoxConfigData$GsonTypeAdapter(Gson gson) {
    this.stringAdapter = gson.getAdapter(String.class);
    this.previewItemsAdapter = (TypeAdapter<List<MysteryBoxConfigData$PreviewItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MysteryBoxConfigData$PreviewItem.class));
    this.rollDataAdapter = (TypeAdapter<List<MysteryBoxConfigData$RollItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MysteryBoxConfigData$RollItem.class));
  }

  @Override
  public final void write(JsonWriter jsonWriter, MysteryBoxConfigData object) throws IOException {
    // A null config is written as JSON null, which read turns back into null.
    if(object == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("roll_type");
      this.stringAdapter.write(jsonWriter, object.rollType());
      jsonWriter.name("roll_preview");
      this.previewItemsAdapter.write(jsonWriter, object.previewItems());
      jsonWriter.name("roll_data");
      this.rollDataAdapter.write(jsonWriter, object.rollData());
      jsonWriter.endObject();
    }
  }

  @Override
  public final MysteryBoxConfigData read(JsonReader jsonReader) throws IOException {
    // A JSON null becomes a null config rather than an object with default fields.
    if(jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    } else {
      jsonReader.beginObject();
      String rollType = this.defaultRollType;
      List<MysteryBoxConfigData$PreviewItem> previewItems = this.defaultPreviewItems;
      List<MysteryBoxConfigData$RollItem> rollData = this.defaultRollData;

      while(jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so the field keeps its default: with a default
        // roll type of "x", {"roll_type":null} reads back as "x", not null.
        if(jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          switch(_name) {
          case "roll_type":
            rollType = this.stringAdapter.read(jsonReader);
            break;
          case "roll_preview":
            previewItems = this.previewItemsAdapter.read(jsonReader);
            break;
          case "roll_data":
            rollData = this.rollDataAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped whole, including nested arrays or objects, so the reader
            // stays positioned on the next name.
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_MysteryBoxConfigData(rollType, previewItems, rollData);
    }
  }

  /**
   * Each setter returns this for chaining and only affects reads made after it.
   */
  public final AutoValue_MysteryBoxConfigData$GsonTypeAdapter setDefaultRollType(String object) {
    this.defaultRollType = object;
    return this;
  }

  public final AutoValue_MysteryBoxConfigData$GsonTypeAdapter setDefaultPreviewItems(List<MysteryBoxConfigData$PreviewItem> object) {
    this.defaultPreviewItems = object;
    return this;
  }

  public final AutoValue_MysteryBoxConfigData$GsonTypeAdapter setDefaultRollData(List<MysteryBoxConfigData$RollItem> object) {
    this.defaultRollData = object;
    return this;
  }
}

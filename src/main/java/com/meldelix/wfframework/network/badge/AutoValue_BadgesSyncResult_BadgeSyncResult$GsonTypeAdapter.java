/*
 * Converts one badge entry to and from a JSON object with the keys id, type, name, image_name,
 * custom_attributes and user_data. The constructor fetches one adapter per field from Gson once.
 * write emits all six keys in that order. read starts every field from its default, replaces it
 * when its key holds a non-null value, and passes the six values to the value class constructor.
 * The setDefault methods change what a later read uses for absent keys.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes BadgesSyncResult$BadgeSyncResult as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter extends TypeAdapter<BadgesSyncResult$BadgeSyncResult> {
  /**
   * Each of the four String adapters comes from its own gson.getAdapter(String.class) call.
   */
  private final TypeAdapter<Long> idAdapter;
  private final TypeAdapter<String> typeAdapter;
  private final TypeAdapter<String> nameAdapter;
  private final TypeAdapter<String> image_nameAdapter;
  private final TypeAdapter<String> custom_attributesAdapter;
  private final TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> user_dataAdapter;
  /**
   * A primitive, so a badge with no id reads as 0 unless setDefaultId changes it.
   */
  private long defaultId = 0L;
  private String defaultType = null;
  private String defaultName = null;
  private String defaultImage_name = null;
  private String defaultCustom_attributes = null;
  private BadgesSyncResult$BadgeUserDataSyncResult defaultUser_data = null;

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    this.typeAdapter = gson.getAdapter(String.class);
    this.nameAdapter = gson.getAdapter(String.class);
    this.image_nameAdapter = gson.getAdapter(String.class);
    this.custom_attributesAdapter = gson.getAdapter(String.class);
    this.user_dataAdapter = gson.getAdapter(BadgesSyncResult$BadgeUserDataSyncResult.class);
  }

  /**
   * Each setter returns this, so defaults can be chained, e.g.
   * adapter.setDefaultId(5).setDefaultName("none"); only reads made afterwards see the new value.
   */
  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultId(long defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultType(String defaultType) {
    this.defaultType = defaultType;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultName(String defaultName) {
    this.defaultName = defaultName;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultImage_name(String defaultImage_name) {
    this.defaultImage_name = defaultImage_name;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultCustom_attributes(String defaultCustom_attributes) {
    this.defaultCustom_attributes = defaultCustom_attributes;
    return this;
  }

  public AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter setDefaultUser_data(BadgesSyncResult$BadgeUserDataSyncResult defaultUser_data) {
    this.defaultUser_data = defaultUser_data;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgesSyncResult$BadgeSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Keys are written in a fixed order, each value through its own field's adapter.
    jsonWriter.name("id");
    idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("type");
    typeAdapter.write(jsonWriter, object.type());
    jsonWriter.name("name");
    nameAdapter.write(jsonWriter, object.name());
    jsonWriter.name("image_name");
    image_nameAdapter.write(jsonWriter, object.image_name());
    jsonWriter.name("custom_attributes");
    custom_attributesAdapter.write(jsonWriter, object.custom_attributes());
    jsonWriter.name("user_data");
    user_dataAdapter.write(jsonWriter, object.user_data());
    jsonWriter.endObject();
  }

  @Override
  public BadgesSyncResult$BadgeSyncResult read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the object reads as a null badge.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Defaults seed each field, so a badge missing some keys still builds; {"id":9} gives id 9 and
    // every other field its default.
    long id = this.defaultId;
    String type = this.defaultType;
    String name = this.defaultName;
    String image_name = this.defaultImage_name;
    String custom_attributes = this.defaultCustom_attributes;
    BadgesSyncResult$BadgeUserDataSyncResult user_data = this.defaultUser_data;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping an explicit null here also keeps idAdapter's Long from being unboxed as null into
      // the long id; a null id keeps the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          id = idAdapter.read(jsonReader);
          break;
        }
        case "type": {
          type = typeAdapter.read(jsonReader);
          break;
        }
        case "name": {
          name = nameAdapter.read(jsonReader);
          break;
        }
        case "image_name": {
          image_name = image_nameAdapter.read(jsonReader);
          break;
        }
        case "custom_attributes": {
          custom_attributes = custom_attributesAdapter.read(jsonReader);
          break;
        }
        case "user_data": {
          // user_data is read as a nested object by the adapter Gson supplies for
          // BadgesSyncResult$BadgeUserDataSyncResult.
          user_data = user_dataAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped without error.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The arguments follow the constructor's order: id, type, name, image_name, custom_attributes,
    // user_data.
    return new AutoValue_BadgesSyncResult_BadgeSyncResult(id, type, name, image_name, custom_attributes, user_data);
  }
}

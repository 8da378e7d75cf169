/*
 * Converts BadgesSyncResult to and from a JSON object with one key, badges, whose list is handled
 * by the List adapter Gson supplies for the element type.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Reads and writes BadgesSyncResult as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_BadgesSyncResult$GsonTypeAdapter extends TypeAdapter<BadgesSyncResult> {
  private final TypeAdapter<List<BadgesSyncResult$BadgeSyncResult>> badgesAdapter;
  private List<BadgesSyncResult$BadgeSyncResult> defaultBadges = null;

  public AutoValue_BadgesSyncResult$GsonTypeAdapter(Gson gson) {
    // getParameterized yields an untyped token, hence the raw cast to the list adapter type.
    this.badgesAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, BadgesSyncResult$BadgeSyncResult.class));
  }

  public AutoValue_BadgesSyncResult$GsonTypeAdapter setDefaultBadges(List<BadgesSyncResult$BadgeSyncResult> defaultBadges) {
    this.defaultBadges = defaultBadges;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgesSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("badges");
    badgesAdapter.write(jsonWriter, object.badges());
    jsonWriter.endObject();
  }

  @Override
  public BadgesSyncResult read(JsonReader jsonReader) throws IOException {
    // A JSON null as the whole value reads as a null result.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // A missing badges key leaves defaultBadges, which is null unless setDefaultBadges was called
    // before reading.
    List<BadgesSyncResult$BadgeSyncResult> badges = this.defaultBadges;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and skipped, so {"badges":null} also keeps the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "badges": {
          badges = badgesAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped, so extra fields from the server do not fail the read.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BadgesSyncResult(badges);
  }
}

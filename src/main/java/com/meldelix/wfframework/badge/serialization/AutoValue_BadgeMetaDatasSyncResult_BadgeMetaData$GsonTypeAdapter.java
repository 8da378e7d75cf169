/*
 * Converts a BadgeMetaDatasSyncResult$BadgeMetaData to and from a JSON object with the keys
 * "badges" (a list) and "num_badges" (an int). Each key has a default that is used when it is
 * absent or null: the default list is null and the default count is 0 unless set. Both keys are
 * always written. Unknown keys are skipped when reading.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

/**
 * Reads and writes BadgeMetaDatasSyncResult$BadgeMetaData as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter extends TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> {
  private final TypeAdapter<List<BadgesSyncResult$BadgeSyncResult>> badgesAdapter;
  /**
   * Boxed Integer adapter, so the int field is boxed on write and unboxed on read.
   */
  private final TypeAdapter<Integer> num_badgesAdapter;
  private List<BadgesSyncResult$BadgeSyncResult> defaultBadges = null;
  private int defaultNum_badges = 0;

  public AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter(Gson gson) {
    // getParameterized builds the List of BadgeSyncResult type, whose adapter Gson returns with a
    // wildcard type, hence the raw cast to the declared field type.
    this.badgesAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, BadgesSyncResult$BadgeSyncResult.class));
    this.num_badgesAdapter = gson.getAdapter(Integer.class);
  }

  /**
   * Like the count setter, returns this for chaining and only changes later reads.
   */
  public AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter setDefaultBadges(List<BadgesSyncResult$BadgeSyncResult> defaultBadges) {
    this.defaultBadges = defaultBadges;
    return this;
  }

  public AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter setDefaultNum_badges(int defaultNum_badges) {
    this.defaultNum_badges = defaultNum_badges;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult$BadgeMetaData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("badges");
    badgesAdapter.write(jsonWriter, object.badges());
    jsonWriter.name("num_badges");
    num_badgesAdapter.write(jsonWriter, object.num_badges());
    jsonWriter.endObject();
  }

  @Override
  public BadgeMetaDatasSyncResult$BadgeMetaData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<BadgesSyncResult$BadgeSyncResult> badges = this.defaultBadges;
    // Starts from the default count, 0 unless setDefaultNum_badges was called.
    int num_badges = this.defaultNum_badges;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are skipped before the switch, so the Integer adapter never returns null here
      // and the unboxing at num_badges cannot fail. For example, {"badges":[],"num_badges":null}
      // gives an empty list and a count of 0.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "badges": {
          badges = badgesAdapter.read(jsonReader);
          break;
        }
        case "num_badges": {
          // A value that is not a number makes Gson's Integer adapter throw, which ends the whole
          // read.
          num_badges = num_badgesAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped with their whole value.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The count is not checked against the list size, so the two can disagree.
    return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(badges, num_badges);
  }
}

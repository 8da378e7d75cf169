/*
 * Holds one user's progress on a tileset (user id, tileset id, completion time, collection
 * progress and a server id) with value-based equals, hashCode and toString. The nested Gson
 * adapter writes the model as a JSON object with tileset_id, user_id, collection_progress and
 * completed_at. read rebuilds an AutoValue_CustomTilesetUserDataDatabaseModel from those keys in
 * any order. serverId is never written or read, so a parsed object always carries 0L for it.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.customtile.data.AutoValue_CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import java.io.IOException;

/**
 * Holds the properties of CustomTilesetUserDataDatabaseModel, compared and printed by value.
 */
public abstract class BaseCustomTilesetUserDataDatabaseModel extends CustomTilesetUserDataDatabaseModel {
  private final long userId;
  private final String tilesetId;
  private final long completedAt;
  private final int collectionProgress;
  private final long serverId;

  public BaseCustomTilesetUserDataDatabaseModel(long userId, String tilesetId, long completedAt, int collectionProgress, long serverId) {
    this.userId = userId;
    this.tilesetId = tilesetId;
    this.completedAt = completedAt;
    this.collectionProgress = collectionProgress;
    this.serverId = serverId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public long completedAt() {
    return completedAt;
  }

  @Override
  public int collectionProgress() {
    return collectionProgress;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataDatabaseModel{"
        + "userId=" + userId
        + ", tilesetId=" + tilesetId
        + ", completedAt=" + completedAt
        + ", collectionProgress=" + collectionProgress
        + ", serverId=" + serverId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetUserDataDatabaseModel) {
      CustomTilesetUserDataDatabaseModel that = (CustomTilesetUserDataDatabaseModel) o;
      // Primitives are compared with == and tilesetId null-safely; any instance of the parent type
      // can match, since its values come through accessors.
      return this.userId == that.userId()
          && (this.tilesetId == null ? that.tilesetId() == null : this.tilesetId.equals(that.tilesetId()))
          && this.completedAt == that.completedAt()
          && this.collectionProgress == that.collectionProgress()
          && this.serverId == that.serverId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Fields are mixed in declaration order; with userId 7, h after this first step is 1000003 ^ 7
    // = 1000004.
    h = h * 1000003 ^ (int) ((userId >>> 32) ^ userId);
    h = h * 1000003 ^ (tilesetId == null ? 0 : tilesetId.hashCode());
    h = h * 1000003 ^ (int) ((completedAt >>> 32) ^ completedAt);
    // collectionProgress is already an int, so it is xored in directly without folding.
    h = h * 1000003 ^ collectionProgress;
    h = h * 1000003 ^ (int) ((serverId >>> 32) ^ serverId);
    return h;
  }

  /**
   * Reads and writes CustomTilesetUserDataDatabaseModel under its serialized names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataDatabaseModel> {
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, CustomTilesetUserDataDatabaseModel value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // The keys are written in a different order from the fields, which is harmless because read
      // matches keys by name.
      out.name("tileset_id").value(value.tilesetId());
      out.name("user_id").value(value.userId());
      out.name("collection_progress").value(value.collectionProgress());
      out.name("completed_at").value(value.completedAt());
      out.endObject();
    }

    @Override
    public CustomTilesetUserDataDatabaseModel read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      // Defaults for keys absent from the JSON: zero for the numbers and null for tilesetId.
      long userId = 0L;
      String tilesetId = null;
      long completedAt = 0L;
      int collectionProgress = 0;
      long serverId = 0L;
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        // A JSON null for any key is consumed and skipped, keeping the default; nextLong or
        // nextInt would throw on the null token.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
          case "tileset_id":
            tilesetId = in.nextString();
            break;
          case "user_id":
            userId = in.nextLong();
            break;
          case "collection_progress":
            // nextInt throws NumberFormatException if the JSON number does not fit in an int or
            // has a fractional part.
            collectionProgress = in.nextInt();
            break;
          case "completed_at":
            completedAt = in.nextLong();
            break;
          default:
            // Any other key is skipped along with its full value.
            in.skipValue();
        }
      }
      in.endObject();
      // The arguments follow the constructor's order (userId, tilesetId, completedAt,
      // collectionProgress, serverId), not the JSON key order.
      return new AutoValue_CustomTilesetUserDataDatabaseModel(userId, tilesetId, completedAt, collectionProgress, serverId);
    }
  }
}

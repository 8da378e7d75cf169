/*
 * Holds a user's tileset metadata (a server id, a user id, the equipped tileset id and a display
 * flag) with value-based equals, hashCode and toString, plus a toBuilder that passes this instance
 * to a builder. The nested Gson adapter converts the model to and from a JSON object keyed by
 * snake_case names. read builds an AutoValue_CustomTilesetMetaDataDatabaseModel from whichever
 * known keys it finds. serverId has no JSON name in either direction, so write leaves it out and
 * read returns 0L for it.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.customtile.data.AutoValue_CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import java.io.IOException;

/**
 * Holds the properties of CustomTilesetMetaDataDatabaseModel, compared and printed by value.
 */
public abstract class BaseCustomTilesetMetaDataDatabaseModel extends CustomTilesetMetaDataDatabaseModel {
  private final long serverId;
  private final long userId;
  private final String equippedTilesetId;
  private final boolean displayToggle;

  public BaseCustomTilesetMetaDataDatabaseModel(long serverId, long userId, String equippedTilesetId, boolean displayToggle) {
    this.serverId = serverId;
    this.userId = userId;
    this.equippedTilesetId = equippedTilesetId;
    this.displayToggle = displayToggle;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String equippedTilesetId() {
    return equippedTilesetId;
  }

  @Override
  public boolean displayToggle() {
    return displayToggle;
  }

  @Override
  protected CustomTilesetMetaDataDatabaseModel.Builder toBuilder() {
    return new CustomTilesetMetaDataDatabaseModelBuilder(this);
  }

  @Override
  public String toString() {
    return "CustomTilesetMetaDataDatabaseModel{"
        + "serverId=" + serverId
        + ", userId=" + userId
        + ", equippedTilesetId=" + equippedTilesetId
        + ", displayToggle=" + displayToggle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetMetaDataDatabaseModel) {
      CustomTilesetMetaDataDatabaseModel that = (CustomTilesetMetaDataDatabaseModel) o;
      return this.serverId == that.serverId()
          && this.userId == that.userId()
          && (this.equippedTilesetId == null ? that.equippedTilesetId() == null : this.equippedTilesetId.equals(that.equippedTilesetId()))
          && this.displayToggle == that.displayToggle();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Uses the same multiply-by-1000003-then-xor scheme, written as one expression per field; each
    // long is folded to 32 bits by xoring its high and low halves.
    h = h * 1000003 ^ (int) ((serverId >>> 32) ^ serverId);
    h = h * 1000003 ^ (int) ((userId >>> 32) ^ userId);
    h = h * 1000003 ^ (equippedTilesetId == null ? 0 : equippedTilesetId.hashCode());
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag hashes
    // like a boxed Boolean.
    h = h * 1000003 ^ (displayToggle ? 1231 : 1237);
    return h;
  }

  /**
   * Reads and writes CustomTilesetMetaDataDatabaseModel under its serialized names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetMetaDataDatabaseModel> {
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, CustomTilesetMetaDataDatabaseModel value) throws IOException {
      // A null model is written as JSON null, so the adapter also works for nullable fields and
      // read can mirror it.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("user_id").value(value.userId());
      // A null equippedTilesetId goes to JsonWriter, which emits null or drops the entry depending
      // on its serializeNulls setting; either way read leaves the field null.
      out.name("equipped_tileset_id").value(value.equippedTilesetId());
      out.name("display_toggle").value(value.displayToggle());
      out.endObject();
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      // Defaults for any key missing from the JSON: 0 for the numbers, null for the id string and
      // false for the flag.
      long serverId = 0L;
      long userId = 0L;
      String equippedTilesetId = null;
      boolean displayToggle = false;
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        // An explicit JSON null is consumed and ignored, so the field keeps its default; nextLong
        // or nextBoolean would throw on a null token.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
          case "user_id":
            userId = in.nextLong();
            break;
          case "equipped_tileset_id":
            equippedTilesetId = in.nextString();
            break;
          case "display_toggle":
            displayToggle = in.nextBoolean();
            break;
          default:
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra fields do not stop parsing.
            in.skipValue();
        }
      }
      in.endObject();
      // serverId is still its 0L default here, because no case above assigns it.
      return new AutoValue_CustomTilesetMetaDataDatabaseModel(serverId, userId, equippedTilesetId, displayToggle);
    }
  }
}

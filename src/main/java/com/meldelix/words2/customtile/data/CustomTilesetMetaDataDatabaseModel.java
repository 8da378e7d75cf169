/*
 * Holds a user's custom tileset settings: which tileset is equipped and whether it is displayed.
 * Values are set through the abstract Builder from builder(), the two with-methods copy a model
 * through toBuilder, and typeAdapter supplies the Gson adapter that uses the snake_case names on
 * the accessors.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.CustomTilesetMetaDataDatabaseModelBuilder;

public abstract class CustomTilesetMetaDataDatabaseModel implements IModelObject {
  @Override
  public abstract long serverId();

  @Override
  public void setPrimaryKey(int id) {
    // No primary key here!
  }

  /**
   * These JSON names match the column names the metadata storage class uses.
   */
  @SerializedName("user_id")
  public abstract long userId();

  @SerializedName("equipped_tileset_id")
  public abstract String equippedTilesetId();

  @SerializedName("display_toggle")
  public abstract boolean displayToggle();

  // Helpers
  public CustomTilesetMetaDataDatabaseModel withEquippedTilesetIdAndToggle(String equippedTilesetId, boolean shouldDisplayOnServer) {
    // Keeps serverId and userId from this model and replaces both the equipped id and the display
    // toggle.
    return toBuilder()
        .equippedTilesetId(equippedTilesetId)
        .displayToggle(shouldDisplayOnServer)
        .build();
  }

  public CustomTilesetMetaDataDatabaseModel withDisplayToggle(boolean shouldDisplayOnServer) {
    // Changes only the toggle; the equipped tileset id carries over.
    return toBuilder()
        .displayToggle(shouldDisplayOnServer)
        .build();
  }

  // Autovalue
  public static Builder builder() {
    return new CustomTilesetMetaDataDatabaseModelBuilder();
  }

  protected abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder serverId(long serverId);

    public abstract Builder userId(long userId);

    public abstract Builder equippedTilesetId(String equippedTilesetId);

    public abstract Builder displayToggle(boolean displayToggle);

    public abstract CustomTilesetMetaDataDatabaseModel build();
  }

  public static TypeAdapter<CustomTilesetMetaDataDatabaseModel> typeAdapter(Gson gson) {
    // Returns the Gson adapter for this type, built with the given Gson instance.
    return new AutoValue_CustomTilesetMetaDataDatabaseModel.GsonTypeAdapter(gson);
  }
}

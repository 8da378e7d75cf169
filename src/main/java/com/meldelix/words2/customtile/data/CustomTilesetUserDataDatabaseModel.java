/*
 * Records one user's progress on one custom tileset: collection progress and completion time, with
 * JSON names on each accessor. Models come from builder(), Gson uses typeAdapter, and getUniqueId
 * derives the single string key by which the user-data storage saves and looks up rows.
 */
package com.meldelix.words2.customtile.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.CustomTilesetUserDataDatabaseModelBuilder;

public abstract class CustomTilesetUserDataDatabaseModel implements IModelObject {
  @Override
  public abstract long serverId();

  @Override
  public void setPrimaryKey(int id) {
    // No primary key here!
  }

  @SerializedName("tileset_id")
  public abstract String tilesetId();

  @SerializedName("user_id")
  public abstract long userId();

  @SerializedName("collection_progress")
  public abstract int collectionProgress();

  @SerializedName("completed_at")
  public abstract long completedAt();

  // Autovalue
  public static Builder builder() {
    return new CustomTilesetUserDataDatabaseModelBuilder();
  }

  public abstract static class Builder {
    public abstract Builder serverId(long serverId);

    public abstract Builder tilesetId(String tilesetId);

    public abstract Builder userId(long userId);

    public abstract Builder collectionProgress(int collectionProgress);

    public abstract Builder completedAt(long lastMessage);

    public abstract CustomTilesetUserDataDatabaseModel build();
  }

  public static TypeAdapter<CustomTilesetUserDataDatabaseModel> typeAdapter(Gson gson) {
    return new AutoValue_CustomTilesetUserDataDatabaseModel.GsonTypeAdapter(gson);
  }

  // Helpers
  public static String getUniqueId(CustomTilesetUserDataDatabaseModel model) {
    // Reads both ids from the model, so storage and callers build the same key.
    return getUniqueId(model.userId(), model.tilesetId());
  }

  public static String getUniqueId(long userId, String tilesetId) {
    // Joins user id and tileset id with an underscore, e.g. user 42 and tileset "gold" give
    // "42_gold"; a null tileset id gives "42_null" through string concatenation.
    return userId + "_" + tilesetId;
  }
}

/*
 * Declares the JSON shape of a synced badge. Each accessor names its key with @SerializedName, and
 * user_data nests the per-user object. id is a primitive long, while the other fields are
 * references that the value class accepts as null.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A badge as the server syncs it, with the user's data about it.
 */
public abstract class BadgesSyncResult$BadgeSyncResult {
    @SerializedName("id")
    public abstract long id();

    @SerializedName("type")
    public abstract String type();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("image_name")
    public abstract String image_name();

    @SerializedName("custom_attributes")
    public abstract String custom_attributes();

    @SerializedName("user_data")
    public abstract BadgesSyncResult$BadgeUserDataSyncResult user_data();

    /**
     * Each call builds a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<BadgesSyncResult$BadgeSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter(gson);
    }
}

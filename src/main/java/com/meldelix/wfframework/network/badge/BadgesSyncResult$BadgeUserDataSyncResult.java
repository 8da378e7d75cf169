package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The user's own data about a badge: the id of the user's copy of it.
 */
public abstract class BadgesSyncResult$BadgeUserDataSyncResult {
    @SerializedName("unique_id")
    public abstract String unique_id();

    public static TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter(gson);
    }
}

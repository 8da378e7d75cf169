/*
 * Declares the badge meta data of a sync, stored under the JSON key "data".
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The badge meta data of a sync.
 */
public abstract class BadgeMetaDatasSyncResult {
    @SerializedName("data")
    public abstract BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData();

    /**
     * Each call builds a new adapter, whose default meta data is null until set.
     */
    public static TypeAdapter<BadgeMetaDatasSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter(gson);
    }
}

/*
 * Declares a user's badge list and badge count under the JSON keys "badges" and "num_badges".
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.List;

/**
 * The latest badges and the badge count of a user.
 */
public abstract class BadgeMetaDatasSyncResult$BadgeMetaData {
    /**
     * These names must match the keys the type adapter reads and writes, which are the same
     * strings.
     */
    @SerializedName("badges")
    public abstract List<BadgesSyncResult$BadgeSyncResult> badges();

    @SerializedName("num_badges")
    public abstract int num_badges();

    /**
     * Returns a fresh adapter on each call, with the default list null and the default count 0.
     */
    public static TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> typeAdapter(Gson gson) {
        return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter(gson);
    }
}

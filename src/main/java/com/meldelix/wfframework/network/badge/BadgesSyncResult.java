/*
 * Declares the top-level badge sync reply: a list under the "badges" key, with a new adapter built
 * from the given Gson on each typeAdapter call.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The badges of a badge sync.
 */
public abstract class BadgesSyncResult {
    @SerializedName("badges")
    public abstract List<BadgesSyncResult$BadgeSyncResult> badges();

    public static TypeAdapter<BadgesSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgesSyncResult$GsonTypeAdapter(gson);
    }
}

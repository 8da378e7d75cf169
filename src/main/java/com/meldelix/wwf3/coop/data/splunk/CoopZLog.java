/*
 * Describes one coop log record as an immutable value whose accessors map to JSON keys through
 * SerializedName, so Gson writes partyId as tvt_partyId and filter as gameType. Records start from
 * builder(), are copied with changes through toBuilder(), and are serialized by the adapter that
 * typeAdapter() returns.
 */
package com.meldelix.wwf3.coop.data.splunk;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.zlog.ZLog;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;

public abstract class CoopZLog implements ZLog {
    public static final String LOG_FILTER = "WordPartyGame";

    @SerializedName("tvt_partyId")
    @Nullable
    public abstract Long partyId();

    @SerializedName("tvt_error_code")
    @Nullable
    public abstract Integer errorCode();

    @SerializedName("tvt_error_details")
    @Nullable
    public abstract String errorDetails();

    @SerializedName("tvt_response")
    @Nullable
    public abstract String data();

    @Override
    @Nullable
    public abstract JsonObject jsonValue();

    @SerializedName("tvt_parameters")
    @Nullable
    public abstract String params();

    @SerializedName("tvt_zoom_event_type")
    @Nullable
    public abstract CoopZoomMessage$CoopZoomEventType zoomEventType();

    @SerializedName("tvt_method")
    public abstract String method();

    @Override
    @SerializedName("level")
    public abstract String level();

    @Override
    @SerializedName("gameType")
    public abstract String filter();

    /**
     * Returns a copy that differs only in jsonValue; CoopZLogHelper passes the record's own Gson
     * output here, parsed into a JsonObject.
     */
    public CoopZLog withRawJson(JsonObject jsonObject) {
        return toBuilder().jsonValue(jsonObject).build();
    }

    abstract CoopZLog$Builder toBuilder();

    public static TypeAdapter<CoopZLog> typeAdapter(Gson gson) {
        return new AutoValue_CoopZLog$GsonTypeAdapter(gson);
    }

    /**
     * Presets level to debug, filter to LOG_FILTER and partyId to -1, so a caller that never sets
     * partyId logs -1.
     */
    public static CoopZLog$Builder builder() {
        return new $AutoValue_CoopZLog$Builder()
                .level("debug")
                .filter(LOG_FILTER)
                .partyId(-1L);
    }
}

/*
 * Describes one coop log entry whose accessors map to JSON keys through SerializedName, for
 * example filter to gameType and method to tvt_method. Callers start from builder(), which presets
 * three fields, set the rest and build. They then call withRawJson to attach a JsonObject form of
 * the entry as jsonValue. typeAdapter supplies a Gson TypeAdapter for the type, bound to the Gson
 * passed in.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.zlog.ZLog;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;

public abstract class CoopZLog implements ZLog {
    public static final String LOG_FILTER = "WordPartyGame";

    @Override
    @SerializedName("gameType")
    public abstract String filter();

    @Override
    @SerializedName("level")
    public abstract String level();

    @Override
    public abstract JsonObject jsonValue();

    @SerializedName("tvt_method")
    public abstract String method();

    @SerializedName("tvt_error_code")
    public abstract Integer errorCode();

    @SerializedName("tvt_error_details")
    public abstract String errorDetails();

    @SerializedName("tvt_zoom_event_type")
    public abstract CoopZoomMessage$CoopZoomEventType zoomEventType();

    @SerializedName("tvt_partyId")
    public abstract Long partyId();

    @SerializedName("tvt_response")
    public abstract String data();

    @SerializedName("tvt_parameters")
    public abstract String params();

    /**
     * Goes through toBuilder, changes only jsonValue and builds again, so the returned entry is a
     * separate object from this one.
     */
    public CoopZLog withRawJson(JsonObject jsonObject) {
        return toBuilder().jsonValue(jsonObject).build();
    }

    public static TypeAdapter<CoopZLog> typeAdapter(Gson gson) {
        return new AutoValue_CoopZLog$GsonTypeAdapter(gson);
    }

    /**
     * Presets level "debug", the shared LOG_FILTER as the gameType value, and party id -1. Callers
     * can set any of these again on the returned builder.
     */
    public static CoopZLog$Builder builder() {
        return new $AutoValue_CoopZLog$Builder()
                .level("debug")
                .filter(LOG_FILTER)
                .partyId(-1L);
    }

    abstract CoopZLog$Builder toBuilder();
}

/*
 * Abstract value type for cooperative Zoom messages. Its accessors carry the JSON key names, and
 * typeAdapter builds the Gson adapter that reads and writes it.
 */
package com.meldelix.words2.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;


import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CoopZoomMessage implements ZoomMessage {

  public static final String ZOOM_COOP_PREFIX = "idarwin from:gwf|party-message msg:";

  @Override
  public abstract ZoomMessageType messageType();

  @SerializedName("topic")
  public abstract String topic();

  @SerializedName("event")
  public abstract CoopZoomMessage$CoopZoomEventType eventType();

  @SerializedName("data")
  public abstract JsonObject data();

  public static TypeAdapter<CoopZoomMessage> typeAdapter(final Gson gson) {
    // Because COOP is the default, a parsed message that lacks a messageType key, or holds null
    // there, still reports COOP.
    return new AutoValue_CoopZoomMessage$GsonTypeAdapter(gson)
        .setDefaultMessageType(ZoomMessageType.COOP);
  }
}

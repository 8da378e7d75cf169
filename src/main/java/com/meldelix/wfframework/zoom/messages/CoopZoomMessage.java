package com.meldelix.wfframework.zoom.messages;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CoopZoomMessage implements ZoomMessage {

  public static final String ZOOM_COOP_PREFIX = "idarwin from:gwf|party-message msg:";

  /**
   * On read, messageType falls back to COOP when the JSON omits it or holds null.
   */
  public static TypeAdapter<CoopZoomMessage> typeAdapter(Gson gson) {
    return new AutoValue_CoopZoomMessage$GsonTypeAdapter(gson).setDefaultMessageType(ZoomMessageType.COOP);
  }

  /**
   * The topic that this message should be delivered to
   */
  @SerializedName("topic")
  public abstract String topic();

  /**
   * The event that is being sent to the topic
   */
  @SerializedName("event")
  public abstract CoopZoomMessage$CoopZoomEventType eventType();

  /**
   * The payload for the message
   */
  @SerializedName("data")
  public abstract JsonObject data();

  @Override
  public abstract ZoomMessageType messageType();

}

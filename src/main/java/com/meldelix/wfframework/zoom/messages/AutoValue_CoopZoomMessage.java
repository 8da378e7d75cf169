/*
 * Concrete final subclass that only forwards all four CoopZoomMessage fields to its abstract
 * parent's constructor.
 */
package com.meldelix.wfframework.zoom.messages;

import com.google.gson.JsonObject;

final class AutoValue_CoopZoomMessage extends $AutoValue_CoopZoomMessage {

  AutoValue_CoopZoomMessage(
      ZoomMessageType messageType,
      String topic,
      CoopZoomMessage$CoopZoomEventType eventType,
      JsonObject data) {
    super(messageType, topic, eventType, data);
  }

}

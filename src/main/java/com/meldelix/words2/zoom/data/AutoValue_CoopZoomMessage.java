/*
 * Concrete subclass that the Gson adapter's read creates; its constructor passes all four
 * properties unchanged to $AutoValue_CoopZoomMessage in declaration order.
 */
package com.meldelix.words2.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessageType;


import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.google.gson.JsonObject;

final class AutoValue_CoopZoomMessage extends $AutoValue_CoopZoomMessage {
  AutoValue_CoopZoomMessage(
      final ZoomMessageType messageType,
      final String topic,
      final CoopZoomMessage$CoopZoomEventType eventType,
      final JsonObject data) {
    super(messageType, topic, eventType, data);
  }
}

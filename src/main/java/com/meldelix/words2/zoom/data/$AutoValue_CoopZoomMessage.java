/*
 * Value holder for a co-op push message: the constructor stores four references unchanged, the
 * accessors return them, and toString, equals and hashCode all draw on the same four fields, so
 * equal messages hash alike. Any field may be null, and each comparison and hash step treats null
 * as a value of its own. The class is package-private, so only code in its package can extend it.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;

/**
 * Holds the properties of CoopZoomMessage, compared and printed by value.
 */
abstract class $AutoValue_CoopZoomMessage extends CoopZoomMessage {
  private final ZoomMessageType messageType;
  private final String topic;
  private final CoopZoomMessage$CoopZoomEventType eventType;
  private final JsonObject data;

  $AutoValue_CoopZoomMessage(ZoomMessageType messageType, String topic, CoopZoomMessage$CoopZoomEventType eventType, JsonObject data) {
    this.messageType = messageType;
    this.topic = topic;
    this.eventType = eventType;
    this.data = data;
  }

  @Override
  public ZoomMessageType messageType() {
    return messageType;
  }

  @Override
  public String topic() {
    return topic;
  }

  @Override
  public CoopZoomMessage$CoopZoomEventType eventType() {
    return eventType;
  }

  @Override
  public JsonObject data() {
    return data;
  }

  @Override
  public String toString() {
    return "CoopZoomMessage{" + "messageType=" + messageType + ", " + "topic=" + topic + ", " + "eventType=" + eventType + ", " + "data=" + data + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CoopZoomMessage, not only this subclass, and reads the other side through its
    // accessors; two nulls count as equal, while one null against a value does not.
    if (o instanceof CoopZoomMessage) {
      CoopZoomMessage that = (CoopZoomMessage) o;
      return (this.messageType == null ? that.messageType() == null : this.messageType.equals(that.messageType()))
          && (this.topic == null ? that.topic() == null : this.topic.equals(that.topic()))
          && (this.eventType == null ? that.eventType() == null : this.eventType.equals(that.eventType()))
          && (this.data == null ? that.data() == null : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // null giving 0; the field order therefore matters, and int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (messageType == null) ? 0 : messageType.hashCode();
    h *= 1000003;
    h ^= (topic == null) ? 0 : topic.hashCode();
    h *= 1000003;
    h ^= (eventType == null) ? 0 : eventType.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }
}

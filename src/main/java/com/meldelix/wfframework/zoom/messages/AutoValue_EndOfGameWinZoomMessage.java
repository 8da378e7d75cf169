/*
 * Immutable value implementation of EndOfGameWinZoomMessage, created by that class's create
 * factory. It holds a non-null message type and a JSON payload, and toString, equals and hashCode
 * all derive from these two fields.
 */
package com.meldelix.wfframework.zoom.messages;

import org.json.JSONObject;

final class AutoValue_EndOfGameWinZoomMessage extends EndOfGameWinZoomMessage {

  /**
   * A null argument throws NullPointerException naming the field, and messageType is checked
   * first.
   */
  AutoValue_EndOfGameWinZoomMessage(ZoomMessageType messageType, JSONObject data) {
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  private final ZoomMessageType messageType;
  private final JSONObject data;

  @Override
  public final ZoomMessageType messageType() {
    return messageType;
  }

  @Override
  public final JSONObject data() {
    return data;
  }

  @Override
  public final String toString() {
    return "EndOfGameWinZoomMessage{messageType=" + messageType + ", data=" + data + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is by value against any EndOfGameWinZoomMessage implementation, read through its
    // accessors.
    if (o instanceof EndOfGameWinZoomMessage) {
      EndOfGameWinZoomMessage that = (EndOfGameWinZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by the odd constant 1000003 and then XORs in one field's hash, so field
    // order affects the result; overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}

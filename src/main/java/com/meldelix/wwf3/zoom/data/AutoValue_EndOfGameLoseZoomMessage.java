/*
 * Immutable holder behind EndOfGameLoseZoomMessage.create, keeping a message type and a JSON
 * payload. Both constructor arguments must be non-null or a NullPointerException is thrown, which
 * lets the other methods read the fields without checks.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import org.json.JSONObject;

final class AutoValue_EndOfGameLoseZoomMessage extends EndOfGameLoseZoomMessage {

  private final ZoomMessageType messageType;
  private final JSONObject data;

  AutoValue_EndOfGameLoseZoomMessage(
      ZoomMessageType messageType,
      JSONObject data) {
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public ZoomMessageType messageType() {
    return messageType;
  }

  @Override
  public JSONObject data() {
    return data;
  }

  @Override
  public String toString() {
    return "EndOfGameLoseZoomMessage{"
        + "messageType=" + messageType
        + ", data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any EndOfGameLoseZoomMessage, reading the other side through its accessors,
    // and requires both the type and the payload to be equal.
    if (o instanceof EndOfGameLoseZoomMessage) {
      EndOfGameLoseZoomMessage that = (EndOfGameLoseZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The same mixing as equals uses the same two fields, so equal objects hash alike. Each step
    // multiplies by 1000003 and then XORs in a field hash, with overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}

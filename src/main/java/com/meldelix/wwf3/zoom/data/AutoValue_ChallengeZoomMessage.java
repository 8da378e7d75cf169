/*
 * Immutable holder behind ChallengeZoomMessage.create, keeping a message type and a JSON payload.
 * The constructor throws before storing a null, so equals, hashCode and toString can use both
 * fields without null checks.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import org.json.JSONObject;

final class AutoValue_ChallengeZoomMessage extends ChallengeZoomMessage {

  private final ZoomMessageType messageType;
  private final JSONObject data;

  AutoValue_ChallengeZoomMessage(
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
    return "ChallengeZoomMessage{"
        + "messageType=" + messageType
        + ", data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChallengeZoomMessage matches here, not just this class, and it is compared through its
    // accessors, so another subclass with equal fields counts as equal.
    if (o instanceof ChallengeZoomMessage) {
      ChallengeZoomMessage that = (ChallengeZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and multiplies by 1000003 before XOR-ing in each field hash, with int
    // overflow wrapping. For a type hash of 5, the first step gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

}

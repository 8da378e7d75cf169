/*
 * Abstract end-of-game win message; create wraps a message type and a JSON payload in an immutable
 * value that rejects nulls.
 */
package com.meldelix.wfframework.zoom.messages;

import org.json.JSONObject;

public abstract class EndOfGameWinZoomMessage implements EndOfGameZoomMessage {
  @Override
  public abstract JSONObject data();

  public static EndOfGameWinZoomMessage create(ZoomMessageType messageType, JSONObject data) {
    return new AutoValue_EndOfGameWinZoomMessage(messageType, data);
  }

  @Override
  public abstract ZoomMessageType messageType();

}

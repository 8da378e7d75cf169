/*
 * Abstract goal-completion message; create wraps a message type and a JSON payload in an immutable
 * value that rejects nulls.
 */
package com.meldelix.wfframework.zoom.messages;

import org.json.JSONObject;

public abstract class GoalCompletionZoomMessage implements ZoomMessage {
  public abstract JSONObject data();

  public static GoalCompletionZoomMessage create(ZoomMessageType messageType, JSONObject data) {
    return new AutoValue_GoalCompletionZoomMessage(messageType, data);
  }

  @Override
  public abstract ZoomMessageType messageType();

}

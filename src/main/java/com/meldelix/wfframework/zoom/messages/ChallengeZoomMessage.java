/*
 * Abstract message with a JSON payload whose create factory returns an immutable value instance
 * that rejects null arguments.
 */
package com.meldelix.wfframework.zoom.messages;

import org.json.JSONObject;

public abstract class ChallengeZoomMessage implements ZoomMessage {
  public abstract JSONObject data();

  public static ChallengeZoomMessage create(ZoomMessageType messageType, JSONObject data) {
    return new AutoValue_ChallengeZoomMessage(messageType, data);
  }

  @Override
  public abstract ZoomMessageType messageType();

}

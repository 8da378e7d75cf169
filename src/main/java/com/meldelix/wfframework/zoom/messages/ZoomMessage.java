package com.meldelix.wfframework.zoom.messages;

/**
 * A message the Zoom server pushed, by kind.
 */
public interface ZoomMessage {
    ZoomMessageType messageType();
}

package com.meldelix.wfframework.zoom.messages;

import org.json.JSONObject;

/**
 * The end of a game, won or lost, with the server's data about it.
 */
public interface EndOfGameZoomMessage extends ZoomMessage {
    JSONObject data();
}

/*
 * Declares an EndOfGameZoomMessage with a message type and a JSON payload. Its create builds the
 * generated immutable subclass, which refuses a null type or null data with a
 * NullPointerException.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wfframework.zoom.messages.EndOfGameZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import org.json.JSONObject;

public abstract class EndOfGameLoseZoomMessage implements EndOfGameZoomMessage {
    @Override
    public abstract ZoomMessageType messageType();
    @Override
    public abstract JSONObject data();

    public static EndOfGameLoseZoomMessage create(ZoomMessageType zoomMessageType, JSONObject data) {
        return new AutoValue_EndOfGameLoseZoomMessage(zoomMessageType, data);
    }
}

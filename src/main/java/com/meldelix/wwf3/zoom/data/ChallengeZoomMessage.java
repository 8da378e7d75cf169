/*
 * Declares a ZoomMessage carrying a message type and a JSON payload. create builds the generated
 * immutable subclass, which throws NullPointerException if either argument is null.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import org.json.JSONObject;

public abstract class ChallengeZoomMessage implements ZoomMessage {
    @Override
    public abstract ZoomMessageType messageType();
    public abstract JSONObject data();

    public static ChallengeZoomMessage create(ZoomMessageType messageType, JSONObject data) {
        return new AutoValue_ChallengeZoomMessage(messageType, data);
    }
}

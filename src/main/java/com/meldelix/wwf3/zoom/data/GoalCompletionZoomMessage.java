package com.meldelix.wwf3.zoom.data;

import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import org.json.JSONObject;

public abstract class GoalCompletionZoomMessage implements ZoomMessage {
    @Override
    public abstract ZoomMessageType messageType();
    public abstract JSONObject data();

    /**
     * Builds the immutable value. A null type or payload throws NullPointerException.
     */
    public static GoalCompletionZoomMessage create(ZoomMessageType messageType, JSONObject data) {
        return new AutoValue_GoalCompletionZoomMessage(messageType, data);
    }
}

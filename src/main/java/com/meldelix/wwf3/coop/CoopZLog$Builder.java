/*
 * Declares the chained setters for a CoopZLog: each one returns the builder so calls can follow
 * one another, and build() produces the entry. CoopZLog.builder() hands out an instance whose
 * level, filter and party id are already set, and callers may set those again.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;

public abstract class CoopZLog$Builder {
    public abstract CoopZLog$Builder filter(String value);
    public abstract CoopZLog$Builder level(String value);
    public abstract CoopZLog$Builder jsonValue(JsonObject jsonValue);
    public abstract CoopZLog$Builder method(String method);
    public abstract CoopZLog$Builder errorCode(Integer errorCode);
    public abstract CoopZLog$Builder errorDetails(String errorDetails);
    public abstract CoopZLog$Builder zoomEventType(CoopZoomMessage$CoopZoomEventType zoomEventType);
    public abstract CoopZLog$Builder partyId(Long partyId);
    public abstract CoopZLog$Builder data(String data);
    public abstract CoopZLog$Builder params(String params);
    public abstract CoopZLog build();
}

package com.meldelix.wfframework.zlog;

import com.google.gson.JsonObject;

/**
 * An event for the ZLog service: its properties as JSON and its log level.
 */
public interface ZLog {
    JsonObject jsonValue();

    String level();

    /** The log filter the event is stored under. */
    String filter();
}

/*
 * Shared JSON key names and literal values for the assignment and event-logging payloads; the
 * response classes implement this interface so they can use the keys unqualified.
 */
package com.meldelix.wwf3.eos;

public interface EOSJsonConstants {
    String EOS_JSON_KEY_APP_ID = "appId";
    String EOS_JSON_KEY_CLIENT_ID = "clientId";
    /**
     * The network id is read and sent under the short key snId.
     */
    String EOS_JSON_KEY_NETWORK_ID = "snId";
    String EOS_JSON_KEY_ZID = "zid";
    String EOS_JSON_KEY_NETWORK_USER_ID = "userId";
    String EOS_JSON_KEY_ASSIGNMENTS = "assignments";
    String EOS_JSON_KEY_DATA = "data";
    String EOS_JSON_KEY_ERROR = "error";
    String EOS_JSON_KEY_CODE = "code";
    String EOS_JSON_KEY_MESSAGE = "message";
    /**
     * Optimizations are keyed as experiment on the wire, matching the experiment field of
     * OptimizationProvider.Event.
     */
    String EOS_JSON_KEY_OPTIMIZATION = "experiment";
    String EOS_JSON_KEY_TYPE = "type";
    String EOS_JSON_KEY_VARIANT = "variant";
    String EOS_JSON_KEY_ATTRIBUTES = "attributes";
    String EOS_JSON_KEY_VARIABLES = "variables";
    String EOS_JSON_KEY_EVENTS = "events";
    String EOS_JSON_KEY_EVENT_PAYLOAD = "eventPayload";
    String EOS_JSON_EMPTY_VARIABLE = "-";
    String EOS_JSON_EMPTY_PAYLOAD = "{}";
    String EOS_LOGEVENT_TYPE_VIEW = "view";
    String EOS_LOGEVENT_TYPE_RESULT = "result";
    String EOS_JSON_VALUE_CONTROL = "control";
    String EOS_JSON_VALUE_HOLDOUT = "holdout";
    /**
     * Holds two double-quote characters, the JSON text of an empty string, not an empty Java
     * string.
     */
    String EOS_DEFAULT_VARIABLE_VALUE_EMPTY_STRING = "\"\"";
}

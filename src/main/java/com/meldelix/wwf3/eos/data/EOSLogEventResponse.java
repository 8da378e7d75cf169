/*
 * Reads an event-logging reply for errors only: no payload is kept, so a reply without an error
 * object counts as success.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.wwf3.eos.EOSJsonConstants;

import org.json.JSONObject;

public class EOSLogEventResponse extends EOSResponse implements EOSJsonConstants {
    private final static String TAG = "EOSLogEventResponse";

    public EOSLogEventResponse() {
    }

    public EOSLogEventResponse(JSONObject retObj) {
        this();

        // No JSON string to parse
        if (null == retObj) {
            setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
            return;
        }

        try {
            // Check error object for error code and message
            JSONObject error = retObj.optJSONObject(EOS_JSON_KEY_ERROR);
            // Unlike the assignment reply there is no data check; a missing code still becomes
            // SERVER_ERROR, while a code sent as an empty string leaves hasError() false.
            if (null != error) {
                setError(error.optString(EOS_JSON_KEY_CODE, "SERVER_ERROR"),
                         error.optString(EOS_JSON_KEY_MESSAGE, "Unknown (could not get error message from from response)"));
            }
        } catch (Exception e) {
            setError("CLIENT_PARSING_ERROR", "Could not parse response from EOS log event call");
        }
    }

    private void setError(String errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }
}

/*
 * Holds the reporting inputs an ad display needs: an API token, context and event JSON objects and
 * a client id. One constructor takes ready objects for the launching side. The other rebuilds the
 * same fields from JSON strings read back from Intent extras, so both ends of the launch share
 * this shape.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.util.Log;

import com.meldelix.sdk.mobileads.service.ApiToken;

import org.json.JSONException;
import org.json.JSONObject;

public class MRAIDActivity$MRAIDReportParameters {
    final ApiToken token;
    final JSONObject contextParameters;
    final JSONObject eventParameters;
    final int clientId;

    /**
     * The token and parameters are taken as JSON strings
     * so all values can be transferred using an Intent bundle
     */
    public MRAIDActivity$MRAIDReportParameters(String tokenAsJsonStr, String contextParamsJsonStr, String eventParamsJsonStr, int clientId) {
        token = ApiToken.createTokenFromJSON(tokenAsJsonStr);
        JSONObject contextParams = null;
        JSONObject eventParams = null;

        // A null string leaves the field null, and a string that fails to parse is logged and also
        // leaves it null, so this constructor never throws on bad JSON.
        if (contextParamsJsonStr != null) {
            try {
                contextParams = new JSONObject(contextParamsJsonStr);
            } catch (JSONException ex) {
                Log.e(MRAIDActivity.LOG_TAG, "Unexpected error parsing contextParameters JSON: " + contextParamsJsonStr);
            }
        }
        this.contextParameters = contextParams;

        if (eventParamsJsonStr != null) {
            try {
                eventParams = new JSONObject(eventParamsJsonStr);
            } catch (JSONException ex) {
                Log.e(MRAIDActivity.LOG_TAG, "Unexpected error parsing eventParameters JSON: " + eventParamsJsonStr);
            }
        }
        this.eventParameters = eventParams;
        this.clientId = clientId;
    }

    public MRAIDActivity$MRAIDReportParameters(ApiToken token, JSONObject contextParameters, JSONObject eventParameters,int clientId) {
        this.token = token;
        this.contextParameters = contextParameters;
        this.eventParameters = eventParameters;
        this.clientId = clientId;
    }

}

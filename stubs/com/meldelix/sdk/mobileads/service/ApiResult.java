// Stands in for the ad engine's ApiResult: the data of an ad engine answer (its JSON body), with the error when the call
// failed.
package com.meldelix.sdk.mobileads.service;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import org.json.JSONException;
import org.json.JSONTokener;

public class ApiResult {
    private final Object mData;
    private final String mToken;
    private final String mErrorMessage;

    public ApiResult(SimpleHttpResponse response) {
        Object data = null;
        String error = null;
        if (response == null) {
            error = "no response";
        } else if (response.getStatusCode() < 200 || response.getStatusCode() >= 300) {
            error = "HTTP " + response.getStatusCode();
        } else if (response.getBody() != null) {
            try {
                data = new JSONTokener(response.getBody()).nextValue();
            } catch (JSONException e) {
                error = "unreadable body: " + e.getMessage();
            }
        }
        mData = data;
        mToken = null;
        mErrorMessage = error;
    }

    public ApiResult(Object data, String token, String errorMessage) {
        mData = data;
        mToken = token;
        mErrorMessage = errorMessage;
    }

    public Object getData() {
        return mData;
    }
}

// Stands in for the economy SDK's RemoteRequestListener: told the economy server's answer to one call.
package com.meldelix.sdk.economy.remoteservice;

import org.json.JSONObject;

public interface RemoteRequestListener {
    void onSuccess(JSONObject responseData);

    void onError(int errorCode, String errorMessage, JSONObject responseData);
}

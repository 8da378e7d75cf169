// Stands in for the ad engine's ReportCall: sends one ad event to the ad engine. The ad engine's address is not part of
// this client, so the call answers an error (on a worker thread, like a network call).
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.mraid.Callback;
import com.meldelix.sdk.mobileads.service.ApiToken;

import org.json.JSONObject;

public class ReportCall {
    private final Context mContext;
    private final AdEvent mEvent;
    private final int mClientId;
    private final JSONObject mContextParameters = new JSONObject();
    private ApiToken mToken;

    public ReportCall(Context context, AdEvent event, int clientId) {
        mContext = context;
        mEvent = event;
        mClientId = clientId;
    }

    public void setToken(ApiToken token) {
        mToken = token;
    }

    public void copyContextParameters(JSONObject parameters) {
        if (parameters == null) {
            return;
        }
        java.util.Iterator<String> keys = parameters.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                mContextParameters.put(key, parameters.get(key));
            } catch (org.json.JSONException e) {
                // values read from a JSONObject are accepted again
            }
        }
    }

    public void execute(final Callback<Void> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onError("no ad engine address for event " + mEvent.getName());
            }
        }, "ReportCall").start();
    }
}

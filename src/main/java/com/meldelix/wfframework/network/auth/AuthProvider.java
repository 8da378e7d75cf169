/*
 * Declares the account calls the app makes to the server; each one returns nothing and hands its
 * result or error to the given callback later.
 */
package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

/**
 * Account tokens and account recovery.
 */
public interface AuthProvider {
    void getZLiveSSOToken(int appId, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback);

    void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback);

    void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback);

    void getGWFToken(int appId, IRemoteServiceCallback<JSONObject> callback);

    /**
     * Takes no input besides the callback, which receives the token as a string.
     */
    void getFBToken(IRemoteServiceCallback<String> callback);
}

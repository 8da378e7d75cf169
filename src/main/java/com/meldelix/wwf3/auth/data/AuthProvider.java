/*
 * Declares asynchronous authentication calls, each answering through an IRemoteServiceCallback
 * rather than a return value: tokens by user id and cookie name, a device's recent record, a
 * Facebook token, and a password-reset email.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

public interface AuthProvider {
    void getGWFToken(int userId, String cookieName, IRemoteServiceCallback<JSONObject> cb);

    void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> cb);

    void getFBToken(String applicationId, IRemoteServiceCallback<String> cb);

    void getZLiveSSOToken(int userId, String cookieName, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> cb);

    void sendResetPasswordEmail(String emailAddr, IRemoteServiceCallback<Void> cb);
}

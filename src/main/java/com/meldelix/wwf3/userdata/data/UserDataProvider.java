package com.meldelix.wwf3.userdata.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.Map;

/**
 * Reads and writes the signed-in user's user data on the server.
 */
public interface UserDataProvider {
    void fetchUserData(boolean includeBadgeData, IRemoteServiceCallback<UserData> callback);

    void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback);
}

package com.meldelix.words2.userdata.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.Map;

/**
 * Reads and updates the user's data on the game server.
 */
public interface UserDataProvider {
    void fetchUserData(boolean includeBadges, IRemoteServiceCallback<UserData> callback);

    void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback);
}

package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

/**
 * The user's data on the game server: progress, inventory, badges and extended data.
 */
public interface UserDataProvider {
    void fetchUserData(boolean shouldIncludeBadges, IRemoteServiceCallback<UserData> callback);

    void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback);
}

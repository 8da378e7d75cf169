/*
 * A single-instance front for user data that passes every read and write, with its callback,
 * straight to the injected UserDataProvider. Results and errors reach the caller only through that
 * callback.
 */
package com.meldelix.words2.userdata.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands user data requests to the game server's provider.
 */
@Singleton
public class UserDataRepository {
    private UserDataProvider provider;

    @Inject
    public UserDataRepository(UserDataProvider provider) {
        this.provider = provider;
    }

    public void getUserData(boolean includeBadgeData, IRemoteServiceCallback<UserData> callback) {
        provider.fetchUserData(includeBadgeData, callback);
    }

    public void setCurrentUserData(Map<String, Object> args, IRemoteServiceCallback<UserData> callback) {
        provider.setUserData(args, callback);
    }
}

package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Signing in, by login hash, Facebook token or SSO token.
 */
public interface SessionProvider {
    void loginUser(String loginHash, String deviceToken, IRemoteServiceCallback<User> callback);

    void loginFacebookUser(String facebookToken, IRemoteServiceCallback<User> callback);

    void loginZLiveSSOUser(String accessToken, IRemoteServiceCallback<User> callback);
}

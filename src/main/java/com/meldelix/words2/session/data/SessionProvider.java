package com.meldelix.words2.session.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.data.User;

/**
 * Logins against the session endpoint: by name and password, by Facebook token or by SSO token.
 * The signed-in user arrives through the callback.
 */
public interface SessionProvider {
    void loginUser(String username, String password, IRemoteServiceCallback<User> callback);

    void loginFacebookUser(String fbToken, IRemoteServiceCallback<User> callback);

    void loginZLiveSSOUser(String token, IRemoteServiceCallback<User> callback);
}

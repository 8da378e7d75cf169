/*
 * Passes each of three login requests (by password, by Facebook token or by ZLive SSO token)
 * straight to the injected SessionProvider. Results arrive only through the caller's callback.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.words2.session.data.SessionProvider;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance per injection scope, so every caller goes through the same SessionProvider.
 */
@Singleton
public class SessionRepository {
    private SessionProvider sessionProvider;

    @Inject
    public SessionRepository(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public void login(String username, String password, IRemoteServiceCallback<User> callback) {
        sessionProvider.loginUser(username, password, callback);
    }

    public void loginFacebookUser(String authToken, IRemoteServiceCallback<User> callback) {
        sessionProvider.loginFacebookUser(authToken, callback);
    }

    public void loginZLiveSSOUser(String zliveSSOToken, IRemoteServiceCallback<User> callback) {
        sessionProvider.loginZLiveSSOUser(zliveSSOToken, callback);
    }
}

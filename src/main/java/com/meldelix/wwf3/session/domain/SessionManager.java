/*
 * Hands the three login calls to SessionRepository unchanged, so this domain layer adds no logic
 * and results arrive only through the caller's callback.
 */
package com.meldelix.wwf3.session.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.session.data.SessionRepository;
import com.meldelix.wwf3.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionManager {
    private SessionRepository sessionRepository;

    @Inject
    public SessionManager(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    /**
     * Username and password pass through as given, with no check for null or empty at this layer.
     */
    public void login(String username, String password, IRemoteServiceCallback<User> callback) {
        sessionRepository.login(username, password, callback);
    }

    public void loginFacebookUser(String authToken, IRemoteServiceCallback<User> callback) {
        sessionRepository.loginFacebookUser(authToken, callback);
    }

    public void loginZLiveSSOUser(String zliveSSOToken, IRemoteServiceCallback<User> callback) {
        sessionRepository.loginZLiveSSOUser(zliveSSOToken, callback);
    }
}

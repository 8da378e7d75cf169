/*
 * Declares the user account operations: lookups by id, by name or by lists of gwf or fb ids,
 * registration, profile and language updates, EULA acceptance, creation without credentials,
 * purchase unregistering and presence lookup. Twelve methods report through an
 * IRemoteServiceCallback, and two return rx Observables.
 */
package com.meldelix.wfframework.network.user;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;

public interface UserProvider {
    /**
     * Observable form of the id lookup; the callback overload that follows is deprecated.
     */
    Observable<User> fetchUserWithId(long userId);
    @Deprecated
    void fetchUserWithId(long userId, IRemoteServiceCallback<User> callback);
    void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback);
    void fetchUsersMatchingGwfIds(List<Long> fbIds, IRemoteServiceCallback<List<User>> callback);

    Observable<List<User>> fetchUsersMatchingGwfIdsObservable(List<Long> fbIds);
    void fetchUsersMatchingFbIds(List<Long> fbIds, IRemoteServiceCallback<List<User>> callback);

    void registerUser(String emailAddress, String username, String password, String displayName,
            String macAddress, IRemoteServiceCallback<User> callback);

    void setUserInfo(long userId, String login, String password, String name, String phoneNumber,
            boolean leaderboardShowUser, IRemoteServiceCallback<Void> callback);

    void setEnabledLanguages(long userId, JSONArray enabledKeyboardLocales,
            IRemoteServiceCallback<Integer> callback);

    void setDefaultLanguage(long userId, String defaultLanguage,
            IRemoteServiceCallback<Integer> callback);

    void acceptEula(IRemoteServiceCallback<Void> callback);

    void createWithNoCreds(IRemoteServiceCallback<User> callback);

    void unregisterPurchase(IRemoteServiceCallback<Void> callback);

    /**
     * Presence results come back keyed by String, unlike the Long keys used by the stats lookups.
     */
    void fetchPresenceForUsers(String gameType, List<Long> userIds,
            IRemoteServiceCallback<Map<String, Long>> callback);
}

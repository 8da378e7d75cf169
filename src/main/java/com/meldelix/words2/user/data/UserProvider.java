/*
 * Declares the remote operations on user accounts: registering, fetching users by id, username or
 * lists of external ids, changing language and account settings, and reading presence. Each method
 * returns nothing and delivers its result to an IRemoteServiceCallback, except one fetchUserWithId
 * overload that returns an rx Observable. UserRepository forwards its network calls to these
 * methods.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;

public interface UserProvider {

    void registerUser(String deviceId, String authToken, String localeName, String fbUser, String gameId, IRemoteServiceCallback<User> onRegisterUserCompleted);

    void unregisterPurchase(final IRemoteServiceCallback<Void> callback);

    /**
     * Deprecated callback form of the fetch below; UserRepository.attachFacebookUser still calls
     * it.
     */
    @Deprecated
    void fetchUserWithId(long userId, IRemoteServiceCallback<User> userMap);

    /**
     * Observable form of the same fetch; UserRepository.fetchUserObservable returns it unchanged.
     */
    Observable<User> fetchUserWithId(long userId);

    void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback);

    void fetchUsersMatchingFbIds(List<Long> facebookIds, IRemoteServiceCallback<List<User>> callback);

    void fetchUsersMatchingGwfIds(List<Long> gwfIds, IRemoteServiceCallback<List<User>> callback);

    void setEnabledLanguages(long userId, JSONArray enabledLanguages, IRemoteServiceCallback<Integer> callback);

    void setDefaultLanguage(long userId, String defaultLanguage, IRemoteServiceCallback<Integer> callback);

    /**
     * Presence comes back as a map from string keys to long values.
     */
    void fetchPresenceForUsers(String gameId, List<Long> userIds, IRemoteServiceCallback<Map<String, Long>> callback);

    /**
     * Parameter order is login, password, name; UserRepository.setUserInfo takes email, name,
     * password and reorders them when calling this.
     */
    void setUserInfo(long userId, String login, String password, String name, String phoneNumber, boolean leaderboardShowUser, IRemoteServiceCallback<Integer> callback);
}

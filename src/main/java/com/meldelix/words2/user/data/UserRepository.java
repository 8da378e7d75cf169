/*
 * Gives the app one entry point for user data, sending local reads and updates to
 * UserDatabaseStorage and network calls to UserProvider. The current user's id comes from
 * ConfigManager's "CurrentUserId" and is cached in memory after the first successful lookup until
 * logoutCurrentUser resets it. Every method that acts on the current user depends on that id and
 * throws UserNotFoundException when none is stored. createUser logs and reports its failures to
 * ExceptionLogger and returns false instead of throwing.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.WFBindings;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

import rx.Observable;

/**
 * This class is the access point for anything related to the user information.
 */
@Singleton
public class UserRepository {

    /**
     * Used only as the tag for createUser's warning log.
     */
    private static String logTag;
    private UserDatabaseStorage storage;
    private ConfigManager configManager;
    private UserProvider userProvider;
    private ExceptionLogger exceptionLogger;
    /**
     * -1 means the current user id has not been looked up since construction or the last logout.
     */
    private long cachedUserId = -1;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/user/data/UserRepository;-><clinit>()V");
        // the tag is only initialized when the measured SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/user/data/UserRepository;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/user/data/UserRepository;-><clinit>()V");
        }
    }

    static void initLogTag() {
        logTag = UserRepository.class.getSimpleName();
    }

    @Inject
    UserRepository(UserDatabaseStorage storage,
                   ConfigManager configManager,
                   UserProvider userProvider,
                   ExceptionLogger exceptionLogger) {
        this.storage = storage;
        this.configManager = configManager;
        this.userProvider = userProvider;
        this.exceptionLogger = exceptionLogger;
    }

    public void markAsShownOnFeaturedNewSection(List<Long> idList) {
        storage.markAsShownOnFeaturedNewSection(idList);
    }

    public User getUser() throws UserNotFoundException {
        // Throws UserNotFoundException when no current id is stored, before storage is consulted.
        long userId = getUserId();
        return storage.get(userId);
    }

    public User getUser(long userId) throws UserNotFoundException {
        return storage.get(userId);
    }

    public void getUser(String username, IRemoteServiceCallback<User> callback) {
        userProvider.fetchUserWithUsername(username, callback);
    }

    public Observable<User> fetchUserObservable(long userId) {
        return userProvider.fetchUserWithId(userId);
    }

    public boolean hasUser(long userId) {
        // Any exception from the lookup, not only UserNotFoundException, makes this return false.
        try {
            getUser(userId);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public void updateOpponentUserFromSync(User user) throws UserNotFoundException {
        storage.updateOpponentUserFromSync(user.getUserId(), user);
    }

    public boolean createUser(User user, boolean setAsCurrentUserId) {
        try {
            storage.create(user);
            if (setAsCurrentUserId) {
                // Runs only after storage.create succeeded; cachedUserId is not changed here, so
                // getUserId keeps any id it already cached.
                WFBindings.updateUserId(user.getUserId());
            }
            return true;
        } catch (Exception e) {
            Log.w(logTag, "Could not create user", e);
            // The reported message includes the user's string form and the setAsCurrentUserId
            // flag.
            exceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + setAsCurrentUserId));
        }
        return false;
    }

    public User getCachedUser(long userId) {
        return storage.getFromCache(userId);
    }

    public void updateUserFacebookInfo(long userId, long facebookId, String facebookEmail, String facebookName) {
        storage.updateUserFacebookInfo(userId, facebookId, facebookEmail, facebookName);
    }

    public void updateUserName(long userId, String username) throws UserNotFoundException {
        // Called only for its exception, so a missing user fails before storage is changed; email
        // and phone are passed as null.
        getUser(userId);
        storage.updateUserNameAndEmailAndPhoneNumber(userId, username, null /* email */, null /* phone */);
    }

    public long getUserId() throws UserNotFoundException {
        // Once cached, the id is returned without asking ConfigManager again; for example, if
        // "CurrentUserId" holds 42, the first call caches 42 and later calls return it directly
        // until logoutCurrentUser.
        if (cachedUserId != -1) {
            return cachedUserId;
        }
        long userId = configManager.getLong("CurrentUserId", -1L);
        if (userId == -1) {
            throw new UserNotFoundException("Could not find current user id.");
        }
        cachedUserId = userId;
        return cachedUserId;
    }

    public void updateCurrentUserData(long xp, long gems, long coins, long wallpaperItemId, Map<String, String> personalizationOptions, Map<String, String> socialOptions) throws UserNotFoundException {
        // Goes through getUser, so both a stored current id and a stored user row are needed
        // before the update runs.
        storage.updateUserData(getUser().getUserId(), xp, gems, coins, wallpaperItemId, personalizationOptions, socialOptions);
    }

    public User getUserByMeldelixId(long gwfId) throws UserNotFoundException {
        return storage.getByMeldelixId(gwfId);
    }

    public User getFacebookUser(long facebookId) throws UserNotFoundException {
        return storage.getByFacebookId(facebookId);
    }

    public void updateUserFacebookName(long userId, String facebookName) {
        User cachedUser = getCachedUser(userId);
        if (cachedUser != null) {
            String storedFacebookName = cachedUser.getFacebookName();
            boolean isStoredNameEmpty = TextUtils.isEmpty(storedFacebookName);
            // Writes only when the name changed: stored "Ann" with new "Ann" skips, stored null
            // with new "" skips since both are empty, and stored "Ann" with new null writes.
            if (TextUtils.isEmpty(facebookName) ? !isStoredNameEmpty : !facebookName.equals(storedFacebookName)) {
                storage.updateUserFacebookName(userId, facebookName);
            }
        } else {
            // Without a cached copy there is nothing to compare, so the name is always written.
            storage.updateUserFacebookName(userId, facebookName);
        }
    }

    public void updateCurrentUserLastSignedEulaDate(Date date) throws UserNotFoundException {
        storage.updateLastSignedEulaDate(getUser().getUserId(), date);
    }

    public void updateCurrentUserFromSync(User user) throws UserNotFoundException {
        User currentUser = getUser();
        // Updates the row of the current user, not of user.getUserId(), so the synced data lands
        // on the current user.
        storage.updateUserFromSync(currentUser.getUserId(), user);
    }

    public void incrementUsersFacebookIsNewDisplayCount(List<Long> facebookUserIds) {
        storage.incrementUsersFacebookIsNewDisplayCount(facebookUserIds);
    }

    public void logoutCurrentUser() {
        // Only clears the in-memory id; the next getUserId reads "CurrentUserId" from
        // ConfigManager again.
        cachedUserId = -1;
    }

    public void registerUser(String deviceId, String authToken, String localeName, String fbUserId, String gameId, IRemoteServiceCallback<User> onRegisterUserCompleted) {
        userProvider.registerUser(deviceId, authToken, localeName, fbUserId, gameId, onRegisterUserCompleted);
    }

    public void unregisterPurchase(final IRemoteServiceCallback<Void> callback) {
        userProvider.unregisterPurchase(callback);
    }

    public void attachFacebookUser(final String fbUserId, final IRemoteServiceCallback<User> callback) {
        // fbUserId is not passed on: the callback receives the authenticated user fetched again by
        // its id through the deprecated callback fetch.
        User user = WFCookieJar.getAuthenticatedUser();
        userProvider.fetchUserWithId(user.getUserId(), callback);
    }

    public void getFacebookUsers(List<Long> facebookUserIds, IRemoteServiceCallback<List<User>> callback) {
        userProvider.fetchUsersMatchingFbIds(facebookUserIds, callback);
    }

    public void getGWFUsers(List<Long> gwfUserIds, IRemoteServiceCallback<List<User>> callback) {
        userProvider.fetchUsersMatchingGwfIds(gwfUserIds, callback);
    }

    public void setEnabledLanguages(JSONArray enabledLanguages, long userId, IRemoteServiceCallback<Integer> callback) {
        // The repository takes the array before the id; the provider takes the id first.
        userProvider.setEnabledLanguages(userId, enabledLanguages, callback);
    }

    public void setDefaultLanguage(String defaultLanguage, long userId, IRemoteServiceCallback<Integer> callback) {
        userProvider.setDefaultLanguage(userId, defaultLanguage, callback);
    }

    public void setUserInfo(long userId, String email, String name, String password, String phoneNumber, boolean visibleOnLeaderboard, IRemoteServiceCallback<Integer> callback) {
        // email is passed as the provider's login, and name and password are swapped into the
        // provider's order.
        userProvider.setUserInfo(userId, email, password, name, phoneNumber, visibleOnLeaderboard, callback);
    }

    public void getPresenceForUsers(String gameId, List<Long> userIds, IRemoteServiceCallback<Map<String, Long>> callback) {
        userProvider.fetchPresenceForUsers(gameId, userIds, callback);
    }
}

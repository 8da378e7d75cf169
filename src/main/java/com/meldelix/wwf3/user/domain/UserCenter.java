/*
 * Serves as the app-model entry point for the current player and for other users. Local reads go
 * through UserRepository and ILocalStorage, while account and user-data calls go to
 * SessionManager, UserRepository, AuthRepository or UserDataManager through
 * SimpleRemoteServiceCallback adapters that map server error codes to AppModelErrorCode values and
 * localized messages. A successful login stores the returned user as current, applies its server
 * properties, sets WFCookieJar's authenticated user and dispatches USER_LOGGED_IN. Logging in over
 * a stored non-temporary user either logs that user out first or throws IllegalStateException.
 * Many results are posted to the main looper, while local writes after a response run on
 * background threads.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.wwf3.jni.WFBindings;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.wwf3.userdata.data.UserData;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;

/**
 * Abstract so that subclasses supply shouldFetchBadgeData() and getUserPreferences(). It
 * implements EventBus.IEventHandler only to react to APP_BACKGROUNDED, which is the one event type
 * the constructor registers.
 */
public abstract class UserCenter extends AppModelCenter implements EventBus.IEventHandler, IUserCenter {
    private static final String TAG = UserCenter.class.getSimpleName();

    /**
     * Sentinel for "no current user". getCurrentUserId() returns it when the repository throws,
     * and hasLoggedInUser() compares against it, so a real user id of -1 would read as logged out.
     */
    public static final int UNDEFINED_USER_ID = -1;
    /**
     * A stored user whose id equals 1 is a temporary user. isTempUser() and hasNonTempUser()
     * compare only this id. Login and register paths treat such a user as absent and clear the
     * current id before contacting the server.
     */
    public static final int TEMP_USER_ID = 1;

    /**
     * Handed this instance through setUserCenter() during construction. It answers hasUser() and
     * receives the local writes that follow server responses, while most reads of user records go
     * through mUserRepository instead.
     */
    private final ILocalStorage localStorage;

    /**
     * Public and non-final, unlike the other collaborators, so code outside this class can read or
     * replace the repository that backs every getUser and createUser call here.
     */
    public UserRepository mUserRepository;
    private UserDataManager userDataManager;
    private AuthRepository authRepository;
    private SessionManager sessionManager;
    private final FacebookManager facebookManager;
    private final IFeatureManager featureManager;
    private final ConfigManager configManager;
    private final ExceptionLogger exceptionLogger;
    private final EventBus eventBus;
    private final WFApplication application;
    private final ZLiveSSOManager ssoManager;
    private ZLMCManager zlmcManager;
    private ZTrackManager trackManager;
    private GdprRepository gdprRepository;

    /**
     * Selects how loginOrAttachFacebook() treats a found or missing server account. Only Login and
     * Attach are passed by the public methods of this class. Refresh follows the Attach branch
     * when a server account exists, and falls to the generic failure otherwise.
     */
    enum FacebookLoginType {
        Refresh,
        Attach,
        Login,
    }

    /**
     * Stores every collaborator, registers this instance with local storage and for
     * APP_BACKGROUNDED events, and finally calls init(). Because init() is public and overridable,
     * an override in a subclass runs before that subclass's own field initializers have run.
     */
    public UserCenter(final ILocalStorage localStorage,
                      final UserRepository userRepository,
                      final UserDataManager userDataManager,
                      final AuthRepository authRepository,
                      final SessionManager sessionManager,
                      final EventBus eventBus,
                      final FacebookManager facebookManager,
                      final IFeatureManager featureManager,
                      final ConfigManager configManager,
                      final ExceptionLogger exceptionLogger,
                      final WFApplication application,
                      final ZLiveSSOManager ssoManager,
                      final ZLMCManager zlmcManager,
                      final ZTrackManager trackManager,
                      final GdprRepository gdprRepository) {

        this.localStorage = localStorage;
        this.trackManager = trackManager;
        this.gdprRepository = gdprRepository;

        // Runs before the remaining fields are assigned, so if storage calls back into this center
        // during setUserCenter(), it would see null repository and manager fields.
        this.localStorage.setUserCenter(this);

        mUserRepository = userRepository;
        this.userDataManager = userDataManager;
        this.sessionManager = sessionManager;
        this.authRepository = authRepository;
        this.eventBus = eventBus;
        this.facebookManager = facebookManager;
        this.featureManager = featureManager;
        this.configManager = configManager;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
        this.ssoManager = ssoManager;
        this.zlmcManager = zlmcManager;

        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);

        // Dispatches USER_CENTER_INIT last, so listeners only hear the event once every field
        // above has been set.
        init();
    }

    @Override
    public void onEventDispatched(@NonNull Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                User.clearUpdateExtendedDataRetries();
                break;

            default:
                break;
        }
    }

    @WorkerThread
    private void applyServerProperties(final User currentUser) {
        if (currentUser != null && currentUser.getServerProperties() != null) {

            Map<String, Object> serverProperties = currentUser.getServerProperties();

            Long backgroundPollTimer = (Long) serverProperties.get("BackgroundPollTimer");
            Long shortPollTimer = (Long) serverProperties.get("ShortPollTimer");
            Long longPollTimer = (Long) serverProperties.get("LongPollTimer");
            Date currentEula = (Date) serverProperties.get("CurrentEulaDate");
            String featuresString = (String) serverProperties.get("features");
            Long mergeLockedNotificationTimer = (Long) serverProperties.get("MergeLockedNotificationTimer");

            if (shortPollTimer != null) {
                configManager.setLong("ShortPollTimer", shortPollTimer);
            }

            if (longPollTimer != null) {
                configManager.setLong("LongPollTimer", longPollTimer);
            }

            if (backgroundPollTimer != null) {
                configManager.setLong("BackgroundPollTimer", backgroundPollTimer);
            }

            if (currentEula != null) {
                // Stored as epoch milliseconds via Date.getTime(), since ConfigManager is written
                // here only with longs.
                configManager.setLong("CurrentEulaDate", currentEula.getTime());
            }

            if (mergeLockedNotificationTimer != null) {
                configManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
            }

            if (featuresString != null) {
                // An empty string is checked first because "".split(",") yields a one-element
                // array holding "", which would commit a single blank feature. Here it commits an
                // empty list instead.
                if (featuresString.length() == 0) {
                    featureManager.commitFeatures(new ArrayList<String>());
                }
                else {
                    // Splits without trimming, so "a,b" commits ["a", "b"] while "a, b" commits
                    // ["a", " b"] with a leading space. Empty entries between commas, as in
                    // "a,,b", are kept as empty strings.
                    final String [] features = featuresString.split(",");
                    featureManager.commitFeatures(Arrays.asList(features));
                }
            }
        }
    }

    @Override
    public void init() {
        eventBus.dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
    }

    @Override
    public void createOrUpdateOpponentUser(final com.meldelix.wwf3.user.data.User pUser) {
        UIUtils.runOnBackgroundThread(() -> {
            saveOpponentUser(pUser);
        });
    }

    @WorkerThread
    private void saveOpponentUser(final User pUser) {
        long userid = pUser.getUserId();
        if (mUserRepository.hasUser(userid)) {
            try {
                mUserRepository.updateOpponentUserFromSync(pUser);
            } catch (UserNotFoundException e) {
                Log.e(TAG, "Error", e);
            }
        } else {
            mUserRepository.createUser(pUser, false);
        }
    }

    @Override
    public void createOrUpdateFacebookInfoOpponentUser(final com.meldelix.wwf3.user.data.User pUser) {
        long userid = pUser.getUserId();
        final User currentUser = mUserRepository.getCachedUser(userid);

        if (currentUser != null){
            if( pUser.getFacebookId() != 0 ) {
                mUserRepository.updateUserFacebookInfo(userid, pUser.getFacebookId(), pUser.getFacebookInviteFeed(), pUser.getFacebookShareFeed());
            } else {
                // On the cached path the name is written only when it differs, whereas the
                // uncached path below always writes it.
                if (!currentUser.getName().equals(pUser.getName())) {
                    try {
                        mUserRepository.updateUserName(userid, pUser.getName());
                    } catch (UserNotFoundException e) {
                        Log.e(TAG, "Error", e);
                    }
                }
            }
        } else {
            // Couldnt find it in the cache, lets do our long lookup for users.
            if (mUserRepository.hasUser(userid)) {
                if( pUser.getFacebookId() != 0 ) {
                    mUserRepository.updateUserFacebookInfo(userid, pUser.getFacebookId(), pUser.getFacebookInviteFeed(), pUser.getFacebookShareFeed());
                } else {
                    try {
                        mUserRepository.updateUserName(userid, pUser.getName());
                    } catch (UserNotFoundException e) {
                        Log.e(TAG, "Error", e);
                    }
                }
            } else {
                mUserRepository.createUser(pUser, false);
            }
        }
    }

    @Override
    public boolean hasUser() {
        // Answers from local storage, whereas getUser() and getUserId() ask the repository, so the
        // two sources are expected to agree.
        return localStorage.hasUser();
    }

    public Observable<User> getCurrentUser() {
        // defer() postpones the lookup until each subscription, so every subscriber sees the
        // current user at that moment. When no user is stored, the Observable completes without
        // emitting anything and without an error.
        return Observable.defer(this::getCurrentUserOrEmpty);
    }

    /**
     * Swallows UserNotFoundException and turns it into an empty Observable, so getCurrentUser()
     * never signals a missing user as an error.
     */
    private Observable getCurrentUserOrEmpty() {
        try {
            User user = getUser();
            return Observable.just(user);
        } catch (UserNotFoundException e) {

        }
        return Observable.empty();
    }

    @Override
    public User getUser() throws UserNotFoundException {
        return mUserRepository.getUser();
    }

    @Override
    public User getUserAndProfile() throws UserNotFoundException {
        return getUserAndProfile(getUserId());
    }

    @Override
    public boolean hasLoggedInUser() {
        long loggedInUserId = UserCenter.UNDEFINED_USER_ID;
        try {
            loggedInUserId = getUserId();
        } catch (UserNotFoundException e) { }
        return loggedInUserId != UserCenter.UNDEFINED_USER_ID;
    }

    /**
     * Non-throwing form of getUserId() for callers that prefer the -1 sentinel over catching
     * UserNotFoundException.
     */
    public long getCurrentUserId() {
        try {
            return getUserId();
        } catch (UserNotFoundException e) { }
        return UserCenter.UNDEFINED_USER_ID;
    }

    @Override
    public long getUserId() throws UserNotFoundException {
        return mUserRepository.getUserId();
    }

    @Override
    public boolean hasUser(long pUserId) {
        return mUserRepository.hasUser(pUserId);
    }

    @Override
    public User getUser(long pUserId) throws UserNotFoundException {
        return mUserRepository.getUser(pUserId);
    }

    @Override
    public Observable<User> fetchUser(long pUserId) {
        return mUserRepository.fetchUserObservable(pUserId).doOnNext((user) -> cacheUserIfMissing(pUserId, user));
    }


    @WorkerThread
    private void cacheUserIfMissing(long pUserId, User user) {
        try {
            localStorage.getUser(pUserId); // checks if user is already cached

        } catch (UserNotFoundException e) { // only cache if the user was not already cached

            try {
                localStorage.createUser(user, user.getUserId() == getUserId());
            } catch (UserNotFoundException unfe) {
                exceptionLogger.caughtException(unfe);
            }
        }
    }

    /**
     * Mutates and returns the stored user. The profile is looked up by the Meldelix account id as a
     * string. Without an account id it is set to null, so an earlier profile is not kept.
     */
    @Override
    public User getUserAndProfile(long pUserId) throws UserNotFoundException {
        User lUser = getUser(pUserId);
        if (lUser.hasMeldelixAccountId()) {
            String lMeldelixAccountId = String.valueOf(lUser.getMeldelixAccountId());
            lUser.setProfile(ProfilesController.getInstance().getProfile(lMeldelixAccountId));
        } else {
            lUser.setProfile(null);
        }
        return lUser;
    }

    @Override
    public Map<String, String> getUserData() throws UserNotFoundException {
        // Returns the stored user's extended-data map as held by the User object, which may be
        // null.
        return getUser().getExtendedData();
    }

    public boolean isUserDataObjectFetched(@NonNull String objectName) {
        // True only when the map is non-empty and the named entry is non-empty. For example, {"x":
        // ""} gives false for "x", and a missing user also gives false.
        boolean result = false;
        try {
            Map<String, String> userData = getUserData();
            if (!MapUtils.isEmpty(userData) && !TextUtils.isEmpty(userData.get(objectName))) {
                result = true;
            }
        } catch (UserNotFoundException e) {
            // User not found, do nothing
            return result;
        }
        return result;
    }

    public boolean isCurrentUserRecentlyCreated() {
        // Returns false when no user is stored, so a missing account is never reported as a newly
        // created one.
        try {
            User user = getUser();
            return user.isUserRecentlyCreated();
        } catch (UserNotFoundException e) {
            // obviously a fresh user doesn't exist, thus let's return false
        }
        return false;
    }

    @Override
    public void getCurrentUserData(@Nullable final AppModelCallback<UserData> appModelCallback) {
        // Both convenience overloads take the badge choice from the subclass through
        // shouldFetchBadgeData().
        getCurrentUserData(shouldFetchBadgeData(), appModelCallback);
    }

    public void getCurrentUserData() {
        getCurrentUserData(shouldFetchBadgeData(), null);
    }

    protected abstract boolean shouldFetchBadgeData();


    /**
     * Fetches the current user's data and stores it locally.
     */
    protected void getCurrentUserData(final boolean shouldFetchBadgeData, @Nullable final AppModelCallback<UserData> appModelCallback) {
        // With no local user no request is made. The error is posted to the main thread instead.
        if (!hasUser()) {
            notifyNoCurrentUser(appModelCallback);

        } else {
            SimpleRemoteServiceCallback<UserData, UserData> serviceCallback = new SimpleRemoteServiceCallback<UserData, UserData>(application, appModelCallback) {
                // Left empty because the caller is completed inside the background task in
                // onPostExecute(). That completion runs on the AsyncTask worker thread, after the
                // local write and the USER_DATA_FETCH_COMPLETED event.
                @Override
                public void onComplete(int transactionId, UserData pUserData) {
                }

                @Override
                public void onPostExecute(final int transactionId, final UserData pUserData) {
                    // The local write goes to AsyncTask's default executor, off the thread that
                    // delivered the response, because updateUserData() is a worker-thread method.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                updateUserData(pUserData);
                            } catch (UserNotFoundException e) {
                                Log.e(TAG, "Error", e);
                                notifyNoCurrentUser(appModelCallback);
                            }
                            eventBus.dispatchEvent(new Event(Event.Type.USER_DATA_FETCH_COMPLETED));
                            if (appModelCallback != null) {
                                appModelCallback.onComplete(pUserData);
                            }
                        }
                    });
                }
            };
            userDataManager.getUserData(shouldFetchBadgeData, serviceCallback);
        }
    }

    @Override
    public String getUserDataObject(@NonNull String objectName) throws UserNotFoundException {
        User user = getUser();
        return user.getExtendedData() == null ? null : user.getExtendedData().get(objectName);
    }

    @Override
    @WorkerThread
    public void setUserDataObject(@NonNull String objectName, @NonNull String objectData) throws UserNotFoundException {
        // Local only, with no server call. It builds a merged copy: for an existing {a: "1"} and a
        // set of b="2", the result is {a: "1", b: "2"}. The repository write happens before the
        // in-memory user is changed, so a throwing write leaves the object untouched.
        Map<String, String> updatedUserData = new HashMap<>();
        User user = mUserRepository.getUser();
        if (user.getExtendedData() != null) {
            updatedUserData.putAll(user.getExtendedData());
        }
        updatedUserData.put(objectName, objectData);
        // -1 leaves the numeric fields as they are
        mUserRepository.updateCurrentUserData(-1L, -1L, -1L, -1L, updatedUserData, null);
        user.setExtendedData(updatedUserData);
    }

    @Override
    public void setUserDataObject(@NonNull String objectName, @NonNull String objectData, @Nullable final AppModelCallback<UserData> appModelCallback, ThreadMode threadMode) throws IllegalArgumentException, UserNotFoundException {
        Map<String, Object> updatedUserData = new HashMap<>();
        updatedUserData.put(objectName, objectData);
        setUserData(updatedUserData, appModelCallback, threadMode);
    }

    @Override
    public void setUserData(final Map<String, Object> pUserData,
                            @Nullable final AppModelCallback<UserData> appModelCallback,
                            ThreadMode threadMode) {
        if (!hasUser()) {
            notifyNoCurrentUser(appModelCallback);
        }
        else {
            SimpleRemoteServiceCallback serviceCallback = new SimpleRemoteServiceCallback<UserData, UserData>(application, appModelCallback) {
                @Override
                public void onComplete(final int pTransactionId, final UserData pResponse) {
                    if (appModelCallback != null) {
                        appModelCallback.onComplete(pResponse);
                    }
                }

                @Override
                public void onPostExecute(final int pTransactionId, final UserData pUserData) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                localStorage.updateCurrentUserData(pUserData.totalXP(), pUserData.level(),
                                        pUserData.coins(), pUserData.extendedData(),
                                        pUserData.recentOpponents());
                            } catch (UserNotFoundException e) {
                                Log.e(TAG, "Error", e);
                                notifyNoCurrentUser(appModelCallback);
                            }
                        }
                    });

                }
            };
            userDataManager.setCurrentUserData(pUserData, serviceCallback);
        }
    }

    @WorkerThread
    public void updateUserData(UserData pUserData) throws UserNotFoundException {
        localStorage.updateCurrentUserData(pUserData.totalXP(), pUserData.level(),
                pUserData.coins(), pUserData.extendedData(),
                pUserData.recentOpponents());
    }

    /**
     * Posts to the main looper even when the missing user is detected synchronously, so callers
     * always receive this error asynchronously. A null callback is skipped.
     */
    private void notifyNoCurrentUser(@Nullable final AppModelCallback<?> appModelCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appModelCallback != null) {
                    appModelCallback.onError(AppModelErrorCode.UnknownServerFailure, "A current user is required");
                }
            }
        });
    }

    @Override
    public User getUserByMeldelixId(long pMeldelixUserId) throws UserNotFoundException {
        return mUserRepository.getUserByMeldelixId(pMeldelixUserId);
    }

    @Override
    public User getFacebookUser(long pFacebookId) throws UserNotFoundException {
        return mUserRepository.getFacebookUser(pFacebookId);
    }

    @Override
    public void getFacebookUser(long pFacebookId, final AppModelCallback<User> pAppModelCallback) {
        SimpleRemoteServiceCallback<List<User>, User> serviceCallback = new SimpleRemoteServiceCallback<List<User>, User>(application, pAppModelCallback) {

            @Override
            public void onPostExecute(final int pTransactionId, final List<User> pResponse) {
            }

            @Override
            public void onComplete(int pTransactionId, List<User> pResponse) {
                if (pResponse.size() == 0) {
                    notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, R.string.error_message_facebook_user_search_id_not_found);
                } else if (appModelCallback != null) {
                    appModelCallback.onComplete(pResponse.get(0));
                }
            }
        };

        ArrayList<Long> facebookIds = new ArrayList<>(1);
        facebookIds.add(pFacebookId);
        mUserRepository.getFacebookUsers(facebookIds, serviceCallback);
    }

    @Override
    public void getFacebookUsers(@Nullable final List<Long> pFacebookIds, @Nullable final AppModelCallback<List<User>> appModelCallback, final boolean createOpponentUser) {
        if (ListUtils.isEmpty(pFacebookIds)) {
            Log.w(UserCenter.TAG, "pFacebookIds is empty, not executing network call");
            if(appModelCallback != null){
                appModelCallback.onError(AppModelErrorCode.ValidationError, "pFacebookIds is empty, not executing network call");
            }
            return;
        }

        SimpleRemoteServiceCallback<List<User>, List<User>> serviceCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(application, appModelCallback) {
            @Override
            public void onPostExecute(final int pTransactionId, final List<User> pResponse) {
                UIUtils.runOnBackgroundThread(() -> {
                    processUsers(pResponse, createOpponentUser);
                });
            }

            @WorkerThread
            private void processUsers(List<User> responses, boolean createOpponentUser ){
                FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();
                for(User eachUser : responses){
                    if (createOpponentUser) {
                        saveOpponentUser(eachUser);
                    } else {
                        createOrUpdateFacebookInfoOpponentUser(eachUser);
                    }

                    // Update the name.
                    if(currentFacebookUser != null) {
                        // If the signed-in Facebook user lists this user among app friends, the
                        // stored Facebook name is overwritten with that friend's display name,
                        // which replaces whatever the server sent.
                        FacebookFriend facebookFriend = currentFacebookUser.getFacebookAppFriendById(eachUser.getFacebookId());
                        if (facebookFriend != null) {
                            String returnedName = facebookFriend.getDisplayName();
                            mUserRepository.updateUserFacebookName(eachUser.getUserId(), returnedName);
                        }
                    }
                }
            }

            @Override
            public void onComplete(final int pTransactionId, final List<User> pResponse) {
                // Receives the same list that processUsers() handles on another thread. No
                // ordering between this completion and the local writes is enforced here.
                appModelCallback.onComplete(pResponse);
            }
        };

        mUserRepository.getFacebookUsers(pFacebookIds, serviceCallback);
    }

    @Override
    public void registerUser(String pUserEmail, String pPassword, String pExtra1, @Nullable final AppModelCallback<User> appModelCallback, boolean shouldSignOutExistingUser) throws IllegalStateException {
        registerUser(pUserEmail, pPassword, CurrentDevice.getDeviceIdCompat(application), pExtra1, appModelCallback, shouldSignOutExistingUser);
    }

    @Override
    public void registerUser(final String pUserEmail, final String pPassword, final String pDeviceId, final String pExtra1, @Nullable final AppModelCallback<User> appModelCallback, boolean shouldSignOutExistingUser) throws IllegalStateException {
        IRemoteServiceCallback<User> lRegisterRemoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(application, appModelCallback) {
            @Override
            public void onComplete(final int pTransactionId, final User pUser) {
                appModelCallback.onComplete(pUser);
            }

            @Override
            public void onPostExecute(final int pTransactionId, final User pUser) {
                // The user is stored as current before the cookie jar and event change, so
                // USER_LOGGED_IN listeners can already read it through getUser().
                mUserRepository.createUser(pUser, true);
                applyServerProperties(pUser);
                WFCookieJar.setAuthenticatedUser(pUser);
                eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
            }

            @Override
            public void onError(final int pTransactionId, final RemoteServiceErrorCode pErrorCode, final String pMessage) {
                switch (pErrorCode) {
                    case EmailAlreadyExists:
                        notifyCallbackOnError(AppModelErrorCode.UserEmailAlreadyExists, R.string.error_message_user_create_email_taken);
                        break;

                    case UsernameAlreadyExists:
                        notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_create_username_taken);
                        break;

                    case UsernameTooLong:
                        notifyCallbackOnError(AppModelErrorCode.UsernameTooLong, R.string.error_message_user_create_username_too_long);
                        break;

                    case IncorrectPassword:
                        notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_create_password_incorrect);
                        break;

                    case PasswordNotSet:
                        notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;

                    default:
                        super.onError(pTransactionId, pErrorCode, pMessage);
                        break;
                }
            }
        };

        // hasNonTempUser() also clears the current id when the stored user is temporary, so a
        // temporary user registers straight away. A real user is logged out first only when
        // shouldSignOutExistingUser is true. Otherwise IllegalStateException reaches the caller
        // synchronously.
        if (this.hasNonTempUser()) {
            if(shouldSignOutExistingUser) {
                // Records that registration was attempted over an existing account. The exception
                // is only reported, not thrown.
                exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode pErrorCode, String pMessage) {
                        throwAlreadyLoggedIn();
                    }

                    @Override
                    public void onComplete(Void pResponse) {
                        // Registration starts only from the logout completion, so the old account
                        // is cleared locally before the new one is created.
                        mUserRepository.registerUser(pUserEmail, pPassword, pDeviceId, null, pExtra1, lRegisterRemoteServiceCallback);
                    }
                });
            } else {
                throwAlreadyLoggedIn();
            }
        } else {
            mUserRepository.registerUser(pUserEmail, pPassword, pDeviceId, null, pExtra1, lRegisterRemoteServiceCallback);
        }
    }

    @Override
    public void loginUser(final String pEmail, @Nullable final AppModelCallback<User> appModelCallback, boolean logoutExisting) throws IllegalStateException {
        loginUser(pEmail, CurrentDevice.getDeviceIdCompat(application), appModelCallback, logoutExisting);
    }

    @Override
    public void loginUser(final String pEmail, String pDeviceId, @Nullable final AppModelCallback<User> appModelCallback, boolean logoutExisting) {
        final String deviceId = pDeviceId;
        final IRemoteServiceCallback<User> remoteCallback = new SimpleRemoteServiceCallback<User, User>(application, appModelCallback) {
            // Set in onPostExecute() and read in onComplete(), so it relies on both running for
            // the same response in that order. When it is true the user is not stored, no event
            // fires and the caller gets FacebookMismatch.
            private boolean facebookMismatch = false;

            @Override
            public void onComplete(final int pTransactionId, final User pUser) {
                if (facebookMismatch) {
                    appModelCallback.onError(AppModelErrorCode.FacebookMismatch, context.getString(R.string.error_message_facebook_attach_failed_mismatch));
                }
                else {
                    appModelCallback.onComplete(pUser);
                }
            }

            @Override
            public void onPostExecute(final int pTransactionId, final User pUser) {
                // A conflict needs an attached Facebook session with a known current Facebook
                // user, plus a nonzero Facebook id on the server user that differs from it. A
                // server user with Facebook id 0 is always finalized.
                if (facebookManager.isFacebookAttached()) {
                    FacebookUser facebookUser = facebookManager.getCurrentFacebookUser();

                    if (facebookUser != null && pUser.getFacebookId() != 0 && pUser.getFacebookId() != facebookUser.getId()) {
                        facebookMismatch = true;
                    }
                    else {
                        finalizeLogin(pUser, null, true);
                    }
                }
                else {
                    finalizeLogin(pUser, null, true);
                }
            }

            @Override
            public void onError(final int pTransactionId, final RemoteServiceErrorCode pErrorCode, final String pMessage) {
                switch (pErrorCode) {

                    case UsernameAlreadyExists:
                        notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
                        break;

                    case IncorrectPassword:
                        notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
                        break;

                    case PasswordNotSet:
                        notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                        break;

                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                        break;

                    case UnactivatedAccount:
                        notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
                        break;

                    case GDPRAccountSuspended:
                        // The GDPR repository is told about the suspension first. The caller then
                        // receives the server's own message rather than a localized string.
                        gdprRepository.onGdprError(pMessage);
                        notifyCallbackOnError(AppModelErrorCode.GDPRAccountSuspended, pMessage);
                        break;

                    default:
                        super.onError(pTransactionId, pErrorCode, pMessage);
                        break;
                }
            }
        };

        try {
            User lCurrentUser = getUser();
            if (lCurrentUser.getEmailAddress().equalsIgnoreCase(pEmail)) {
                // Posted to the main looper so this shortcut reaches the caller asynchronously,
                // the same way a network result would.
                new Handler(Looper.getMainLooper()).post(() -> dispatchUserCallback(appModelCallback, lCurrentUser));
                return;
            }
            else if (isTempUser(lCurrentUser)) {  // A temp user gets its id cleared, then logs in.
                // Only resets the native user id and the cookie jar's user. The stored temporary
                // record is not removed by this call.
                clearCurrentUserId();
                sessionManager.login(pEmail, deviceId, remoteCallback);
                return;
            }
            else if (logoutExisting) {
                // Reported, not thrown, to note a login over a different existing account before
                // the logout starts.
                exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onComplete(Void voidOut) {
                        sessionManager.login(pEmail, deviceId, remoteCallback);
                    }

                    @Override
                    public void onError(AppModelErrorCode out, String output) {
                        throwAlreadyLoggedIn();
                    }
                });
                return;
            }
            else  { // If we do have a user, and we are logged in can't allow someone else to try to "login"
                throwAlreadyLoggedIn();
                return;
            }

        } catch (UserNotFoundException e) {
            // If we don't have a user, then we are logging in for the first time from scratch.
        }

        // Reached only when getUser() threw, meaning no user is stored at all.
        sessionManager.login(pEmail, deviceId, remoteCallback);
    }

    private static void dispatchUserCallback(@Nullable AppModelCallback<User> appModelCallback, User user){
        // Calls onComplete() directly. The caller in this class invokes it from a runnable posted
        // to the main looper.
        appModelCallback.onComplete(user);
    }

    @Override
    public void loginFacebookUser(String pAccessToken, @Nullable final AppModelCallback<User> appModelCallback) {
        // Facebook login. A failure here also logs out of Facebook, whichever way the
        // account-merge feature is set.
        loginOrAttachFacebook(pAccessToken, appModelCallback, FacebookLoginType.Login);
    }

    @Override
    public void attachFacebookUser(String pAccessToken, @Nullable final AppModelCallback<User> appModelCallback) {
        // Attaches Facebook to the current account. Whether a failure also logs out of Facebook
        // depends on the account-merge feature.
        loginOrAttachFacebook(pAccessToken, appModelCallback, FacebookLoginType.Attach);
    }

    public boolean isTempUser(User user){
        // Decided by the local user id alone. The server id is not consulted.
        long userId=user.getUserId();
        return userId == TEMP_USER_ID;
    }

    public boolean isCurrentUserTempUser(){
        // Returns false when no user is stored, so a missing user is not reported as temporary.
        try {
            return isTempUser(getUser());
        } catch (UserNotFoundException e) {
        }
        return false;
    }

    private void loginOrAttachFacebook(final String pAccessToken, @Nullable final AppModelCallback<User> appModelCallback, final FacebookLoginType pLoginType) {
        final boolean logoutFacebook;
        // With "account-merge" active only Login failures sign out of Facebook. Without it, Attach
        // failures do too. Refresh never does.
        if (featureManager.isActive("account-merge")) {
            logoutFacebook = (pLoginType == FacebookLoginType.Login);
        } else {
            logoutFacebook = (pLoginType == FacebookLoginType.Login || pLoginType == FacebookLoginType.Attach);
        }

        // Shared by every branch below. onPostExecute() stores the account, onComplete() loads
        // friends and finishes the flow, and onError() reports FacebookAttachFailed.
        final SimpleRemoteServiceCallback<User, User> remoteCallback = new SimpleRemoteServiceCallback<User, User>(application, appModelCallback) {
            @Override
            public void onComplete(final int pTransactionId, final User pUser) {
                // Without a valid Facebook session the flow ends with FacebookUserNotFound.
                // Otherwise friends' accounts are fetched with createOpponentUser false, and the
                // attach succeeds whether or not that fetch fails. Only Login adds USER_LOGGED_IN.
                if (facebookManager.isSessionValid()) {
                    getFacebookUsers(facebookManager.getCurrentFacebookUser().getAppFriendIds(), new AppModelCallback<List<User>>() {
                        @Override
                        public void onError(AppModelErrorCode pErrorCode, String pMessage) {
                            try {
                                User lCurrentUser = getUser();
                                // A failed friend load is only tracked. The user still gets marked
                                // as Facebook-attached and completed, and the message carries the
                                // user id or -1.
                                trackManager.logEvent("FB_FRIEND_LOAD_ERROR:  Could not download facebook friends for "
                                        + (lCurrentUser != null ? lCurrentUser.getUserId() : UNDEFINED_USER_ID)
                                        + ".  Error: (" + pErrorCode + ") - " + pMessage + ".");
                                facebookManager.setFacebookAttached(true);
                                appModelCallback.onComplete(lCurrentUser);
                                if (pLoginType == FacebookLoginType.Login) {
                                    eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                                }
                            } catch (UserNotFoundException e) {
                                logoutAndNotifyFailure();
                            }
                        }

                        @Override
                        public void onComplete(List<User> pResponse) {
                            try {
                                User lCurrentUser = getUser();
                                facebookManager.setFacebookAttached(true);
                                appModelCallback.onComplete(lCurrentUser);
                                if (pLoginType == FacebookLoginType.Login) {
                                    eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
                                }
                            } catch (UserNotFoundException e) {
                                logoutAndNotifyFailure();
                            }
                        }

                        // The user is gone locally, so log out everywhere and report the failure.
                        private void logoutAndNotifyFailure() {
                            // Clears the repository, local storage and cookie jar, but unlike
                            // logout() it leaves the ZLiveSSO token and ZLMCManager untouched.
                            mUserRepository.logoutCurrentUser();
                            localStorage.logoutCurrentUser();
                            WFCookieJar.setAuthenticatedUser(null);

                            final String errorMessage = application.getString(R.string.error_message_facebook_attach_failed_unknown_error);

                            if (logoutFacebook) {
                                logoutFacebookUser(new AppModelCallback<Void>() {
                                    @Override
                                    public void onComplete(Void voidOut) {
                                        notifyFailureCallback();
                                    }

                                    @Override
                                    public void onError(AppModelErrorCode out, String message) {
                                        notifyFailureCallback();
                                    }

                                    private void notifyFailureCallback() {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                appModelCallback.onError(AppModelErrorCode.FacebookAttachFailed, errorMessage);
                                            }
                                        });
                                    }
                                });
                            }
                            else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        appModelCallback.onError(AppModelErrorCode.FacebookAttachFailed, errorMessage);
                                    }
                                });
                            }
                        }
                    }, false);
                    return;
                }
                notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, R.string.error_message_facebook_attach_failed_unknown_error);
            }

            @Override
            public void onPostExecute(final int pTransactionId, final User pUser) {
                FacebookUser facebookUser = facebookManager.getCurrentFacebookUser();

                // Update the user repository; the user created will be the current user.
                if(mUserRepository.hasUser(pUser.getUserId())) {
                    try {
                        mUserRepository.updateCurrentUserFromSync(pUser);
                    }catch (UserNotFoundException e) {
                        // should never happen here
                    }
                } else {
                    // Runs before createUser() so the stored record already holds the encoded
                    // authentication.
                    pUser.setEncodedAuthentication(pUser.getEmailAddress(), CurrentDevice.getDeviceIdCompat(application));
                    mUserRepository.createUser(pUser, true);
                    mUserRepository.updateUserFacebookInfo(pUser.getUserId(), facebookUser.getId(),
                            pUser.getFacebookInviteFeed(),
                            pUser.getFacebookShareFeed());
                }
                applyServerProperties(pUser);

                // The stored Facebook name becomes the Facebook display name, replacing any server
                // value.
                if (facebookUser != null) {
                    mUserRepository.updateUserFacebookName(pUser.getUserId(), facebookUser.getDisplayName());
                }

                try {
                    // Starts an asynchronous fetch with no callback. The cookie jar is set right
                    // away from the user stored above, not from the fetched data.
                    getCurrentUserData();
                    User userDataUpdateUser = getUser();
                    WFCookieJar.setAuthenticatedUser(userDataUpdateUser);
                } catch (UserNotFoundException e) {
                    // Should never get here
                }
            }

            @Override
            public void onError(final int pTransactionId, final RemoteServiceErrorCode pErrorCode, final String pMessage) {
                // Every server error is reported as FacebookAttachFailed with the same generic
                // message. The original code and message are not passed on.
                final String errorMessage = application.getString(R.string.error_message_facebook_attach_failed_unknown_error);

                if (logoutFacebook) {
                    logoutFacebookUser(new AppModelCallback<Void>() {
                        @Override
                        public void onComplete(Void voidOut) {
                            notifyFailureCallback();
                        }

                        @Override
                        public void onError(AppModelErrorCode out, String message) {
                            notifyFailureCallback();
                        }

                        private void notifyFailureCallback() {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    appModelCallback.onError(AppModelErrorCode.FacebookAttachFailed, errorMessage);
                                }
                            });
                        }
                    });
                }
                else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            appModelCallback.onError(AppModelErrorCode.FacebookAttachFailed, errorMessage);
                        }
                    });
                }
            }
        };

        // With no signed-in Facebook user nothing is looked up on the server, and the caller gets
        // FacebookUserNotFound on the main thread.
        final FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();

        if (currentFacebookUser == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    appModelCallback.onError(AppModelErrorCode.FacebookUserNotFound, application.getString(R.string.error_message_facebook_attach_failed_unknown_error));
                }
            });
        }
        else {
            // Looks up whether a user already exists for this Facebook id; only the first match is used.
            UserCenter.this.getFacebookUser(currentFacebookUser.getId(), new AppModelCallback<User>() {
                @Override
                public void onComplete(final User pFacebookUser) {
                    // A null result is sent through this callback's own onError(), so it takes the
                    // same not-found branch as an empty server response.
                    if (pFacebookUser == null) {
                        onError(AppModelErrorCode.FacebookUserNotFound, application.getString(R.string.error_message_user_not_found));
                    }
                    else {
                        switch (pLoginType) {
                            case Attach:
                            case Refresh:
                                try {
                                    User lCurrentUser = getUser();
                                    // When the Facebook account already belongs to the current
                                    // server account, remoteCallback.onComplete() is called
                                    // directly with transaction id 0. This skips onPostExecute(),
                                    // so nothing is stored and only the friends load and attached
                                    // flag follow.
                                    if (pFacebookUser.serverId() == lCurrentUser.serverId()) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                remoteCallback.onComplete(0, pFacebookUser);
                                            }
                                        });
                                    } else if (lCurrentUser.getFacebookId() > 0) {
                                        final String errorMessage = application.getString(R.string.error_message_facebook_attach_failed_mismatch);

                                        if (logoutFacebook) {
                                            logoutFacebookUser(new AppModelCallback<Void>() {
                                                @Override
                                                public void onComplete(Void voidOut) {
                                                    notifyFailureCallback();
                                                }

                                                @Override
                                                public void onError(AppModelErrorCode out, String message) {
                                                    notifyFailureCallback();
                                                }

                                                private void notifyFailureCallback() {
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            appModelCallback.onError(AppModelErrorCode.FacebookMismatch, errorMessage);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                        else {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    appModelCallback.onError(AppModelErrorCode.FacebookMismatch, errorMessage);
                                                }
                                            });
                                        }
                                    }
                                    else {
                                        // Reached when the current user has no Facebook link but
                                        // the Facebook account belongs to another server user,
                                        // which gives FacebookAlreadyAttached.
                                        final String errorMessage = application.getString(R.string.error_message_facebook_attach_failed_already_attached);

                                        if (logoutFacebook) {
                                            logoutFacebookUser(new AppModelCallback<Void>() {
                                                @Override
                                                public void onComplete(Void voidOut) {
                                                    notifyFailureCallback();
                                                }

                                                @Override
                                                public void onError(AppModelErrorCode out, String message) {
                                                    notifyFailureCallback();
                                                }

                                                private void notifyFailureCallback() {
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            appModelCallback.onError(AppModelErrorCode.FacebookAlreadyAttached, errorMessage);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                        else {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    appModelCallback.onError(AppModelErrorCode.FacebookAlreadyAttached, errorMessage);
                                                }
                                            });
                                        }

                                    }
                                } catch (UserNotFoundException e) {
                                    // Attach and Refresh need a local current user. Without one
                                    // the caller gets UserNotFound, after a Facebook logout when
                                    // logoutFacebook is set.
                                    final String errorMessage = application.getString(R.string.error_message_user_not_found);

                                    if (logoutFacebook) {
                                        logoutFacebookUser(new AppModelCallback<Void>() {
                                            @Override
                                            public void onComplete(Void voidOut) {
                                                notifyFailureCallback();
                                            }

                                            @Override
                                            public void onError(AppModelErrorCode out, String message) {
                                                notifyFailureCallback();
                                            }

                                            private void notifyFailureCallback() {
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        appModelCallback.onError(AppModelErrorCode.UserNotFound, errorMessage);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                    else {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                appModelCallback.onError(AppModelErrorCode.UserNotFound, errorMessage);
                                            }
                                        });
                                    }
                                }
                                break;
                            case Login:
                                // Logs into the existing server account tied to this Facebook
                                // account. Success runs through remoteCallback.
                                sessionManager.loginFacebookUser(pAccessToken, remoteCallback);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onError(final AppModelErrorCode pErrorCode, final String pMessage) {
                    // FacebookUserNotFound means no server account is tied to this Facebook id.
                    // Every other lookup error skips to the last branch.
                    if (pErrorCode == AppModelErrorCode.FacebookUserNotFound){
                        try {
                            switch (pLoginType) {
                                case Attach:
                                    User lCurrentUser = getUser();
                                    // A user already linked to some Facebook id cannot be attached
                                    // to an unknown one, so this yields FacebookMismatch.
                                    if (lCurrentUser.getFacebookId() > 0) {
                                        final String errorMessage = application.getString(R.string.error_message_facebook_attach_failed_mismatch);

                                        if (logoutFacebook) {
                                            logoutFacebookUser(new AppModelCallback<Void>() {
                                                @Override
                                                public void onComplete(Void voidOut) {
                                                    notifyFailureCallback();
                                                }

                                                @Override
                                                public void onError(AppModelErrorCode out, String message) {
                                                    notifyFailureCallback();
                                                }

                                                private void notifyFailureCallback() {
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            appModelCallback.onError(AppModelErrorCode.FacebookMismatch, errorMessage);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                        else {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    appModelCallback.onError(AppModelErrorCode.FacebookMismatch, errorMessage);
                                                }
                                            });
                                        }
                                    }
                                    else {
                                        // The current user has no Facebook link, so the server
                                        // attaches it. The response is stored and finished through
                                        // remoteCallback.
                                        mUserRepository.attachFacebookUser(pAccessToken, remoteCallback);
                                    }
                                    break;
                                case Login:
                                    // No account yet exists for this Facebook id. The session
                                    // login is left to the server, and its result runs through
                                    // remoteCallback.
                                    sessionManager.loginFacebookUser(pAccessToken, remoteCallback);
                                    break;
                                default:
                                    // Covers Refresh, which has no attach or login path when the
                                    // Facebook account is unknown to the server.
                                    final String errorMessage = application.getString(R.string.error_message_facebook_attach_failed_unknown_error);

                                    if (logoutFacebook) {
                                        logoutFacebookUser(new AppModelCallback<Void>() {
                                            @Override
                                            public void onComplete(Void voidOut) {
                                                notifyFailureCallback();
                                            }

                                            @Override
                                            public void onError(AppModelErrorCode out, String message) {
                                                notifyFailureCallback();
                                            }

                                            private void notifyFailureCallback() {
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        appModelCallback.onError(AppModelErrorCode.FacebookAttachFailed, errorMessage);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                    else {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                appModelCallback.onError(AppModelErrorCode.FacebookAttachFailed, errorMessage);
                                            }
                                        });
                                    }
                                    break;
                            }
                        } catch (UserNotFoundException e) {
                            final String errorMessage = application.getString(R.string.error_message_user_not_found);

                            if (logoutFacebook) {
                                logoutFacebookUser(new AppModelCallback<Void>() {
                                    @Override
                                    public void onComplete(Void voidOut) {
                                        notifyFailureCallback();
                                    }

                                    @Override
                                    public void onError(AppModelErrorCode out, String message) {
                                        notifyFailureCallback();
                                    }

                                    private void notifyFailureCallback() {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                appModelCallback.onError(AppModelErrorCode.UserNotFound, errorMessage);
                                            }
                                        });
                                    }
                                });
                            }
                            else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        appModelCallback.onError(AppModelErrorCode.UserNotFound, errorMessage);
                                    }
                                });
                            }
                        }
                    }
                    else {
                        // Any other lookup error is passed through with its original code and
                        // message, after an optional Facebook logout.
                        if (logoutFacebook) {
                            logoutFacebookUser(new AppModelCallback<Void>() {
                                @Override
                                public void onComplete(Void voidOut) {
                                    notifyFailureCallback();
                                }

                                @Override
                                public void onError(AppModelErrorCode out, String message) {
                                    notifyFailureCallback();
                                }

                                private void notifyFailureCallback() {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            appModelCallback.onError(pErrorCode, pMessage);
                                        }
                                    });
                                }
                            });
                        }
                        else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    appModelCallback.onError(pErrorCode, pMessage);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Override
    public void logoutFacebookUser(@Nullable final AppModelCallback<Void> appModelCallback)
    {
        if(facebookManager.isSessionValid()) {
            facebookManager.logout(application, new FacebookListener() {
                private void notifyComplete() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            appModelCallback.onComplete(null);
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    notifyComplete();
                }

                @Override
                public void onFailure() {
                    notifyComplete();
                }
            });
        }
        else{
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    appModelCallback.onComplete(null);
                }
            });
        }
    }

    @Override
    public void logout(@Nullable final AppModelCallback<Void> appModelCallback) {
        if (!hasUser()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    appModelCallback.onComplete(null);
                }
            });
        } else {
            mUserRepository.logoutCurrentUser();
            localStorage.logoutCurrentUser();
            WFCookieJar.setAuthenticatedUser(null);
            ssoManager.forgetNetworkToken();
            logoutFacebookUser(appModelCallback);
            zlmcManager.logout();
        }
    }

    @Override
    public void loginZLiveSSOUser(String pToken, @Nullable final AppModelCallback<User> appModelCallback, boolean shouldSignOutExistingUser) {
         final IRemoteServiceCallback<User> lLoginRemoteServiceCallback = new SimpleRemoteServiceCallback<User, User>(application, appModelCallback) {

                @Override
                public void onPostExecute(final int pTransactionId, final User pUser) {
                    finalizeLogin(pUser, new Date(), true);
                }

                @Override
                public void onComplete(final int pTransactionId, final User pUser) {
                    if (appModelCallback != null) {
                        appModelCallback.onComplete(pUser);
                    }
                }

                @Override
                public void onError(final int pTransactionId, final RemoteServiceErrorCode pErrorCode, final String pMessage) {
                    switch (pErrorCode) {
                        case LoginFailed:
                            notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
                            break;

                        default:
                            super.onError(pTransactionId, pErrorCode, pMessage);
                            break;
                    }
                }
            };

        // hasNonTempUser() clears a temporary user's id as a side effect. So a temporary user goes
        // straight to the token login, while a real user is logged out first or causes
        // IllegalStateException.
        if (this.hasNonTempUser()) {
            exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_SSO"));

            if (shouldSignOutExistingUser) {
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode pErrorCode, String pMessage) {
                        throwAlreadyLoggedIn();
                    }

                    @Override
                    public void onComplete(Void pResponse) {
                        sessionManager.loginZLiveSSOUser(pToken, lLoginRemoteServiceCallback);
                    }
                });
            } else {
                throwAlreadyLoggedIn();
            }
        }
        else {
            sessionManager.loginZLiveSSOUser(pToken, lLoginRemoteServiceCallback);
        }
    }

    @Override
    public String getDeviceZLiveSSOToken() {
        try {
            return ssoManager.getNetworkToken();
        } catch (SecurityException e) {
            exceptionLogger.caughtException(new SecurityException("SecurityException thrown trying to get SSO token", e));
            return null;
        }
    }

    @Override
    public void updateZLiveSSOToken(boolean pForceUpdate) {
        if(pForceUpdate) {
            ssoManager.updateZLiveSSOToken(application);
        } else {
            ssoManager.updateZLiveSSOTokenSmartly(application);
        }
    }

    @WorkerThread
    public void finalizeLogin (User pUser, Date pDate, boolean pUpdateData) {
        WFCookieJar.setAuthenticatedUser(pUser);
        applyServerProperties(pUser);
        mUserRepository.createUser(pUser, true);
        if(pUpdateData) {
            // A null argument selects the single-argument overload, so the badge choice comes from
            // shouldFetchBadgeData() and nobody is called back.
            getCurrentUserData(null);
        }
        eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
    }

    @Override
    public void getRecentFromDeviceId(@Nullable final AppModelCallback<RecentFromDeviceId> appModelCallback) {
        SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId> serviceCallback = new SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>(application, appModelCallback) {
            @Override
            public void onComplete(final int pTransactionId, final RecentFromDeviceId pResponse) {
                appModelCallback.onComplete(pResponse);
            }

            @Override
            public void onPostExecute(final int pTransactionId, final RecentFromDeviceId pResponse) {
            }
        };

        String deviceId = CurrentDevice.getDeviceIdCompat(application);
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("unknown"))
            authRepository.getRecentFromDeviceId(deviceId, serviceCallback);
        else
            appModelCallback.onError(AppModelErrorCode.InvalidDeviceId, application.getString(R.string.error_message_invalid_device_id));
    }

    @Override
    public void sendResetPasswordEmail(String pEmail, @Nullable final AppModelCallback<Void> appModelCallback) {
        SimpleRemoteServiceCallback<Void, Void> serviceCallback = new SimpleRemoteServiceCallback<Void, Void>(application, appModelCallback) {
            @Override
            public void onComplete(final int pTransactionId, final Void ignored) {
                appModelCallback.onComplete(null);
            }

            @Override
            public void onError(final int pTransactionId, final RemoteServiceErrorCode pErrorCode, final String pMessage) {
                switch(pErrorCode) {
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;

                    default:
                        super.onError(pTransactionId, pErrorCode, pMessage);
                        break;
                }
            }

            @Override
            public void onPostExecute(final int pTransactionId, final Void ignored) {
            }
        };

        authRepository.sendResetPasswordEmail(pEmail, serviceCallback);
    }

    @Override
    public void getFBTokenFromServer(@Nullable final AppModelCallback<String> appModelCallback) {
        SimpleRemoteServiceCallback<String, String> serviceCallback = new SimpleRemoteServiceCallback<String, String>(application, appModelCallback) {
            @Override
            public void onComplete(final int pTransactionId, final String pFBToken) {
                appModelCallback.onComplete(pFBToken);
            }
            @Override
            public void onError(final int pTransactionId, final RemoteServiceErrorCode pErrorCode, final String pMessage) {
                switch(pErrorCode) {
                    case UserNotFound:
                        notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
                        break;
                    default:
                        super.onError(pTransactionId, pErrorCode, pMessage);
                        break;
                }
            }
            @Override
            public void onPostExecute(final int pTransactionId, final String ignored) {
            }
        };
        authRepository.getFBToken(zlmcManager.getCachedAuthToken(), serviceCallback);

    }

    /**
     * Resets the user id held by WFBindings to -1 and clears the cookie jar's user. It neither
     * reads nor changes the stored record.
     */
    private static void clearCurrentUserId() {
        WFBindings.updateUserId(-1L);
        WFCookieJar.setAuthenticatedUser(null);
    }

    /**
     * True only when a stored current user has an id other than 1. It is not a pure query: for a
     * temporary user it clears the current id before returning false. A missing user also gives
     * false.
     */
    private boolean hasNonTempUser() {
        boolean hasNonTempUser = true;
        try {
            User currentUser = mUserRepository.getUser();
            if (currentUser.getUserId() == TEMP_USER_ID) {
                hasNonTempUser = false;
                clearCurrentUserId();
            }
        } catch (UserNotFoundException e) {
            hasNonTempUser = false;
        }
        return hasNonTempUser;
    }

    /**
     * Always throws an unchecked IllegalStateException. When called from a logout callback it is
     * thrown on the thread that runs that callback, not to the original caller.
     */
    private static void throwAlreadyLoggedIn() {
        throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
    }


    @Override
    public long getUserSupportedGameVersion(long pUserId) {
        long supportedGameVersion = 0;
        try {
            supportedGameVersion = getUser(pUserId).getSupportedGameVersion();
        } catch (UserNotFoundException e) {

        }
        return supportedGameVersion;
    }

    public void unregisterPurchase(IRemoteServiceCallback<Void> callback) {
        mUserRepository.unregisterPurchase(callback);
    }

    /**
     * Passes straight through to the repository with the caller's transaction id and callback. No
     * local state changes here.
     */
    public void setEnabledLanguages(JSONArray pEnabledLanguages, long pTransactionId, IRemoteServiceCallback<Integer> pCallback) {
        mUserRepository.setEnabledLanguages(pEnabledLanguages, pTransactionId, pCallback);
    }

    public void setDefaultLanguage(String pCountryCode, long pTransactionId, IRemoteServiceCallback<Integer> pCallback) {
        mUserRepository.setDefaultLanguage(pCountryCode, pTransactionId, pCallback);
    }

    @Override
    public String getLocalResourceImageURL(long pUserId) {
        // Always null in this class. Subclasses can override it.
        return null;
    }

    @Override
    public String getLocalUsername(User user) {
        // Always null in this class, whatever user is passed. Subclasses can override it.
        return null;
    }

    @Override
    public abstract UserPreferences getUserPreferences();

    @Override
    public void setLastOnlineTime(LongSparseArray<Long> pLastOnlineTime) {

    }
}

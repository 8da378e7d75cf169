package com.meldelix.wfframework.appmodel.user;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.badge.event.BadgeSyncResultEvent;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import rx.Observable;

/**
 * The UserCenter is responsible for managing all aspects of a user that can be centralized. The following tasks are
 * the responsibility of the user center:
 * - Storing users locally for future retrieval
 * - Retrieving users when they are requested
 * - Managing the logged in user's state
 * - Creating, registering, and logging in the user
 * - Managing the logged in user's coin and XP balances
 */
public abstract class UserCenter extends AppModelCenter implements EventBus.IEventHandler, IUserCenter {
    static final String LOG_TAG = UserCenter.class.getSimpleName();

    private final IFeatureManager mFeatureManager;
    private final ConfigManager mConfigManager;
    final FacebookManager mFacebookManager;
    /** The locally stored users. */
    protected final UserRepository mUserRepository;
    /** The remote service that is used for performing network requests for users. */
    IRemoteService mRemoteService;
    ZTrackManager mZTrackManager;
    final ILocalStorage mLocalStorage;
    final EventBus mEventBus;
    final WFApplication mWfApplication;
    private final ZLiveSSOManager mZLiveSSOManager;
    private final ExceptionLogger mExceptionLogger;

    /**
     * ID of the generated non-credentialed user. checkHasLoggedInUser and loginUser do not count a
     * stored user with this ID as an existing login. They clear its identity from the native
     * bindings and cookies but keep its local data.
     */
    public static final int TEMP_USER_ID = 1;

    /**
     * Creates a new UserCenter.
     * @param pLocalStorage The ILocalStorage object that should be used for storing users locally.
     * @param pRemoteService The IRemoteService object that defines the network calls for performing actions.
     * @param pExceptionLogger The ExceptionLogger object used to log exceptions that occur.
     */
    public UserCenter(ILocalStorage pLocalStorage, UserRepository pRepository, EventBus pEventBus,
                      FacebookManager pFacebookManager, IFeatureManager pFeatureManager,
                      ConfigManager pConfigManager, ExceptionLogger pExceptionLogger, WFApplication pApplication,
                      ZLiveSSOManager pZLiveSSOManager, IRemoteService pRemoteService, ZTrackManager pZTrackManager) {
        mLocalStorage = pLocalStorage;
        mRemoteService = pRemoteService;
        mZTrackManager = pZTrackManager;
        // This hands the center to storage before the fields below are assigned. Anything storage
        // calls back during this call sees mUserRepository, mEventBus and the rest still null.
        mLocalStorage.setUserCenter(this);

        mUserRepository = pRepository;
        mEventBus = pEventBus;
        mFacebookManager = pFacebookManager;
        mFeatureManager = pFeatureManager;
        mConfigManager = pConfigManager;
        mExceptionLogger = pExceptionLogger;
        mWfApplication = pApplication;
        mZLiveSSOManager = pZLiveSSOManager;

        // Reset the extended data update retry counts when the app moves to the background
        mEventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);

        // init() is overridable, so a subclass override runs here before the subclass's own field
        // initializers and constructor body. It is called last so the USER_CENTER_INIT dispatch
        // sees every field of this class set and the APP_BACKGROUNDED registration already in
        // place.
        init();
    }

    /***
     * Check event type of events this handles and treat them accordingly
     * @param pEvent The event to be handled
     */
    @Override // EventBus.IEventHandler
    @CallSuper
    public void onEventDispatched(Event pEvent) {
        // Only APP_BACKGROUNDED is acted on; other event types fall through. Overrides must call
        // super, or the retry counts are never reset.
        switch(pEvent.getEventType()){
            case APP_BACKGROUNDED:
                // reset retry count so that codepath is capable of updating extended data
                User.clearUpdateExtendedDataRetries();
                break;
        }
    }


    /**
     * Gets the password that the server expects for a user without a password, which is the device ID.
     * @param pContext The Context that will be used to retrieve the device ID.
     * @return The device ID of the specified Context.
     */
    static String getDefaultUserPassword(Context pContext) {
        return CurrentDevice.getDeviceIdCompat(pContext);
    }

    /**
     * Stores the specified server properties into the config manager.
     * @param pUser The {@link User} object associated with server properties.
     */
    final void storeServerProperties(@Nullable User pUser) {
        // Each key is copied only when present, so a missing key leaves the previously stored
        // config value in place. The casts need exact types: a poll timer arriving as an Integer,
        // or a date as a String, throws ClassCastException here.
        if (pUser != null && pUser.getServerProperties() != null) {
            Map<String, Object> serverProperties = pUser.getServerProperties();
            Long backgroundPollTimerMillis = (Long) serverProperties.get("BackgroundPollTimer");
            Long shortPollTimerMillis = (Long) serverProperties.get("ShortPollTimer");
            Long longPollTimerMillis = (Long) serverProperties.get("LongPollTimer");
            Date eulaDate = (Date)serverProperties.get("CurrentEulaDate");
            String featuresString = (String)serverProperties.get("features");
            Long notificationTimerMillis = (Long)serverProperties.get("MergeLockedNotificationTimer");

            if (shortPollTimerMillis != null) {
                mConfigManager.setLong("ShortPollTimer", shortPollTimerMillis);
            }
            if (longPollTimerMillis != null) {
                mConfigManager.setLong("LongPollTimer", longPollTimerMillis);
            }
            if (backgroundPollTimerMillis != null) {
                mConfigManager.setLong("BackgroundPollTimer", backgroundPollTimerMillis);
            }
            if (eulaDate != null) {
                // Readers of "CurrentEulaDate" get epoch milliseconds, not a Date.
                mConfigManager.setLong("CurrentEulaDate", eulaDate.getTime());
            }
            if (notificationTimerMillis != null) {
                mConfigManager.setLong("MergeLockedNotificationTimer", notificationTimerMillis);
            }
            // A null features value leaves the committed features untouched, while an empty string
            // clears them. The empty case is handled apart because splitting it on commas yields
            // one empty element. Items are not trimmed: "a,b" commits [a, b], but "a, b" commits
            // [a, " b"].
            if (featuresString != null) {
                if (featuresString.length() == 0) {
                    mFeatureManager.commitFeatures(new ArrayList<String>());
                } else {
                    String[] featuresArray = featuresString.split(",");
                    mFeatureManager.commitFeatures(Arrays.asList(featuresArray));
                }
            }
        }
    }

    @Override
    public void init() {
        mEventBus.dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
    }

    /**
     * Creates or updates the specified user in the local storage. If the user exists it will be updated, otherwise it
     * will be created.
     * @param pUser The user that should be created or updated in local storage.
     */
    @Override
    public void createOrUpdateOpponentUser(User pUser) {
        // Existence is decided by user ID alone. If the user disappears between hasUser and the
        // update, the exception is only logged and nothing is created. New users get false as the
        // second createUser argument, whereas the login paths pass true.
        long userId = pUser.getUserId();

        if (mUserRepository.hasUser(userId)) {
            try {
                mUserRepository.updateOpponentUserFromSync(pUser);
            } catch (UserNotFoundException pException) {
                Log.e(LOG_TAG, "Error", pException);
            }
        }
        else {
            mUserRepository.createUser(pUser, false);
        }
    }

    /**
     * Creates or updates the Facebook info of the specified user in the local storage. If the user has no Facebook ID,
     * only the name is updated. If the user does not exist it will be created.
     * @param pUser The user that should be created or updated in local storage.
     */
    @Override
    public void createOrUpdateFacebookInfoOpponentUser(User pUser) {
        long userId = pUser.getUserId();

        // A Facebook ID of 0 means none, so only the name is synced. With a cached copy, the name
        // is written only when it differs. A user that is stored but not cached has no copy to
        // compare, so its name is written unconditionally.
        User opponentUser = mUserRepository.getCachedUser(userId);

        if (opponentUser != null) {
            if (pUser.getFacebookId() != 0) {
                mUserRepository.updateUserFacebookInfo(userId, pUser.getFacebookId(), pUser.getFacebookInviteFeed(),
                        pUser.getFacebookShareFeed());
            }
            else if (!opponentUser.getName().equals(pUser.getName())) {
                try {
                    mUserRepository.updateUserName(userId, pUser.getName());
                } catch (UserNotFoundException pException) {
                    Log.e(LOG_TAG, "Error", pException);
                }
            }
        }
        else if (mUserRepository.hasUser(userId)) {
            // Update the Facebook info, or the name if there is no Facebook ID
            if (pUser.getFacebookId() != 0) {
                mUserRepository.updateUserFacebookInfo(userId, pUser.getFacebookId(), pUser.getFacebookInviteFeed(),
                        pUser.getFacebookShareFeed());
            }
            else {
                try {
                    mUserRepository.updateUserName(userId, pUser.getName());
                } catch (UserNotFoundException pException) {
                    Log.e(LOG_TAG, "Error", pException);
                }
            }
        }
        else {
            mUserRepository.createUser(pUser, false);
        }
    }

    /**
     * Checks if there is a logged-in user.
     * @return A boolean indicating whether or not there is a logged-in user.
     */
    @Override
    public boolean hasUser() {
        return mLocalStorage.hasUser();
    }

    /**
     * Gets the logged-in user. If none exists, a UserNotFoundException is thrown.
     * @return The User object that is currently logged-in.
     * @throws UserNotFoundException In the event that there is not a logged-in user.
     */
    @Override
    public User getUser() throws UserNotFoundException {
        return mUserRepository.getUser();
    }

    /**
     * Gets the currently logged in user together with its profile.
     * @return The currently logged-in user and their profile
     * @throws UserNotFoundException In the event that there is not a logged-in user.
     */
    @Override
    public User getUserAndProfile() throws UserNotFoundException {
        return getUserAndProfile(getUserId());
    }

    /**
     * Checks to see if there is a logged-in user.
     * @return A boolean indicating whether or not there is a logged in user.
     */
    @Override
    public boolean hasLoggedInUser() {
        // -1 is the sentinel for no user, so a stored ID of -1 also reads as logged out. Unlike
        // checkHasLoggedInUser, this counts the temporary user (TEMP_USER_ID) as logged in.
        long userId;

        try {
            userId = getUserId();
        }
        catch (UserNotFoundException pException) {
            userId = -1;
        }

        return userId != -1;
    }

    /**
     * Gets the ID of the logged-in user. If one does not exist, a UserNotFoundException is thrown.
     * @return The ID of the currently logged-in user.
     * @throws UserNotFoundException In the event that there is not a logged-in user.
     */
    @Override
    public long getUserId() throws UserNotFoundException {
        return mUserRepository.getUserId();
    }

    /**
     * Checks if there is a user with the specified ID.
     * @return A boolean indicating whether or not there is a user with the specified ID.
     */
    @Override
    public boolean hasUser(long userId) {
        return mUserRepository.hasUser(userId);
    }

    /**
     * Gets the user with the specified ID. If none exists, a UserNotFoundException is thrown.
     * @param pUserId The ID of the user being retrieved.
     * @return The {@link User} object being retrieved.
     * @throws UserNotFoundException In the event that there is not a user with the specified ID.
     */
    @Override
    public User getUser(long pUserId) throws UserNotFoundException {
        return mUserRepository.getUser(pUserId);
    }

    /**
     * Returns a local {@link User} if found, otherwise makes an async call to fetch the {@link User}
     * @param pUserId The user ID of the {@link User}
     * @return Observable containing the {@link User}
     */
    public Observable<User> getLocalOrFetchUser(long pUserId) {
        Observable<User> userObservable;
        try {
            // A user found remotely is not written locally by this method, so repeated calls for
            // the same missing ID go to the network each time.
            User localUser = getUser(pUserId);
            userObservable = Observable.just(localUser);
        } catch (UserNotFoundException exception) {
            userObservable = mRemoteService.getUser(pUserId);
        }

        return userObservable;
    }

    /**
     * Gets a user and its profile by their user ID. If none exists, a UserNotFoundException is thrown.
     * @param pUserId The ID of the user being retrieved.
     * @return The {@link User} object being retrieved.
     * @throws UserNotFoundException In the event that there is not a user with the specified ID.
     */
    @Override
    public User getUserAndProfile(long pUserId) throws UserNotFoundException {
        User user = getUser(pUserId);

        //fetch user profile
        if (user.hasMeldelixAccountId()) {
            user.setProfile(ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId())));
        } else {
            user.setProfile(null);
        }

        return user;
    }

    /**
     * Gets the {@link User} extended data for the current {@link User}.
     * @return The extended data map for the user.
     * @throws UserNotFoundException In the event that there is not a user.
     */
    @Override
    public Map<String, String> getUserData() throws UserNotFoundException {
        return getUser().getExtendedData();
    }

    /**
     * Gets the {@link UserData} for the current user.
     * @param pCallback The callback to be notified if the current user fetch fails or completes.
     * @param pThreadMode The thread to execute the remote service call on.
     */
    @Override
    public void getCurrentUserData(@Nullable AppModelCallback<UserData> pCallback, ThreadMode pThreadMode) {
        getCurrentUserData(shouldFetchBadgeData(), pCallback, pThreadMode);
    }

    /**
     * Gets the current user's data from the service and stores it locally, but does not notify any callbacks of the
     * results.
     */
    final void getCurrentUserData() {
        // Fire-and-forget variant: there is no callback, and the request runs on a background
        // thread.
        getCurrentUserData(shouldFetchBadgeData(), null, ThreadMode.BackgroundThread);
    }

    /**
     * Retrieves a value from the current user's extended data.
     * @param pKey The key of the data object to retrieve.
     * @return A String representation of the data object stored, or null if there is no extended data.
     * @throws UserNotFoundException In the event that there is no user.
     */
    @Override
    public String getUserDataObject(String pKey) throws UserNotFoundException {
        User user = getUser();
        String dataValue = null;

        if (user.getExtendedData() != null) {
            dataValue = user.getExtendedData().get(pKey);
        }

        return dataValue;
    }

    /**
     * Sets specified data in the data object. It will overwrite previous data objects and create new ones if the
     * specified key does not exist.
     * @param pKey The key of the data object.
     * @param pValue A String representation of the data value.
     * @throws UserNotFoundException In the event that there is not a user.
     */
    @Override
    public void setUserDataObject(String pKey, String pValue) throws UserNotFoundException {
        // This changes local storage only; the overload taking a callback is the one that reaches
        // the remote service. The existing map is copied so the user's own map stays untouched if
        // the storage update throws.
        Map<String, String> data = new HashMap<>();
        User user = mUserRepository.getUser();
        if (user.getExtendedData() != null) {
            data.putAll(user.getExtendedData());
        }
        data.put(pKey, pValue);
        mUserRepository.updateCurrentUserData(-1, -1, -1, data, null);

        // Update the user object without going to the database.
        user.setExtendedData(data);
    }

    /**
     * Sets the specified value in the current user's data on the remote service.
     * @param pKey Key for the value to be set.
     * @param pValue Value to be set
     * @param pCallback Callback to be notified when the remote call fails or completes.
     * @throws IllegalArgumentException In the event {@link UserData} validation fails.
     * @throws UserNotFoundException In the event there is not loggedIn {@link User}.
     */
    @Override
    public void setUserDataObject(String pKey,
                                  String pValue,
                                  AppModelCallback<UserData> pCallback,
                                  ThreadMode pThreadMode) throws IllegalArgumentException, UserNotFoundException {
        // Only this one key is sent, not the whole extended-data map.
        Map<String, Object> data = new HashMap<>();
        data.put(pKey, pValue);
        setUserData(data, pCallback, pThreadMode);
    }

    /**
     * Get the user from local storage given their account ID.
     * @param pMeldelixAccountId The user's account ID.
     * @return The user with the specified account ID.
     */
    @Override
    public User getUserByMeldelixId(long pMeldelixAccountId) throws UserNotFoundException {
        return mUserRepository.getUserByMeldelixId(pMeldelixAccountId);
    }

    /**
     * Get the user from local storage given their Facebook ID.
     * @param pFacebookId The user's Facebook ID.
     * @return The user with the specified Facebook ID.
     */
    @Override
    public User getFacebookUser(long pFacebookId) throws UserNotFoundException {
        return mUserRepository.getFacebookUser(pFacebookId);
    }

    /**
     * Fetches the user with the given Facebook ID from the remote service asynchronously.
     * @param pFacebookId The user's Facebook ID.
     * @param pCallback   The callback that should be fired when the user is fetched.
     */
    @Override
    public void getFacebookUser(long pFacebookId, final AppModelCallback<User> pCallback) {
        // Only the first returned user is used. An empty result completes with null rather than
        // calling onError, so callers must handle a null user. A found user is written locally
        // before the callback fires.
        SimpleRemoteServiceCallback<List<User>, User> callback = new SimpleRemoteServiceCallback<List<User>, User>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, List<User> pData) {
                if (!pData.isEmpty()) {
                    // Create or update the user
                    User user = pData.get(0);
                    createOrUpdateFacebookInfoOpponentUser(user);

                    mAppModelCallback.onComplete(user);
                }
                else {
                    mAppModelCallback.onComplete(null);
                }
            }
        };

        List<Long> facebookIds = new ArrayList<>(1);
        facebookIds.add(pFacebookId);
        mRemoteService.getFacebookUsers(mWfApplication, facebookIds, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void getFacebookUsers(List<Long> pFacebookIds, AppModelCallback<List<User>> pCallback, boolean pSyncLocal) {
        // A null or empty list short-circuits with ValidationError and makes no network call. The
        // callback may be null on this path.
        if (ListUtils.isEmpty(pFacebookIds)) {
            Log.w(LOG_TAG, "pFacebookIds is empty, not executing network call");
            if (pCallback != null) {
                pCallback.onError(AppModelErrorCode.ValidationError, "pFacebookIds is empty, not executing network call");
            }
            return;
        }

        SimpleRemoteServiceCallback<List<User>, List<User>> callback = new SimpleRemoteServiceCallback<List<User>, List<User>>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, List<User> pData) {
                mAppModelCallback.onComplete(pData);
            }

            @Override
            public void onPostExecute(int pStatusCode, List<User> pData) {
                // Local storage is updated in onPostExecute, apart from the onComplete delivery,
                // and only when pSyncLocal is true.
                if (pSyncLocal) {

                    for (User user : pData) {
                        createOrUpdateFacebookInfoOpponentUser(user);
                    }
                }
            }
        };

        mRemoteService.getFacebookUsers(mWfApplication, pFacebookIds, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void getGWFUsers(List<Long> pGWFIds, AppModelCallback<List<User>> pCallback) {
        SimpleRemoteServiceCallback<List<User>, List<User>> callback = new SimpleRemoteServiceCallback<List<User>, List<User>>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, List<User> pData) {
                mAppModelCallback.onComplete(pData);
            }
        };

        mRemoteService.getGWFUsers(mWfApplication, pGWFIds, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Creates a user at the server level and logs it in with no credentials.
     * @param pCallback The callback that will be fired when the creation is complete.
     * @param pLogoutExistingUser Whether or not we should logout any existing logged in user if we have one.
     */
    @Override
    public void createWithNoCreds(AppModelCallback<User> pCallback, boolean pLogoutExistingUser)
            throws IllegalStateException {
        // Setup the callback to be returned when this call completes.
        SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, User pData) {
                mAppModelCallback.onComplete(pData);
            }

            @Override
            public void onPostExecute(int pStatusCode, User pData) {
                // finalizeLogin stores the new user as current and stamps the current time as its
                // last signed EULA date.
                finalizeLogin(pData);
            }
        };

        // If a user is already logged in, logout the current user first when pLogoutExistingUser is true and proceed
        // to create a non-credentialed user, otherwise throw.
        if (checkHasLoggedInUser()) {
            // Recorded whenever a non-temporary user is already logged in, whether or not it is
            // then logged out.
            mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_NO_CREDS"));
            if (pLogoutExistingUser) {
                // Creation is chained to logout completion, so the new user is never created while
                // the old one is still stored.
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode pErrorCode, String pErrorMessage) {
                        pCallback.onError(pErrorCode, pErrorMessage);
                    }

                    @Override
                    public void onComplete(Void pData) {
                        mRemoteService.createWithNoCreds(mWfApplication, callback, ThreadMode.BackgroundThreadCallbackToUI);
                    }
                });
            }
            else {
                // Throws synchronously to this method's caller; no callback is notified.
                throwExistingUserException();
            }
        }
        else {
            mRemoteService.createWithNoCreds(mWfApplication, callback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Registers a user using the specified parameters and logs the user in.
     * @param pEmailAddress The email address for the user to register.
     * @param pName The name, or username, of the user to register.
     * @param pHash The hash sent with the registration.
     * @param pCallback The callback that will be fired when the registration is complete.
     * @param pLogoutExistingUser Whether or not we should logout any existing logged in user if we have one.
     */
    @Override
    public void registerUser(String pEmailAddress, String pName, String pHash,
                             AppModelCallback<User> pCallback, boolean pLogoutExistingUser) throws IllegalStateException {
        // Use the default password as the password.
        registerUser(pEmailAddress, pName, getDefaultUserPassword(mWfApplication),
                pHash, pCallback, pLogoutExistingUser);
    }

    /**
     * Registers a user using the specified parameters and logs the user in.
     * @param pEmailAddress The email address for the user to register.
     * @param pName The name, or username, of the user to register.
     * @param pPassword The password of the user to register.
     * @param pHash The hash sent with the registration.
     * @param pCallback The callback that will be fired when the registration is complete.
     * @param pLogoutExistingUser Whether or not we should logout any existing logged in user if we have one.
     */
    @Override
    public void registerUser(String pEmailAddress, String pName, String pPassword,
                             String pHash, AppModelCallback<User> pCallback, boolean pLogoutExistingUser)
            throws IllegalStateException {
        final String emailAddress = pEmailAddress;
        final String name = pName;
        final String password = pPassword;
        final String hash = pHash;

        final RegisterUserCallback callback = new RegisterUserCallback(
                this,
                mWfApplication,
                pCallback);

        // Unlike createWithNoCreds, the exception is recorded only when the existing user is
        // actually logged out.
        if (checkHasLoggedInUser()) {
            if (pLogoutExistingUser) {
                mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));

                // Registration is deferred until logout completes; see
                // RegisterAfterLogoutCallback.
                logout(new RegisterAfterLogoutCallback(this, emailAddress, name, password, hash, callback));
            }
            else {
                throwExistingUserException();
            }
        }
        else {
            mRemoteService.registerUser(mWfApplication, emailAddress, name, password, null, hash, callback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Logs the user in under the email address specified. The default password will be used.
     * @param pEmailAddress The email address for the user to register.
     * @param pCallback The callback that will be fired when the login is complete.
     * @param pLogoutExistingUser Whether or not we should logout any existing logged in user if we have one.
     */
    @Override
    public void loginUser(String pEmailAddress, AppModelCallback<User> pCallback, boolean pLogoutExistingUser)
            throws IllegalStateException {
        loginUser(pEmailAddress, getDefaultUserPassword(mWfApplication), pCallback, pLogoutExistingUser);
    }

    /**
     * Logs the user into the account for the specified email address.
     * @param pEmailAddress The email address for the user to register.
     * @param pPassword The password for the user to register.
     * @param pCallback The callback that will be fired when the login is complete.
     * @param pLogoutExistingUser Whether or not we should logout any existing logged in user if we have one.
     */
    @Override
    public void loginUser(String pEmailAddress, String pPassword, AppModelCallback<User> pCallback,
                          final boolean pLogoutExistingUser) {
        final String emailAddress = pEmailAddress;
        final String password = pPassword;

        final LoginUserCallback loginCallback = new LoginUserCallback(this, mWfApplication, pCallback);

        // Check if we have stored credentials for a user already
        try {
            // getUser throws when nothing is stored, which sends control to the plain login in the
            // catch block.
            User user = getUser();

            // The match ignores case. This path neither contacts the server nor runs
            // finalizeLogin.
            if (user.getEmailAddress().equalsIgnoreCase(emailAddress)) {
                // The email address of the stored user is the same as what we're trying to log into, we should just
                // finish this "login" with the stored user, posted to the main looper.
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        pCallback.onComplete(user);
                    }
                });
            } else if (user.getUserId() == UserCenter.TEMP_USER_ID) {
                // clear out the user in WFBindings and the cookies, but don't clear out the data as this is the
                // generated non-cred user
                clearLoggedInUserButNotData();
                mRemoteService.login(mWfApplication, emailAddress, password, loginCallback, ThreadMode.BackgroundThreadCallbackToUI);
            } else {
                if (pLogoutExistingUser) {
                    mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));
                    logout(new AppModelCallback<Void>() {
                        @Override
                        public void onError(AppModelErrorCode pErrorCode, String pErrorMessage) {
                            pCallback.onError(pErrorCode, pErrorMessage);
                        }

                        @Override
                        public void onComplete(Void pData) {
                            mRemoteService.login(mWfApplication, emailAddress, password, loginCallback, ThreadMode.BackgroundThreadCallbackToUI);
                        }
                    });
                } else {
                    throwExistingUserException();
                }
            }
        }
        catch (UserNotFoundException pException) {
            mRemoteService.login(mWfApplication, emailAddress, password, loginCallback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    /**
     * Logs the user into the account represented by the Facebook access token specified.
     * @param pAccessToken The Facebook access token of the user.
     * @param pCallback The callback to return the result on.
     */
    @Override
    public void loginFacebookUser(String pAccessToken, AppModelCallback<User> pCallback) {
        loginFacebookUser(pAccessToken, pCallback, FacebookLoginType.Login);
    }

    /**
     * Attaches the Facebook user specified from the login to a current user.
     * @param pAccessToken The Facebook access token of the user.
     * @param pCallback The callback to return the result on.
     */
    @Override
    public void attachFacebookUser(String pAccessToken, AppModelCallback<User> pCallback) {
        loginFacebookUser(pAccessToken, pCallback, FacebookLoginType.Attach);
    }

    /***
     * Handles a failed Facebook login by notifying the app of the specific error, optionally logging out of Facebook first.
     * @param pAppModelCallback is the app supplied callback to notify.
     * @param pDesiredErrorCode is the error we want to notify the app with.
     * @param pErrorMessage is the human readable description of the error.
     * @param logoutCallback indicates if we want to perform the FB logout operation first
     */
    final void handleLoginFacebookUserFailure(final AppModelCallback<User> pAppModelCallback, final AppModelErrorCode pDesiredErrorCode, final String pErrorMessage, boolean logoutCallback) {
        // The app always gets pDesiredErrorCode on the main thread. When the Facebook logout runs
        // first, its own outcome, success or error, is not passed on.
        if (logoutCallback) {
            //logout Facebook and then report the errorcode back to the caller
            logoutFacebookUser(new AppModelCallback<Void>() {
                @Override
                public void onError(AppModelErrorCode pLogoutErrorCode, String pLogoutErrorMessage) {
                    new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            pAppModelCallback.onError(pDesiredErrorCode, pErrorMessage);
                        }
                    });
                }

                @Override
                public void onComplete(Void pData) {
                    new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            pAppModelCallback.onError(pDesiredErrorCode, pErrorMessage);
                        }
                    });
                }
            });
        }
        else {
            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    pAppModelCallback.onError(pDesiredErrorCode, pErrorMessage);
                }
            });
        }
    }

    /**
     * Logs in or attaches the currently logged in Facebook user, depending on the login type.
     *
     * @param pAccessToken The Facebook access token of the user.
     * @param pCallback The callback to be returned on.
     * @param pLoginType The type of login to be performed.
     */
    private void loginFacebookUser(final String pAccessToken, final AppModelCallback<User> pCallback, final FacebookLoginType pLoginType) {
        // Decides whether an existing user is logged out. With "account-merge" active, only Login
        // does so; otherwise both Login and Attach do. The same flag gates the Facebook ID
        // mismatch check below.
        final boolean logoutExistingUser = mFeatureManager.isActive("account-merge") ? pLoginType == FacebookLoginType.Login : pLoginType == FacebookLoginType.Login || pLoginType == FacebookLoginType.Attach;
        //Invoked by the RemoteService when processing the response of the Facebook login.
        final SimpleRemoteServiceCallback<User, User> loginFacebookUserCallback = new SimpleRemoteServiceCallback<User, User>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, User pData) {
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        pCallback.onComplete(pData);
                    }
                });
            }

            @Override
            public void onPostExecute(int pStatusCode, User pData) {
                // Fail if the server's Facebook user is not the locally logged-in Facebook user.
                if (logoutExistingUser && mRemoteService.isFacebookAttached()) {

                    FacebookUser currentFacebookUser = mFacebookManager.getCurrentFacebookUser();
                    if (currentFacebookUser != null && pData.getFacebookId() != 0 && pData.getFacebookId() != currentFacebookUser.getId()) {
                        handleLoginFacebookUserFailure(pCallback, AppModelErrorCode.FacebookMismatch,
                                mApplicationContext.getString(R.string.error_message_facebook_attach_failed_mismatch), true);
                        return;
                    }
                }
                finalizeLogin(pData);
            }
        };

        final FacebookUser currentFacebookUser = mFacebookManager.getCurrentFacebookUser();
        // Without a current Facebook user nothing is sent to the server, and the error carries an
        // empty message.
        if (currentFacebookUser == null) {
            // Login failed.
            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    pCallback.onError(AppModelErrorCode.FacebookUserNotFound, "");
                }
            });
        }
        else {
            // The lookup decides the path. An error means no account exists for this Facebook ID,
            // so the access token goes to the server. A found user is accepted only for a plain
            // Login.
            getFacebookUser(currentFacebookUser.getId(), new AppModelCallback<User>() {
                @Override
                public void onError(AppModelErrorCode pErrorCode, String pErrorMessage) {
                    //We found no User, so log in with the access token through the remote service.
                    mRemoteService.loginFacebookUser(mWfApplication, null, pAccessToken, loginFacebookUserCallback, ThreadMode.BackgroundThreadCallbackToUI);
                }

                @Override
                public void onComplete(User pData) {
                    if (pData == null) {
                        // No account exists for this Facebook ID, so log in with the access token.
                        mRemoteService.loginFacebookUser(mWfApplication, null, pAccessToken, loginFacebookUserCallback, ThreadMode.BackgroundThreadCallbackToUI);
                        return;
                    }
                    // An existing Facebook user can only be used for a plain login.
                    if (pLoginType != FacebookLoginType.Login) {
                        // Attaching a Facebook ID that already has its own account is refused, and
                        // Facebook is logged out before the error is reported.
                        handleLoginFacebookUserFailure(pCallback, AppModelErrorCode.FacebookUserExists, mWfApplication.getString(R.string.error_message_facebook_login_user_not_attachable), true);
                        return;
                    }
                    // Logout any existing user.
                    if (logoutExistingUser && hasLoggedInUser()) {
                        mExceptionLogger.caughtException(new IllegalStateException("ATTACH_FB_LOGIN_USER"));
                        logout(new AppModelCallback<Void>() {
                            @Override
                            public void onError(AppModelErrorCode pErrorCode, String pErrorMessage) {
                                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        pCallback.onError(pErrorCode, pErrorMessage);
                                    }
                                });
                            }

                            @Override
                            public void onComplete(Void pData) {
                                mRemoteService.loginFacebookUser(mWfApplication, null, pAccessToken, loginFacebookUserCallback, ThreadMode.BackgroundThreadCallbackToUI);
                            }
                        });
                    } else {
                        // With no existing user to replace, the looked-up user is returned as is,
                        // with no token login and no finalizeLogin.
                        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                pCallback.onComplete(pData);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Logs the currently logged in user out of Facebook. The user will still remain logged in.
     * @param pCallback The callback to be returned on.
     */
    @Override
    public void logoutFacebookUser(AppModelCallback<Void> pCallback) {
        // The attached flag is cleared before the session check, so it is cleared even without a
        // valid Facebook session.
        mRemoteService.clearFacebookAttached();

        if (mFacebookManager.isSessionValid()) {
            mFacebookManager.logout(mWfApplication, new UIFacebookAuthCallback(this, pCallback));
        } else {
            // Post the result on the main thread.
            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    pCallback.onComplete(null);
                }
            });
        }
    }

    /**
     * Totally logs all traces of the user out of the current device.
     * @param pCallback The callback to be returned on.
     */
    @Override
    public void logout(final AppModelCallback<Void> pCallback) {
        // With no stored user nothing is cleared, not even the Facebook session or SSO token. The
        // callback still completes on the main thread.
        if (!hasUser()) {
            // Post the result on the main thread.
            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    pCallback.onComplete(null);
                }
            });
            return;
        }
        // Local state is cleared before the Facebook logout.
        mUserRepository.logoutCurrentUser();
        mLocalStorage.logoutCurrentUser();

        // Clear Cookies.
        WFCookieJar.setAuthenticatedUser(null);

        // Also logout of the device-level SSO session
        mZLiveSSOManager.forgetNetworkToken();

        // pCallback is handed on here, so it is notified only after the Facebook logout step.
        logoutFacebookUser(pCallback);
    }

    /**
     * Searches for a user using the specified search term (name or user ID).
     * @param pSearchTerm The term to be used for searching.
     * @param pCallback The callback to be returned on.
     */
    @Override
    public void searchUser(String pSearchTerm, final AppModelCallback<User> pCallback) throws UserNotFoundException {
        SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, User pData) {
                mAppModelCallback.onComplete(pData);
            }
        };

        // The found user is not stored locally.
        mRemoteService.getUser(mWfApplication, pSearchTerm, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    public Observable<User> fetchUserById(long pUserId, boolean pSyncLocalUser,
                                          boolean pStoreOpponentUsers) {
        // The ID is wrapped in an ArrayList because fetchUsersByGWFIds removes found IDs through
        // its iterator, which a bare Arrays.asList rejects with UnsupportedOperationException. An
        // empty result makes get(0) throw, and map turns that into onError.
        return fetchUsersByGWFIds(new ArrayList<>(Arrays.asList(pUserId)), pSyncLocalUser,
                pStoreOpponentUsers).map(list -> list.get(0));
    }

    public Observable<List<User>> fetchUsersByGWFIds(List<Long> pGWFIds, boolean pSyncLocalUser,
                                                     boolean pStoreOpponentUsers) {
        // The work runs again on each subscription. When pSyncLocalUser is true, the caller's
        // pGWFIds list is modified: IDs found locally are removed. So it must be mutable, and a
        // later subscription sees only the remaining IDs. Local users come first in the result,
        // then the remote ones in the order the remote call returns them.
        return Observable.create(subscriber -> {
            List<User> result = new ArrayList<>();

            if (pSyncLocalUser) {
                // remove any users that are found locally and add to the result list
                for (ListIterator<Long> iterator = pGWFIds.listIterator(); iterator.hasNext();) {
                    try {
                        long userId = iterator.next();
                        User user = getUser(userId);
                        result.add(user);
                        iterator.remove();
                    } catch (UserNotFoundException e) {
                        // This is expected to occur
                    }
                }

                // If we are left with no users to fetch, we can return the results
                if (pGWFIds.isEmpty()) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                    return;
                }
            }

            mRemoteService.getGWFUsersObservable(pGWFIds)
                    .subscribe(userList -> {

                        // Fetched users are stored only when pStoreOpponentUsers is true, but they
                        // are returned either way.
                        if (pStoreOpponentUsers) {
                            for (User user : userList) {
                                createOrUpdateOpponentUser(user);
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("Retrieved gwf friend user (")
                                        .append(user.getDisplayName())
                                        .append(")");
                            }
                        }

                        result.addAll(userList);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }, subscriber::onError);
        });
    }

    /**
     * Sets the user info for the currently logged in user.
     * @param pEmailAddress The email address to set the user to.
     * @param pName The name or username to set the user as.
     * @param pPassword The password to set the user to; it must not be empty when the email address changes.
     * @param pDeviceId The device ID to set the user to.
     * @param pOptIn A boolean indicating whether or not the user should opt into promotional emails.
     * @param pCallback The callback to be returned on.
     */
    @Override
    public void setUserInfo(final String pEmailAddress, final String pName, final String pPassword,
                            final String pDeviceId, final boolean pOptIn, final AppModelCallback<User> pCallback)
            throws UserNotFoundException {
        final WFApplication application = mWfApplication;

        // The email comparison is case-sensitive, unlike the one in loginUser. An unchanged email
        // may be saved with an empty password.
        if (!getUser().getEmailAddress().equals(pEmailAddress) && pPassword.length() == 0) {
            // The email address is being changed without a password, so return an error right away.
            if (pCallback != null) {
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        pCallback.onError(AppModelErrorCode.PasswordNotSet,
                                application.getString(R.string.error_message_user_set_email_without_password));
                    }
                });
            }
        }
        else {
            // A successful update alone does not notify pCallback; only the login that follows
            // does.
            SimpleRemoteServiceCallback<Void, User> callback = new SimpleRemoteServiceCallback<Void, User>(mWfApplication, pCallback) {
                @Override
                public void onComplete(int pStatusCode, Void pData) {
                    // They updated their email and password, so get their user from the platform
                    mRemoteService.login(application, pEmailAddress, pPassword, new SimpleRemoteServiceCallback<User, User>(
                                    mWfApplication, pCallback) {
                        @Override
                        public void onComplete(int pStatusCode, User pData) {
                            mAppModelCallback.onComplete(pData);
                        }

                        @Override
                        public void onPostExecute(int pStatusCode, User pData) {
                            finalizeLogin(pData);

                            // Update the user ID in the native bindings after the login.
                            WFBindings.updateUserId(pData.getUserId());
                        }
                    }, ThreadMode.BackgroundThreadCallbackToUI);
                }
            };

            // getUser() is read again here and throws UserNotFoundException if the user was
            // removed since the check above.
            mRemoteService.setUserInfo(mWfApplication, getUser().getUserId(), pEmailAddress, pPassword, pName,
                    pDeviceId, pOptIn, callback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }


    @Override
    public void incrementUsersFacebookIsNewDisplayCount(List<Long> pFacebookIdsOfFriends) {
        mUserRepository.incrementUsersFacebookIsNewDisplayCount(pFacebookIdsOfFriends);
    }


    @Override
    public void loginZLiveSSOUser(String pSSOToken, AppModelCallback<User> pCallback, boolean pLogoutExistingUser) {
        LoginUserCallback callback = new LoginUserCallback(this, mWfApplication, pCallback);
        // If a user is already logged in, logout the current user first when pLogoutExistingUser is true and proceed
        // to login with the token, otherwise throw.
        if (checkHasLoggedInUser()) {
            // Recorded whenever a non-temporary user exists, before the logout decision.
            mExceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_SSO"));
            if (pLogoutExistingUser) {
                logout(new AppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode pErrorCode, String pErrorMessage) {
                        pCallback.onError(pErrorCode, pErrorMessage);
                    }

                    @Override
                    public void onComplete(Void pData) {
                        mRemoteService.loginZLiveSSOUser(mWfApplication, pSSOToken, callback, ThreadMode.BackgroundThreadCallbackToUI);
                    }
                });
            }
            else {
                throwExistingUserException();
            }
        }
        else {
            mRemoteService.loginZLiveSSOUser(mWfApplication, pSSOToken, callback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    @Override
    public String getDeviceZLiveSSOToken() {
        // Returns null when reading the token raises SecurityException. The exception is recorded,
        // not rethrown.
        String ssoToken = null;
        try {
            ssoToken = mZLiveSSOManager.getNetworkToken();
        } catch (SecurityException e) {
            mExceptionLogger.caughtException(new SecurityException("SecurityException thrown trying to get SSO token", e));
        }
        return ssoToken;
    }

    @Override
    public void updateZLiveSSOToken(boolean pForceUpdate) {
        if (pForceUpdate) {
            mZLiveSSOManager.updateZLiveSSOToken(mWfApplication);
        } else {
            // make sure we don't try to update too frequently
            mZLiveSSOManager.updateZLiveSSOTokenSmartly(mWfApplication);
        }
    }

    /**
     * Finalizes the specified user's login by setting required flags and pre-fetching needed data.
     * @param pUser The user to be finalized.
     */
    final void finalizeLogin(User pUser) {
        // A login through this overload records the current time as the last signed EULA date.
        finalizeLogin(pUser, new Date());
    }

    final void finalizeLogin(User pUser, Date pLastSignedEulaDate) {
        // Order matters. Cookies and server properties are set first. The user is created before
        // the data fetch, which returns early with NoCurrentUser when hasUser() is false.
        // USER_LOGGED_IN goes out last, after the user is stored.
        WFCookieJar.setAuthenticatedUser(pUser);

        storeServerProperties(pUser);

        mUserRepository.createUser(pUser, true);
        // Also get the user's data immediately
        getCurrentUserData(null, ThreadMode.CurrentThread);

        try {
            // A null date, as LoginUserCallback passes, is handed on as is. A missing user is
            // ignored.
            mUserRepository.updateCurrentUserLastSignedEulaDate(pLastSignedEulaDate);
        }
        catch (UserNotFoundException pException) {
        }

        mEventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
    }

    /***
     * Wrapper method to the {@link IRemoteService}
     * {@code pCallback} is notified when the result is returned from the network
     */
    @Override
    public void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> pCallback) {
        SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId> callback = new SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, RecentFromDeviceId pData) {
                mAppModelCallback.onComplete(pData);
            }
        };

        String deviceId = CurrentDevice.getDeviceIdCompat(mWfApplication);

        // An empty device ID or the literal "unknown" is rejected. This error is delivered
        // directly on the calling thread, not posted, so pCallback must not be null.
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("unknown")) {
            pCallback.onError(AppModelErrorCode.InvalidDeviceId, mWfApplication.getString(R.string.error_message_invalid_device_id));
        }

        else {
            mRemoteService.getRecentFromDeviceId(mWfApplication, deviceId, callback, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }

    @Override
    public void sendResetPasswordEmail(String pEmail, final AppModelCallback<Void> pCallback) {
        SimpleRemoteServiceCallback<Void, Void> callback = new SimpleRemoteServiceCallback<Void, Void>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, Void pData) {
                mAppModelCallback.onComplete(pData);
            }
        };

        mRemoteService.sendResetPasswordEmail(mWfApplication, pEmail, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void getFBTokenFromServer(final AppModelCallback<String> pCallback) {
        SimpleRemoteServiceCallback<String, String> callback = new SimpleRemoteServiceCallback<String, String>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, String pData) {
                mAppModelCallback.onComplete(pData);
            }
        };

        mRemoteService.getFBToken(mWfApplication, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    private void clearLoggedInUserButNotData() {
        // clear out the user in WFBindings and the cookies, but don't clear out the data as this is the
        // generated non-cred user
        WFBindings.updateUserId(-1);
        WFCookieJar.setAuthenticatedUser(null);
    }

    /**
     * Checks if there is a logged in user other than the temporary user.
     * return A boolean indicating whether or not there is a logged in user.
     */
    private boolean checkHasLoggedInUser() {
        // Side effect: when the stored user is the temporary one, its identity is cleared from
        // bindings and cookies and false is returned. Callers then carry on as if nobody were
        // logged in, while its local data stays.
        boolean returnCheck = false;

        try {
            User user = mUserRepository.getUser();
            if (user.getUserId() == UserCenter.TEMP_USER_ID) {
                clearLoggedInUserButNotData();
            }
            else {
                returnCheck = true;
            }
        }
        catch (UserNotFoundException pException) {
            // no-op, there is no user and we'll return false
        }

        return returnCheck;
    }

    @Override
    public String getLocalResourceImageURL(long pUserId) {
        return null;
    }

    @Override
    public String getLocalUsername(User pUser) {
        return null;
    }

    @Override
    public List<Long> getAllAppFriends() {
        return null;
    }

    /**
     * Always throws. When called from inside a callback, it throws on that callback's thread.
     */
    final void throwExistingUserException() {
        throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
    }

    @Override
    public void setLastOnlineTime(LongSparseArray<Long> pList) {

    }

    @Override
    public long getUserSupportedGameVersion(long pUserId) {
        // 0 when the user is not stored locally.
        long gameVersion = 0;
        try {
            gameVersion = getUser(pUserId).getSupportedGameVersion();
        }
        catch (UserNotFoundException pException) {
            // no-op
        }

        return gameVersion;
    }

    @Override
    public abstract UserPreferences getUserPreferences();

    /**
     * Decides whether the getCurrentUserData variants without this flag ask the server for badge
     * data.
     */
    public abstract boolean shouldFetchBadgeData();

    /**
     * Fetches the {@link UserData} for the current user.
     * @param pFetchBadgeData boolean to denote if user's badges are required
     * @param pCallback The callback to be notified if the current user fetch fails or completes.
     * @param pThreadMode The thread to execute the remote service call on.
     */
    protected void getCurrentUserData(boolean pFetchBadgeData, @Nullable AppModelCallback<UserData> pCallback,
                                      ThreadMode pThreadMode) {
        // With no stored user there is no network call, and NoCurrentUser is posted to the
        // callback.
        if (!hasUser()) {
            notifyCallbackNoCurrentUser(pCallback);
            return;
        }

        SimpleRemoteServiceCallback<UserData, UserData> userDataCallback = new SimpleRemoteServiceCallback<UserData, UserData>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, final UserData pUserData) {
                if (mAppModelCallback != null) {
                    mAppModelCallback.onComplete(pUserData);
                }
            }

            @Override
            public void onPostExecute(int pStatusCode, final UserData pUserData) {
                if (pUserData.badgeData() != null) {
                    BadgeSyncResultEvent userDataEvent = new BadgeSyncResultEvent(Event.Type.BADGE_USER_DATA_RECEIVED, pUserData.badgeData());
                    mEventBus.dispatchEvent(userDataEvent);
                }
                try {
                    // Local data is updated before inventory. A UserNotFoundException skips the
                    // inventory updates and reports NoCurrentUser instead.
                    mLocalStorage.updateCurrentUserData(pUserData.xp(), pUserData.level(), pUserData.coins(),
                            pUserData.extendedData(), pUserData.recentOpponents());
                    WFComponentProvider.get().provideInventoryManager().inventoryDataReceived(pUserData.inventoryItems());
                    // Only this fetch path updates the coin balance from sync; the setUserData
                    // response does not.
                    WFComponentProvider.get().provideInventoryManager().updateCoinBalanceFromSync(pUserData.coins());
                }
                catch (UserNotFoundException pException) {
                    Log.e(LOG_TAG, "Error", pException);
                    notifyCallbackNoCurrentUser(pCallback);
                }
            }
        };

        mRemoteService.getUserData(mWfApplication, pFetchBadgeData, userDataCallback, pThreadMode);
    }

    /**
     * Sets specified {@link UserData} for the current user.
     * @param pKeyValues A {@link Map} contains the key-value pairs.
     * @param pCallback The callback to be notified if the current user fetch fails or completes.
     * @param pThreadMode The thread to execute the remote service call on.
     */
    @Override
    public void setUserData(Map<String, Object> pKeyValues, @Nullable AppModelCallback<UserData> pCallback,
                            ThreadMode pThreadMode) {
        if (!hasUser()) {
            notifyCallbackNoCurrentUser(pCallback);
            return;
        }

        SimpleRemoteServiceCallback<UserData, UserData> userDataCallback = new SimpleRemoteServiceCallback<UserData, UserData>(mWfApplication, pCallback) {
            @Override
            public void onComplete(int pStatusCode, final UserData pUserData) {
                if (mAppModelCallback != null) {
                    mAppModelCallback.onComplete(pUserData);
                }
            }

            @Override
            public void onPostExecute(int pStatusCode, final UserData pUserData) {
                try {
                    mLocalStorage.updateCurrentUserData(pUserData.xp(), pUserData.level(), pUserData.coins(),
                            pUserData.extendedData(), pUserData.recentOpponents());
                    WFComponentProvider.get().provideInventoryManager().inventoryDataReceived(pUserData.inventoryItems());
                }
                catch (UserNotFoundException pException) {
                    Log.e(LOG_TAG, "Error", pException);
                    notifyCallbackNoCurrentUser(pCallback);
                }
            }
        };

        mRemoteService.setCurrentUserData(mWfApplication, pKeyValues, userDataCallback, pThreadMode);
    }

    final void notifyCallbackNoCurrentUser(final AppModelCallback<?> pCallback) {
        // Always posted to the main thread. A null callback is allowed and ignored.
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pCallback != null) {
                    pCallback.onError(AppModelErrorCode.NoCurrentUser, "");
                }
            }
        });
    }
}

/*
 * Coordinates the signed-in user and cached opponent users. It answers user lookups from
 * UserRepository and local storage, and drives registration, email, Facebook and single-sign-on
 * login and logout through remote-service callbacks. Each remote call gets a
 * SimpleRemoteServiceCallback whose onPostExecute persists results (stores the user, applies
 * server properties, sets the cookie jar's authenticated user) and whose onComplete hands the
 * result to the caller's AppModelCallback. It shares state with the repository, local storage,
 * WFCookieJar and the event bus. The event bus receives USER_CENTER_INIT at construction and
 * USER_LOGGED_IN from registration, finalizeLogin and the Facebook LOGIN flow.
 */
package com.meldelix.words2.user.domain;



import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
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
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;

/**
 * Subclasses supply getUserPreferences and shouldFetchBadgeData. The constructor calls init, which
 * dispatches USER_CENTER_INIT. Because this happens inside the superclass constructor, subclass fields are
 * not yet assigned during init.
 */
public abstract class UserCenter extends AppModelCenter implements EventBus.IEventHandler, IUserCenter
{
	/**
	 * Selects the branch in attachOrLoginFacebook. LOGIN signs in through the session manager.
	 * ATTACH links the Facebook account to the current user through the repository. CONNECT
	 * succeeds only when the Facebook account already belongs to the current user.
	 */
	private static enum FacebookLoginType {
		CONNECT,
		ATTACH,
		LOGIN,
	}

	/**
	 * Tag for the Log calls in this class; it is assigned by initLogTag from the static
	 * initializer.
	 */
	static String logTag;

	/**
	 * Central store for users: current-user lookups, opponent creation and remote user calls in
	 * this class all go through it, including from the anonymous callbacks via their center field.
	 */
	public UserRepository userRepository;

	final WFApplication application;
	final EventBus eventBus;
	final ILocalStorage localStorage;
	final FacebookManager facebookManager;
	SessionManager sessionManager;
	ZTrackManager trackManager;
	GdprRepository gdprRepository;

	private final IFeatureManager featureManager;
	private final ConfigManager configManager;
	private final ExceptionLogger exceptionLogger;
	private final ZLiveSSOManager zLiveSSOManager;
	private AuthRepository authRepository;
	private ZLMCManager zlmcManager;

	private UserDataManager userDataManager;

	/**
	 * Every dependency is assigned before init runs last, so handlers of USER_CENTER_INIT find
	 * this class's fields set. APP_BACKGROUNDED is registered before init as well.
	 */
	public UserCenter(ILocalStorage pLocalStorage, UserRepository pUserRepository, UserDataManager pUserDataManager, AuthRepository pAuthRepository, SessionManager pSessionManager, EventBus pEventBus, FacebookManager pFacebookManager, IFeatureManager pFeatureManager, ConfigManager pConfigManager, ExceptionLogger pExceptionLogger, WFApplication pApplication, ZLiveSSOManager pZLiveSSOManager, ZLMCManager pZLMCManager, ZTrackManager pTrackManager, GdprRepository pGdprRepository)
	{
		localStorage = pLocalStorage;
		trackManager = pTrackManager;
		gdprRepository = pGdprRepository;

		// localStorage receives this object before userRepository and the later fields are
		// assigned, so anything it does with it during this call sees those fields still null.
		localStorage.setUserCenter(this);
		userRepository = pUserRepository;

		userDataManager = pUserDataManager;
		sessionManager = pSessionManager;
		authRepository = pAuthRepository;

		eventBus = pEventBus;
		facebookManager = pFacebookManager;
		featureManager = pFeatureManager;
		configManager = pConfigManager;
		exceptionLogger = pExceptionLogger;
		application = pApplication;
		zLiveSSOManager = pZLiveSSOManager;
		zlmcManager = pZLMCManager;

		eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);

		init();
	}

	@Override
	public void onEventDispatched(final Event pEvent)
	{
		// Only APP_BACKGROUNDED is handled; it resets the User retry counter for extended data updates.
		switch (pEvent.getEventType())
		{
			case APP_BACKGROUNDED:
				User.clearUpdateExtendedDataRetries();
				break;
			default:
				break;
		}
	}

	/**
	 * Copies the polling timers, EULA date and merge-lock timer from the user's server properties
	 * into ConfigManager, and replaces the active feature list. Each key is written only when
	 * present, so missing keys keep their previous config value. Values are cast to Long, Date and
	 * String as read, so the server map must hold those types. Example: features "chat,tiles"
	 * commits ["chat", "tiles"], an empty string commits an empty list, and an absent key leaves
	 * the features as they were.
	 */
	private void applyServerProperties(final User pUser)
	{
		if (pUser == null || pUser.getServerProperties() == null)
		{
			return;
		}

		final Map<String, Object> lServerProperties = pUser.getServerProperties();
		final Long lBackgroundPoll = (Long) lServerProperties.get("BackgroundPollTimer");
		final Long lShortPoll = (Long) lServerProperties.get("ShortPollTimer");
		final Long lLongPoll = (Long) lServerProperties.get("LongPollTimer");
		final Date lCurrentEulaDate = (Date) lServerProperties.get("CurrentEulaDate");
		final String lCommaSpacedFeatureList = (String) lServerProperties.get("features");
		final Long lMergeLockedNotificationTimer = (Long) lServerProperties.get("MergeLockedNotificationTimer");

		if (lShortPoll != null)
		{
			configManager.setLong("ShortPollTimer", lShortPoll);
		}

		if (lLongPoll != null)
		{
			configManager.setLong("LongPollTimer", lLongPoll);
		}

		if (lBackgroundPoll != null)
		{
			configManager.setLong("BackgroundPollTimer", lBackgroundPoll);
		}

		if (lCurrentEulaDate != null)
		{
			// The date is stored as epoch milliseconds so that it fits the long setter.
			configManager.setLong("CurrentEulaDate", lCurrentEulaDate.getTime());
		}

		if (lMergeLockedNotificationTimer != null)
		{
			configManager.setLong("MergeLockedNotificationTimer", lMergeLockedNotificationTimer);
		}

		if (lCommaSpacedFeatureList != null)
		{
			// An empty string removes all features
			if (lCommaSpacedFeatureList.length() == 0)
			{
				featureManager.commitFeatures(new ArrayList<>());
				return;
			}

			// split keeps surrounding whitespace, so "a, b" commits "a" and " b".
			final String[] lFeatures = lCommaSpacedFeatureList.split(",");
			featureManager.commitFeatures(Arrays.asList(lFeatures));
		}
	}

	@Override
	public void init()
	{
		// The constructor calls this last, so overriding it changes what construction does.
		eventBus.dispatchEvent(new Event(Event.Type.USER_CENTER_INIT));
	}

	@Override
	public void createOrUpdateOpponentUser(final User pOpponentUser)
	{
		// Hands the store-or-update to a background thread and returns at once, so callers cannot
		// rely on the opponent being stored when this returns.
		UIUtils.runOnBackgroundThread(() -> createOrUpdateUser(pOpponentUser));
	}

	/**
	 * Updates an opponent already in the repository from sync data, or creates it with the false
	 * flag, which keeps it from becoming the current user. A UserNotFoundException during the
	 * update is only logged.
	 */
	private void createOrUpdateUser(final User pOpponentUser)
	{
		final long lUserId = pOpponentUser.getUserId();
		if (this.userRepository.hasUser(lUserId))
		{
			try
			{
				this.userRepository.updateOpponentUserFromSync(pOpponentUser);
			}
			catch (UserNotFoundException pE)
			{
				Log.e(logTag, "Error", pE);
			}
		}
		else
		{
			this.userRepository.createUser(pOpponentUser, false);
		}
	}

	/**
	 * Three cases, by where the opponent is found. In the cache from getCachedUser: a non-zero
	 * Facebook id updates only the Facebook info and leaves the name alone; otherwise the name is
	 * updated when it differs. Stored but not cached: either the Facebook info or the name is
	 * written, with no comparison. Unknown: it is created as a non-current user. Example: cached
	 * "Ann" with incoming Facebook id 0 and name "Anna" updates the name. The same input with a
	 * non-zero Facebook id updates only the Facebook fields.
	 */
	@Override
	public void createOrUpdateFacebookInfoOpponentUser(final User pOpponentUser)
	{
		final long lUserId = pOpponentUser.getUserId();

		User lExistingUser = this.userRepository.getCachedUser(lUserId);
		if (lExistingUser != null)
		{
			// Update the user if we got the facebook ID back this time
			if (pOpponentUser.getFacebookId() != 0)
			{
				this.userRepository.updateUserFacebookInfo(lUserId, pOpponentUser.getFacebookId(), pOpponentUser.getFacebookInviteFeed(), pOpponentUser.getFacebookShareFeed());
				return;
			}

			final String lOldName = lExistingUser.getName();
			final String lNewName = pOpponentUser.getName();
			if (!lOldName.equals(lNewName))
			{
				try
				{
					this.userRepository.updateUserName(lUserId, lNewName);
				}
				catch (UserNotFoundException pE)
				{
					Log.e(logTag, "Error", pE);
				}
			}
		}
		else if (this.userRepository.hasUser(lUserId))
		{
			if (pOpponentUser.getFacebookId() != 0)
			{
				this.userRepository.updateUserFacebookInfo(lUserId, pOpponentUser.getFacebookId(), pOpponentUser.getFacebookInviteFeed(), pOpponentUser.getFacebookShareFeed());
			}
			else
			{
				try
				{
					this.userRepository.updateUserName(lUserId, pOpponentUser.getName());
				}
				catch (UserNotFoundException pE)
				{
					Log.e(logTag, "Error", pE);
				}
			}
		}
		else
		{
			this.userRepository.createUser(pOpponentUser, false);
		}
	}

	@Override
	public boolean hasUser()
	{
		return localStorage.hasUser();
	}

	/**
	 * defer runs currentUserOrEmpty at each subscription, so subscribers see whoever is current at
	 * that moment, not when this was called. With no current user the stream completes without
	 * items instead of erroring.
	 */
	public Observable<User> getCurrentUser() {
		return Observable.defer(this::currentUserOrEmpty);
	}

	private Observable currentUserOrEmpty() {
		try {
			return Observable.just(getUser());
		} catch (UserNotFoundException ex) {
			return Observable.empty();
		}
	}

	@Override
	public User getUser() throws UserNotFoundException
	{
		return userRepository.getUser();
	}

	@Override
	public User getUserAndProfile() throws UserNotFoundException
	{
		// getUserId throws before any lookup when there is no current user.
		long lUserId = getUserId();

		return getUserAndProfile(lUserId);
	}

	@Override
	public boolean hasLoggedInUser() {
		// -1 means no id. It stays -1 when getUserId throws, so both an exception and a stored id
		// of -1 read as not logged in.
		long lCurrentUserId = -1L;

		try {
			lCurrentUserId = getUserId();
		} catch (UserNotFoundException ioEx) {
		}

		return lCurrentUserId != -1L;
	}

	/**
	 * @return the current user id, or -1 if there is no current user
	 */
	public long getCurrentUserId()
	{
		try
		{
			return getUserId();
		}
		catch (UserNotFoundException pE)
		{
			return -1L;
		}
	}

	@Override
	public long getUserId() throws UserNotFoundException
	{
		return this.userRepository.getUserId();
	}

	@Override
	public boolean hasUser(final long pUserId)
	{
		return this.userRepository.hasUser(pUserId);
	}

	@Override
	public User getUser(final long pUserId) throws UserNotFoundException
	{
		return this.userRepository.getUser(pUserId);
	}

	/**
	 * Fetches the user from the server and stores each one that arrives if local storage does not
	 * have it yet. The stream passes the user through unchanged.
	 */
	public Observable<User> fetchUser(long meldelixId) {
		return userRepository.fetchUserObservable(meldelixId)
				.doOnNext(user -> cacheUserIfMissing(meldelixId, user));
	}

	/**
	 * localStorage.getUser is used only as an existence test: if it does not throw, nothing is
	 * done. Otherwise the user is created, flagged as current when its id equals the current user
	 * id. If there is no current user, getUserId throws inside the argument list. The inner catch
	 * logs it and the user is not stored.
	 */
	private void cacheUserIfMissing(long userId, User user) {
		try {
			localStorage.getUser(userId);
		} catch (UserNotFoundException ex) {
			try {
				localStorage.createUser(user, user.getUserId() == getUserId());
			} catch (UserNotFoundException innerEx) {
				exceptionLogger.caughtException(innerEx);
			}
		}
	}

	@Override
	public User getUserAndProfile(final long pUserId) throws UserNotFoundException
	{
		// The profile is looked up by the Meldelix account id as a decimal string. Users without one
		// always come back with a null profile.
		User lUser = getUser(pUserId);
		if (lUser.hasMeldelixAccountId())
		{
			lUser.setProfile(ProfilesController.getInstance().getProfile(String.valueOf(lUser.getMeldelixAccountId())));
		}
		else
		{
			lUser.setProfile(null);
		}
		return lUser;
	}

	@Override
	public Map<String, String> getUserData() throws UserNotFoundException
	{
		return getUser().getExtendedData();
	}

	/**
	 * True only when a current user exists, its extended-data map is non-empty, and the key maps
	 * to a non-empty string. For example, a key present with value "" gives false.
	 */
	public boolean isUserDataObjectFetched(final String pKey)
	{
		try
		{
			final Map<String, String> userExtendedData = getUserData();
			return !MapUtils.isEmpty(userExtendedData) && !TextUtils.isEmpty(userExtendedData.get(pKey));
		}
		catch (UserNotFoundException e)
		{
			//no need to log since since we catch this exception to check if user exists, we don't care checking if user exists by catching this exception
		}

		return false;
	}

	public boolean isCurrentUserRecentlyCreated()
	{
		try
		{
			// False both when there is no current user and when the user is not recently created.
			return getUser().isUserRecentlyCreated();
		}
		catch (UserNotFoundException lE)
		{
			// Not much to do, fail and return false.
		}

		return false;
	}

	/**
	 * Get user data
	 */
	public void getCurrentUserData(final AppModelCallback<UserData> callback)
	{
		// The subclass decides through shouldFetchBadgeData whether badge data is requested.
		getCurrentUserData(shouldFetchBadgeData(), callback);
	}

	@Override
	public void getCurrentUserData(final AppModelCallback<UserData> callback, final ThreadMode threadMode)
	{
		getCurrentUserData(callback);
	}

	public void getCurrentUserData() {
		// The same fetch with no client callback. Results still reach local storage and the
		// USER_DATA_FETCH_COMPLETED listeners.
		getCurrentUserData(shouldFetchBadgeData(), null);
	}

	/**
	 * GET an object from the current user's data
	 *
	 * @param pKey String, the key to get the value for
	 * @return String, may be null if key isn't found
	 * @throws UserNotFoundException if we don't have a current user logged in
	 */
	@Override
	public String getUserDataObject(final String pKey) throws UserNotFoundException
	{
		User lUser = getUser();
		if (lUser.getExtendedData() == null)
		{
			return null;
		}

		return lUser.getExtendedData().get(pKey);
	}

	/**
	 * POST an object to the current user's data. We currently only support string types
	 *
	 * @param pKey   String, the key to set
	 * @param pValue String, the value to set, can be null
	 * @throws UserNotFoundException if we don't have a current user
	 */
	@Override
	public void setUserDataObject(final String pKey, final String pValue) throws UserNotFoundException
	{
		// Builds a fresh map from the current extended data plus the new pair, so
		// updateCurrentUserData receives every existing key. Example: {a=1} with ("b", "2") passes
		// {a=1, b=2}. The cached user gets the new map only after updateCurrentUserData returns,
		// so an exception there leaves it unchanged.
		final Map<String, String> lExtendedData = new HashMap<>();
		final User lCurrentUser = this.userRepository.getUser();
		if (lCurrentUser.getExtendedData() != null)
		{
			lExtendedData.putAll(lCurrentUser.getExtendedData());
		}

		lExtendedData.put(pKey, pValue);
		userRepository.updateCurrentUserData(-1, -1, -1, -1, lExtendedData, null);
		lCurrentUser.setExtendedData(lExtendedData);
	}

	/**
	 * WARNING: This API assumes the data being sent up to the server is a String.
	 * POST an object to the current user's data. We currently only support string types
	 */
	@Override
	public void setUserDataObject(final String key, final String value, final AppModelCallback<UserData> pCallback, final ThreadMode pThreadMode) throws IllegalArgumentException, UserNotFoundException
	{
		// Wraps the single pair in a map and goes through setUserData. With no current user this
		// variant therefore reports error e through the callback instead of throwing.
		final Map<String, Object> extendedDataKeyValuePairs = new HashMap<>();
		extendedDataKeyValuePairs.put(key, value);
		setUserData(extendedDataKeyValuePairs, pCallback, pThreadMode);
	}

	@Override
	public User getUserByMeldelixId(final long pMeldelixId) throws UserNotFoundException
	{
		return this.userRepository.getUserByMeldelixId(pMeldelixId);
	}


	@Override
	public User getFacebookUser(final long pFacebookId) throws UserNotFoundException
	{
		return this.userRepository.getFacebookUser(pFacebookId);
	}

	@Override
	public void getFacebookUser(final long pFacebookId, final AppModelCallback<User> pCallback)
	{
		// Queries the single id through the batch lookup. An empty result becomes error C with the
		// not-found message; otherwise the first user is returned. onPostExecute is empty, so
		// unlike getFacebookUsers nothing is stored locally. attachOrLoginFacebook treats error C
		// from here as no game user having come back.
		final SimpleRemoteServiceCallback<List<User>, User> lCallback = new SimpleRemoteServiceCallback<List<User>, User>(this.application, pCallback)
		{
			@Override
			public final void onComplete(final int callId, final List<User> users)
			{
				if (users.size() == 0)
				{
					notifyCallbackOnError(AppModelErrorCode.C, R.string.error_message_facebook_user_search_id_not_found);
				}
				else if (this.appModelCallback != null)
				{
					this.appModelCallback.onComplete(users.get(0));
				}
			}

			@Override
			public final void onPostExecute(final int callId, final List<User> users)
			{
			}
		};

		final List<Long> lFacebookIds = new ArrayList<Long>(1);
		lFacebookIds.add(pFacebookId);
		this.userRepository.getFacebookUsers(lFacebookIds, lCallback);
	}

	@Override
	public void getFacebookUsers(final List<Long> pFacebookIds, final AppModelCallback<List<User>> pCallback, final boolean pForceRefresh)
	{
		// An empty id list never reaches the network. The error is delivered on the calling
		// thread, not posted to the main looper.
		if (ListUtils.isEmpty(pFacebookIds))
		{
			Log.w(logTag, "pFacebookIds is empty, not executing network call");
			if (pCallback != null)
			{
				pCallback.onError(AppModelErrorCode.o, "pFacebookIds is empty, not executing network call");
			}
			return;
		}

		final SimpleRemoteServiceCallback<List<User>, List<User>> lCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(this.application, pCallback)
		{
			final UserCenter center = UserCenter.this;

			@Override
			public final void onPostExecute(final int callId, final List<User> users)
			{
				// Only users not yet in the repository are created (as non-current) and given
				// their Facebook info. Users already stored are skipped, not refreshed.
				for (final User user : users)
				{
					final long lUserId = user.getUserId();
					if (this.center.userRepository.hasUser(lUserId))
					{
						continue;
					}
					this.center.userRepository.createUser(user, false);
					this.center.userRepository.updateUserFacebookInfo(lUserId, user.getFacebookId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
				}
			}

			@Override
			public final void onComplete(final int callId, final List<User> users)
			{
				if (this.appModelCallback != null)
				{
					this.appModelCallback.onComplete(users);
				}
			}
		};

		this.userRepository.getFacebookUsers(pFacebookIds, lCallback);
	}

	@Override
	public void getGWFUsers(final List<Long> pTargetUserIds, final AppModelCallback<List<User>> pCallback)
	{
		final SimpleRemoteServiceCallback<List<User>, List<User>> lCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(this.application, pCallback)
		{
			final UserCenter center = UserCenter.this;

			@Override
			public final void onPostExecute(final int callId, final List<User> users)
			{
				// Same storing rule as getFacebookUsers, but no Facebook info is written.
				for (final User user : users)
				{
					final long userId = user.getUserId();
					if (this.center.userRepository.hasUser(userId))
					{
						continue;
					}
					this.center.userRepository.createUser(user, false);
				}
			}

			@Override
			public final void onComplete(final int callId, final List<User> users)
			{
				if (this.appModelCallback != null)
				{
					this.appModelCallback.onComplete(users);
				}
			}
		};

		this.userRepository.getGWFUsers(pTargetUserIds, lCallback);
	}

	/**
	 * Register a user account
	 */
	@Override
	public void registerUser(final String email, final String password, final String nickname, final AppModelCallback<User> registerUserCallback, final boolean shouldDestroyExisting) throws IllegalStateException
	{
		registerUser(email, password, CurrentDevice.getDeviceIdCompat(this.application), nickname, registerUserCallback, shouldDestroyExisting);
	}

	/**
	 * Register a user account
	 */
	@Override
	public void registerUser(final String email, final String password, final String deviceId, final String nickname, final AppModelCallback<User> registerUserCallback, final boolean shouldDestroyExisting) throws IllegalStateException
	{
		// On success, onPostExecute stores the new user as current, applies its server properties,
		// records now as the last signed EULA date, sets it as the cookie jar's authenticated user
		// and dispatches USER_LOGGED_IN. onComplete then hands the user to the caller. Server
		// codes for a taken email or username, a name too long, an incorrect password and an unset
		// password map to their own AppModelErrorCodes and messages; any other code goes to the
		// default handling.
		final SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(this.application, registerUserCallback)
		{
			final UserCenter center = UserCenter.this;

			@Override
			public final void onComplete(final int callId, final User result)
			{
				appModelCallback.onComplete(result);
			}

			@Override
			public final void onPostExecute(final int callId, final User pResult)
			{
				center.userRepository.createUser(pResult, true);
				center.applyServerProperties(pResult);
				try
				{
					// The EULA date can only be written once createUser has made this the current
					// user; a missing user is ignored.
					center.userRepository.updateCurrentUserLastSignedEulaDate(new Date());
				}
				catch (UserNotFoundException pE)
				{
				}

				WFCookieJar.setAuthenticatedUser(pResult);

				center.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
			}

			@Override
			public final void onError(final int callId, final RemoteServiceErrorCode errorCode, final String errorMessage)
			{
				switch (errorCode)
				{
					case g:
						notifyCallbackOnError(AppModelErrorCode.n, R.string.error_message_user_create_email_taken);
						break;
					case j:
						notifyCallbackOnError(AppModelErrorCode.k, R.string.error_message_user_create_username_taken);
						break;
					case k:
						notifyCallbackOnError(AppModelErrorCode.l, R.string.error_message_user_create_username_too_long);
						break;
					case h:
						notifyCallbackOnError(AppModelErrorCode.m, R.string.error_message_user_create_password_incorrect);
						break;
					case t:
						notifyCallbackOnError(AppModelErrorCode.A, R.string.error_message_user_login_password_not_set);
						break;
					default:
						super.onError(callId, errorCode, errorMessage);
						break;
				}
			}
		};

		// Don't allow existing users to re-register.
		if (this.hasNonTempUser())
		{
			if (shouldDestroyExisting)
			{
				exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_REGISTER_USER"));
				// We want to log out the current user if they are registering a new account.
				this.logout(new AppModelCallback<Void>()
				{
					@Override
					public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
					{
						throwAlreadyLoggedIn();
					}

					@Override
					public void onComplete(final Void pAppModelObject)
					{
						UserCenter.this.userRepository.registerUser(email, password, deviceId, null, nickname, callback);
					}
				});
			}
			else
			{
				throwAlreadyLoggedIn();
			}
		}
		else
		{
			this.userRepository.registerUser(email, password, deviceId, null, nickname, callback);
		}
	}

	@Override
	public void loginUser(final String email, final AppModelCallback<User> loginUserCallback, final boolean shouldDestroyExisting) throws IllegalStateException
	{
		// The device id goes into the password argument of the four-argument overload.
		loginUser(email, CurrentDevice.getDeviceIdCompat(this.application), loginUserCallback, shouldDestroyExisting);
	}

	/**
	 * Log in to an account with an email and password
	 */
	@Override
	public void loginUser(final String email, final String password, final AppModelCallback<User> loginUserCallback, final boolean shouldDestroyExisting)
	{
		// onPostExecute rejects the login when a Facebook account is attached locally and the
		// server user carries a different non-zero Facebook id. In that case it sets mismatchFound
		// and skips finalizeLogin, and onComplete reports error F. Example: local Facebook id 42
		// and server Facebook id 7 gives a mismatch, while server Facebook id 0 proceeds.
		// Otherwise finalizeLogin stores the user with a null EULA date. Error x is also handed to
		// gdprRepository.onGdprError before the caller hears of it.
		final SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(this.application, loginUserCallback)
		{
			final UserCenter center = UserCenter.this;
			private boolean mismatchFound = false;

			@Override
			public final void onComplete(final int callId, final User result)
			{
				// Reads the flag set in onPostExecute, so it depends on onPostExecute having run
				// first for this call.
				if (mismatchFound)
				{
					appModelCallback.onError(AppModelErrorCode.F, context.getString(R.string.error_message_facebook_attach_failed_mismatch));
				}
				else
				{
					appModelCallback.onComplete(result);
				}
			}

			@Override
			public final void onPostExecute(final int callId, final User result)
			{
				if (center.facebookManager.isFacebookAttached())
				{
					final FacebookUser lFacebookUser = center.facebookManager.getCurrentFacebookUser();

					if (lFacebookUser != null && result.getFacebookId() != 0 && result.getFacebookId() != lFacebookUser.getId())
					{
						mismatchFound = true;
						return;
					}
				}

				center.finalizeLogin(result, null, true);
			}

			@Override
			public final void onError(final int callId, final RemoteServiceErrorCode errorCode, final String errorMessage)
			{
				switch (errorCode)
				{
					case j:
						notifyCallbackOnError(AppModelErrorCode.k, R.string.error_message_user_login_username_taken);
						break;
					case LOGIN_UNAUTHORIZED:
						notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
						break;
					case t:
						notifyCallbackOnError(AppModelErrorCode.A, R.string.error_message_user_login_password_not_set);
						break;
					case NOT_FOUND:
						notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
						break;
					case l:
						notifyCallbackOnError(AppModelErrorCode.z, R.string.error_message_user_login_account_not_activated);
						break;
					case x:
						gdprRepository.onGdprError(errorMessage);
						notifyCallbackOnError(AppModelErrorCode.B, errorMessage);
						break;
					default:
						super.onError(callId, errorCode, errorMessage);
						break;
				}
			}
		};

		// Branches on the current user. If the email is the same (ignoring case), it completes on
		// the main thread with the stored user and makes no request. A temporary user has its id
		// cleared and is replaced. Another real user is logged out first when
		// shouldDestroyExisting is set; otherwise IllegalStateException is thrown. With no current
		// user, control lands in the catch and logs in directly.
		try
		{
			final User lUser = getUser();
			if (lUser.getEmailAddress().equalsIgnoreCase(email))
			{
				new Handler(Looper.getMainLooper()).post(() -> completeWithUser(loginUserCallback, lUser));
				return;
			}
			else if (this.isTempUser(lUser))
			{
				clearCurrentUserId();
				sessionManager.login(email, password, callback);
			}
			else if (shouldDestroyExisting)
			{
				exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_LOGIN_USER"));
				// Log out the current user before logging in with another account.
				this.logout(new AppModelCallback<Void>()
				{
					@Override
					public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
					{
						throwAlreadyLoggedIn();
					}

					@Override
					public void onComplete(final Void pAppModelObject)
					{
						sessionManager.login(email, password, callback);
					}
				});
				return;
			}
			else
			{
				throwAlreadyLoggedIn();
			}
		}
		catch (final UserNotFoundException ioEx)
		{
			// User not found means we're in the right state to login.
			sessionManager.login(email, password, callback);
		}
	}

	private static void completeWithUser(final AppModelCallback loginUserCallback, final User lUser) {
		loginUserCallback.onComplete(lUser);
	}

	@Override
	public void loginFacebookUser(final String pFacebookToken, final AppModelCallback<User> pCallback)
	{
		this.attachOrLoginFacebook(pFacebookToken, pCallback, FacebookLoginType.LOGIN);
	}

	@Override
	public void attachFacebookUser(final String pFacebookToken, final AppModelCallback<User> pCallback)
	{
		this.attachOrLoginFacebook(pFacebookToken, pCallback, FacebookLoginType.ATTACH);
	}

	public boolean isTempUser(final User pUser)
	{
		// The temporary user always has the id 1
		return (pUser.getUserId() == 1);
	}

	public boolean isCurrentUserTempUser()
	{
		try
		{
			return isTempUser(this.getUser());
		}
		catch (UserNotFoundException pE)
		{
			return false;
		}
	}

	/**
	 * First looks up the game user owning the current Facebook id with getFacebookUser, then
	 * branches on pLoginType and on whether one was found. LOGIN always signs in through
	 * sessionManager. ATTACH calls userRepository.attachFacebookUser only when no game user owns
	 * the account and the current user has no Facebook id. ATTACH and CONNECT finish without a
	 * login call when the owner is the current user. Failures reach pClientCallback.onError either
	 * after a Facebook logout (old flow) or posted to the main thread.
	 */
	private void attachOrLoginFacebook(final String pFacebookToken, final AppModelCallback<User> pClientCallback, final FacebookLoginType pLoginType)
	{
		boolean lEnabledMerging = featureManager.isActive("account-merge");

		// When set, failures also log out of facebook before the client is notified
		final boolean lUseOldFlow = lEnabledMerging ? pLoginType == FacebookLoginType.LOGIN : (pLoginType == FacebookLoginType.LOGIN || pLoginType == FacebookLoginType.ATTACH);

		// onPostExecute persists the signed-in or attached user; onComplete then loads Facebook
		// friends before telling the client.
		final SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(application, pClientCallback)
		{
			final UserCenter center = UserCenter.this;

			@Override
			public final void onComplete(final int callId, final User user)
			{
				if (center.facebookManager.isSessionValid())
				{
					// Loads the app friends so that getFacebookUsers stores any that are missing.
					// Success and failure both mark Facebook attached and complete with the
					// current user; the failure path also logs a tracking event. An empty friend
					// list fails at once inside getFacebookUsers and takes onError, which still
					// ends in success for the client.
					center.getFacebookUsers(center.facebookManager.getCurrentFacebookUser().getAppFriendIds(), new AppModelCallback<List<User>>()
					{
						@Override
						public final void onError(final AppModelErrorCode pAppModelErrorCode, final String pErrorMessage)
						{
							try
							{
								final User currentUser = center.getUser();
								center.trackManager.logEvent("FB_FRIEND_LOAD_ERROR:  Could not download facebook friends for " + (currentUser != null ? currentUser.getUserId() : -1) + ".  Error: (" + pAppModelErrorCode + ") - " + pErrorMessage + ".");
								center.facebookManager.setFacebookAttached(true);
								appModelCallback.onComplete(currentUser);

								// USER_LOGGED_IN is dispatched only for LOGIN. ATTACH completes without
								// it.
								if (pLoginType == FacebookLoginType.LOGIN)
								{
									center.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
								}
							}
							catch (final UserNotFoundException pE1)
							{
								logoutAfterFailure();
							}
						}

						@Override
						public final void onComplete(final List<User> pAppModelObject)
						{
							try
							{
								final User lUser = center.getUser();
								center.facebookManager.setFacebookAttached(true);
								appModelCallback.onComplete(lUser);

								if (pLoginType == FacebookLoginType.LOGIN)
								{
									center.eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
								}
							}
							catch (final UserNotFoundException pE)
							{
								logoutAfterFailure();
							}
						}

						// Runs when there is no current user after the Facebook call. It clears
						// the repository, storage and cookie jar user before reporting error D, so
						// the client is left signed out.
						private void logoutAfterFailure()
						{
							center.userRepository.logoutCurrentUser();
							center.localStorage.logoutCurrentUser();
							WFCookieJar.setAuthenticatedUser(null);

							String lErrorMessage = center.application.getString(R.string.error_message_facebook_attach_failed_unknown_error);
							if (lUseOldFlow)
							{
								center.logoutFacebookUser(new AppModelCallback<Void>()
								{
									@Override
									public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
									{
										appModelCallback.onError(AppModelErrorCode.D, lErrorMessage);
									}

									@Override
									public void onComplete(final Void pAppModelObject)
									{
										appModelCallback.onError(AppModelErrorCode.D, lErrorMessage);
									}
								});
							}
							else
							{
								new Handler(Looper.getMainLooper()).post(() -> appModelCallback.onError(AppModelErrorCode.D, lErrorMessage));
							}
						}
					}, false);
				}
				else
				{
					// A Facebook session that is no longer valid ends as error C even though the
					// server call succeeded.
					this.notifyCallbackOnError(AppModelErrorCode.C, R.string.error_message_facebook_attach_failed_unknown_error);
				}
			}

			@Override
			public final void onPostExecute(final int callId, final User user)
			{
				// A user already stored is refreshed from the sync. A new one gets encoded
				// authentication from its email and this device's id, is created as current, and
				// is given the logged-in Facebook id. Server properties, the Facebook display
				// name, a user-data fetch and the cookie jar user follow.
				final FacebookUser lLoggedInFacebookUser = center.facebookManager.getCurrentFacebookUser();
				if (center.userRepository.hasUser(user.getUserId()))
				{
					try
					{
						center.userRepository.updateCurrentUserFromSync(user);
					}
					catch (final UserNotFoundException pE)
					{
					}
				}
				else
				{
					user.setEncodedAuthentication(user.getEmailAddress(), CurrentDevice.getDeviceIdCompat(center.application));

					// Create the user and update the facebook information.
					center.userRepository.createUser(user, true);
					center.userRepository.updateUserFacebookInfo(user.getUserId(), lLoggedInFacebookUser.getId(), user.getFacebookInviteFeed(), user.getFacebookShareFeed());
				}

				center.applyServerProperties(user);

				if (lLoggedInFacebookUser != null)
				{
					// Update the user name if we have a facebook session
					center.userRepository.updateUserFacebookName(user.getUserId(), lLoggedInFacebookUser.getDisplayName());
				}

				try
				{
					// getCurrentUserData works here because the user was stored above, so hasUser
					// is true. If getUser throws, only the cookie jar update is skipped.
					center.getCurrentUserData();
					WFCookieJar.setAuthenticatedUser(center.getUser());
				}
				catch (UserNotFoundException pE)
				{
				}
			}

			@Override
			public final void onError(final int callId, final RemoteServiceErrorCode errorCode, final String errorMessage)
			{
				// All server errors collapse to error D with the generic attach-failed message;
				// the server's own message is dropped.
				final String lErrorMessage = center.application.getString(R.string.error_message_facebook_attach_failed_unknown_error);
				if (lUseOldFlow)
				{
					center.logoutFacebookUser(new AppModelCallback<Void>()
					{
						@Override
						public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
						{
							appModelCallback.onError(AppModelErrorCode.D, lErrorMessage);
						}

						@Override
						public void onComplete(final Void pAppModelObject)
						{
							appModelCallback.onError(AppModelErrorCode.D, lErrorMessage);
						}
					});
				}
				else
				{
					new Handler(Looper.getMainLooper()).post(() -> appModelCallback.onError(AppModelErrorCode.D, lErrorMessage));
				}
			}
		};

		// Without a current Facebook user nothing is requested, and error C is posted to the main
		// thread.
		final FacebookUser lCurrentFacebookUser = this.facebookManager.getCurrentFacebookUser();
		if (lCurrentFacebookUser == null)
		{
			new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(AppModelErrorCode.C, UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_unknown_error)));
			return;
		}

		this.getFacebookUser(lCurrentFacebookUser.getId(), new AppModelCallback<User>()
		{
			@Override
			public final void onComplete(final User pUser)
			{
				// A null user is routed into this callback's own onError with code C, so it
				// follows the same path as a Facebook account with no game user.
				if (pUser == null)
				{
					this.onError(AppModelErrorCode.C, UserCenter.this.application.getString(R.string.error_message_user_not_found));
				}
				else
				{
					try
					{
						switch (pLoginType)
						{
							case ATTACH:
								// Intentional fallthrough
							case CONNECT:
								// Compares the owner's serverId with the current user's. If they
								// are equal, the account is already linked here:
								// callback.onComplete is posted directly, skipping onPostExecute,
								// to load friends and finish. Otherwise a current user with its
								// own Facebook id gets mismatch error F. One without a Facebook id
								// gets error E, because the account belongs to another user.
								final User lUser = UserCenter.this.getUser();
								if (pUser.serverId() == lUser.serverId())
								{
									new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(0, pUser));
								}
								else if (lUser.getFacebookId() > 0)
								{
									final String lErrorMessage = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_mismatch);
									if (lUseOldFlow)
									{
										UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>()
										{
											@Override
											public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
											{
												pClientCallback.onError(AppModelErrorCode.F, lErrorMessage);
											}

											@Override
											public void onComplete(final Void pAppModelObject)
											{
												pClientCallback.onError(AppModelErrorCode.F, lErrorMessage);
											}
										});
									}
									else
									{
										new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(AppModelErrorCode.F, lErrorMessage));
									}
								}
								else
								{
									final String lErrorMessage = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_already_attached);
									if (lUseOldFlow)
									{
										UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>()
										{
											@Override
											public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
											{
												pClientCallback.onError(AppModelErrorCode.E, lErrorMessage);
											}

											@Override
											public void onComplete(final Void pAppModelObject)
											{
												pClientCallback.onError(AppModelErrorCode.E, lErrorMessage);
											}
										});
									}
									else
									{
										new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(AppModelErrorCode.E, lErrorMessage));
									}
								}
								break;
							case LOGIN:
								UserCenter.this.sessionManager.loginFacebookUser(pFacebookToken, callback);
								break;
						}
					}
					catch (final UserNotFoundException pE)
					{
						// getUser threw, so there is no current user to attach to; the client gets
						// error h with the not-found message.
						final String lErrorMessage = UserCenter.this.application.getString(R.string.error_message_user_not_found);
						if (lUseOldFlow)
						{
							UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>()
							{
								@Override
								public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
								{
									pClientCallback.onError(AppModelErrorCode.h, lErrorMessage);
								}

								@Override
								public void onComplete(final Void pAppModelObject)
								{
									pClientCallback.onError(AppModelErrorCode.h, lErrorMessage);
								}
							});
						}
						else
						{
							new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(AppModelErrorCode.h, lErrorMessage));
						}
					}
				}
			}

			@Override
			public final void onError(final AppModelErrorCode pAppModelErrorCode, final String pErrorMessage)
			{
				// Only C, meaning no game user came back for this Facebook id, continues. Other
				// lookup errors reach the client with their own code and message.
				if (pAppModelErrorCode == AppModelErrorCode.C)
				{
					try
					{
						switch (pLoginType)
						{
							// ATTACH goes on to the server link only while the current user has no
							// Facebook id. Example: Facebook id 0 calls attachFacebookUser, while
							// 55 gives mismatch error F.
							case ATTACH:
								if (UserCenter.this.getUser().getFacebookId() > 0)
								{
									final String lErrorMessage = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_mismatch);
									if (lUseOldFlow)
									{
										UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>()
										{
											@Override
											public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
											{
												pClientCallback.onError(AppModelErrorCode.F, lErrorMessage);
											}

											@Override
											public void onComplete(final Void pAppModelObject)
											{
												pClientCallback.onError(AppModelErrorCode.F, lErrorMessage);
											}
										});
									}
									else
									{
										new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(AppModelErrorCode.F, lErrorMessage));
									}
									return;
								}
								UserCenter.this.userRepository.attachFacebookUser(pFacebookToken, callback);
								break;
							case LOGIN:
								UserCenter.this.sessionManager.loginFacebookUser(pFacebookToken, callback);
								break;
							// CONNECT, the only remaining type, cannot succeed without an existing
							// owner, so it fails with error D.
							default:
								final String lErrorMessage = UserCenter.this.application.getString(R.string.error_message_facebook_attach_failed_unknown_error);
								if (lUseOldFlow)
								{
									UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>()
									{
										@Override
										public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
										{
											pClientCallback.onError(AppModelErrorCode.D, lErrorMessage);
										}

										@Override
										public void onComplete(final Void pAppModelObject)
										{
											pClientCallback.onError(AppModelErrorCode.D, lErrorMessage);
										}
									});
								}
								else
								{
									new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(AppModelErrorCode.D, lErrorMessage));
								}
								break;
						}
					}
					catch (final UserNotFoundException pE)
					{
						final String lErrorMessage = UserCenter.this.application.getString(R.string.error_message_user_not_found);
						if (lUseOldFlow)
						{
							UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>()
							{
								@Override
								public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
								{
									pClientCallback.onError(AppModelErrorCode.h, lErrorMessage);
								}

								@Override
								public void onComplete(final Void pAppModelObject)
								{
									pClientCallback.onError(AppModelErrorCode.h, lErrorMessage);
								}
							});
						}
						else
						{
							new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(AppModelErrorCode.h, lErrorMessage));
						}
					}
				}
				else
				{
					if (lUseOldFlow)
					{
						UserCenter.this.logoutFacebookUser(new AppModelCallback<Void>()
						{
							@Override
							public void onError(final AppModelErrorCode pLogoutErrorCode, final String pLogoutMessage)
							{
								pClientCallback.onError(pAppModelErrorCode, pErrorMessage);
							}

							@Override
							public void onComplete(final Void pAppModelObject)
							{
								pClientCallback.onError(pAppModelErrorCode, pErrorMessage);
							}
						});
					}
					else
					{
						new Handler(Looper.getMainLooper()).post(() -> pClientCallback.onError(pAppModelErrorCode, pErrorMessage));
					}
				}
			}
		});
	}

	/**
	 * Both outcomes of the Facebook logout complete the callback with null, so callers cannot tell
	 * failure from success. Without a valid session the completion is posted to the main thread.
	 */
	@Override
	public void logoutFacebookUser(final AppModelCallback<Void> pCallback)
	{
		if (this.facebookManager.isSessionValid())
		{
			this.facebookManager.logout(this.application, new com.meldelix.words2.facebook.domain.FacebookListener()
			{
				@Override
				public void onFailure()
				{
					pCallback.onComplete(null);
				}

				@Override
				public void onSuccess()
				{
					pCallback.onComplete(null);
				}
			});
		}
		else
		{
			new Handler(Looper.getMainLooper()).post(() -> pCallback.onComplete(null));
		}
	}

	/**
	 * With no user, the callback completes (posted) and nothing is cleared. Otherwise the
	 * repository, storage and cookie jar user are cleared right away and the SSO token is
	 * forgotten. The caller's callback is then handed to logoutFacebookUser, which completes it,
	 * and zlmcManager.logout is called after that hand-off.
	 */
	@Override
	public void logout(AppModelCallback<Void> pCallback)
	{
		if (!hasUser())
		{
			new Handler(Looper.getMainLooper()).post(() -> pCallback.onComplete(null));
			return;
		}

		this.userRepository.logoutCurrentUser();
		this.localStorage.logoutCurrentUser();
		WFCookieJar.setAuthenticatedUser(null);

		zLiveSSOManager.forgetNetworkToken();

		this.logoutFacebookUser(pCallback);

		zlmcManager.logout();
	}

	@Override
	public void incrementUsersFacebookIsNewDisplayCount(final List<Long> pWFUserIds)
	{
		this.userRepository.incrementUsersFacebookIsNewDisplayCount(pWFUserIds);
	}

	@Override
	public void loginZLiveSSOUser(final String pToken, final AppModelCallback<User> pCallback, final boolean pLogoutExistingUser)
	{
		// onPostExecute finishes the login with the current date as the EULA date and fetches user
		// data at once. Error m maps to f with the general failure message.
		final SimpleRemoteServiceCallback<User, User> callback = new SimpleRemoteServiceCallback<User, User>(this.application, pCallback)
		{
			final UserCenter center = UserCenter.this;

			@Override
			public final void onPostExecute(final int callId, final User pResult)
			{
				// Persist logged in user.
				center.finalizeLogin(pResult, new Date(), true);
			}

			@Override
			public final void onComplete(final int callId, final User result)
			{
				if (this.appModelCallback != null)
				{
					this.appModelCallback.onComplete(result);
				}
			}

			@Override
			public final void onError(final int callId, final RemoteServiceErrorCode errorCode, final String errorMessage)
			{
				switch (errorCode)
				{
					case m:
						notifyCallbackOnError(AppModelErrorCode.f, R.string.error_message_user_login_account_general_failure);
						break;
					default:
						super.onError(callId, errorCode, errorMessage);
						break;
				}

			}
		};

		// Unlike registerUser, the EXISTING_USER_SSO exception is logged whenever a real user
		// exists, before the logout choice is checked.
		if (this.hasNonTempUser())
		{
			exceptionLogger.caughtException(new IllegalStateException("EXISTING_USER_SSO"));
			if (pLogoutExistingUser)
			{
				this.logout(new AppModelCallback<Void>()
				{
					@Override
					public void onError(final AppModelErrorCode pAppModelErrorCode, final String pMessage)
					{
						throwAlreadyLoggedIn();
					}

					@Override
					public void onComplete(final Void pAppModelObject)
					{
						sessionManager.loginZLiveSSOUser(pToken, callback);
					}
				});
			}
			else
			{
				throwAlreadyLoggedIn();
			}
		}
		else
		{
			sessionManager.loginZLiveSSOUser(pToken, callback);
		}
	}

	/**
	 * A SecurityException from the SSO manager is wrapped, logged and turned into null; other
	 * exceptions propagate.
	 */
	@Override
	public String getDeviceZLiveSSOToken()
	{
		try
		{
			return this.zLiveSSOManager.getNetworkToken();
		}
		catch (SecurityException pE)
		{
			exceptionLogger.caughtException(new SecurityException("SecurityException thrown trying to get SSO token", pE));
			return null;
		}
	}

	/**
	 * pForceUpdate selects updateZLiveSSOToken; otherwise updateZLiveSSOTokenSmartly decides.
	 */
	@Override
	public void updateZLiveSSOToken(final boolean pForceUpdate)
	{
		if (pForceUpdate)
		{
			this.zLiveSSOManager.updateZLiveSSOToken(this.application);
		}
		else
		{
			this.zLiveSSOManager.updateZLiveSSOTokenSmartly(this.application);
		}
	}

	/**
	 * The cookie jar user is set and server properties are applied before the user is stored as
	 * current. createUser must come before getCurrentUserData, which fails with error e while
	 * hasUser is false, and before the EULA update, which needs a current user. A null pEulaDate,
	 * as email login passes, goes to the repository unchanged. USER_LOGGED_IN is dispatched only
	 * after the user is stored.
	 */
	public void finalizeLogin(final User pUser, final Date pEulaDate, final boolean pSyncDataImmediately)
	{
		WFCookieJar.setAuthenticatedUser(pUser);
		applyServerProperties(pUser);
		this.userRepository.createUser(pUser, true);
		if (pSyncDataImmediately)
		{
			getCurrentUserData(null);
		}

		try
		{
			userRepository.updateCurrentUserLastSignedEulaDate(pEulaDate);
		}
		catch (UserNotFoundException e)
		{
		}

		eventBus.dispatchEvent(new Event(Event.Type.USER_LOGGED_IN));
	}

	@Override
	public void getRecentFromDeviceId(final AppModelCallback<RecentFromDeviceId> pAppModelCallback)
	{
		final SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId> lCallback = new SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>(this.application, pAppModelCallback)
		{
			@Override
			public final void onComplete(final int pCallId, final RecentFromDeviceId pResult)
			{
				pAppModelCallback.onComplete(pResult);
			}

			@Override
			public final void onPostExecute(final int pCallId, final RecentFromDeviceId pResult)
			{

			}
		};

		// An empty device id or the literal "unknown" fails at once with error H, delivered on the
		// calling thread rather than posted.
		final String lDeviceId = CurrentDevice.getDeviceIdCompat(this.application);

		if (TextUtils.isEmpty(lDeviceId) || lDeviceId.equals("unknown"))
		{
			pAppModelCallback.onError(AppModelErrorCode.H, this.application.getString(R.string.error_message_invalid_device_id));
			return;
		}

		this.authRepository.getRecentFromDeviceId(lDeviceId, lCallback);
	}

	@Override
	public void sendResetPasswordEmail(String pEmail, AppModelCallback<Void> pAppModelCallback)
	{
		// Server error i maps to h with the user-not-found message; onPostExecute has nothing to
		// persist.
		final SimpleRemoteServiceCallback<Void, Void> lCallback = new SimpleRemoteServiceCallback<Void, Void>(application, pAppModelCallback)
		{
			@Override
			public final void onComplete(final int pCallId, final Void pResult)
			{
				pAppModelCallback.onComplete(null);
			}

			@Override
			public final void onPostExecute(final int pCallId, final Void pResult)
			{
			}

			@Override
			public final void onError(final int pCallId, final RemoteServiceErrorCode pErrorCode, final String pErrorMessage)
			{
				switch (pErrorCode)
				{
					case i:
						notifyCallbackOnError(AppModelErrorCode.h, R.string.error_message_user_not_found);
						break;
					default:
						super.onError(pCallId, pErrorCode, pErrorMessage);
				}
			}
		};

		authRepository.sendResetPasswordEmail(pEmail, lCallback);
	}

	@Override
	public void getFBTokenFromServer(AppModelCallback<String> pFB2GCallback)
	{
		// Asks for a token using zlmcManager's cached auth token. Error i maps to h, as in
		// sendResetPasswordEmail.
		final SimpleRemoteServiceCallback<String, String> lCallback = new SimpleRemoteServiceCallback<String, String>(application, pFB2GCallback)
		{
			@Override
			public final void onComplete(final int pCallId, final String pResult)
			{
				pFB2GCallback.onComplete(pResult);
			}

			@Override
			public final void onPostExecute(final int pCallId, final String pResult)
			{
			}

			@Override
			public final void onError(final int pCallId, final RemoteServiceErrorCode pErrorCode, final String pErrorMessage)
			{
				switch (pErrorCode)
				{
					case i:
						notifyCallbackOnError(AppModelErrorCode.h, R.string.error_message_user_not_found);
						break;
					default:
						super.onError(pCallId, pErrorCode, pErrorMessage);
				}
			}
		};

		authRepository.getFBToken(zlmcManager.getCachedAuthToken(), lCallback);
	}

	/**
	 * Passes -1 to WFBindings, the same value getCurrentUserId returns for no user, and clears the
	 * cookie jar user. The stored user record is not touched here.
	 */
	private static void clearCurrentUserId()
	{
		WFBindings.updateUserId(-1);
		WFCookieJar.setAuthenticatedUser(null);
	}

	/**
	 * Side effect: finding the temporary user (id 1) clears the current id before returning false,
	 * so the callers' login or registration can go ahead.
	 */
	private boolean hasNonTempUser()
	{
		try
		{
			final User lCurrentUser = this.userRepository.getUser();
			if (lCurrentUser.getUserId() == 1)
			{
				UserCenter.clearCurrentUserId();
				return false;
			}
			return true;
		}
		catch (UserNotFoundException pE)
		{
			return false;
		}
	}

	/**
	 * Throws in whatever method or callback calls it, including the logout callbacks, so the
	 * exception surfaces on that thread.
	 */
	static void throwAlreadyLoggedIn()
	{
		throw new IllegalStateException("Cannot login a user while we have a current user already logged in.");
	}

	@Override
	public long getUserSupportedGameVersion(long pOpponentUserId)
	{
		try
		{
			// 0 is returned when the opponent is not stored.
			return this.getUser(pOpponentUserId).getSupportedGameVersion();
		}
		catch (UserNotFoundException pE)
		{
			return 0;
		}
	}

	@Override
	public abstract UserPreferences getUserPreferences();

	/**
	 * Logs entry, and when DexBridge reports the "com.adjust" SDK enabled, runs initLogTag between
	 * startMeasure and stopMeasure.
	 */
	static
	{
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/user/domain/UserCenter;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.adjust"))
		{
			final StartTimeStats lStartTimeStats = StartTimeStats.getInstance();
			lStartTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/user/domain/UserCenter;-><clinit>()V");
			initLogTag();
			lStartTimeStats.stopMeasure("Lcom/meldelix/words2/user/domain/UserCenter;-><clinit>()V");
		}
	}

	static void initLogTag()
	{
		logTag = UserCenter.class.getSimpleName();
	}

	/**
	 * Writes XP, level, coins, extended data and recent opponents to local storage, then hands the
	 * inventory items and coins to the inventory manager. If local storage throws, the inventory
	 * manager is not updated.
	 */
	public void updateUserData(final UserData pUserData) throws UserNotFoundException
	{
		this.localStorage.updateCurrentUserData(pUserData.totalXP(), pUserData.level(), pUserData.coins(), pUserData.extendedData(), pUserData.recentOpponents());

		W2ComponentProvider.get().provideInventoryManager().inventoryDataReceived(pUserData.inventoryItems());
		W2ComponentProvider.get().provideInventoryManager().updateCoinBalanceFromSync(pUserData.coins());
	}

	/**
	 * Decides whether the parameterless getCurrentUserData overloads ask for badge data.
	 */
	protected abstract boolean shouldFetchBadgeData();

	/**
	 * Without a current user the callback gets error e on the main thread. onComplete is
	 * deliberately empty: the client callback is called from the background task after storage is
	 * updated and USER_DATA_FETCH_COMPLETED is dispatched. If the storage update throws, the callback receives
	 * onError (posted) and then onComplete as well.
	 */
	protected void getCurrentUserData(final boolean includeBadgeData, final AppModelCallback<UserData> callback)
	{
		if (!hasUser())
		{
			notifyNoCurrentUser(callback);
			return;
		}

		final SimpleRemoteServiceCallback<UserData, UserData> call = new SimpleRemoteServiceCallback<UserData, UserData>(this.application, callback)
		{
			@Override
			public final void onComplete(final int callId, final UserData userData)
			{
				// No-op
			}

			@Override
			public final void onPostExecute(final int callId, final UserData userData)
			{
				// The storage work runs in a background task. Badge data, when present, is
				// published before storage is updated.
				AdjustThreadBridge.asyncTaskExecute(new Runnable()
				{
					@Override
					public final void run()
					{
						if (userData.badgeData() != null)
						{
							eventBus.dispatchEvent(new BadgeSyncResultEvent(Event.Type.BADGE_DATA_RECEIVED, userData.badgeData()));
						}

						try
						{
							updateUserData(userData);
						}
						catch (UserNotFoundException ioEx)
						{
							Log.e(logTag, "Error", ioEx);
							notifyNoCurrentUser(callback);
						}

						// Dispatched even when updateUserData failed, so listeners cannot assume
						// storage changed.
						eventBus.dispatchEvent(new Event(Event.Type.USER_DATA_FETCH_COMPLETED));

						if (callback != null)
						{
							callback.onComplete(userData);
						}
					}
				});
			}
		};

		userDataManager.getUserData(includeBadgeData, call);
	}

	/**
	 * With no current user the callback gets error e (posted). On success onComplete forwards the
	 * result, while onPostExecute updates local storage and inventory in a background task. Here
	 * coins go only through updateCurrentUserData, not through updateCoinBalanceFromSync as in
	 * updateUserData.
	 */
	@Override
	public void setUserData(final Map<String, Object> pKeyValuePairs, final AppModelCallback<UserData> pCallback, final ThreadMode pThreadMode)
	{
		if (!hasUser())
		{
			notifyNoCurrentUser(pCallback);
			return;
		}

		final SimpleRemoteServiceCallback<UserData, UserData> lCallback = new SimpleRemoteServiceCallback<UserData, UserData>(application, pCallback)
		{
			@Override
			public final void onComplete(final int pCallId, final UserData pUserData)
			{
				if (pCallback != null)
				{
					pCallback.onComplete(pUserData);
				}
			}

			@Override
			public final void onPostExecute(final int callId, final UserData userData)
			{
				AdjustThreadBridge.asyncTaskExecute(new Runnable()
				{
					@Override
					public final void run()
					{
						try
						{
							localStorage.updateCurrentUserData(userData.totalXP(), userData.level(), userData.coins(), userData.extendedData(), userData.recentOpponents());
							W2ComponentProvider.get().provideInventoryManager().inventoryDataReceived(userData.inventoryItems());
						}
						catch (UserNotFoundException ioEx)
						{
							Log.e(logTag, "Error", ioEx);
							notifyNoCurrentUser(pCallback);
						}
					}
				});
			}
		};

		userDataManager.setCurrentUserData(pKeyValuePairs, lCallback);
	}

	@Override
	public List<Long> getAllAppFriends()
	{
		return null;
	}

	/**
	 * Posts to the main looper; a null callback makes it a no-op.
	 */
	private void notifyNoCurrentUser(final AppModelCallback<?> pCallback)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (pCallback != null)
			{
				pCallback.onError(AppModelErrorCode.e, "A current user is required");
			}
		});
	}

	@Override
	public String getLocalUsername(final User pUser)
	{
		return null;
	}

	public void unregisterPurchase(final IRemoteServiceCallback<Void> pCallback)
	{
		this.userRepository.unregisterPurchase(pCallback);
	}

	@Override
	public void setLastOnlineTime(final LongSparseArray<Long> pLastOnlineList)
	{
	}

	/**
	 * Sends the current user's email, name, password, phone number and leaderboard visibility to
	 * the server; the callback gets the server's answer.
	 */
	@Override
	public void setUserInfo(final String pEmailAddress, final String pName, final String pPassword, final String pPhoneNumber,
			final boolean pVisibleOnLeaderboard, final AppModelCallback<Integer> pCallback) throws UserNotFoundException
	{
		// getUser runs before the request, so a missing current user throws UserNotFoundException
		// to the caller synchronously. The request carries that user's id.
		this.userRepository.setUserInfo(getUser().getUserId(), pEmailAddress, pName, pPassword, pPhoneNumber, pVisibleOnLeaderboard,
				new SimpleRemoteServiceCallback<Integer, Integer>(this.application, pCallback)
				{
					@Override
					public void onComplete(int requestId, Integer result)
					{
						if (this.appModelCallback != null)
						{
							this.appModelCallback.onComplete(result);
						}
					}

					@Override
					public void onPostExecute(int tag, Integer result)
					{
					}
				});
	}

	/**
	 * Makes an account that carries only this device's id.
	 */
	@Override
	public void createWithNoCreds(final AppModelCallback<User> pCallback, final boolean pLogoutExistingUser) throws IllegalStateException
	{
		// The five-argument registerUser supplies the device id, so email, password and nickname
		// are all null here.
		registerUser(null, null, null, pCallback, pLogoutExistingUser);
	}

	/**
	 * Looks the user name up on the server; a user found is stored as an opponent.
	 */
	@Override
	public void searchUser(final String pQuery, final AppModelCallback<User> pCallback) throws UserNotFoundException
	{
		// onPostExecute stores a found user through createOrUpdateOpponentUser, which finishes on
		// a background thread. A null result goes back to the caller without being stored.
		this.userRepository.getUser(pQuery, new SimpleRemoteServiceCallback<User, User>(this.application, pCallback)
		{
			@Override
			public void onComplete(int requestId, User result)
			{
				if (this.appModelCallback != null)
				{
					this.appModelCallback.onComplete(result);
				}
			}

			@Override
			public void onPostExecute(int tag, User result)
			{
				if (result != null)
				{
					createOrUpdateOpponentUser(result);
				}
			}
		});
	}

	/**
	 * The callback is passed to the repository as is, with no AppModelCallback wrapping.
	 */
	public void setEnabledLanguages(final JSONArray languages, final long userId, final IRemoteServiceCallback<Integer> callback) {
		this.userRepository.setEnabledLanguages(languages, userId, callback);
	}

	/* sets default language of the user */
	public void setDefaultLanguage(final String language, final long userId, final IRemoteServiceCallback<Integer> callback) {
		this.userRepository.setDefaultLanguage(language, userId, callback);
	}

	@Override
	public String getLocalResourceImageURL(long pFacebookID)
	{
		return null;
	}
}

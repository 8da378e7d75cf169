package com.meldelix.wfframework.appmodel.user;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.base.remoteservice.ThreadMode;

import java.util.List;
import java.util.Map;

/**
 * Calls that take an AppModelCallback report their result there; the synchronous forms throw
 * UserNotFoundException instead.
 */
public interface IUserCenter {
    
	void init();
	
    User getUser(long userId) throws UserNotFoundException;
    
    User getUser() throws UserNotFoundException;
    
    /** Does an API call for fresh data
     * @param userId
     * @throws UserNotFoundException
     */
    User getUserAndProfile(long userId) throws UserNotFoundException;    
    
    /**
     * No-argument form of the call above; it takes no user id.
     */
    User getUserAndProfile() throws UserNotFoundException;    

    String getLocalUsername(User user);

    /**
     * The same lookup for the framework's user entity; no center keeps local usernames.
     */
    default String getLocalUsername(com.meldelix.wfframework.datamodel.User user) {
        return null;
    }

    long getUserSupportedGameVersion (long userId);
    
    User getUserByMeldelixId (long meldelixId) throws UserNotFoundException;
    
    /** Searches for a user based of a query from the user list and shared user list.
     * @param query The query parameter
     */
    void searchUser(String query, AppModelCallback<User> completionCallback) throws UserNotFoundException;
    
    /** FB Users */
    void getFacebookUser(long userId, AppModelCallback<User> completionCallback);
    /**
     * Synchronous form of the callback version above; it throws if the user is not found.
     */
    User getFacebookUser(long userId) throws UserNotFoundException;
  
    /** If your don't want to hit our api prefer the withoutProfile, else to make one api call to fetch profiles. */
    void getFacebookUsers(List<Long> userIds, AppModelCallback<List<User>> completionCallback, boolean fetchProfile);
    
    /** remote users */
    void getGWFUsers(List<Long> userIds, AppModelCallback<List<User>> completionCallback);
    
    void incrementUsersFacebookIsNewDisplayCount(List<Long> userIds);
    
    /**
     * Updates opponent in a games dictionary of users
     * @param opponent The opponent user object from a game
     */
    void createOrUpdateOpponentUser(User opponent);
    
    void createOrUpdateFacebookInfoOpponentUser(User user);
    
    /**
     * Returns true if a given user id exists in the database
     * @param userId The id to look up
     * @return boolean if a user exists with the given id
     */
    boolean hasUser(long userId);
    
    /**
     * No-argument form of hasUser(long).
     */
    boolean hasUser();
    
    List<Long> getAllAppFriends();    
    
    /**
     * The ages are keyed by long ids in a LongSparseArray.
     */
    void setLastOnlineTime(LongSparseArray<Long> ageInSeconds);

	boolean hasLoggedInUser();
	
	 // User logged in and profile sync.
    void loginUser(String username, AppModelCallback<User> callback, boolean fetchProfile) throws IllegalStateException;
	
    // Performs user login with user and pass.
    void loginUser(String userName, String password, AppModelCallback<User> callback, boolean fetchProfile);
    
    // Perform ZLiveSSO based user login. 
    void loginZLiveSSOUser(String ssoToken, AppModelCallback<User> callback, boolean fetchProfile);
    
    // Get ZLiveSSO token
    String getDeviceZLiveSSOToken();
    
    // Updates ZLiveSSO token.
    void updateZLiveSSOToken(boolean forceUpdate);
	
    // Registers a user.
    void registerUser(String username, String password, String email, AppModelCallback<User> callback, boolean fetchProfile) throws IllegalStateException;	
    
    // Registers a user.
    void registerUser(String username, String password, String email, String fbToken, AppModelCallback<User> callback, boolean fetchProfile) throws IllegalStateException;    
	
	// Logs out the current user
	void logout(AppModelCallback<Void> callback);
	
	// Create Account With no creds
	void createWithNoCreds(AppModelCallback<User> completionCallback, boolean fetchProfile) throws IllegalStateException;
	
	// Sets the email, name, password, phone number and leaderboard visibility for the current user
	void setUserInfo(String email, String name, String password, String phoneNumber, boolean visibleOnLeaderboard, AppModelCallback<Integer> callback) throws UserNotFoundException;

	void sendResetPasswordEmail(String email, AppModelCallback<Void> callback);

    /**
     * A null result makes UserUtils.getProfilePictureURL build a server URL instead.
     */
    String getLocalResourceImageURL(long userId);

    /**
     * Both keys and values are strings; the single-key form is below.
     */
    Map<String, String> getUserData() throws UserNotFoundException;


    String getUserDataObject(String key) throws UserNotFoundException;

    void getCurrentUserData(AppModelCallback<UserData> callback, ThreadMode threadMode);

    /**
     * Besides a missing user, this form can also throw IllegalArgumentException.
     */
    void setUserDataObject(String key, String value, AppModelCallback<UserData> callback, ThreadMode threadMode) throws IllegalArgumentException, UserNotFoundException;

    /**
     * Form without a callback or thread mode.
     */
    void setUserDataObject(String key, String value) throws UserNotFoundException;

    /**
     * Returns the user's preferences.
     */
    public UserPreferences getUserPreferences();
    
    long getUserId() throws UserNotFoundException;
    
    // Fetches the FB access token from the server
    void getFBTokenFromServer(AppModelCallback<String> callback);

    void loginFacebookUser(String fbToken, AppModelCallback<User> callback);

    void logoutFacebookUser(AppModelCallback<Void> callback);

    void attachFacebookUser(String fbToken, AppModelCallback<User> completionCallback);

	/**
	 * Unlike setUserDataObject, values here may be any Object, not only strings.
	 */
	void setUserData(Map<String, Object> data, AppModelCallback<UserData> callback, ThreadMode threadMode);

    void getRecentFromDeviceId(AppModelCallback<RecentFromDeviceId> callback);
}

/*
 * Implements UserProvider on the inherited Retrofit WFUserService. Each method maps its arguments
 * onto one service call: id lists are comma-joined, and profile updates are wrapped under a user
 * key. Callback results pass through WFServiceCallback, a subclass of it, or
 * CreateWithNoCredsCallback. Registration extends the wrapper so it sets the new user's encoded
 * authentication and turns server status codes into specific RemoteServiceErrorCode values. The
 * two Observable methods return the service's Observable unchanged, which leaves subscription to
 * the caller.
 */
package com.meldelix.wfframework.network.user;

import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.CreateWithNoCredsCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import rx.Observable;

@Singleton
public class WFUserProvider extends WFBaseProvider<WFUserService> implements UserProvider {
    private static final String tag = WFUserProvider.class.getSimpleName();
    /**
     * Field names sent, comma-joined, as the fields query of both gwf id lookups.
     */
    private static List<String> gwfUserFields = Arrays.asList(
            "id", "zid", "name", "created_at", "reactivated_times", "fast_mode_enabled", "user_locales",
            "user_enabled_locales", "zconversations_state", "badge_count", "latest_badges", "fb_id",
            "highest_word_game_version", "meldelix_account_id");

    /**
     * Field list for the fb id lookup; it adds entries such as facebook_name, fb_uid and
     * profile_frame_id that the gwf list lacks, and it leaves out fb_id.
     */
    private static List<String> fbUserFields = Arrays.asList(
            "active_game_counts", "badge_count", "created_at", "facebook_name", "fast_mode_enabled", "fb_uid",
            "highest_word_game_version", "id", "last_active_at_times", "latest_badges", "name", "profile_frame_id",
            "reactivated_times", "user_enabled_locales", "user_locales", "zconversations_state", "zconversations_states",
            "zid", "meldelix_account_id");
    @Inject
    public WFUserProvider(@Named("wf_okhttp_client") final OkHttpClient client,
                          @Named("game_type") final String gameType,
                          @Named("base_url") final String baseUrl,
                          final WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFUserService> getServiceClass() {
        return WFUserService.class;
    }

    @Override
    public Observable<User> fetchUserWithId(final long userId) {
        // With Retrofit's rx adapter the request only runs once the returned Observable is
        // subscribed.
        return mService.fetchUserWithId(userId);
    }


    @Override
    public void fetchUserWithId(final long userId, final IRemoteServiceCallback<User> callback) {
        // Callback form of the same users?id lookup, using the Call-returning service method.
        mService.fetchUserWithIdCall(userId).enqueue(new WFServiceCallback<User>(callback));
    }

    @Override
    public void fetchUserWithUsername(final String username,
            final IRemoteServiceCallback<User> callback) {
        mService.fetchUserWithUsername(username).enqueue(new WFServiceCallback<User>(callback));
    }

    @Override
    public void fetchUsersMatchingGwfIds(final List<Long> gwfIds,
            final IRemoteServiceCallback<List<User>> callback) {
        // anyGameType is always false here; ids [5, 9] become gwf_ids=5,9, sent beside the joined
        // gwfUserFields.
        mService.fetchUsersMatchingGwfIds(TextUtils.join(",", gwfIds), false, TextUtils.join(",", gwfUserFields))
                .enqueue(new WFServiceCallback<List<User>>(callback));
    }

    @Override
    public Observable<List<User>> fetchUsersMatchingGwfIdsObservable(List<Long> fbIds) {
        // Same request as fetchUsersMatchingGwfIds but returned as an Observable; the parameter
        // named fbIds is sent as gwf_ids.
        return mService.fetchUsersMatchingGwfIdsObservable(TextUtils.join(",", fbIds), false, TextUtils.join(",", gwfUserFields));
    }

    @Override
    public void fetchUsersMatchingFbIds(final List<Long> fbIds, final IRemoteServiceCallback<List<User>> callback) {
        // The fb id lookup sends no any_game_type flag and uses the longer fbUserFields list.
        mService.fetchUsersMatchingFbIds(TextUtils.join(",", fbIds), TextUtils.join(",", fbUserFields))
                .enqueue(new WFServiceCallback<List<User>>(callback));
    }

    @Override
    public void registerUser(final String emailAddress, final String username, final String password,
            final String displayName, final String macAddress, final IRemoteServiceCallback<User> callback) {

        // macAddress travels as the hash query parameter, while the body carries the email,
        // username, password and display name.
        mService.registerUser(macAddress, new RegisterUserRequestBody(emailAddress, username, password, displayName))
                .enqueue(new WFServiceCallback<User>(callback) {
                    @Override
                    protected void onSuccess(final User user) {
                        // super.onSuccess runs first, so whatever it does with user happens before
                        // the authentication is set; the email comes from the server's User and
                        // the password from the captured argument.
                        super.onSuccess(user);
                        // Now since we have the user object, initialize it with the correct encoded authentication.
                        user.setEncodedAuthentication(user.getEmailAddress(), password);
                    }

                    @Override
                    protected RemoteServiceErrorCode translateServerErrorCode(final int serverErrorCode) {
                        RemoteServiceErrorCode modifiedErrorCode = null;
                        switch (serverErrorCode) {
                            case 412:
                                modifiedErrorCode = (username.length() > 40) ? RemoteServiceErrorCode.UsernameTooLong
                                        : RemoteServiceErrorCode.UsernameAlreadyExists;
                                break;
                            case 401:
                                modifiedErrorCode = RemoteServiceErrorCode.IncorrectPassword;
                                break;
                            case 404:
                                modifiedErrorCode = RemoteServiceErrorCode.UserNotFound;
                                break;
                            case 400:
                                modifiedErrorCode = RemoteServiceErrorCode.LoginFailed;
                                break;
                            case 409:
                                modifiedErrorCode = RemoteServiceErrorCode.UnactivatedAccount;
                                break;
                            case 417:
                                modifiedErrorCode = RemoteServiceErrorCode.PasswordNotSet;
                                break;
                            default:
                                modifiedErrorCode = super.translateServerErrorCode(serverErrorCode);
                                break;
                        }

                        return modifiedErrorCode;
                    }
                });
    }

    @Override
    public void setUserInfo(final long userId, final String login, final String password,
            final String name, final String phoneNumber,  final boolean leaderboardShowUser,
            final IRemoteServiceCallback<Void> callback) {

        // The body shape is {"user": {name, phone-number, login, password,
        // leaderboard_show_user}}; a null phoneNumber becomes an empty string, while any other
        // null argument goes into the map as null.
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("name", name);
        userInfo.put("phone-number", (phoneNumber == null) ? "" : phoneNumber);
        userInfo.put("login", login);
        userInfo.put("password", password);
        userInfo.put("leaderboard_show_user", leaderboardShowUser);

        Map<String, Object> updateUserRequest = new HashMap<>();
        updateUserRequest.put("user", userInfo);

        mService.setUserInfo(userId, updateUserRequest).enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void setEnabledLanguages(final long userId, final JSONArray enabledKeyboardLocales,
            final IRemoteServiceCallback<Integer> callback) {
        // Uses the same PUT users/{userId} endpoint as setUserInfo, with
        // EnabledLanguagesRequestBody as the body instead of a map.
        mService.setEnabledLanguages(userId, new EnabledLanguagesRequestBody(enabledKeyboardLocales))
                .enqueue(new WFServiceCallback(callback));
    }

    @Override
    public void setDefaultLanguage(final long userId, final String defaultLanguage,
            final IRemoteServiceCallback<Integer> callback) {
        // Sets only the locale by reusing the setUserInfo endpoint with the body {"user":
        // {"locale": defaultLanguage}}.
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("locale", defaultLanguage);

        Map<String, Object> updateUserRequest = new HashMap<>();
        updateUserRequest.put("user", userInfo);

        mService.setUserInfo(userId, updateUserRequest).enqueue(new WFServiceCallback(callback));
    }

    @Override
    public void acceptEula(final IRemoteServiceCallback<Void> callback) {
        mService.acceptEula().enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void createWithNoCreds(final IRemoteServiceCallback<User> callback) {
        // CreateWithNoCredsCallback receives this provider as well as the caller's callback,
        // unlike the plain wrappers.
        mService.createWithNoCreds().enqueue(new CreateWithNoCredsCallback<>(this, callback));
    }

    @Override
    public void unregisterPurchase(final IRemoteServiceCallback<Void> callback) {
        mService.unregisterPurchase().enqueue(new WFServiceCallback<Void>(callback) {
        });
    }

    @Override
    public void fetchPresenceForUsers(final String gameType, final List<Long> userIds,
            final IRemoteServiceCallback<Map<String, Long>> callback) {
        // gameType is sent as the snid query, and userIds [7, 8] become ids=7,8.
        mService.fetchPresenceForUsers(gameType, TextUtils.join(",", userIds))
                .enqueue(new WFServiceCallback<Map<String, Long>>(callback));
    }
}

/*
 * Sends user-related requests to a remote service through WFUserService: fetching users by id, by
 * username or by batched id lists, registering accounts, changing languages or profile data,
 * unregistering a purchase and reading presence. Each callback-style method builds a Retrofit Call
 * from the inherited service field and wraps the caller's IRemoteServiceCallback in a
 * WFServiceCallback. It then hands both to enqueueCall, which either enqueues through
 * AdjustNetworkBridge or fails the callback at once when DexBridge reports retrofit2 disabled.
 * Batched fetches send ids and requested field names as comma-joined strings, and the field names
 * come from two static lists filled during class initialization. Registration and purchase
 * unregistering override how HTTP status codes map to RemoteServiceErrorCode values.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Observable;

@Singleton
public class WFUserProvider extends WFBaseProvider<WFUserService> implements UserProvider
{
    private static String TAG = null;

    /**
     * The 17 field names requested by fetchUsersMatchingGwfIds, sent as a single comma-joined
     * query value.
     */
    private static List<String> gwfUserFields;

    /**
     * The 21 field names requested by fetchUsersMatchingFbIds; the list overlaps gwfUserFields but
     * uses fb_uid and facebook_name instead of fb_id.
     */
    private static List<String> fbUserFields;

    // the static fields are set up whether or not the Adjust SDK is enabled; only the measuring
    // depends on it
    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/user/data/WFUserProvider;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust"))
        {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/user/data/WFUserProvider;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/user/data/WFUserProvider;-><clinit>()V");
        }
        else
        {
            initStaticFields();
        }
    }

    /**
     * Assigns TAG and both field lists. The static block calls this whether or not DexBridge
     * reports "com.adjust" enabled. Arrays.asList gives fixed-size lists:
     * set works, but add or remove throws.
     */
    static void initStaticFields()
    {
        TAG = WFUserProvider.class.getSimpleName();

        // TextUtils.join turns this list into "id,zid,name,..." each time a batched fetch is made,
        // so editing the list changes every later request.
        gwfUserFields = Arrays.asList(
                "id",
                "zid",
                "name",
                "created_at",
                "reactivated_times",
                "fast_mode_enabled",
                "user_locales",
                "user_enabled_locales",
                "last_active_at_times",
                "zconversations_state",
                "badge_count",
                "latest_badges",
                "fb_id",
                "highest_word_game_version",
                "meldelix_account_id",
                "level",
                "instant_games"
        );

        fbUserFields = Arrays.asList(
                "active_game_counts",
                "badge_count",
                "created_at",
                "facebook_name",
                "fast_mode_enabled",
                "fb_uid",
                "highest_word_game_version",
                "id",
                "last_active_at_times",
                "latest_badges",
                "name",
                "profile_frame_id",
                "reactivated_times",
                "user_enabled_locales",
                "user_locales",
                "level",
                "zconversations_state",
                "zconversations_states",
                "zid",
                "meldelix_account_id",
                "instant_games"
        );
    }

    @Inject
    public WFUserProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory wfServiceConverterFactory)
    {
        super(okHttpClient, gameType, baseUrl, wfServiceConverterFactory);
    }

    /**
     * Returns the interface class that matches the type argument given to WFBaseProvider.
     */
    @Override
    public Class<WFUserService> getServiceClass()
    {
        return WFUserService.class;
    }

    /**
     * Returns the service's Observable directly and never goes through enqueueCall, so the
     * retrofit2 enabled check does not apply to this overload.
     */
    @Override
    public Observable<User> fetchUserWithId(final long id)
    {
        return this.service.fetchUserWithId(id);
    }

    /**
     * Uses the Call-returning service method rather than the Observable one, so the request goes
     * through enqueueCall and its retrofit2 check.
     */
    @Override
    public void fetchUserWithId(long id, IRemoteServiceCallback<User> callback)
    {
        enqueueCall(this.service.fetchUserWithIdCall(id),
                new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback)
    {
        enqueueCall(this.service.fetchUserWithUsername(username),
                new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUsersMatchingGwfIds(List<Long> uidsToMatch, IRemoteServiceCallback<List<User>> callback)
    {
        // Example: ids [101, 202] become "101,202"; an empty list becomes "".
        String formattedUids = TextUtils.join(",", uidsToMatch);
        // The second argument is a fixed false, and the field list is rejoined on every call from
        // the static list.
        enqueueCall(this.service.fetchUsersMatchingGwfIds(formattedUids,
                false,
                TextUtils.join(",", gwfUserFields)),
                new WFServiceCallback<List<User>>(callback));
    }

    @Override
    public void fetchUsersMatchingFbIds(List<Long> idsToMatch, IRemoteServiceCallback<List<User>> callback)
    {
        // Same batching as the gwf lookup, but with the Facebook field list and no boolean
        // argument.
        enqueueCall(this.service.fetchUsersMatchingFbIds(TextUtils.join(",", idsToMatch), TextUtils.join(",", fbUserFields)),
                new WFServiceCallback<>(callback));
    }

    @Override
    public void registerUser(String email, String username, String password, String dob, String authToken, IRemoteServiceCallback<User> callback)
    {
        // The auth token travels as a separate argument to registerUser, not inside the request
        // body.
        RegisterUserRequestBody requestBody = new RegisterUserRequestBody(email, username, password, dob);

        enqueueCall(this.service.registerUser(authToken, requestBody),
                new WFServiceCallback<User>(callback)
        {
            // super.onSuccess runs before setEncodedAuthentication, so at the moment super
            // executes, the response does not yet carry the encoded credentials built from its own
            // email and the password passed in here.
            @Override
            protected final void onSuccess(User response)
            {
                super.onSuccess(response);
                response.setEncodedAuthentication(response.getEmailAddress(), password);
            }

            // Only the listed statuses are mapped here; any other code, such as 500, falls through
            // to the inherited mapping.
            @Override
            public final RemoteServiceErrorCode translateServerErrorCode(int code)
            {
                switch (code)
                {
                    case 400:
                        return RemoteServiceErrorCode.BAD_REQUEST;
                    case 401:
                        return RemoteServiceErrorCode.UNAUTHORIZED;
                    case 404:
                        return RemoteServiceErrorCode.NOT_FOUND;
                    case 409:
                        return RemoteServiceErrorCode.CONFLICT;
                    case 412:
                        // A 412 is split by the username captured from the outer call: a
                        // 41-character name yields USERNAME_TOO_LONG, while a 40-character name
                        // yields PRECONDITION_FAILED.
                        if (username.length() > 40)
                        {
                            return RemoteServiceErrorCode.USERNAME_TOO_LONG;
                        }
                        return RemoteServiceErrorCode.PRECONDITION_FAILED;
                    case 417:
                        return RemoteServiceErrorCode.EXPECTATION_FAILED;
                    default:
                        return super.translateServerErrorCode(code);
                }
            }
        });
    }

    @Override
    public void setEnabledLanguages(long userId, JSONArray languages, IRemoteServiceCallback<Integer> callback)
    {
        // The JSONArray is passed unchanged into the request body object.
        EnabledLanguagesRequestBody requestBody = new EnabledLanguagesRequestBody(languages);
        enqueueCall(this.service.setEnabledLanguages(userId, requestBody),
                new WFServiceCallback<Integer>(callback));
    }

    @Override
    public void setDefaultLanguage(long userId, String newLocale, IRemoteServiceCallback<Integer> callback)
    {
        // Builds the nested shape user → {locale: newLocale} and sends it to the same setUserInfo
        // endpoint as the full profile update, with only the locale key.
        Map<String, Object> localeWrapper = new HashMap<>();
        localeWrapper.put("locale", newLocale);

        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user", localeWrapper);

        enqueueCall(this.service.setUserInfo(userId, userParams),
                new WFServiceCallback<>(callback));
    }

    @Override
    public void unregisterPurchase(IRemoteServiceCallback<Void> callback)
    {
        enqueueCall(this.service.unregisterPurchase(),
                new WFServiceCallback<Void>(callback)
        {
            // Only a 404 gets its own mapping here; every other status uses the inherited mapping.
            @Override
            public final RemoteServiceErrorCode translateServerErrorCode(int code)
            {
                switch (code)
                {
                    case 404:
                        return RemoteServiceErrorCode.NOT_FOUND;
                    default:
                        return super.translateServerErrorCode(code);
                }
            }
        });
    }

    @Override
    public void fetchPresenceForUsers(String sessionToken, List<Long> userIds, IRemoteServiceCallback<Map<String, Long>> callback)
    {
        // The ids are comma-joined as in the batched user fetches, and the session token is passed
        // as its own argument.
        String formattedIds = TextUtils.join(",", userIds);
        enqueueCall(this.service.fetchPresenceForUsers(sessionToken, formattedIds),
                new WFServiceCallback<Map<String, Long>>(callback));
    }

    // the call is only enqueued when the retrofit2 SDK is enabled
    public static void enqueueCall(Call call, Callback callback)
    {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // When retrofit2 is disabled, this returns without enqueueing, and the callback receives a
        // failure straight away.
        if (!DexBridge.isSDKEnabled("retrofit2"))
        {
            // The failure is delivered on the calling thread before the public method that called
            // enqueueCall returns.
            callback.onFailure(call, new IOException("retrofit2 is disabled"));
            return;
        }
        // stopMeasure runs once AdjustNetworkBridge.retrofitCall_enqueue returns, so the measure
        // covers that call rather than the whole network request.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }

    @Override
    public void setUserInfo(long userId, String login, String password, String name, String phoneNumber,
            boolean leaderboardShowUser, IRemoteServiceCallback<Integer> callback)
    {
        // {"user": {...}}; a null phone number goes out as an empty string.
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("name", name);
        // Only phoneNumber is substituted; a null name, login or password goes into the HashMap as
        // a null value, and how that is serialized depends on the converter.
        userInfo.put("phone-number", (phoneNumber == null) ? "" : phoneNumber);
        userInfo.put("login", login);
        userInfo.put("password", password);
        // The keys are sent exactly as written, mixing "phone-number" with underscore-style names.
        userInfo.put("leaderboard_show_user", leaderboardShowUser);

        Map<String, Object> userParams = new HashMap<>();
        userParams.put("user", userInfo);

        // Uses the same endpoint as setDefaultLanguage, but sends the profile keys instead of the
        // locale key.
        enqueueCall(this.service.setUserInfo(userId, userParams),
                new WFServiceCallback<>(callback));
    }
}

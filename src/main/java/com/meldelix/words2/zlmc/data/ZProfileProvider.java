/*
 * Sends profile reads and writes to the account service through a Retrofit service, turning field
 * enums and values into request parameters and bodies. Reads join the requested ids and field keys
 * into comma-separated strings. Writes go through toProfileMap, which nests every field under a
 * single "profile" key. Callback-style calls are queued via enqueueCall with a ZServiceCallback or
 * ZProfileSetCallback that reports to the caller. The Observable variants return Rx streams, and
 * the write stream turns a failed response into an error through toHttpException. Each Retrofit
 * and OkHttp access goes through a static wrapper that logs, checks DexBridge.isSDKEnabled and
 * times the call with StartTimeStats.
 */
package com.meldelix.words2.zlmc.data;

import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.words2.zlmc.domain.UserPrivacy;
import com.meldelix.wwf3.zlmc.domain.Profile.ProfileLocation;
import com.meldelix.wwf3.zlmc.domain.Profile.ProfilePassword;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;

public class ZProfileProvider extends MeldelixApiBaseProvider<ZProfileService> implements ProfileProvider {
    /**
     * Tag for Log.e in toProfileMap; only the static block below assigns it, and only when
     * DexBridge reports the com.adjust SDK enabled, otherwise it stays null.
     */
    private static String logTag;
    /**
     * Passed as the first argument to every service method this class calls, so all four
     * operations share the same route.
     */
    private final String networkAccountRoute;

    static {
        // Runs once when the class loads; initLogTag is timed as a com.adjust measurement and
        // skipped entirely when that SDK is reported disabled.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/data/ZProfileProvider;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/data/ZProfileProvider;-><clinit>()V");
            initLogTag();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/zlmc/data/ZProfileProvider;-><clinit>()V");
        }
    }

    static void initLogTag() {
        ZProfileProvider.logTag = ZProfileProvider.class.getSimpleName();
    }

    /**
     * Built by the injector from the named base URL and route; the base URL and converter factory
     * go to the base provider, which supplies the inherited service field used below.
     */
    @Inject
    ZProfileProvider(@Named("dapi_base_url") final String baseUrl, @Named("network_account_route") final String networkAccountRoute, final MeldelixApiConverterFactory meldelixApiConverterFactory) {
        super(baseUrl, meldelixApiConverterFactory);
        this.networkAccountRoute = networkAccountRoute;
    }

    /**
     * Names the service interface type the generic base provider is parameterised with.
     */
    @Override
    public Class<ZProfileService> getServiceClass() {
        return ZProfileService.class;
    }

    /**
     * Builds the error for a failed setProfileObservable response. The error body is parsed as
     * JSON and checked for phone_number, username and email in that order, and the first non-null
     * key gives code 603, 601 or 602 with a localized message. For example, a body with both
     * username and email set yields 601. Without any of them, the HTTP code and raw body text are
     * used.
     */
    static Exception toHttpException(final Response<Void> response) {
        String errorBody = null;
        JSONObject jsonObject;
        try {
            errorBody = readString(getErrorBody(response));
            jsonObject = new JSONObject(errorBody);
        }
        catch (IOException ex) {
            errorBody = null;
            jsonObject = null;
        }
        catch (JSONException ex) {
            errorBody = null;
            jsonObject = null;
        }
        if (jsonObject != null) {
            if (!jsonObject.isNull("phone_number")) {
                return new RxHttpException(603, BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));
            }
            if (!jsonObject.isNull("username")) {
                return new RxHttpException(601, BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));
            }
            if (!jsonObject.isNull("email")) {
                return new RxHttpException(602, BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));
            }
        }
        // Reached when parsing failed or none of the three keys is present; with retrofit2
        // reported disabled the code here is 0.
        return new RxHttpException(getResponseCode(response), errorBody);
    }

    /**
     * Turns parallel field and value arrays into the body {"profile": {key: value, ...}}. Only the
     * first min(fields.length, values.length) pairs are used, so with 3 fields and 2 values the
     * third field is dropped. A repeated field keeps its last value because a later put overwrites
     * the key.
     */
    private static Map<String, Object> toProfileMap(final ProfilesDefs.ProfileField[] fields, final Object[] values) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        for (int i = 0; i < Math.min(fields.length, values.length); ++i) {
            final ProfilesDefs.ProfileField field = fields[i];
            final Object fieldValue = values[i];
            switch (field) {
                // Fields without a dedicated case: a JSONObject value is copied one level deep
                // into a HashMap, and anything else, null included, is stored as given.
                default:
                    if (fieldValue instanceof JSONObject) {
                        final JSONObject jsonObject = (JSONObject)fieldValue;
                        final Iterator<String> keys = jsonObject.keys();
                        final HashMap<String, Object> nestedMap = new HashMap<String, Object>();
                        while (keys.hasNext()) {
                            final String key = keys.next();
                            try {
                                nestedMap.put(key, jsonObject.get(key));
                            }
                            catch (JSONException ex) {
                                Log.e(ZProfileProvider.logTag, ex.toString());
                            }
                        }
                        hashMap.put(field.getKey(), nestedMap);
                        continue;
                    }
                    hashMap.put(field.getKey(), fieldValue);
                    continue;
                // Location, Privacy and Password values are converted through their own toMap; a
                // null value is stored as JSONObject.NULL rather than a plain null, so the key
                // stays in the map.
                case Location: {
                    Object value;
                    if (fieldValue == null) {
                        value = JSONObject.NULL;
                    }
                    else {
                        value = ((ProfileLocation)fieldValue).toMap();
                    }
                    hashMap.put(field.getKey(), value);
                    continue;
                }
                case Privacy: {
                    Object value;
                    if (fieldValue == null) {
                        value = JSONObject.NULL;
                    }
                    else {
                        value = ((UserPrivacy)fieldValue).toMap();
                    }
                    hashMap.put(field.getKey(), value);
                    continue;
                }
                case Password: {
                    Object value;
                    if (fieldValue == null) {
                        value = JSONObject.NULL;
                    }
                    else {
                        value = ((ProfilePassword)fieldValue).toMap();
                    }
                    hashMap.put(field.getKey(), value);
                    continue;
                }
            }
        }
        // For example, fields [Location] with values [null] give {"profile": {<Location key>:
        // JSONObject.NULL}}.
        final Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("profile", hashMap);
        return map;
    }

    /**
     * Queues a read of the given fields for several profiles. For ids ["12","34"] and fields with
     * keys "name" and "email", the service gets "12,34" and "name,email". Results and errors reach
     * callback through ZServiceCallback.
     */
    @Override
    public void fetchProfiles(final String[] zids, final ProfilesDefs.ProfileField[] fields, final PBRRemoteServiceCallback<List<Profile>> callback) {
        final String[] fieldKeys = new String[fields.length];
        for (int i = 0; i < fields.length; ++i) {
            fieldKeys[i] = fields[i].getKey();
        }
        enqueueCall(this.service.fetchProfiles(this.networkAccountRoute, TextUtils.join(",", zids), TextUtils.join(",", fieldKeys)), new ZServiceCallback<List<Profile>>(callback));
    }

    /**
     * Builds the same comma-joined parameters as fetchProfiles, but returns the service's
     * Observable as is, with no callback wrapping.
     */
    @Override
    public Observable<List<Profile>> fetchProfilesObservable(final String[] zids, final ProfilesDefs.ProfileField[] fields) {
        final String[] fieldKeys = new String[fields.length];
        for (int i = 0; i < fields.length; ++i) {
            fieldKeys[i] = fields[i].getKey();
        }
        return this.service.fetchProfilesObservable(this.networkAccountRoute, TextUtils.join(",", zids), TextUtils.join(",", fieldKeys));
    }

    /**
     * Writes profile fields and emits a single null once the server accepts them. A non-successful
     * response is thrown inside doOnNext, which turns it into onError carrying the exception from
     * toHttpException.
     */
    @Override
    public Observable<Void> setProfileObservable(final ProfilesDefs.ProfileField[] fields, final Object[] values) {
        return this.service.setProfileObservable(this.networkAccountRoute, toProfileMap(fields, values)).doOnNext(new Action1<Response<Void>>() {
            @Override
            public final void call(final Response<Void> response) {
                if (!isResponseSuccessful(response)) {
                    Exceptions.propagate(toHttpException(response));
                }
            }

            // With retrofit2 reported disabled this returns false, so every response then becomes
            // an error.
            public boolean isResponseSuccessful(Response response) {
                Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->isSuccessful()Z");
                if (!DexBridge.isSDKEnabled("retrofit2")) {
                    return false;
                }
                StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Response;->isSuccessful()Z");
                boolean b = response.isSuccessful();
                StartTimeStats.getInstance().stopMeasure("Lretrofit2/Response;->isSuccessful()Z");
                return b;
            }
        }).map(new Func1<Response<Void>, Void>() {
            public final Void call(final Response<Void> response) {
                return null;
            }
        });
    }

    /**
     * Callback form of setProfileObservable; ZProfileSetCallback maps phone number, username or
     * email conflicts to codes 603, 601 and 602 before calling callback.
     */
    @Override
    public void setProfile(final ProfilesDefs.ProfileField[] fields, final Object[] values, final PBRRemoteServiceCallback<JSONObject> callback) {
        enqueueCall(this.service.setProfile(this.networkAccountRoute, toProfileMap(fields, values)), new ZProfileSetCallback<Object>(callback));
    }

    /**
     * Queues call through AdjustNetworkBridge with timing; when retrofit2 is reported disabled it
     * returns without queuing, so callback is never called.
     */
    public static void enqueueCall(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        if (DexBridge.isSDKEnabled("retrofit2")) {
            StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
            AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
            StartTimeStats.getInstance().stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
            return;
        }
    }

    /**
     * Reads the whole body as text; when okhttp3 is reported disabled it returns what
     * DexBridge.generateEmptyObject yields for String without touching the body.
     */
    public static String readString(ResponseBody responseBody) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        String s = responseBody.string();
        StartTimeStats.getInstance().stopMeasure("Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        return s;
    }

    /**
     * HTTP status code, or 0 when retrofit2 is reported disabled.
     */
    public static int getResponseCode(Response response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->code()I");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Response;->code()I");
        int i = response.code();
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Response;->code()I");
        return i;
    }

    /**
     * Error body, or null when retrofit2 is reported disabled.
     */
    public static ResponseBody getErrorBody(Response response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        ResponseBody responseBody = response.errorBody();
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        return responseBody;
    }
}

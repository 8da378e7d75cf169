/*
 * Serves the React Native bridge code by turning JavaScript-side arrays and maps into Java lists,
 * Gson trees or org.json trees, by mapping numeric server error codes onto RemoteServiceErrorCode,
 * and by finding a user by id. The four tree converters call each other: each map converter hands
 * nested arrays to its array partner, and each array converter hands nested maps back, so nesting
 * of any depth is copied. User lookup first asks the injected user center for a local user. Only
 * when that fails does it start an asynchronous fetch on the io scheduler and deliver the result
 * on the main thread through a one-method callback.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RNUtilityHelper {

    @Inject ExceptionLogger exceptionLogger;
    @Inject Words2UserCenter userCenter;

    @Inject
    RNUtilityHelper() {
        // Both injected fields are filled here, so they are set before any public method runs; the
        // @Inject annotation also lets the dependency graph build this class itself.
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Maps server status codes to app error codes; 601 and 602 both become INTERNAL_ERROR, and any
     * code not listed, such as 404 or 0, falls through to GENERIC_ERROR.
     */
    public RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        switch (errorCode) {
            case 401:
                return RemoteServiceErrorCode.UNAUTHORIZED;
            case 412:
                return RemoteServiceErrorCode.PRECONDITION_FAILED;
            case 500:
                return RemoteServiceErrorCode.SERVER_ERROR;
            case 601:
                return RemoteServiceErrorCode.INTERNAL_ERROR;
            case 602:
                return RemoteServiceErrorCode.INTERNAL_ERROR;
            case 418:
                return RemoteServiceErrorCode.I_AM_A_TEAPOT;
            case 600:
                return RemoteServiceErrorCode.LOGIN_FAILED;
        }
        return RemoteServiceErrorCode.GENERIC_ERROR;
    }

    public List<Integer> reactArrayToJavaIntCollection(ReadableArray reactArray) {
        List<Integer> javaCollection = new ArrayList();
        for (int i = 0; i < reactArray.size(); i++) {
            javaCollection.add(reactArray.getInt(i));
        }
        return javaCollection;
    }

    public List<Long> reactArrayToJavaLongCollection(ReadableArray reactArray) {
        List<Long> javaCollection = new ArrayList();
        for (int i = 0; i < reactArray.size(); i++) {
            // Each element is read as a double and truncated toward zero by longValue, so 12.7
            // becomes 12 and -3.9 becomes -3; reading a double lets values beyond int range, such
            // as 5000000000, come through.
            javaCollection.add(Double.valueOf(reactArray.getDouble(i)).longValue());
        }
        return javaCollection;
    }

    public List<String> reactArrayToJavaStringCollection(ReadableArray reactArray) {
        List<String> javaCollection = new ArrayList();
        for (int i = 0; i < reactArray.size(); i++) {
            javaCollection.add(reactArray.getString(i));
        }
        return javaCollection;
    }

    /**
     * Walks the map's keys and copies each value by its ReadableType, using toJsonArray for nested
     * arrays and calling itself for nested maps; every number is added as a double, so 3 is stored
     * as 3.0.
     */
    public JsonObject toJsonObject(ReadableMap readableMap) throws JSONException {
        JsonObject jsonObject = new JsonObject();
        ReadableMapKeySetIterator mapIterator = readableMap.keySetIterator();
        while (mapIterator.hasNextKey()) {
            String key = mapIterator.nextKey();
            ReadableType type = readableMap.getType(key);
            switch (type) {
                case Null: {
                    // Gson stores a null element as JsonNull, so the key stays in the object with
                    // a JSON null value.
                    jsonObject.add(key, null);
                    break;
                }
                case Boolean:
                    jsonObject.addProperty(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    jsonObject.addProperty(key, readableMap.getDouble(key));
                    break;
                case String:
                    jsonObject.addProperty(key, readableMap.getString(key));
                    break;
                case Map:
                    jsonObject.add(key, toJsonObject(readableMap.getMap(key)));
                    break;
                case Array:
                    jsonObject.add(key, toJsonArray(readableMap.getArray(key)));
                    break;
            }
        }
        return jsonObject;
    }

    public JsonArray toJsonArray(ReadableArray readableArray) throws JSONException {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                case Null:
                    // Unlike the map version, a null array element becomes an empty string, so
                    // [null, 1] turns into ["", 1.0].
                    jsonArray.add("");
                    break;
                case Boolean:
                    jsonArray.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    jsonArray.add(readableArray.getDouble(i));
                    break;
                case String:
                    jsonArray.add(readableArray.getString(i));
                    break;
                case Map:
                    jsonArray.add(toJsonObject(readableArray.getMap(i)));
                    break;
                case Array:
                    jsonArray.add(toJsonArray(readableArray.getArray(i)));
                    break;
            }
        }
        return jsonArray;
    }

    /**
     * Same walk as toJsonObject but builds org.json objects; JSONObject.NULL is used because
     * putting a plain null into an org.json object removes the key instead of keeping it.
     */
    public JSONObject toRawJSONObject(ReadableMap readableMap) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        ReadableMapKeySetIterator mapIterator = readableMap.keySetIterator();
        while (mapIterator.hasNextKey()) {
            String key = mapIterator.nextKey();
            ReadableType type = readableMap.getType(key);
            switch (type) {
                case Null:
                    jsonObject.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    jsonObject.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    jsonObject.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    jsonObject.put(key, readableMap.getString(key));
                    break;
                case Map:
                    jsonObject.put(key, toRawJSONObject(readableMap.getMap(key)));
                    break;
                case Array:
                    jsonObject.put(key, toRawJSONArray(readableMap.getArray(key)));
                    break;
            }
        }
        return jsonObject;
    }

    public JSONArray toRawJSONArray(ReadableArray readableArray) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            // There is no Null case here, so null elements are left out: [1, null, 2] becomes
            // [1.0, 2.0], and later indices shift down by one.
            switch (type) {
                case Boolean:
                    jsonArray.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    jsonArray.put(readableArray.getDouble(i));
                    break;
                case String:
                    jsonArray.put(readableArray.getString(i));
                    break;
                case Map:
                    jsonArray.put(toRawJSONObject(readableArray.getMap(i)));
                    break;
                case Array:
                    jsonArray.put(toRawJSONArray(readableArray.getArray(i)));
                    break;
            }
        }
        return jsonArray;
    }

    public void getUserFromGwfId(long gwfId, final UserFromGwfIdCallback callback) {
        User user = null;
        try {
            // A UserNotFoundException is logged and leaves user null, which sends control to the
            // remote fetch below.
            user = userCenter.getUser(gwfId);
        } catch (UserNotFoundException unfe) {
            exceptionLogger.caughtException(unfe);
        }
        if (user != null) {
            if (callback != null) {
                // A user found locally is handed back at once, on the caller's own thread.
                callback.onComplete(user);
            }
        } else {
            // The fetch runs on the io scheduler and its results are observed on the main thread,
            // so the callback runs there in this branch.
            userCenter.fetchUser(gwfId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThreadScheduler())
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                // A failed fetch reports null instead of an error, so callers must
                                // read null as no user found.
                                callback.onComplete(null);
                            }
                        }

                        @Override
                        public void onNext(User user) {
                            if (callback != null) {
                                // Runs once for each emitted user; onCompleted adds nothing, so
                                // every result reaches the callback through this method.
                                callback.onComplete(user);
                            }
                        }
                    });
        }
    }

    // Main-thread scheduler wrapped with SafeDK logging and timing; unmeasured when the SDK is disabled.
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        // With the rx.android SDK disabled, the scheduler is returned directly and the timing
        // calls are skipped.
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    /**
     * Receives the user, or null when the fetch fails; it runs on the caller's thread or on the
     * main thread, depending on which path found the user.
     */
    interface UserFromGwfIdCallback {
        void onComplete(User user);
    }
}

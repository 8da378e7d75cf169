/*
 * Fetches and updates user profile data through the inherited service, whose interface
 * getServiceClass names. A fetch wraps the caller's callback in an adapter that turns the raw JSON
 * into UserData and fills its extended properties. It then feeds the server clock offset and
 * announces badge data on the event bus before passing the result on. onComplete hands the same
 * object on and clears it. Every request goes through the static enqueueCall, which reports an
 * IOException failure to the callback when the network SDK is switched off.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFUserDataProvider extends WFBaseProvider<WFUserDataService> implements UserDataProvider {

    /**
     * Assigned once in the constructor; the fetch callback reads eventBus, serverTimeProvider and
     * gson when a response arrives.
     */
    EventBus eventBus;
    ExceptionLogger exceptionLogger;
    ServerTimeProvider serverTimeProvider;
    Gson gson;

    @Inject
    public WFUserDataProvider(@Named("wf_okhttp_client") OkHttpClient client,
                              @Named("game_type") String gameType,
                              @Named("base_url") String baseUrl,
                              WFServiceConverterFactory converterFactory,
                              EventBus eventBus,
                              ExceptionLogger exceptionLogger,
                              ServerTimeProvider serverTimeProvider,
                              @Named("wf_autovalue_gson") Gson gson) {
        super(client, gameType, baseUrl, converterFactory);

        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.gson = gson;
    }

    @Override
    public Class<WFUserDataService> getServiceClass() {
        return WFUserDataService.class;
    }

    @Override
    public void fetchUserData(boolean sessionKey, final IRemoteServiceCallback<UserData> callback) {
        Call<JsonObject> call = service.getUserData(true, sessionKey);
        enqueueCall(call, new WFServiceCallback<JsonObject>(new SimpleRemoteServiceCallback<JsonObject, JsonObject>() {
            // Holds the result between onPostExecute and onComplete, so onComplete depends on
            // onPostExecute having run first and otherwise passes null.
            private UserData userData;

            @Override
            public final void onPostExecute(int requestId, int page, int total, boolean hasMore, boolean fromCache, JsonObject item) {
                // Two-stage parse: Gson fills the typed fields, then parseExtendedProperties
                // rereads the same JSON for extended data and inventory and returns a new object
                // that replaces the first.
                userData = gson.fromJson(item, UserData.class).parseExtendedProperties(item, gson);
                // The server's current_time from this response updates the client clock offset
                // before the caller sees the data.
                serverTimeProvider.calculateClientOffsetFromServer(userData.currentTime());
                // The event goes out whenever the badges key is present, even with an empty value;
                // a response without that key leaves badge listeners untouched.
                if (item.has("badges")) {
                    WFUserDataProvider.this.eventBus.dispatchEvent(new BadgeSyncResultEvent(Event.Type.BADGES_SYNCED, userData.badgeData()));
                }
                callback.onPostExecute(requestId, page, total, hasMore, fromCache, userData);
            }

            @Override
            public final void onComplete(int requestId, JsonObject item) {
                // Cleared after delivery so this callback stops holding the object; a second
                // onComplete would pass null.
                callback.onComplete(requestId, userData);
                userData = null;
            }

            @Override
            public final void onError(int requestId, RemoteServiceErrorCode error, String message) {
                callback.onError(requestId, error, message);
            }

            // Results are handled in the detailed overload above
            @Override
            public final void onPostExecute(int requestId, JsonObject item) {
            }
        }));
    }

    @Override
    public void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback) {
        // The caller's callback is wrapped directly, so this response skips the
        // parseExtendedProperties step, the clock update and the badge event that fetchUserData
        // performs.
        enqueueCall(service.setUserData(true, data), new WFServiceCallback<>(callback));
    }

    // Enqueues through the SafeDK network bridge; nothing is sent while the SDK is disabled, and
    // the callback then receives a failure straight away
    public static void enqueueCall(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // The failure is delivered synchronously on the calling thread before enqueueCall returns,
        // even though no request was made.
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            callback.onFailure(call, new IOException("retrofit2 is disabled"));
            return;
        }
        // startMeasure and stopMeasure bracket only the call to retrofitCall_enqueue.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}

/*
 * Fetches and updates the user's data through the user-data HTTP service, which the base provider
 * builds from the injected client, base URL and converter. A fetch returns raw JSON, and this
 * class turns it into UserData in two steps: Gson handles the AutoValue fields, and
 * parseExtendedProperties handles the rest. Each parsed fetch response also recalibrates the
 * client's clock offset from the server time. It can dispatch a badge event on the shared event
 * bus. Only then does it reach the caller's callback.
 */
package com.meldelix.wfframework.network.userdata;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.badge.event.BadgeSyncResultEvent;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;

@Singleton
public class WFUserDataProvider extends WFBaseProvider<WFUserDataService> implements UserDataProvider {

    /**
     * Package-private and assigned only in the constructor, so they stay the same for the
     * provider's lifetime.
     */
    EventBus eventBus;
    ExceptionLogger exceptionLogger;
    ServerTimeProvider serverTimeProvider;
    Gson gson;

    @Inject
    public WFUserDataProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory,
                              EventBus eventBus, ExceptionLogger exceptionLogger, ServerTimeProvider serverTimeProvider, @Named("wf_autovalue_gson") Gson gson) {
        super(client, gameType, baseUrl, converterFactory);
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.gson = gson;
    }

    /**
     * Tells the base provider which Retrofit interface to work with.
     */
    @Override
    protected Class<WFUserDataService> getServiceClass() {
        return WFUserDataService.class;
    }

    @Override
    public void fetchUserData(boolean shouldIncludeBadges, IRemoteServiceCallback<UserData> callback) {
        // The item-data flag is always sent as true. Only the badges query flag varies per call.
        Call<JsonObject> fetch = mService.getUserData(true, shouldIncludeBadges);
        // WFServiceCallback adapts the Retrofit result to this inner callback, whose type
        // parameters are JsonObject because the service returns raw JSON.
        fetch.enqueue(new WFServiceCallback<>(new SimpleRemoteServiceCallback<JsonObject, JsonObject>() {
            // This short overload gets no handling here, so a response arriving through it would
            // never reach the caller.
            @Override
            public final void onPostExecute(int requestId, JsonObject response) {
                //not used
            }

            // Order matters: the JSON is parsed, the server-time offset is updated, and the badge
            // event is sent before the caller hears of the result. So event listeners and the
            // caller both see the corrected offset.
            @Override
            public final void onPostExecute(int requestId, int errorCode, int httpResponseCode, boolean unknownUrl, boolean httpError, JsonObject response) {
                //extract the extended properties that don't serialize from gson automatically from AutoValue.
                UserData userData = gson.fromJson(response, UserData.class).parseExtendedProperties(response, gson);
                //Only update local time offset if its a response to a request user data.
                serverTimeProvider.calculateClientOffsetFromServer(userData.currentTime());
                // Whether the event fires depends on the "badges" key in the response, not on the
                // shouldIncludeBadges argument.
                if (response.has("badges")) {
                    eventBus.dispatchEvent(new BadgeSyncResultEvent(Event.Type.BADGE_USER_DATA_RECEIVED, userData.badgeData()));
                }
                callback.onPostExecute(requestId, errorCode, httpResponseCode, unknownUrl, httpError, userData);
            }

            // Errors pass straight through without parsing, so no offset update and no badge event
            // happen on failure.
            @Override
            public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorString) {
                callback.onError(requestId, errorCode, errorString);
            }

            // Same parse, offset and badge steps as the detailed onPostExecute, but the result is
            // delivered through onComplete.
            @Override
            public final void onComplete(int requestId, JsonObject response) {
                //extract the extended properties that don't serialize from gson automatically from AutoValue.
                UserData userData = gson.fromJson(response, UserData.class).parseExtendedProperties(response, gson);
                //Only update local time offset if its a response to a request user data.
                serverTimeProvider.calculateClientOffsetFromServer(userData.currentTime());
                if (response.has("badges")) {
                    eventBus.dispatchEvent(new BadgeSyncResultEvent(Event.Type.BADGE_USER_DATA_RECEIVED, userData.badgeData()));
                }
                callback.onComplete(requestId, userData);
            }
        }));
    }

    @Override
    public void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback) {
        // Here the converter maps the response directly to UserData. Unlike fetchUserData, no
        // extended properties are parsed, the server-time offset is not updated, and no badge
        // event is sent.
        Call<UserData> setUserData = mService.setUserData(true, data);
        setUserData.enqueue(new WFServiceCallback<>(callback));
    }
}

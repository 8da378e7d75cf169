/*
 * Network implementation of UserDataProvider using the inherited Retrofit service. fetchUserData
 * requests user_data and parses the reply twice: once through the UserData Gson adapter and once
 * for extended properties. It then updates the server clock offset from currentTime and relays the
 * result to the caller. setUserData sends a PUT and lets the wrapped callback receive the
 * converted UserData directly.
 */
package com.meldelix.wwf3.userdata.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;

@Singleton
public class WFUserDataProvider extends WFBaseProvider<WFUserDataService> implements UserDataProvider {
    EventBus eventBus;
    ExceptionLogger exceptionLogger;
    ServerTimeProvider serverTimeProvider;
    /**
     * fromJson with the abstract UserData class only works if this Gson has a UserData adapter,
     * such as UserData.typeAdapter, registered.
     */
    Gson gson;

    @Inject
    public WFUserDataProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                              @Named("game_type") String gameType,
                              @Named("base_url") String baseUrl,
                              WFServiceConverterFactory converterFactory,
                              EventBus eventBus,
                              ExceptionLogger exceptionLogger,
                              ServerTimeProvider serverTimeProvider,
                              @Named("wf_autovalue_gson") Gson gson) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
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
    public void fetchUserData(boolean includeBadgeData, IRemoteServiceCallback<UserData> callback) {
        // include_item_data is always sent as true; only the badges flag varies with the argument.
        Call<JsonObject> call = service.getUserData(true, includeBadgeData);
        call.enqueue(new WFServiceCallback<>(new SimpleRemoteServiceCallback<JsonObject, JsonObject>() {
            // Carries the result from onPostExecute to onComplete within this one callback. If
            // onComplete runs without a prior onPostExecute, the caller receives null.
            private UserData parsedData;

            @Override
            public void onPostExecute(int requestId, int sequenceNumber, int serverCallDurationInMillis, boolean isServerResult, boolean isLockOutCancelled, JsonObject parameters) {
                // The same JsonObject is read a second time to fill extendedData, which the
                // adapter leaves at its default.
                parsedData = gson.fromJson(parameters, UserData.class).parseExtendedProperties(parameters, gson);
                // With UserData.typeAdapter, a missing current_time leaves currentTime at 0, and
                // that 0 is what gets passed here.
                serverTimeProvider.calculateClientOffsetFromServer(parsedData.currentTime());
                callback.onPostExecute(requestId, sequenceNumber, serverCallDurationInMillis, isServerResult, isLockOutCancelled, parsedData);
            }

            @Override
            public void onComplete(int requestId, JsonObject parameters) {
                callback.onComplete(requestId, parsedData);
                // Cleared after delivery so the parsed object is not kept by this callback.
                parsedData = null;
            }

            @Override
            public void onPostExecute(int requestId, JsonObject parameters) {
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorDetails) {
                // Errors are forwarded as they are, without touching parsedData or the server
                // time.
                callback.onError(requestId, errorCode, errorDetails);
            }
        }));
    }

    @Override
    public void setUserData(Map<String, Object> args, IRemoteServiceCallback<UserData> callback) {
        // Conversion to UserData is left to Retrofit's converter, so this path neither fills
        // extendedData nor updates the server time offset.
        service.setUserData(true, args).enqueue(new WFServiceCallback<>(callback));
    }
}

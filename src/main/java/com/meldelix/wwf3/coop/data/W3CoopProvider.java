/*
 * Wraps the coop service calls in Rx observables, adding retries to some of them and logging of
 * responses and errors through CoopZLogHelper. Each public method calls mService from the base
 * provider and optionally retries with RetryWithDelay. It then logs the final response with its
 * party id and endpoint, and logs any error that escapes. The two private helpers log only when
 * logging was enabled at construction.
 */
package com.meldelix.wwf3.coop.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.network.utils.RetryWithDelay;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

public class W3CoopProvider extends WFBaseProvider<CoopService> implements CoopProvider {

    private static final String GAME_QUERY = "WordCoopGame";
    public static final String PARTY_QUERY = "WordPartyGame";

    /**
     * Passed to RetryWithDelay by getPartyDataById, getGameboardDataById and sendMovePlayed.
     * joinAvailableParty and leavePartyById do not retry.
     */
    private static final int MAX_RETRY_COUNT = 2;
    private static final int RETRY_DELAY_IN_MILLIS = 4000;

    /**
     * Sent as the third argument of getGameboardDataById, alongside GAME_QUERY.
     */
    private static final int INCLUDE_OVER = 1;

    private final CoopZLogHelper mZLogHelper;
    private final boolean mIsSplunkEnabled;

    private final String mBaseUrl;
    private final Gson mGson;

    @Inject
    public W3CoopProvider(final @Named("game_type") String gameType,
                          final @Named("base_url") String baseUrl,
                          final @Named("wf_okhttp_client") OkHttpClient httpClient,
                          final CoopZLogHelper coopZLogHelper,
                          final CoopEOSConfig coopEOSConfig,
                          final @Named("w3_autovalue_gson") Gson gson,
                          final WFServiceConverterFactory converterFactory) {
        super(httpClient, gameType, baseUrl, converterFactory);
        mZLogHelper = coopZLogHelper;
        mGson = gson;
        mBaseUrl = baseUrl;
        // Read once here, so later changes to the config do not switch logging on or off for this
        // instance.
        mIsSplunkEnabled = coopEOSConfig.isSplunkLoggingEnabled();
    }

    public Observable<CoopParty> joinAvailableParty(int teamSize, String userToken) {
        return mService.joinAvailableParty(PARTY_QUERY, userToken, JoinPartyRequestBody.create(teamSize))
                .doOnNext(partyResponse -> zLogNetworkErrorNetworkResponse(
                        partyResponse.id(),
                        "parties/any",
                        null,
                        mGson.toJson(partyResponse)))
                .doOnError(e -> zLogNetworkErrorNetworkError("parties/any", String.valueOf(teamSize), e));
    }

    public Observable<CoopParty> getPartyDataById(long partyId) {
        // retryWhen sits before doOnNext and doOnError, so only the final successful response is
        // logged. An error is logged once, only after retrying gives up.
        return mService.getPartyDataById(partyId)
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
                .doOnNext(partyDataResponse -> zLogNetworkErrorNetworkResponse(
                        partyDataResponse.id(),
                        "parties/{party_id}",
                        null,
                        mGson.toJson(partyDataResponse)))
                .doOnError(e -> zLogNetworkErrorNetworkError("parties/{party_id}", String.valueOf(partyId), e));
    }

    public Observable<JsonObject> getGameboardDataById(long partyId, long gameId) {
        // The whole response is logged before map keeps just its first element as the board. The
        // party id for the log comes from the caller, and the game id is the request item on
        // errors.
        return mService.getGameboardDataById(gameId, GAME_QUERY, INCLUDE_OVER)
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
                .doOnNext(gameboardResponse -> zLogNetworkErrorNetworkResponse(
                        partyId,
                        "games/show_multiple",
                        null,
                        mGson.toJson(gameboardResponse)))
                .doOnError(e -> zLogNetworkErrorNetworkError("games/show_multiple", String.valueOf(gameId), e))
                .map(gameboardResponse -> gameboardResponse.get(0).getAsJsonObject());
    }

    public Observable<Response<Void>> leavePartyById(long partyId) {
        // No retry and no success logging; only failures are logged.
        return mService.leavePartyById(partyId)
                .doOnError(e -> zLogNetworkErrorNetworkError("parties/{party_id}/leave", String.valueOf(partyId), e));
    }

    public Observable<CoopSendMoveResponse> sendMovePlayed(@NonNull String moveItem) {
        // The move string is parsed into SendMoveRequestBody as soon as this method is called,
        // before any subscription, so malformed JSON throws here rather than through the
        // observable.
        return mService.sendMovePlayed(mGson.fromJson(moveItem, SendMoveRequestBody.class))
                .retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
                .doOnNext(coopSendMoveResponse -> zLogNetworkErrorNetworkResponse(
                        coopSendMoveResponse.party().id(),
                        "moves",
                        moveItem,
                        mGson.toJson(coopSendMoveResponse)))
                .doOnError(e -> zLogNetworkErrorNetworkError("moves", moveItem, e));
    }

    /**
     * Endpoint strings are concatenated onto mBaseUrl unchanged, so placeholders such as
     * {party_id} appear literally in the logged URL.
     */
    private void zLogNetworkErrorNetworkResponse(Long partyId, @NonNull String endpoint, @Nullable String requestItem, @NonNull String responseItem) {
        if (mIsSplunkEnabled) {
            mZLogHelper.onSuccessfulNetworkResponse(partyId, mBaseUrl + endpoint, requestItem, responseItem);
        }
    }

    private void zLogNetworkErrorNetworkError(@NonNull String endpoint, @NonNull String requestItem, @NonNull Throwable error) {
        if (mIsSplunkEnabled) {
            mZLogHelper.onHTTPExceptions(mBaseUrl + endpoint, requestItem, error);
        }
    }

    @Override
    public Class<CoopService> getServiceClass() {
        return CoopService.class;
    }
}

/*
 * Turns coop network results, server messages and per-game timings into CoopZLog or
 * CoopGamePerfZLog records and hands them to ZLogManager: errors and perf summaries go
 * immediately, routine responses and zoom events go batched. Each record is serialized with the
 * injected Gson, parsed back into a JsonObject and attached through withRawJson before sending.
 * Perf tracking keeps state across calls: startCoopPerfTracking sets the party,
 * onPlayerTransitionToBoardFromLobby starts the move clock, trackMovePlayedTime and
 * onGWFPollOnParty accumulate, and sendGamePerfZLog sends and resets it all. Only sendGamePerfZLog
 * is synchronized.
 */
package com.meldelix.wwf3.coop.data.splunk;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meldelix.wfframework.zlog.ZLogManager;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava.HttpException;

@Singleton
public class CoopZLogHelper {
    private static final String ZOOM_EVENT_METHOD_NAME = "zoom_event_received";
    private static final String GAME_ERROR_METHOD_NAME = "in_game_error";

    private final ZLogManager mZLogManager;
    private final JsonParser mJsonParser;
    private final Gson mGson;

    /**
     * Party used by onCoopException and the perf log; sendGamePerfZLog sends nothing while it
     * equals UNDEFINED_PARTY_ID.
     */
    private long mCurrentPartyId = CoopParty.UNDEFINED_PARTY_ID;
    /**
     * Epoch millis of the last move or board entry; zero means the move clock is not running, so
     * trackMovePlayedTime records nothing.
     */
    private long mLastMovePlayedTime;
    private int mGWFPollOnPartyCount;
    /**
     * Seconds between consecutive moves in play order, emptied by resetTrackingInfo.
     */
    private List<Long> movePlayedIntervals;

    @Inject
    public CoopZLogHelper(ZLogManager mZLogManager, @Named("w3_autovalue_gson") Gson gson) {
        this.mZLogManager = mZLogManager;
        mJsonParser = new JsonParser();
        this.movePlayedIntervals = new ArrayList<>();
        mGson = gson;
    }

    /**
     * Common handler for exceptions thrown by the services; only HTTP errors are logged.
     *
     * @param methodName name of the rest call
     * @param param params for the rest call
     * @param error exception thrown by the rest call
     */
    public void onHTTPExceptions(String methodName, String param, Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;

            // partyId is not set here, so HTTP error records carry builder()'s -1 rather than
            // mCurrentPartyId.
            CoopZLog model = CoopZLog.builder()
                    .errorCode(httpException.code())
                    .errorDetails(httpException.message())
                    .method(methodName)
                    .params(param)
                    .build();

            model = model.withRawJson(mJsonParser.parse(mGson.toJson(model)).getAsJsonObject());

            // always want errors to be sent immediately
            mZLogManager.sendZLogImmediate(model);
        }
    }

    /**
     * Logs a server-sent coop error under in_game_error with the current party and the error
     * type's code, sent immediately.
     */
    public void onCoopException(CoopExceptionMessage coopExceptionMessage) {
        CoopZLog model = CoopZLog.builder()
                .partyId(mCurrentPartyId)
                .errorCode(coopExceptionMessage.getErrorType().getErrorCode())
                .errorDetails(coopExceptionMessage.getMessage())
                .method(GAME_ERROR_METHOD_NAME)
                .build();

        model = model.withRawJson(mJsonParser.parse(mGson.toJson(model)).getAsJsonObject());

        // always want errors to be sent immediately
        mZLogManager.sendZLogImmediate(model);
    }

    /**
     * Zlog a successful response, batched.
     * @param param query param for which the call is made
     */
    public void onSuccessfulNetworkResponse(Long partyId, String method, @Nullable String param, String response) {
        CoopZLog model = CoopZLog.builder()
                .partyId(partyId)
                .data(toPrettyJson(response))
                .method(method)
                .params(param)
                .build();

        model = model.withRawJson(mJsonParser.parse(mGson.toJson(model)).getAsJsonObject());

        mZLogManager.sendZLogBatched(model);
    }

    /**
     * Records a zoom message with its event type under zoom_event_received, quote-stripped, in the
     * batched queue.
     */
    public void onZoomMessageReceived(Long partyId, CoopZoomMessage$CoopZoomEventType coopZoomEventType, String rawContent) {
        CoopZLog model = CoopZLog.builder()
                .partyId(partyId)
                .data(toPrettyJson(rawContent))
                .method(ZOOM_EVENT_METHOD_NAME)
                .zoomEventType(coopZoomEventType)
                .build();

        model = model.withRawJson(mJsonParser.parse(mGson.toJson(model)).getAsJsonObject());

        mZLogManager.sendZLogBatched(model);
    }

    /**
     * Strips every double quote rather than reformatting, e.g. {"a":"b"} becomes {a:b}; a null
     * input throws NullPointerException.
     */
    private String toPrettyJson(String input) {
        return input.replace("\"", "");
    }

    public void startCoopPerfTracking(long partyId) {
        this.mCurrentPartyId = partyId;
    }

    public void onPlayerTransitionToBoardFromLobby() {
        this.mLastMovePlayedTime = System.currentTimeMillis();
    }

    public void trackMovePlayedTime() {
        if (this.mLastMovePlayedTime != 0) {
            // Interval in whole seconds by integer division: 4500 ms since the last move gives 4.
            // The clock then restarts from a fresh currentTimeMillis reading.
            movePlayedIntervals.add(((System.currentTimeMillis()) - this.mLastMovePlayedTime) / 1000);
            mLastMovePlayedTime = System.currentTimeMillis();
        }
    }

    public void onGWFPollOnParty() {
        mGWFPollOnPartyCount++;
    }

    /**
     * Sends the perf splunk log for the current game
     */
    public synchronized void sendGamePerfZLog() {

        // Without a party set by startCoopPerfTracking nothing is sent, and the counters keep
        // accumulating.
        if (mCurrentPartyId != CoopParty.UNDEFINED_PARTY_ID) {

            CoopGamePerfZLog coopGamePerfZLog = CoopGamePerfZLog.builder()
                    .gwfPollOnPartyCount(mGWFPollOnPartyCount)
                    .movePlayedIntervals(movePlayedIntervals)
                    .partyId(mCurrentPartyId)
                    .build();

            // always send the log for game
            mZLogManager.sendZLogImmediate(coopGamePerfZLog.withRawJson(mJsonParser.parse(mGson.toJson(coopGamePerfZLog)).getAsJsonObject()));

            // Reset clears the party, so a second call without a new startCoopPerfTracking sends
            // nothing.
            resetTrackingInfo();
        }
    }

    private void resetTrackingInfo() {
        // Zeroing the timestamp stops trackMovePlayedTime from recording until
        // onPlayerTransitionToBoardFromLobby runs again.
        this.mLastMovePlayedTime = 0;
        this.mGWFPollOnPartyCount = 0;
        this.movePlayedIntervals.clear();
        this.mCurrentPartyId = CoopParty.UNDEFINED_PARTY_ID;
    }
}

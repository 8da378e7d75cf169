/*
 * Turns coop network responses, HTTP errors, zoom events, game errors and per-party timing
 * counters into CoopZLog or CoopGamePerfZLog entries and hands them to ZLogManager. Each entry is
 * built, serialized with the injected Gson, reparsed by JsonParser into a JsonObject and attached
 * with withRawJson before sending. Errors and the perf summary are sent immediately, while network
 * responses and zoom events are batched. Perf tracking keeps state across calls:
 * startCoopPerfTracking sets the party, onPlayerTransitionToBoardFromLobby starts the move clock,
 * trackMovePlayedTime and onGWFPollOnParty accumulate data, and sendGamePerfZLog sends the summary
 * and then resets it.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopParty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava.HttpException;

@Singleton
public class CoopZLogHelper {
    private static final String GAME_ERROR_METHOD_NAME = "in_game_error";
    private static final String ZOOM_EVENT_METHOD_NAME = "zoom_event_received";

    private final JsonParser mJsonParser;
    private final Gson mGson;
    private final ZLogManager mZLogManager;
    /**
     * Holds UNDEFINED_PARTY_ID until startCoopPerfTracking runs, and again after each reset.
     * onCoopException logs whatever value it holds, and sendGamePerfZLog sends nothing while it is
     * undefined.
     */
    private long mCurrentPartyId = CoopParty.UNDEFINED_PARTY_ID;
    /**
     * Zero means no clock is running, and in that state trackMovePlayedTime ignores calls.
     */
    private long mLastMovePlayedTime;
    private List<Long> movePlayedIntervals;
    private int mGWFPollOnPartyCount;

    @Inject
    public CoopZLogHelper(ZLogManager zLogManager, @Named("w3_autovalue_gson") Gson gson) {
        this.mZLogManager = zLogManager;
        this.mJsonParser = new JsonParser();
        this.movePlayedIntervals = new ArrayList<>();
        this.mGson = gson;
    }

    /**
     * Logs only an HttpException, with its status code and message. Any other throwable returns
     * without logging anything.
     */
    public void onHTTPExceptions(String methodName, String params, Throwable exception) {
        if(exception instanceof HttpException) {
            HttpException httpException = (HttpException) exception;
            CoopZLog zLog = CoopZLog.builder()
                    .errorCode(httpException.code())
                    .errorDetails(httpException.message())
                    .method(methodName)
                    .params(params)
                    .build();

            // Serializing the entry and parsing it back yields a JsonObject of the fields just
            // set, which becomes the entry's jsonValue. The other log methods repeat this step.
            zLog = zLog.withRawJson(mJsonParser.parse(mGson.toJson(zLog)).getAsJsonObject());
            mZLogManager.sendZLogImmediate(zLog);
        }
    }

    /**
     * Takes the party from startCoopPerfTracking instead of from the caller. An error raised
     * before tracking starts, or after a perf send, therefore carries UNDEFINED_PARTY_ID.
     */
    public void onCoopException(CoopExceptionMessage coopExceptionMessage) {
        CoopZLog zLog = CoopZLog.builder()
                .partyId(mCurrentPartyId)
                .errorCode(coopExceptionMessage.getErrorType().getErrorCode())
                .errorDetails(coopExceptionMessage.getMessage())
                .method(GAME_ERROR_METHOD_NAME)
                .build();

        zLog = zLog.withRawJson(mJsonParser.parse(mGson.toJson(zLog)).getAsJsonObject());
        mZLogManager.sendZLogImmediate(zLog);
    }

    public void onSuccessfulNetworkResponse(Long partyId, String methodName, String params, String response) {
        CoopZLog zLog = CoopZLog.builder()
                .partyId(partyId)
                .data(toPrettyJson(response))
                .method(methodName)
                .params(params)
                .build();

        zLog = zLog.withRawJson(mJsonParser.parse(mGson.toJson(zLog)).getAsJsonObject());
        mZLogManager.sendZLogBatched(zLog);
    }

    public void onZoomMessageReceived(Long partyId, CoopZoomMessage$CoopZoomEventType coopZoomEventType, String response) {
        CoopZLog zLog = CoopZLog.builder()
                .partyId(partyId)
                .data(toPrettyJson(response))
                .method(ZOOM_EVENT_METHOD_NAME)
                .zoomEventType(coopZoomEventType)
                .build();

        zLog = zLog.withRawJson(mJsonParser.parse(mGson.toJson(zLog)).getAsJsonObject());
        mZLogManager.sendZLogBatched(zLog);
    }

    /**
     * Removes every double quote and does no other reformatting, so {"a":"b"} becomes {a:b}. A
     * null response throws NullPointerException.
     */
    private String toPrettyJson(String response) {
        return response.replace("\"", "");
    }

    public void startCoopPerfTracking(long partyId) {
        mCurrentPartyId = partyId;
    }

    public void onPlayerTransitionToBoardFromLobby() {
        this.mLastMovePlayedTime = System.currentTimeMillis();
    }

    /**
     * Appends the whole seconds since the previous move or the lobby transition, truncated by
     * integer division (2,900 ms gives 2). It then restarts the clock at the current time.
     */
    public void trackMovePlayedTime() {
        if(mLastMovePlayedTime == 0) return;
        movePlayedIntervals.add((System.currentTimeMillis() - mLastMovePlayedTime) / 1000);
        mLastMovePlayedTime = System.currentTimeMillis();
    }

    public void onGWFPollOnParty() {
        mGWFPollOnPartyCount += 1;
    }

    /**
     * Does nothing while no party is set. After sending, resetTrackingInfo clears the counters,
     * the intervals and the party id, so the next party starts from zero.
     */
    public synchronized void sendGamePerfZLog() {
        if(mCurrentPartyId != CoopParty.UNDEFINED_PARTY_ID) {
            CoopGamePerfZLog zLog = CoopGamePerfZLog.builder()
                    .gwfPollOnPartyCount(mGWFPollOnPartyCount)
                    .movePlayedIntervals(movePlayedIntervals)
                    .partyId(mCurrentPartyId)
                    .build();

            mZLogManager.sendZLogImmediate(zLog.withRawJson(mJsonParser.parse(mGson.toJson(zLog)).getAsJsonObject()));
            resetTrackingInfo();
        }
    }

    /**
     * Setting mLastMovePlayedTime back to 0 also makes trackMovePlayedTime ignore calls until the
     * next lobby transition.
     */
    private void resetTrackingInfo() {
        mLastMovePlayedTime = 0;
        mGWFPollOnPartyCount = 0;
        movePlayedIntervals.clear();
        mCurrentPartyId = CoopParty.UNDEFINED_PARTY_ID;
    }
}

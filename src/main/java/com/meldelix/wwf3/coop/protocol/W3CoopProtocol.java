/*
 * Bridges the coop game between the Java domain layer and native code. Each update method hands
 * Words2Callbacks.runSetOfCallbacks a lambda that calls the matching static native method. Every
 * payload except the board string is first serialized to JSON with the injected Gson. Player
 * actions go the other way: moves go to the send-move use case, while rematch, exit and the lobby
 * countdown go to CoopManager. The stats card opens only after party results arrive.
 */
package com.meldelix.wwf3.coop.protocol;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.SendCoopGameMoveUseCase;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopTeamsGB;
import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserNavigator;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class W3CoopProtocol implements CoopProtocol {
    /**
     * Name reported through getProtocolName to IProtocol callers.
     */
    private static final String PROTOCOL_NAME = "CoopProtocol";

    @NonNull private final CoopManager mCoopManager;
    @NonNull private final SendCoopGameMoveUseCase mSendCoopGameMoveUseCase;
    @NonNull private final CoopProfileBrowserNavigator mProfileBrowserNavigator;
    @NonNull private final ExceptionLogger mExceptionLogger;
    @NonNull private final Gson mGson;

    @Inject
    public W3CoopProtocol(@NonNull Gson gson,
                          @NonNull CoopManager coopManager,
                          @NonNull ExceptionLogger exceptionLogger,
                          @NonNull CoopProfileBrowserNavigator profileBrowserNavigator,
                          @NonNull SendCoopGameMoveUseCase sendCoopGameMoveUseCase) {
        mGson = gson;
        mSendCoopGameMoveUseCase = sendCoopGameMoveUseCase;
        mProfileBrowserNavigator = profileBrowserNavigator;
        mExceptionLogger = exceptionLogger;
        mCoopManager = coopManager;
    }

    @Override
    public String getProtocolName() {
        return PROTOCOL_NAME;
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void rematch() {
       // Rematch is handled entirely by the coop manager; nothing crosses to native code here.
       mCoopManager.onRematch();
    }

    public void reSync() {

    }

    // begin native calls

    @Override
    public void activateCoopGame() {
        // Passes the native method itself as the callback, since there is no payload to serialize.
        Words2Callbacks.runSetOfCallbacks(W3CoopProtocol::nativeActivateCoopGame);
    }

    @Override
    public void onBoardChanged(final String boardOrientedForPlayer) {
        // The board string reaches native code unchanged, with no Gson step, unlike the other
        // update methods.
        Words2Callbacks.runSetOfCallbacks(() -> {
            nativeOnBoardChanged(boardOrientedForPlayer);
        });
    }

    @Override
    public void onNewMove(final CoopNewMoveGB newMoveGB) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            // Serialization runs inside the lambda, so the JSON reflects newMoveGB as it is when
            // the callback runs, not when onNewMove was called.
            nativeOnNewMove(mGson.toJson(newMoveGB));
        });
    }

    @Override
    public void onTeamsChanged(final CoopTeamsGB coopTeamsGB) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            nativeOnTeamsChanged(mGson.toJson(coopTeamsGB));
        });
    }

    @Override
    public void onScoresChanged(final Map teamSessionToScores) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            // Gson writes the raw Map as a JSON object keyed by the map's keys; an empty map
            // yields {} and a null map yields the text null.
            nativeOnScoresChanged(mGson.toJson(teamSessionToScores));
        });
    }

    @Override
    public void onMatchStateChanged(final CoopMatchStateGB coopMatchStateGB) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            nativeOnMatchStateChanged(mGson.toJson(coopMatchStateGB));
        });
    }

    @Override
    public void onMatchChanged(final CoopMatchModelGB coopMatchModelGB) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            nativeOnMatchChanged(mGson.toJson(coopMatchModelGB));
        });
    }

    @Override
    public void onStatsChanged(final Map userIdToStats) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            nativeOnStatsChanged(mGson.toJson(userIdToStats));
        });
    }

    @Override
    public void sendMoveFromPlayer(String jsonMove) {
        // The move arrives already as JSON and is handed to the use case without being parsed
        // here.
        mSendCoopGameMoveUseCase.execute(jsonMove);
    }

    @Override
    public void showStatsCard(final long userId, final long turnSessionId, final String tokenId) {
        // The bundle is built before the request and captured by the success callback.
        final Bundle bundle = new Bundle();
        bundle.putLong("selected_user_id", userId);
        // The team key carries turnSessionId, not a separate team id.
        bundle.putLong("selected_team_id", turnSessionId);

        // Party results are fetched on the io scheduler and handled on the main thread. The result
        // value is ignored: each emitted result just opens the profile browser with the bundle. An
        // error is passed to the exception logger, and no navigation happens.
        mCoopManager.getOrGeneratePartyResults(tokenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res ->
                        mProfileBrowserNavigator.execute(bundle),
                        mExceptionLogger::caughtException);
    }

    @Override
    public void onUserConfirmedExit() {
        mCoopManager.leaveCurrentGame();
    }

    @Override
    public int getLobbyCountdownRemaining() {
        return mCoopManager.getLobbyCountdownTime();
    }

    //////////////////////////////////////////////////
    /// Native function calls
    //////////////////////////////////////////////////

    public static native void nativeActivateCoopGame();

    /**
     * These are static native entry points taking JSON strings, except the plain board string.
     * Calling any of them before its native implementation is linked throws UnsatisfiedLinkError.
     */
    public static native void nativeOnBoardChanged(String boardOrientedForPlayer);

    public static native void nativeOnNewMove(String newMoveGBJson);

    public static native void nativeOnTeamsChanged(String coopTeamsGBJson);

    public static native void nativeOnScoresChanged(String teamSessionToScores);

    public static native void nativeOnMatchStateChanged(String coopMatchStateGB);

    public static native void nativeOnMatchChanged(String coopMatchModelGB);

    public static native void nativeOnStatsChanged(String userIdToStatsJson);
}

/*
 * Exposes the game list screen's actions and game data sync calls to React Native JavaScript under
 * the name RNGameListBridge. Every call except markGameOutOfSync is handed to an injected
 * IDelegate, which W3ComponentProvider sets in the constructor. onViewAppear, onViewDisappear,
 * showWordRivals and commChannelCellPress are posted to the UI thread, while prePullToRefresh and
 * handleSendMoveToRNResponse go to a background thread. The remaining calls run on the thread that
 * invokes the bridge. Methods taking a Promise leave settling it to the delegate, except
 * handleRNPrePollLogic, which resolves it itself.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.game.data.GameNotFoundException;

import javax.inject.Inject;

public class RNGameListBridge extends ReactContextBaseJavaModule {
    @Inject IDelegate mDelegate;

    public RNGameListBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNGameListBridge";
    }

    @ReactMethod public void onViewAppear() {
        UIUtils.runOnUIThread(() -> mDelegate.onViewAppear());
    }

    @ReactMethod public void onViewDisappear() {
        UIUtils.runOnUIThread(() -> mDelegate.onViewDisappear());
    }

    /**
     * Runs on the calling thread, unlike showWordRivals. JavaScript numbers arrive as Double, and
     * longValue() drops any fraction, so 12.9 becomes 12. A null id throws NullPointerException
     * while unboxing.
     */
    @ReactMethod public void showGame(Double gameId) {
        mDelegate.showGame(gameId.longValue());
    }

    @ReactMethod public void showWordRivals(Double gameId) {
        UIUtils.runOnUIThread(() -> mDelegate.showWordRivals(gameId.longValue()));
    }

    @ReactMethod void commChannelCellPress(final String commChannelId, final String entranceType, final String pageSource) {
        UIUtils.runOnUIThread(() -> mDelegate.commChannelCellPress(commChannelId, entranceType, pageSource));
    }

    @ReactMethod
    public void prePullToRefresh() {
        // Posted to a background thread, so the delegate's work stays off both the UI thread and
        // the calling thread.
        UIUtils.runOnBackgroundThread(() -> mDelegate.prePullToRefresh());
    }

    @ReactMethod
    public void detectDiffInGames(ReadableMap jsGamesData, Promise promise) {
        mDelegate.detectDiffInGames(jsGamesData, promise);
    }

    @ReactMethod
    public void syncPracticeGameToNative(ReadableMap jsPracticeGames, Promise promise) {
        mDelegate.syncPracticeGameToNative(jsPracticeGames, promise);
    }

    @ReactMethod
    public void handlePostSoloChallengeCreate(Double jsGameId) {
        mDelegate.handlePostSoloChallengeCreate(jsGameId);
    }

    @ReactMethod
    public void debugCreateGameViaNative(Double jsGameId) {
        mDelegate.debugCreateGameViaNative(jsGameId);
    }

    @ReactMethod
    public void handleCreateGameResponse(ReadableMap jsGameData, Promise promise) {
        mDelegate.handleCreateGameResponse(jsGameData, promise);
    }

    @ReactMethod
    public void handleGameDataUpdateResponse(ReadableMap jsGameData, Promise promise) {
        mDelegate.handleGameDataUpdateResponse(jsGameData, promise);
    }

    @ReactMethod
    public void handleFetchGamesResponse(ReadableMap jsActiveGames, Promise promise) {
        mDelegate.handleFetchGamesResponse(jsActiveGames, promise);
    }

    @ReactMethod
    public void handleResyncGamesResponse(ReadableArray jsGamesArray, Boolean didSuccessfullyResync) {
        mDelegate.handleResyncGamesResponse(jsGamesArray, didSuccessfullyResync);
    }

    @ReactMethod
    public void handleNewMoveResponse(ReadableMap jsMove) {
        mDelegate.handleNewMoveResponse(jsMove);
    }

    @ReactMethod
    public void handleSendMoveToRNResponse(ReadableMap jsDataForRN, Double jsGameId, String playedMove) {
        // Because of the background post, this returns to JavaScript before the delegate has
        // handled the move. The three arguments are captured exactly as received.
        UIUtils.runOnBackgroundThread(() -> mDelegate.handleSendMoveToRNResponse(jsDataForRN, jsGameId, playedMove));

    }

    @ReactMethod
    public void handleRNPrePollLogic(Promise promise) {
        // The promise resolves with true once handlePrepollLogic() returns. If the delegate
        // throws, the exception propagates and the promise is never settled.
        mDelegate.handlePrepollLogic();
        promise.resolve(Boolean.TRUE);
    }

    @ReactMethod
    public void markGameOutOfSync(Double jsGameId, String errorMessage) {
        // Looks the game up through the application singleton instead of the delegate. An unknown
        // id throws GameNotFoundException, which is swallowed, so JavaScript gets no error.
        try {
            long gameId = jsGameId.longValue();
            // The game is marked only while it is not already out of sync. A repeated call
            // therefore does not call markGameAsOutOfSync again and does not pass a new error
            // message.
            if (!Words2Application.getInstance().getGameCenter().getGame(gameId).isGameOutOfSync()) {
                Words2Application.getInstance().getGameCenter().markGameAsOutOfSync(gameId, errorMessage);
            }
        } catch (GameNotFoundException err) {
            // No-op
        }
    }

    @ReactMethod
    public void isGameIdAvailable(Double jsGameId, Promise promise) {
        mDelegate.isGameIdAvailable(jsGameId, promise);
    }

    /**
     * Contract the bridge forwards to. Methods the bridge does not post to another thread run on
     * the caller's thread in the implementation. Any Promise passed in must be resolved or
     * rejected by the implementation, or the JavaScript caller waits forever.
     */
    public interface IDelegate {
        void commChannelCellPress(String commChannelId, String entranceType, String pageSource);
        void showGame(long gameId);
        void showWordRivals(long gameId);
        void prePullToRefresh();
        void detectDiffInGames(ReadableMap jsGamesData, Promise promise);
        void syncPracticeGameToNative(ReadableMap jsPracticeGames, Promise promise);
        void handlePostSoloChallengeCreate(Double jsGameId);
        void debugCreateGameViaNative(Double jsGameId);
        void handleCreateGameResponse(ReadableMap jsGameData, Promise promise);
        void handleGameDataUpdateResponse(ReadableMap jsGameData, Promise promise);
        void handleFetchGamesResponse(ReadableMap jsActiveGames, Promise promise);
        void handleResyncGamesResponse(ReadableArray jsGamesArray, Boolean didSuccessfullyResync);
        void handleNewMoveResponse(ReadableMap jsMove);
        void handleSendMoveToRNResponse(ReadableMap jsDataForRN, Double jsGameId, String playedMove);
        void handlePrepollLogic();
        void onViewAppear();
        void onViewDisappear();
        void isGameIdAvailable(Double jsGameId, Promise promise);
    }
}

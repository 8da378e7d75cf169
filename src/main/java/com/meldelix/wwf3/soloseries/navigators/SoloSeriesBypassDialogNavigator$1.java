/*
 * Handles the server response to a solo series bypass request sent from
 * SoloSeriesBypassDialogNavigator.handleBypassResult. On success it syncs the coin balance and
 * starts the bot game for the navigator's current level; on failure it only logs.
 */
package com.meldelix.wwf3.soloseries.navigators;

import android.util.Log;

import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

final class SoloSeriesBypassDialogNavigator$1 extends RemoteServiceCallback<JSONObject> {
    /**
     * Reads the navigator's package-visible inventoryManager, createBotGameNavigatorFactory and
     * levelController fields.
     */
    final SoloSeriesBypassDialogNavigator navigator;

    SoloSeriesBypassDialogNavigator$1(SoloSeriesBypassDialogNavigator navigator) {
        super();

        this.navigator = navigator;
    }

    @Override  // com.meldelix.words2.base.remoteservice.RemoteServiceCallback
    public void onComplete(int command, JSONObject result) {
        try {
            // getInt throws JSONException when coin_balance is missing or not a number, so the
            // catch below skips both the balance update and the game start.
            int coinBalance = result.getInt("coin_balance");
            navigator.inventoryManager.updateCoinBalanceFromSync(coinBalance);

            // Uses the bot id of whatever level the navigator holds at the moment the response
            // arrives.
            navigator.createBotGameNavigatorFactory.create(navigator.getActivity()).execute(Long.valueOf(navigator.levelController.getBotId()));
        } catch (JSONException e) {
            Log.w("devuser", "Problem parsing result of SS bypass attempt: " + e.getMessage() + " from result: " + result.toString());
        }
    }

    @Override  // com.meldelix.words2.base.remoteservice.RemoteServiceCallback
    public void onPostExecute(int requestId, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, JSONObject result) {
    }

    @Override  // com.meldelix.words2.base.remoteservice.RemoteServiceCallback
    public void onError(int command, RemoteServiceErrorCode remoteServiceErrorCode, String error) {
        // There is no retry and no game start, and the local coin balance is left unchanged.
        Log.w("devuser", "error occurred when attempting bypass. code: " + remoteServiceErrorCode + ", message: " + error);
    }
}

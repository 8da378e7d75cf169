/*
 * Passes the raw JSON reply of a cooldown-bypass request to the caller on the main thread without
 * parsing or storing it. When the request reports post-execution, it asks the repository to
 * re-fetch all challenges from the server, so relay subscribers receive refreshed controllers.
 */
package com.meldelix.wfframework.challenge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.json.JSONObject;

/**
 * Bypass callback class.
 */
public final class ChallengeRepository$3 extends RemoteServiceCallback<JSONObject> {
    final RemoteServiceCallback callback;
    final ChallengeRepository repository;

    ChallengeRepository$3(ChallengeRepository repository, RemoteServiceCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onError(final int requestId, final RemoteServiceErrorCode errorCode, final String statusLine) {
        (new Handler(Looper.getMainLooper())).post(() -> notifyError(this.callback, requestId, errorCode, statusLine));
    }

    @Override
    public final void onPostExecute(int reqId, int readLength, int contentLength, boolean isCachedData, boolean isTerminated, JSONObject result) {
        // fetchChallenges subscribes on the io scheduler and returns at once, so this does not
        // block whichever thread calls onPostExecute.
        this.repository.fetchChallenges();
    }

    /**
     * The reply is passed through unchanged; nothing is written to storage here, unlike the opt-in
     * and opt-out callbacks.
     */
    @Override
    public final void onComplete(final int requestId, final JSONObject result) {
        (new Handler(Looper.getMainLooper())).post(() -> notifyComplete(this.callback, requestId, result));
    }

    public static void notifyComplete(@Nullable RemoteServiceCallback callback, int requestId, JSONObject result) {
        if(callback != null) {
            callback.onComplete(requestId, result);
        }

    }

    public static void notifyError(@Nullable RemoteServiceCallback callback, int requestId, RemoteServiceErrorCode errorCode, String statusLine) {
        if(callback != null) {
            callback.onError(requestId, errorCode, statusLine);
        }

    }
}

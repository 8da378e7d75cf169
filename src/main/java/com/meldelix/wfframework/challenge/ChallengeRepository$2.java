/*
 * Handles the JSON reply to an opt-out request the same way the opt-in callback does, ending with
 * a ChallengeOptInStatus for the caller. Errors are forwarded to the main thread. A successful
 * reply is parsed on a fresh background thread, where every opt-in state it carries is written to
 * storage. The stored status for the requested type is then read back and posted to the main
 * thread for the listener.
 */
package com.meldelix.wfframework.challenge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.Map;

import org.json.JSONObject;

/**
 * Opt-out callback class.
 */
public final class ChallengeRepository$2 extends RemoteServiceCallback<JSONObject> {
    /**
     * Nullable listener; the null check happens inside notifyComplete and notifyError.
     */
    final RemoteServiceCallback callback;
    final ChallengeRepository repository;
    final ChallengeType type;

    ChallengeRepository$2(ChallengeRepository repository, RemoteServiceCallback callback, ChallengeType type) {
        this.repository = repository;
        this.callback = callback;
        this.type = type;
    }

    /**
     * Hops to the main looper so the listener never runs on the network thread.
     */
    @Override
    public final void onError(final int requestId, final RemoteServiceErrorCode errorCode, final String statusLine) {
        (new Handler(Looper.getMainLooper())).post(() -> notifyError(this.callback, requestId, errorCode, statusLine));
    }

    /**
     * No-op: partial-progress notifications are not passed on.
     */
    @Override
    public final void onPostExecute(int reqId, int readLength, int contentLength, boolean isCachedData, boolean isTerminated, JSONObject result) {
    }

    @Override
    public final void onComplete(final int requestId, JSONObject result) {
        // Parse the results on a background thread.
        (new Thread(() -> handleOptInResponse(this, result, this.type, this.callback, requestId))).start();
    }

    /**
     * Runs on the thread started by onComplete, not the main thread. The returned status comes
     * from storage after the parsed map is stored, not directly from the reply.
     */
    public static void handleOptInResponse(ChallengeRepository$2 holder, @NonNull JSONObject json, @Nullable ChallengeType type, RemoteServiceCallback callback, int requestId) {
        Map<ChallengeType, ChallengeOptInStatus> optInStatuses = holder.repository.serializer.parseOptInStates(json);
        holder.repository.storage.storeOptInStates(optInStatuses);
        ChallengeOptInStatus status = holder.repository.storage.getOptInStatusForChallengeType(type);
        (new Handler(Looper.getMainLooper())).post(() -> notifyComplete(callback, requestId, status));
    }

    public static void notifyComplete(@Nullable RemoteServiceCallback callback, int requestId, ChallengeOptInStatus status) {
        if(callback != null) {
            callback.onComplete(requestId, status);
        }

    }

    public static void notifyError(@Nullable RemoteServiceCallback callback, int requestId, RemoteServiceErrorCode errorCode, String statusLine) {
        if(callback != null) {
            callback.onError(requestId, errorCode, statusLine);
        }

    }
}

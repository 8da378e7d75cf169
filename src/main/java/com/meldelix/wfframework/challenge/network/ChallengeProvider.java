/*
 * Declares the challenge network operations: fetching a user's challenges as a stream of JSON, and
 * asynchronous opt-in, opt-out and cooldown-bypass requests whose JSON result goes to a callback.
 */
package com.meldelix.wfframework.challenge.network;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ChallengeProvider {

    /**
     * Returns an Observable instead of taking a callback, unlike the other three methods.
     */
    Observable<JSONObject> fetchUserChallenges (List<String> challengeTypes, List<String> futureChallengeTypes);

    void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback);

    void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback);

    void bypassAttemptWaitCooldown(@NonNull String challengeId, @NonNull String goalIndex, @NonNull IRemoteServiceCallback<JSONObject> callback);
}

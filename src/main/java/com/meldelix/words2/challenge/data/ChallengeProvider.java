package com.meldelix.words2.challenge.data;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * The server's challenge calls: the user's challenges, the personal ones, opting in and out of a
 * challenge type, and unlocking a goal that waits for its cooldown.
 */
public interface ChallengeProvider {

    Observable<JSONObject> fetchUserChallenges(List<String> types, List<String> futureTypes);

    Observable<JSONObject> fetchUserChallenges(List<String> types, List<String> futureTypes, List<String> recentlyExpiredTypes);

    Observable<JSONObject> fetchPersonalChallenges();

    void optInWithChallengeType(ChallengeType challengeType, IRemoteServiceCallback<JSONObject> callback);

    void optOutWithChallengeType(ChallengeType challengeType, IRemoteServiceCallback<JSONObject> callback);

    void bypassAttemptWaitCooldown(String challengeId, String goalIndex, IRemoteServiceCallback<JSONObject> callback);
}

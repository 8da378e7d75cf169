/*
 * Sends challenge requests to the server through the WFChallengeService instance held in the base
 * class's service field. The constructor only forwards the injected HTTP client, game type, base
 * URL and converter factory to WFBaseProvider. The fetch methods turn their arguments into strings
 * and return rx Observables of the server's JSON. Opt-in, opt-out and cooldown bypass enqueue
 * their calls asynchronously and report back through the given IRemoteServiceCallback, wrapped in
 * a WFServiceCallback.
 */
package com.meldelix.words2.challenge.data;


import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import android.text.TextUtils;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class WFChallengeProvider extends WFBaseProvider<WFChallengeService> implements ChallengeProvider {

  @Inject
  public WFChallengeProvider(@Named("wf_okhttp_client") OkHttpClient client,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             WFServiceConverterFactory converterFactory) {
    super(client, gameType, baseUrl, converterFactory);
  }

  @Override
  public Class<WFChallengeService> getServiceClass() {
    // Names the same service type as the generic parameter given to WFBaseProvider.
    return WFChallengeService.class;
  }

  @Override
  public Observable<JSONObject> fetchUserChallenges(List<String> types, List<String> states) {
    // Delegates with null win conditions, which the overload below passes on unchanged as null.
    return fetchUserChallenges(types, states, null);
  }

  @Override
  public Observable<JSONObject> fetchUserChallenges(List<String> types, List<String> states, List<String> winConditions) {
    // Each non-null list becomes one comma-joined string, so [A, B] gives "A,B"; a null list stays
    // null when handed to the service.
    String typeString = null, stateString = null, winConditionString = null;
    if (types != null) {
      typeString = TextUtils.join(",", types);
    }
    if (states != null) {
      stateString = TextUtils.join(",", states);
    }
    if (winConditions != null) {
      winConditionString = TextUtils.join(",", winConditions);
    }
    return this.service.fetchUserChallenges(typeString, stateString, winConditionString);
  }

  @Override
  public Observable<JSONObject> fetchPersonalChallenges() {

    // Every argument here is fixed: true, a comma-separated list of six challenge type names, the
    // number 5, SeasonPassDooberEventChallenge named again on its own, and a request label string.
    return this.service.fetchPersonalChallenges(true,
            "PersonalWeeklyChallenge,PersonalSoloChallenge,PersonalDailyGoalChallenge,PersonalWeekendChallenge,PersonalSeasonalChallenge,SeasonPassDooberEventChallenge",
            5,
            "SeasonPassDooberEventChallenge",
            "GET gwf/users/challenges only_personal_challenges");

  }

  @Override
  public void optInWithChallengeType(ChallengeType challengeType, IRemoteServiceCallback<JSONObject> callback) {
    // Sends the type's server key, not its enum name; the response reaches callback through the
    // WFServiceCallback wrapper.
    this.service.optInWithchallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<JSONObject>(callback));
  }

  @Override
  public void optOutWithChallengeType(ChallengeType challengeType, IRemoteServiceCallback<JSONObject> callback) {
    this.service.optOutWithchallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<JSONObject>(callback));
  }

  @Override
  public void bypassAttemptWaitCooldown(String neededPointsUuid, String waitCooldownUuid, IRemoteServiceCallback<JSONObject> callback) {
    // The two identifiers are passed to the service in the order they are received.
    this.service.bypassAttemptWaitCooldown(neededPointsUuid, waitCooldownUuid).enqueue(new WFServiceCallback<JSONObject>(callback));
  }
}

/*
 * Implements ChallengeProvider on top of a Retrofit service interface, which it names to its base
 * class through getServiceClass and then uses as the inherited mService. The fetch turns its two
 * type lists into comma-separated query values and returns the service's Observable directly. The
 * other three calls build a Retrofit Call and enqueue it, so the request runs asynchronously and
 * its outcome reaches the caller's callback through a WFServiceCallback wrapper. No state is kept
 * here beyond what the base class holds.
 */
package com.meldelix.wfframework.challenge.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import rx.Observable;

@Singleton
public class WFChallengeProvider extends WFBaseProvider<WFChallengeService> implements ChallengeProvider {

    /**
     * All four arguments are injected by name and passed unchanged to the base class.
     */
    @Inject
    public WFChallengeProvider(@Named("wf_okhttp_client") OkHttpClient client,
                               @Named("game_type") String gameType,
                               @Named("base_url") String endPoint,
                               WFServiceConverterFactory wfServiceConverterFactory) {
        super(client, gameType, endPoint, wfServiceConverterFactory);
    }

    @Override
    protected Class<WFChallengeService> getServiceClass() {
        // mService is used as this interface in every method below, so this must stay the service
        // that declares those calls.
        return WFChallengeService.class;
    }

    @Override
    public Observable<JSONObject> fetchUserChallenges(List<String> challengeTypes, List<String> futureChallengeTypes) {

        // A null list stays null, and Retrofit leaves a null query value out of the URL, so that
        // parameter is not sent at all; an empty list joins to an empty string and is sent as an
        // empty value. Example: a list of "a" and "b" becomes "a,b".
        String challengeTypesStringList = null;
        if (null != challengeTypes) {
            challengeTypesStringList = TextUtils.join(",", challengeTypes);
        }

        String futureChallengeTypesStringList = null;
        if (null != futureChallengeTypes) {
            futureChallengeTypesStringList = TextUtils.join(",", futureChallengeTypes);
        }

        return mService.fetchUserChallenges(challengeTypesStringList, futureChallengeTypesStringList);
    }

    @Override
    public void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        // The challenge type is sent by its server key, not by its enum name.
        Call<JSONObject> optInWithChallengeTypeCall = mService.optInWithchallengeType(challengeType.getServerKey());
        // enqueue returns at once; the wrapped callback is invoked later, when the request
        // finishes or fails.
        optInWithChallengeTypeCall.enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    @Override
    public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        Call<JSONObject> optOutWithChallengeTypeCall = mService.optOutWithchallengeType(challengeType.getServerKey());
        optOutWithChallengeTypeCall.enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    @Override
    public void bypassAttemptWaitCooldown(@NonNull String challengeId, @NonNull String goalIndex, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        // Both identifiers go into the query string as given, with no checks here.
        Call<JSONObject> bypassAttemptWaitCooldownCall = mService.bypassAttemptWaitCooldown(challengeId, goalIndex);
        bypassAttemptWaitCooldownCall.enqueue(new WFServiceCallback<JSONObject>(callback));
    }
}

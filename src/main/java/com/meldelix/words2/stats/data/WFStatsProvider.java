/*
 * Sends stats requests through the inherited service created from WFStatsService. The two callback
 * methods join their id and field lists into comma-separated strings and pass !includeSelf as the
 * last service argument. They also wrap the caller's callback in a WFServiceCallback and hand the
 * call to enqueueCall. The Observable method returns the service's Observable directly and passes
 * includeSelf as given. enqueueCall either fails the callback at once or enqueues the call through
 * the network bridge, timing that step.
 */
package com.meldelix.words2.stats.data;


import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Observable;

@Singleton
public class WFStatsProvider extends WFBaseProvider<WFStatsService> implements StatsProvider {
  @Inject
  public WFStatsProvider(
      @Named("wf_okhttp_client") OkHttpClient client,
      @Named("game_type") String gameType,
      @Named("base_url") String baseUrl,
      WFServiceConverterFactory wfServiceConverterFactory) {
    super(client, gameType, baseUrl, wfServiceConverterFactory);
  }

  @Override
  public Class<WFStatsService> getServiceClass() {
    return WFStatsService.class;
  }

  @Override
  public void fetchUserStats(
      List<Long> userIds,
      boolean includeSelf,
      List<String> fields,
      IRemoteServiceCallback<Map<Long, JSONObject>> callback) {
    // With userIds [1, 2] and fields ["a", "b"], the service receives "1,2" and "a,b"; an empty
    // list becomes an empty string.
    enqueueCall(service.fetchUserStats(TextUtils.join(",", userIds), TextUtils.join(",", fields), !includeSelf), new WFServiceCallback<>(callback));
  }

  @Override
  public void fetchRivalryStats(List<Long> uids, boolean includeSelf, IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {
    enqueueCall(service.fetchRivalryStats(TextUtils.join(",", uids), !includeSelf), new WFServiceCallback<>(callback));
  }

  @Override
  public Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> uids, boolean includeSelf) {
    // Nothing is enqueued here, so the SDK check and timing in enqueueCall do not apply to this
    // path.
    return service.fetchRivalryStatsObservable(TextUtils.join(",", uids), includeSelf);
  }

  // The call is only enqueued when the retrofit2 SDK is enabled
  public static void enqueueCall(Call call, Callback callback) {
    Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    // When retrofit2 is disabled, the call is dropped and the callback receives a failure
    // straight away.
    if (!DexBridge.isSDKEnabled("retrofit2")) {
      callback.onFailure(call, new IOException("retrofit2 is disabled"));
      return;
    }
    // Brackets only the bridge enqueue call with start and stop measurements under the retrofit2
    // key.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
    startTimeStats.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
  }
}

/*
 * Sends batches of tracked events to the server as one request. sendStatsBatch copies every JSON
 * event object into a plain map, collects them all under the stats_batch key, and posts that body
 * through the Retrofit service for WFTrackService. The reply arrives asynchronously and is
 * reported to the caller's callback, which receives the original stats map back in every outcome.
 */
package com.meldelix.wwf3.analytics.data;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class WFTrackProvider extends WFBaseProvider<WFTrackService> {
  @Inject
  WFTrackProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory convertFactory) {
    super(client, gameType, baseUrl, convertFactory);
  }

  @Override
  public Class<WFTrackService> getServiceClass() {
    return WFTrackService.class;
  }

  final void sendStatsBatch(Map<String, JSONArray> stats, LegacyZTrackRemoteServiceCommandCallback callback) {
    Map<String, Object> data = new HashMap<>();
    List<Object> statsBatch = new ArrayList<>();
    try {
      // Events from every key are merged into one flat list, and the keys themselves are not sent;
      // for example, two keys holding three events each give six entries.
      for (Map.Entry<String, JSONArray> entry : stats.entrySet()) {
        final JSONArray array = entry.getValue();
        final int countEvents = array.length();
        for (int i = 0; i < countEvents; i += 1) {
          Map<String, Object> statMap = new HashMap<>();
          JSONObject stat = array.optJSONObject(i);
          // Elements that are not JSON objects are skipped rather than failing the batch.
          if (stat == null) {
            continue;
          }
          Iterator<String> keyIter = stat.keys();
          while (keyIter.hasNext()) {
            String key = keyIter.next();
            Object value = stat.get(key);
            statMap.put(key, value);
          }
          statsBatch.add(statMap);
        }
      }
      data.put("stats_batch", statsBatch);
    } catch (JSONException e) {
      BaseApplication.getInstance().caughtException(e);
      callback.onJSONError(stats);
      return;
    }

    Call<Void> response = service.logEvents(data);
    response.enqueue(new Callback<Void>() {
      @Override public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
          callback.onJSONSuccess(stats);
        } else {
          callback.onJSONError(stats);
        }
      }
      @Override public void onFailure(Call<Void> call, Throwable t) {
        callback.onJSONError(stats);
      }
    });
  }
}

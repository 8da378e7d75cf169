/*
 * Uploads batched tracking events. logEvents flattens every JSONArray in the map into one list of
 * plain maps, posts it as stats_batch, and reports the result by handing the same events map back
 * to the callback. The map keys only group the arrays and are never sent. A JSONException while
 * copying reports an error without making any request; otherwise the HTTP status decides between
 * success and error.
 */
package com.meldelix.wfframework.network.track;

import android.support.annotation.NonNull;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.toybox.network.track.TrackProvider;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.io.IOException;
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
public class WFTrackProvider extends WFBaseProvider<WFTrackService> implements TrackProvider {

    @Inject
    public WFTrackProvider(@Named("wf_okhttp_client") final OkHttpClient client,
                           @Named("game_type") final String gameType,
                           @Named("base_url") final String baseUrl,
                           final WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFTrackService> getServiceClass() {
        return WFTrackService.class;
    }

    @Override
    public void logEvents(@NonNull final Map<String, JSONArray> events, final LegacyZTrackRemoteServiceCommandCallback callback) {
        // postParams is the request body, and it only gets stats_batch when the loop finishes
        // without a JSONException.
        final Map<String, Object> postParams = new HashMap<>();
        final List<Map<String, Object>> eventList = new ArrayList<>();
        try {
            // For {a: [{k:1}, {k:2}], b: [{k:3}]} the posted list holds three maps in the map's
            // iteration order, and the keys a and b are dropped.
            final Iterator<Map.Entry<String, JSONArray>> eventIterator = events.entrySet().iterator();

            while (eventIterator.hasNext()) {
                final Map.Entry<String, JSONArray> entry = eventIterator.next();
                final JSONArray eventArray = entry.getValue();
                final int eventArraySize = eventArray.length();
                for (int i = 0; i < eventArraySize; i++) {
                    final Map<String, Object> eventObject = new HashMap<>();
                    // An element that is not a JSONObject is left out.
                    final JSONObject event = eventArray.optJSONObject(i);
                    if (event == null) {
                        continue;
                    }
                    // The keys are copied one by one, so eventObject holds the raw values of the
                    // JSONObject, with nested JSONObject or JSONArray values placed in as they
                    // are.
                    final Iterator<String> keysIterator = event.keys();
                    while (keysIterator.hasNext()) {
                        final String key = keysIterator.next();
                        eventObject.put(key, event.get(key));
                    }

                    eventList.add(eventObject);
                }
            }
            postParams.put("stats_batch", eventList);
        } catch (JSONException e) {
            // The exception is reported, the whole events map goes back as failed, and the return
            // stops the upload so a partial list is never posted.
            BaseApplication.getInstance().caughtException(e);
            callback.onJSONError(events);
            return;
        }

        mService.logEvents(postParams).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(final Call<Void> call, final Response<Void> response) {
                // Only a 2xx status counts as success; any other status hands the same batches to
                // onJSONError, the same as a transport failure.
                if (response.isSuccessful()) {
                    callback.onJSONSuccess(events);
                } else {

                    callback.onJSONError(events);
                }
            }

            @Override
            public void onFailure(final Call<Void> call, final Throwable t) {
                // An IOException means no HTTP response arrived. Either way the batches go back to
                // the callback as not uploaded.
                if (t instanceof IOException) {
                    callback.onJSONError(events);
                } else {
                    callback.onJSONError(events);
                }
            }
        });
    }
}

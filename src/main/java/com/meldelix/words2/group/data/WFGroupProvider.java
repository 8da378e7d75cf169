/*
 * Builds the body for the discover-candidates request and sends it with Retrofit.
 * fetchDiscoverUsers copies selected fields out of the org.json inputs into plain HashMaps and
 * lists, using toIdTimestampMaps for the three friend arrays. It then joins the exclusion list
 * into one comma-separated string and passes the call from the inherited service to
 * safedkCallEnqueue. That method either enqueues the call through the SafeDK bridge or fails the
 * callback at once.
 */
package com.meldelix.words2.group.data;

import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.discover.domain.DiscoverData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFGroupProvider extends WFBaseProvider<WFGroupService> implements GroupProvider {

    @Inject
    public WFGroupProvider(@Named("wf_okhttp_client") OkHttpClient client,
                           @Named("game_type") String gameType,
                           @Named("base_url") String baseUrl,
                           WFServiceConverterFactory wfServiceConverterFactory) {
        super(client, gameType, baseUrl, wfServiceConverterFactory);
    }

    /**
     * Names the Retrofit interface this provider works with, which matches the WFBaseProvider type
     * argument that types the inherited service field used below.
     */
    @Override
    public Class<WFGroupService> getServiceClass() {
        return WFGroupService.class;
    }

    @Override
    public void fetchDiscoverUsers(String locale, JSONObject eos_inputs,
                                   JSONArray active_friends_src, JSONArray new_friends_src,
                                   JSONArray react_friends_src, JSONArray connection_seed_src,
                                   Integer motdSort, List<String> motdExclusions,
                                   final IRemoteServiceCallback<DiscoverData> callback) {
        // Keys are added only for inputs that are present, so a null or empty array leaves its key
        // out entirely rather than sending an empty list.
        HashMap<String, Object> params = new HashMap();
        // One try covers every section, so the first JSON exception stops all later sections. If
        // eos_inputs lacks fb_connect, the body carries only locale, yet the request is still sent
        // below.
        try {
            params.put("locale", locale);
            if(eos_inputs != null) {
                // All three keys must be present with the right type, because getInt, getBoolean
                // and getString throw otherwise; any other keys in eos_inputs are dropped.
                int num_active_games = eos_inputs.getInt("num_active_games");
                boolean fb_connect = eos_inputs.getBoolean("fb_connect");
                String last_discover_match = eos_inputs.getString("last_discover_match");
                HashMap<String, Object> eos_inputs_params = new HashMap<>();
                eos_inputs_params.put("num_active_games", num_active_games);
                eos_inputs_params.put("fb_connect", fb_connect);
                eos_inputs_params.put("last_discover_match", last_discover_match);
                params.put("eos_inputs", eos_inputs_params);
            }
            if(connection_seed_src != null && connection_seed_src.length() > 0) {
                List<HashMap<String, Object>> connection_seed_params = new ArrayList<>();
                // Each seed entry keeps only id and active_moves, so {id: 7, active_moves: 2, x:
                // 1} becomes {id=7, active_moves=2}.
                for(int i = 0; i < connection_seed_src.length(); i++) {
                    JSONObject jsonObject = connection_seed_src.getJSONObject(i);
                    Long id  = jsonObject.getLong("id");
                    Integer active_moves  = jsonObject.getInt("active_moves");
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("id", id);
                    item.put("active_moves", active_moves);
                    connection_seed_params.add(item);
                }
                params.put("connection_seed", connection_seed_params);
            }
            if(active_friends_src != null && active_friends_src.length() > 0) {
                List<HashMap<String, Object>> params_friends = toIdTimestampMaps(active_friends_src);
                params.put("active_friends", params_friends);
            }
            if(new_friends_src != null && new_friends_src.length() > 0) {
                List<HashMap<String, Object>> params_friends = toIdTimestampMaps(new_friends_src);
                params.put("new_friends", params_friends);
            }
            if(react_friends_src != null && react_friends_src.length() > 0) {
                List<HashMap<String, Object>> params_friends = toIdTimestampMaps(react_friends_src);
                params.put("react_friends", params_friends);
            }
        } catch (Exception e) {
            // ignore
        }
        // Null or empty exclusions stay null, and Retrofit leaves a null @Query value out of the
        // URL; ["a", "b"] becomes the single value "a,b".
        String s_motdExclusions = null;
        if(motdExclusions != null && motdExclusions.size() > 0) {
            s_motdExclusions = TextUtils.join(",", motdExclusions);
        }
        // The caller's callback is wrapped in a WFServiceCallback, and that wrapper receives both
        // success and the early failure from safedkCallEnqueue.
        safedkCallEnqueue(service.fetchDiscoverUsers(motdSort, s_motdExclusions, params), new WFServiceCallback<>(callback));
    }

    /**
     * Reduces each element to a map of id and timestamp, both read as long. On a JSONException it
     * stops and returns what it has so far: with three entries where the second lacks timestamp,
     * the result holds only the first. A null src would throw NullPointerException, so the only
     * caller checks for null and empty first.
     */
    private static List<HashMap<String, Object>> toIdTimestampMaps(JSONArray src) {
        List<HashMap<String, Object>> result = new ArrayList<>();
        try {
            for(int i = 0; i < src.length(); i++) {
                JSONObject jsonObject = src.getJSONObject(i);
                Long id  = jsonObject.getLong("id");
                Long timestamp  = jsonObject.getLong("timestamp");
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("timestamp", timestamp);
                result.add(params);
            }
        } catch(JSONException e) {
            // ignore...
        }
        return result;
    }

    // SafeDK wrapper: enqueues the call only when the SDK is enabled, and times it.
    public static void safedkCallEnqueue(Call call, Callback callback) {
        // The log line comes before the SDK check, so it appears even when the call is then
        // refused.
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // With retrofit2 disabled the call is never enqueued, so the callback receives a failure
        // straight away.
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            callback.onFailure(call, new IOException("retrofit2 is disabled"));
            return;
        }
        // startMeasure and stopMeasure use the same descriptor string, so the measured span is
        // just the enqueue hand-off through AdjustNetworkBridge.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}

/*
 * Sends the group network requests: a suggested-friends fetch by locale, and a discover-users
 * fetch whose JSON inputs are first copied into a plain map body. The class is annotated as a
 * singleton and hands its HTTP client, game type, base URL and converter factory to
 * WFBaseProvider. Both request methods call the inherited mService and enqueue the call. The
 * result reaches the caller's IRemoteServiceCallback through a WFServiceCallback wrapper, and no
 * state is kept between calls.
 */
package com.meldelix.wfframework.network.group;

import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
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

@Singleton
public class WFGroupProvider extends WFBaseProvider<WFGroupService> implements GroupProvider {

    /**
     * The named qualifiers choose which bound client, game type and base URL the injector
     * supplies, and all four values go straight to the base class.
     */
    @Inject
    public WFGroupProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             WFServiceConverterFactory xpromoConverterFactory) {

        super(okHttpClient, gameType, baseUrl, xpromoConverterFactory);
    }

    /**
     * Supplies the service interface class to the base provider, matching its type argument.
     */
    @Override
    protected Class<WFGroupService> getServiceClass() {
        return WFGroupService.class;
    }

    @Override
    public void fetchReactSuggestedFriends(String locale, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        // The request carries only the locale, and the call runs asynchronously once enqueued.
        Call<List<ReactNoTurnSuggestedFriend>> call = mService.fetchReactSuggestedFriends(locale);
        call.enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchDiscoverUsers(String locale,
                                   JSONObject eosInputs,
                                   JSONArray activeFriends,
                                   JSONArray newFriends,
                                   JSONArray reactFriends,
                                   JSONArray adonSeed,
                                   Integer interDiscoverMatch,
                                   List<String> igsIndex,
                                   IRemoteServiceCallback<DiscoverData> callback) {

        // The body always gets locale. Every other section is added only when its input is
        // non-null and, for arrays, non-empty, so an absent input leaves its key out instead of
        // sending null or an empty list.
        HashMap<String, Object> body = new HashMap<>();
        // Any exception stops the filling early but is swallowed, and the request is still sent
        // with the keys added before it. For example, a missing "fb_connect" in eosInputs leaves
        // only locale in the body.
        try {
            body.put("locale", locale);
            if (eosInputs != null) {
                int numActiveGames = eosInputs.getInt("num_active_games");
                boolean fbConnect = eosInputs.getBoolean("fb_connect");
                String lastDiscoverMatch = eosInputs.getString("last_discover_match");

                Map<String, Object> map = new HashMap<>();
                map.put("num_active_games", numActiveGames);
                map.put("fb_connect", fbConnect);
                map.put("last_discover_match", lastDiscoverMatch);
                body.put("eos_inputs", map);
            }
            // Each seed entry must carry id and active_moves, and the entries go out under the key
            // connection_seed.
            if (adonSeed != null && adonSeed.length() > 0) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < adonSeed.length(); i++) {
                    JSONObject idWithMoves = adonSeed.getJSONObject(i);
                    Long friendId = idWithMoves.getLong("id");
                    Integer activeMoves = idWithMoves.getInt("active_moves");

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", friendId);
                    map.put("active_moves", activeMoves);
                    list.add(map);
                }
                body.put("connection_seed", list);
            }
            if (activeFriends != null && activeFriends.length() > 0) {
                body.put("active_friends", toIdTimestampMaps(activeFriends));
            }
            if (newFriends != null && newFriends.length() > 0) {
                body.put("new_friends", toIdTimestampMaps(newFriends));
            }
            if (reactFriends != null && reactFriends.length() > 0) {
                body.put("react_friends", toIdTimestampMaps(reactFriends));
            }
        } catch (Exception e) {
            //ignore and no-op
        }

        // The index list becomes one comma-joined string, so ["3", "7"] gives "3,7"; a null or
        // empty list sends null.
        String igsIndexString = null;
        if (igsIndex != null && igsIndex.size() > 0) {
            igsIndexString = TextUtils.join(",", igsIndex);
        }

        // interDiscoverMatch and the joined index are passed beside the body rather than inside
        // it, and either may be null.
        Call<DiscoverData> call = mService.fetchDiscoverUsers(interDiscoverMatch, igsIndexString, body);
        call.enqueue(new WFServiceCallback<>(callback));
    }

    /**
     * Turns an array of objects with id and timestamp into maps holding both as Long values; the
     * three friend sections all use it. A JSONException ends the loop and returns the entries
     * built so far, so for three elements where the second lacks "timestamp" the result holds only
     * the first.
     */
    private static List<HashMap<String, Object>> toIdTimestampMaps(JSONArray array) {
        List<HashMap<String, Object>> result = new ArrayList<>();
        try {
            for (int i=0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Long id = object.getLong("id");
                Long timestamp = object.getLong("timestamp");

                HashMap<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("timestamp", timestamp);
                result.add(map);
            }
        } catch (JSONException e) {
            //ignore
        }
        return result;
    }
}

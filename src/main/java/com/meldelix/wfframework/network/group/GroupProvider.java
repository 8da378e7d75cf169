/*
 * Callback-based lookups of players to suggest: suggested friends for a locale, and discover
 * candidates built from many inputs.
 */
package com.meldelix.wfframework.network.group;

import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Other players to suggest to the user.
 */
public interface GroupProvider {
    void fetchReactSuggestedFriends(String locale, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback);

    /**
     * WFGroupService takes igs_index as one query string and inter_discover_match as a query
     * value, with the remaining inputs sent in a map body.
     */
    void fetchDiscoverUsers(String locale, JSONObject eosInputs, JSONArray activeFriends, JSONArray newFriends,
                            JSONArray reactFriends, JSONArray adonSeed, Integer interDiscoverMatch,
                            List<String> igsIndex, IRemoteServiceCallback<DiscoverData> callback);
}

/*
 * A singleton pass-through that forwards a discover request unchanged to whichever GroupProvider
 * was injected, so callers depend on the repository rather than on a network implementation.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.discover.domain.DiscoverData;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

@Singleton
public class GroupRepository {
    private GroupProvider provider;

    @Inject
    public GroupRepository(GroupProvider provider) {
        this.provider = provider;
    }

    public void getDiscoverUsersAndMOTD(String locale, JSONObject eos_inputs,
                                        JSONArray active_friends_src, JSONArray new_friends_src,
                                        JSONArray react_friends_src, JSONArray connection_seed_src,
                                        Integer motdSort, List<String> motdExclusions,
                                        RemoteServiceCallback<DiscoverData> callback) {
        // All nine arguments go across in the same order with no null checks, so each empty or
        // null input is handled by the provider.
        provider.fetchDiscoverUsers(locale, eos_inputs, active_friends_src, new_friends_src,
                react_friends_src, connection_seed_src, motdSort, motdExclusions, callback);
    }
}

/*
 * Declares the one operation a discover-candidates backend must offer: it takes the request inputs
 * and reports the DiscoverData result through the callback instead of returning it.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.discover.domain.DiscoverData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface GroupProvider {
    void fetchDiscoverUsers(String locale, JSONObject eos_inputs,
                            JSONArray active_friends_src, JSONArray new_friends_src,
                            JSONArray react_friends_src, JSONArray connection_seed_src,
                            Integer motdSort, List<String> motdExclusions,
                            IRemoteServiceCallback<DiscoverData> callback);
}

/*
 * Turns a discover response into DiscoverData. The serializer first parses the candidates array
 * into User objects, which are indexed by id; parseUser then pairs each raw candidate with its
 * User to build a DiscoverUser, and the optional match_of_the_day user is built the same way.
 * Malformed or unmatched entries are dropped rather than failing the whole parse.
 */
package com.meldelix.words2.discover.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wwf3.user.data.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUsersConverter extends BaseJSONObjectConverter<ISerializer, DiscoverData> {
    public DiscoverUsersConverter(ISerializer serializer) {
        // The type key reads "java.util.List::com.meldelix.words2.discover.domain.DiscoverUser".
        super(String.format("%s::%s", new Object[]{List.class.getName(), DiscoverUser.class.getName()}), serializer);
    }

    @Override
    protected DiscoverData parse(JSONObject jsonObject) throws JSONException {
        ArrayList discoverUserList = new ArrayList();

        JSONArray discoverCandidates;
        JSONObject matchOfTheDay;
        try {
            // candidates is required; if it is absent or not an array the parse returns an empty
            // list with no match user, dropping match_of_the_day as well.
            discoverCandidates = jsonObject.getJSONArray("candidates");
            matchOfTheDay = jsonObject.has("match_of_the_day") ? jsonObject.getJSONObject("match_of_the_day"):null;
        } catch (JSONException e) {
            return new DiscoverData(discoverUserList, null);
        }

        // The map keyed by user id lets parseUser pair each raw entry with its parsed User; a
        // duplicate id keeps the later User.
        List userList = this.mSerializer.parseUsers(discoverCandidates);
        HashMap userMap = new HashMap();
        Iterator userIterator = userList.iterator();

        User user;
        while(userIterator.hasNext()) {
            user = (User)userIterator.next();
            userMap.put(Long.valueOf(user.getUserId()), user);
        }

        // The stream index is the entry's position in the array, so dropped entries leave gaps: if
        // entry 1 has an id the serializer did not return, the list holds indices 0 and 2.
        for(int i = 0; i < discoverCandidates.length(); ++i) {
            try {
                DiscoverUser discoverUser = this.parseUser(discoverCandidates.getJSONObject(i), userMap, i);
                if(discoverUser != null) {
                    discoverUserList.add(discoverUser);
                }
            } catch (JSONException e) {
                ;
            }
        }

        DiscoverUser matchOfTheDayUser = null;

        try {
            if(matchOfTheDay != null && matchOfTheDay.has("user")) {
                // Index -1 marks the match user; it is looked up in the same map, so it is only
                // returned when its id is also among the candidates.
                matchOfTheDayUser = this.parseUser(matchOfTheDay.getJSONObject("user"), userMap, -1);
            }
        } catch (JSONException e) {
            ;
        }

        return new DiscoverData(discoverUserList, matchOfTheDayUser);
    }

    private DiscoverUser parseUser(JSONObject discoverCandidate, Map<Long, User> userMap, int streamIndex) throws JSONException {
        DiscoverUser discoverUser = null;
        // Returns null when the id has no parsed User; throws if id is missing or not a number.
        User user = userMap.get(Long.valueOf(discoverCandidate.getLong("id")));
        if(user != null) {
            String firstName = discoverCandidate.optString("first_name", (String)null);
            String lastName = discoverCandidate.optString("last_name", (String)null);
            String imageUrl = discoverCandidate.optString("image", (String)null);
            String sourceSetType = discoverCandidate.optString("source_set", (String)null);
            List mutualFriendIds = null;
            // mutual_opponents is written back to text and read by Gson as a list of longs; it
            // stays null when the key is absent.
            JSONArray mutualFriendIdsJSONArray = discoverCandidate.optJSONArray("mutual_opponents");
            if(mutualFriendIdsJSONArray != null) {
                String serializedMutualFriendIds = mutualFriendIdsJSONArray.toString();
                Gson gson = GsonProvider.getInstance();
                mutualFriendIds = (List)gson.fromJson(serializedMutualFriendIds, (new TypeToken<List<Long>>() {
                }).getType());
            }

            // last_played_time is in seconds and defaults to now in seconds; DiscoverUser
            // multiplies it by 1000.
            long lastPlayedTime = discoverCandidate.optLong("last_played_time", System.currentTimeMillis() / 1000L);
            discoverUser = new DiscoverUser(streamIndex, user, firstName, lastName, imageUrl, sourceSetType, mutualFriendIds, lastPlayedTime);
        }

        return discoverUser;
    }
}

package com.meldelix.wwf3.serialization;

import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The serializer of the game's server answers, with the Words2 user statistics on top.
 */
public interface IWords2Serializer extends ISerializer {
    UserStats parseBigDataUserStats(JSONObject json) throws JSONException;

    HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject json) throws JSONException;

    HashMap<String, UserStats> parseBigDataRivalStats(JSONObject json) throws JSONException;
}

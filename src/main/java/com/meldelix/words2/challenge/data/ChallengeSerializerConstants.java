package com.meldelix.words2.challenge.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson types of the challenge goal's star thresholds, read from the server and stored as JSON.
 */
public interface ChallengeSerializerConstants {
    Type STARTING_POINTS_LONG_LIST = new TypeToken<List<Long>>() {}.getType();
    Type STAR_THRESHOLDS_TYPE = STARTING_POINTS_LONG_LIST;
}

package com.meldelix.wfframework.challenge.datamodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.common.gson.GsonProvider;

import java.util.Map;

/**
 * One way to win a challenge: its type and the server's settings for it (such as score_to_win).
 */
public class ChallengeWinCondition {
    private final ChallengeWinConditionType type;
    private final Map<String, Object> conditions;

    public ChallengeWinCondition(ChallengeWinConditionType type, Map<String, Object> conditions) {
        this.type = type;
        this.conditions = conditions;
    }

    public ChallengeWinConditionType getType() {
        return type;
    }

    public Map<String, Object> getConditions() {
        return conditions;
    }

    /**
     * The stored form: an object with the type's server key holding the settings, which is what
     * ChallengeDatabaseStorage reads back.
     */
    public JsonElement toJsonElement() {
        JsonObject object = new JsonObject();
        object.add(type.getServerKey(), GsonProvider.getInstance().toJsonTree(conditions));
        return object;
    }
}

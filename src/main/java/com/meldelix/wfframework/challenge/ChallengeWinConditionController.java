package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinConditionType;

import java.util.Map;

public abstract class ChallengeWinConditionController {

    private ChallengeWinConditionType conditionType;
    /**
     * Every lookup dereferences this map, so a null map from the model makes any getCondition call
     * throw.
     */
    private Map<String,Object> conditions;

    /**
     * The controller wraps a win condition model object and exposes its type and conditions.
     */
    public ChallengeWinConditionController(@NonNull ChallengeWinCondition challengeWinCondition) {
        // Calls an overridable method during construction, so subclass overrides run before the
        // subclass's own field initializers.
        mapModelToFields(challengeWinCondition);
    }

    protected void mapModelToFields(@NonNull ChallengeWinCondition challengeWinCondition) {
        conditionType = challengeWinCondition.getType();
        conditions = challengeWinCondition.getConditions();
    }

    /**
     * Gets the type of the win condition
     */
    public ChallengeWinConditionType getType() {
        return conditionType;
    }

    /**
     * Gets an integer condition by its key; e.g. "score_to_win" => 7
     */
    public int getCondition(String key, int defaultValue) {
        Number value = getNumberCondition(key);
        return value != null ? value.intValue() : defaultValue;
    }

    /**
     * Gets a long integer condition by its key
     */
    public long getCondition(String key, long defaultValue) {
        Number value = getNumberCondition(key);
        return value != null ? value.longValue() : defaultValue;
    }

    /**
     * Gets a double condition by its key
     */
    public double getCondition(String key, double defaultValue) {
        Number value = getNumberCondition(key);
        return value != null ? value.doubleValue() : defaultValue;
    }

    /**
     * Gets a boolean condition by its key
     */
    public boolean getCondition(String key, boolean defaultValue) {
        Object value = conditions.get(key);
        // A value of another type, such as the string "true", yields the default.
        return (value != null && value instanceof Boolean) ? (Boolean)value : defaultValue;
    }

    /**
     * Gets a string condition by its key
     */
    public String getCondition(String key, String defaultValue) {
        Object value = conditions.get(key);
        return (value != null && value instanceof String) ? (String)value : defaultValue;
    }

    /**
     * Gets a number condition by its key, or null if it is not a number
     */
    private Number getNumberCondition(String key) {
        Object value = conditions.get(key);
        // Numbers are returned as stored; each typed overload converts them to its own type.
        return (value != null && value instanceof Number) ? (Number)value : null;
    }

    /**
     * override this method to do any specialized conversions for completion of the model
     * @return returns a completion status for the win condition
     */
    public abstract float getCompletionPercent();
}

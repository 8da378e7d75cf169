/*
 * Turns server JSON into the challenge data model: challenges, their goals, rewards, interval
 * rewards and opt-in states, and also picks a challenge out of a larger response when its minimum
 * version allows. The public parsers catch JSON errors themselves, log them through the
 * ExceptionLogger, and return null, an empty collection or a partial result instead of throwing.
 * Nested free-form objects such as config data, rewards and attempt metadata are turned into
 * ordered maps with the injected Gson. Goal and reward parsing accept either a single challenge
 * object or a response holding a "challenges" array, and find the entry by id. Badge rewards are
 * created through the BadgeRepository while they are parsed.
 */
package com.meldelix.wfframework.challenge.serialization;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinConditionType;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ChallengeSerializer implements ChallengeSerializerConstants {

    /**
     * Used only by parseJsonToMap to turn nested JSON objects into maps.
     */
    private Gson gson;
    private ExceptionLogger exceptionLogger;
    /**
     * Checked for null before badge rewards are built; when it is null, badges are skipped.
     */
    private BadgeRepository badgeRepository;

    @Inject
    public ChallengeSerializer(@Named("challenge_gson") Gson gson, ExceptionLogger exceptionLogger, BadgeRepository badgeRepository) {
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
        this.badgeRepository = badgeRepository;
    }

    /**
     * Returns the "challenge" object only when its "min_versions" entry for the given platform is
     * at or below minVersionToCompare. A missing "challenge" or "min_versions" object is logged
     * and gives null, and a failed version check also gives null.
     */
    @Nullable
    public JSONObject getChallengeJsonFromZoomResponse(@NonNull JSONObject zoomResponseJson, @NonNull String minVersionPlatform, int minVersionToCompare) {
        JSONObject challengeJson = null;
        try {
            JSONObject zoomChallengeJson = zoomResponseJson.getJSONObject("challenge");
            JSONObject minVersionsJson = zoomChallengeJson.getJSONObject("min_versions");
            if(isMinVersionSatisfied(minVersionsJson, minVersionPlatform, minVersionToCompare)) {
                challengeJson = zoomChallengeJson;
            }
        }
        catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return challengeJson;
    }

    /**
     * Reads the platform's minimum as a string and parses it as a float before comparing it with
     * the int. Example: {"x": "3.5"} with platform "x" and 4 gives 3.5 <= 4, so true; "4.2"
     * against 4 gives false. A missing platform key gives false without logging; an unparsable
     * value is logged and also gives false.
     */
    private boolean isMinVersionSatisfied(@NonNull JSONObject minVersionsJson, @NonNull String minVersionPlatform, int minVersionToCompare) {
        boolean result = false;
        try {
            if(minVersionsJson.has(minVersionPlatform)) {
                String minVersionString = minVersionsJson.getString(minVersionPlatform);
                float minVersion = Float.parseFloat(minVersionString);
                result = minVersion <= minVersionToCompare;
            }
        }
        catch(JSONException|NumberFormatException e) {
            exceptionLogger.caughtException(e);
        }
        return result;
    }

    /**
     * Maps each known challenge type under "challenge_types" to its opt-in status, skipping keys
     * that resolve to INVALID. If any value cannot be read as a string, the error is logged and
     * the whole map is cleared, so one bad entry gives an empty result, not a partial one. A key
     * that resolves to the same type as an earlier one replaces that entry.
     */
    @NonNull
    public Map<ChallengeType, ChallengeOptInStatus> parseOptInStates(@NonNull JSONObject optInJson) {
        Map<ChallengeType, ChallengeOptInStatus> optInStates = new HashMap<>();
        try {
            JSONObject challengeTypeJson = optInJson.getJSONObject("challenge_types");
            Iterator<String> challengeTypeIterator = challengeTypeJson.keys();
            while (challengeTypeIterator.hasNext()) {
                String challengeTypeServerKey = challengeTypeIterator.next();
                ChallengeType challengeType = ChallengeType.fromServerKey(challengeTypeServerKey);
                if (challengeType != ChallengeType.INVALID) {
                    ChallengeOptInStatus optInStatus = ChallengeOptInStatus.fromServerKey(challengeTypeJson.getString(challengeType.getServerKey()));
                    optInStates.put(challengeType, optInStatus);
                }
            }
        }
        catch (JSONException e) {
            exceptionLogger.caughtException(e);
            optInStates.clear();
        }
        return optInStates;
    }

    /**
     * Parses each element of the "challenges" array with parseChallenge and keeps the ones it
     * accepts. A missing array, or an element that is not an object, is logged and empties the
     * whole list.
     */
    @NonNull
    public List<Challenge> parseChallenges (@NonNull JSONObject challengeJson) {
        List<Challenge> challenges = new ArrayList<>();
        try {
            JSONArray challengeArray = challengeJson.getJSONArray("challenges");
            for (int i = 0; i < challengeArray.length(); i++) {
                JSONObject challengeObj = challengeArray.getJSONObject(i);
                Challenge challenge = parseChallenge(challengeObj);
                if (challenge != null) {
                    challenges.add(challenge);
                }
            }
        }
        catch (JSONException e) {
            exceptionLogger.caughtException(e);
            challenges.clear();
        }
        return challenges;
    }

    /**
     * Returns null after logging if "id", "type", "started_at", "ended_at" or "updated_at" is
     * missing, or if a win condition value is not an object. Status and name are read with
     * optString, so a missing value becomes an empty string.
     */
    @Nullable
    public Challenge parseChallenge (@NonNull JSONObject challengeJson) {
        Challenge challenge = null;
        try {
            long id = challengeJson.getLong("id");
            ChallengeType type = ChallengeType.fromServerKey(challengeJson.getString("type"));
            ChallengeStatus challengeStatus = ChallengeStatus.fromServerKey(challengeJson.optString("status"));

            Date startDate = DateUtils.dateFromISO8601(challengeJson.getString("started_at"));
            Date endDate = DateUtils.dateFromISO8601(challengeJson.getString("ended_at"));
            Date updatedAt = DateUtils.dateFromISO8601(challengeJson.getString("updated_at"));
            // Defaults to the moment of parsing when the server sends no visible_at.
            Date visibleAt = new Date();
            if (challengeJson.has("visible_at")) {
                visibleAt = DateUtils.dateFromISO8601(challengeJson.getString("visible_at"));
            }
            String name = challengeJson.optString("name");

            Map<String, Object> configData = new LinkedTreeMap<>();
            if(challengeJson.has("challenge_config_data")) {
                // optString returns an object value as its JSON text and a JSON null as the text
                // null, which the next check excludes. Unparsable config data is logged and leaves
                // the empty map in place.
                String rawJsonString = challengeJson.optString("challenge_config_data");
                if(!TextUtils.isEmpty(rawJsonString) && !TextUtils.equals(rawJsonString, JSONObject.NULL.toString())) {
                    try {
                        JSONObject configDataJson = new JSONObject(rawJsonString);
                        configData = parseJsonToMap(configDataJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            Map<String, Object> previousProgress = parsePreviousProgress(challengeJson);
            // Previous progress is merged in under the keys progress, goal_value and completed,
            // and replaces any config values with those keys.
            configData.putAll(previousProgress);

            // Every challenge built here starts in the INVALID state, with false and -1 passed as
            // fixed constructor values.
            ChallengeState challengeState = ChallengeState.INVALID;

            List<ChallengeWinCondition> finalWinConditions = null;
            // Stays null when the key is absent but becomes an empty list when the array is
            // present, so the two cases reach the Challenge differently.
            if(challengeJson.has("win_conditions")) {
                finalWinConditions = new ArrayList<>();
                JSONArray winConditionsJson = challengeJson.getJSONArray("win_conditions");
                for(int i = 0; i < winConditionsJson.length(); ++i) {
                    JSONObject winConditionObj = winConditionsJson.getJSONObject(i);
                    Iterator<String> keyIterator = winConditionObj.keys();
                    // Only the first key of each condition object is read and the others are
                    // ignored; an empty object or an unknown type adds nothing.
                    if(keyIterator.hasNext()) {
                        ChallengeWinConditionType winConditionType = ChallengeWinConditionType.fromServerKey(keyIterator.next());
                        if (winConditionType != ChallengeWinConditionType.INVALID) {
                            JSONObject firstWinConditionObj = winConditionObj.getJSONObject(winConditionType.getServerKey());
                            Map<String, Object> winConditionConfigData = parseJsonToMap(firstWinConditionObj);
                            ChallengeWinCondition winCondition = new ChallengeWinCondition(winConditionType, winConditionConfigData);
                            finalWinConditions.add(winCondition);
                        }
                    }
                }
            }

            challenge =  new Challenge(id, challengeState, type, challengeStatus, startDate, endDate, updatedAt, false, configData, visibleAt, name, -1L, finalWinConditions);
        }
        catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return challenge;
    }

    /**
     * The input is either a single challenge object with its own "progress" array, or a response
     * whose "challenges" array holds the challenge with this id. If the id is not found, the null
     * lookup result is dereferenced and caught, so the error is logged and an empty list is
     * returned; any other structural error has the same result. Goals that parseChallengeGoal
     * rejects are dropped and the rest are kept.
     */
    @NonNull
    public List<ChallengeGoal> parseChallengeGoals (long challengeId, @NonNull JSONObject challengeJson) {
        List<ChallengeGoal> challengeGoals = new ArrayList<>();
        try {

            ChallengeType challengeType;
            JSONArray progressArray;

            //Zoom granular progress response challengeGoals send different from overall list
            if(!challengeJson.has("progress")) {
                JSONObject overallChallenge = findChallengeJson(challengeId, challengeJson);
                challengeType = ChallengeType.fromServerKey(overallChallenge.getString("type"));
                progressArray = overallChallenge.getJSONArray("progress");
            }
            else {
                challengeType = ChallengeType.fromServerKey(challengeJson.getString("type"));
                progressArray = challengeJson.getJSONArray("progress");
            }

            for (int i = 0; i < progressArray.length(); i++) {
                JSONObject progressJson = progressArray.getJSONObject(i);
                ChallengeGoal challengeGoal = parseChallengeGoal(challengeId, challengeType, progressJson);
                if (challengeGoal != null) {
                    challengeGoals.add(challengeGoal);
                }
            }
        }
        catch (JSONException|NullPointerException e) {
            exceptionLogger.caughtException(e);
            challengeGoals.clear();
        }
        return challengeGoals;
    }

    /**
     * Returns the first entry of "challenges" whose "id" equals challengeId, or null when there is
     * none. An entry without a numeric id throws and ends the search, so later entries are not
     * checked and null is returned after logging.
     */
    @Nullable
    private JSONObject findChallengeJson(long challengeId, @NonNull JSONObject zoomChallengeJson) {
        JSONObject challengeJson = null;
        try {
            JSONArray challengeArray = zoomChallengeJson.getJSONArray("challenges");
            for (int i = 0; i < challengeArray.length(); i++) {
                if (challengeArray.getJSONObject(i).getLong("id") == challengeId) {
                    challengeJson = challengeArray.getJSONObject(i);
                    break;
                }
            }
        }
        catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return challengeJson;
    }

    /**
     * "index", "progress", "goal_value" and "type" are required; without them the error is logged
     * and null is returned. Other fields fall back to defaults: not completed, attempts not
     * allowed to fail, no next attempt, a wait interval of 1440, no failed attempt, a coin cost of
     * 0 and a score of 0.
     */
    @Nullable
    private ChallengeGoal parseChallengeGoal (long challengeId, @NonNull ChallengeType challengeType, @NonNull JSONObject goalJson){
       ChallengeGoal goal = null;
        try {
            int goalIndex = goalJson.getInt("index");
            long progress = goalJson.getLong("progress");
            long goalValue = goalJson.getLong("goal_value");
            boolean isComplete = goalJson.optBoolean("completed", false);
            boolean attemptsMayIncompleteKey = goalJson.optBoolean("attempts_may_fail", false);
            Date nextAttemptAtDate = null;
            // An empty string is treated like a missing value and leaves no next attempt date.
            if (goalJson.has("next_attempt_at") && !TextUtils.isEmpty(goalJson.getString("next_attempt_at"))) {
                nextAttemptAtDate = DateUtils.dateFromISO8601(goalJson.getString("next_attempt_at"));
            }
            long attemptWaitInterval = goalJson.optLong("attempt_wait_interval", 1440L);
            boolean lastAttemptFailed = goalJson.optBoolean("last_attempt_failed", false);
            int bypassAttemptWaitCoinCost = goalJson.optInt("bypass_attempt_wait_coin_cost", 0);
            long score = 0;
            LinkedTreeMap<String, Object> rewards = new LinkedTreeMap<>();
            if (goalJson.has("rewards")) {
                String rawJsonString = goalJson.optString("rewards");
                if (!TextUtils.isEmpty(rawJsonString) && !TextUtils.equals(rawJsonString, JSONObject.NULL.toString())) {
                    try {
                        JSONObject rewardsJson = new JSONObject(rawJsonString);
                        rewards = parseJsonToMap(rewardsJson);
                        // The score is read from the same rewards object, so a goal without
                        // rewards keeps a score of 0.
                        score = rewardsJson.optLong("score", 0);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }
            LinkedTreeMap<String, Object> attemptMeta = new LinkedTreeMap<>();
            if (goalJson.has("attempt_meta")) {
                String rawJsonString = goalJson.optString("attempt_meta");
                if (!TextUtils.isEmpty(rawJsonString) && !TextUtils.equals(rawJsonString, JSONObject.NULL.toString())) {
                    try {
                        // This parses the attempt metadata, despite the reused variable name.
                        JSONObject rewardsJson = new JSONObject(rawJsonString);
                        attemptMeta = parseJsonToMap(rewardsJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            ChallengeGoalType goalType = ChallengeGoalType.fromServerKey(goalJson.getString("type"));
            String goalSubType = goalJson.optString("subtype");
            boolean isRepeatable = goalJson.optBoolean("repeatable", false);
            Map<String, Object> goalConfigData = new LinkedTreeMap<>();
            if(goalJson.has("goal_config_data")) {
                String rawJsonString = goalJson.optString("goal_config_data");
                if(!TextUtils.isEmpty(rawJsonString) && !TextUtils.equals(rawJsonString, JSONObject.NULL.toString())) {
                    try {
                        JSONObject goalConfigDataJson = new JSONObject(rawJsonString);
                        goalConfigData = parseJsonToMap(goalConfigDataJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            /*
            A weekly goal of unknown type stays unknown only if every supported language has config data
            holding the matching goal description key. Otherwise the goal is marked invalid.
             */
            if(goalType == ChallengeGoalType.UNKNOWN && challengeType == ChallengeType.WEEKLY) {
                // Each language's entry is looked up by its language code, and the key it needs
                // depends on the subtype and the goal value. Example: subtype "s" with goal_value
                // 3 needs weekly_challenge_goal_description_subtype_plural, while no subtype with
                // goal_value 1 needs weekly_challenge_goal_description. Because doesMapContainKey
                // searches nested maps, the key may sit at any depth of the language's map.
                for(Game.GameLanguage gameLanguage: Game.GameLanguage.getSupportedLanguages()) {
                    Map<String, Object> goalConfigDataByLanguage = (Map<String, Object>) goalConfigData.get(gameLanguage.toLanguageCode());
                    if(goalConfigDataByLanguage == null) {
                        goalType = ChallengeGoalType.INVALID;
                        break;
                    }
                    boolean hasGoalSubType = !TextUtils.isEmpty(goalSubType);
                    // Only values above 1 count as plural, so 0 and 1 both select a singular key.
                    boolean hasGoalValuePlural = goalValue > 1;
                    boolean hasTranslationKey;
                    if(hasGoalSubType && hasGoalValuePlural) {
                        hasTranslationKey = doesMapContainKey(goalConfigDataByLanguage, "weekly_challenge_goal_description_subtype_plural");
                    } else if(hasGoalSubType && !hasGoalValuePlural) {
                        hasTranslationKey = doesMapContainKey(goalConfigDataByLanguage, "weekly_challenge_goal_description_subtype");
                    } else if(!hasGoalSubType && hasGoalValuePlural) {
                       hasTranslationKey = doesMapContainKey(goalConfigDataByLanguage, "weekly_challenge_goal_description_plural");
                    } else {
                        hasTranslationKey = doesMapContainKey(goalConfigDataByLanguage, "weekly_challenge_goal_description");
                    }
                    if(!hasTranslationKey) {
                        goalType = ChallengeGoalType.INVALID;
                        break;
                    }
                }
            }

            // Every goal built here starts in the INVALID state, with -1 and 0 passed as fixed
            // constructor values.
            ChallengeGoalState state = ChallengeGoalState.INVALID;
            goal = new ChallengeGoal(goalIndex, challengeId, goalType, goalSubType, state, progress, goalValue, goalConfigData, isComplete, attemptsMayIncompleteKey,
                    nextAttemptAtDate, attemptWaitInterval, lastAttemptFailed, bypassAttemptWaitCoinCost, rewards, attemptMeta, -1L, isRepeatable, 0, score);

        }
        catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return goal;
    }

    /**
     * Collects the challenge's overall rewards with goal index -1, then the rewards of each
     * progress entry. The input is either the challenge object or a response whose "challenges"
     * array holds it; an unknown id causes a logged exception and an empty list.
     */
    @NonNull
    public List<ChallengeReward> parseChallengeRewards (long challengeId, @NonNull JSONObject rewardsJson) {
        List<ChallengeReward> rewards = new ArrayList<>();
        try {
            if (rewardsJson.has("challenges")) {
                rewardsJson = findChallengeJson(challengeId, rewardsJson);
            }

            long goalIndex = -1; //Rewards overall (challenge completion)
            // With no overall "rewards" object, parseChallengeRewardList receives null, logs the
            // resulting exception and returns an empty list, so parsing still goes on to the
            // per-goal rewards.
            rewards.addAll(parseChallengeRewardList(rewardsJson.optJSONObject("rewards"), challengeId, goalIndex));

            if (rewardsJson.has("progress")) {
                JSONArray progressArray = rewardsJson.getJSONArray("progress");
                for (int i = 0; i < progressArray.length(); i++) {
                    JSONObject progressJson = progressArray.getJSONObject(i);
                    if (progressJson.has("rewards")) {
                        JSONObject challengeRewardsJson = progressJson.optJSONObject("rewards");
                        if (challengeRewardsJson != null) {
                            // The goal index is the position in the progress array, not the goal's
                            // own "index" field. Example: rewards on the third progress entry get
                            // goal index 2; entries without a rewards object are skipped and do
                            // not shift later positions.
                            goalIndex = i;
                            rewards.addAll(parseChallengeRewardList(challengeRewardsJson, challengeId, goalIndex));
                        }
                    }
                }
            }
        }
        catch (JSONException|NullPointerException e) {
            exceptionLogger.caughtException(e);
            rewards.clear();
        }
        return rewards;
    }

    /**
     * Groups interval rewards by the first number of their key. This returns null rather than an
     * empty map when the challenge is not found or has no "interval_rewards" object, and it logs
     * nothing.
     */
    public Map<Integer, List<ChallengeIntervalReward>> parseChallengeIntervalRewards(long challengeId, @NonNull JSONObject rewardsJson) {
        Map<Integer, List<ChallengeIntervalReward>> intervalRewards = null;
        JSONObject challengeRewardsJson = rewardsJson;
        if (challengeRewardsJson.has("challenges")) {
            challengeRewardsJson = findChallengeJson(challengeId, challengeRewardsJson);
        }
        JSONObject intervalJson = challengeRewardsJson != null ? challengeRewardsJson.optJSONObject("interval_rewards") : null;
        if (intervalJson != null) {
            intervalRewards = new HashMap<>();
            Iterator<String> iterator = intervalJson.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();

                // Keys must have exactly two dot-separated parts, and any other key is skipped.
                // Example: key "3.1" gives n = 2 and index 1, while "1.4" and "0.4" both give n =
                // 0 because of the clamp.
                String[] keys = key.split("\\.");
                if (keys.length == 2) {
                    try {
                        //Note: the first part of the key is one-based, so it is shifted to a zero-based "n"
                        int n = Math.max(Integer.parseInt(keys[0]) - 1, 0);
                        int index = Integer.parseInt(keys[1]);

                        JSONObject rewardDetailsJson = intervalJson.getJSONObject(key);
                        String rewardId = rewardDetailsJson.getString("id");
                        ChallengeRewardType rewardType = ChallengeRewardType.fromServerKey(rewardDetailsJson.getString("type"));
                        // Unknown reward types are dropped silently, the same as unparsable keys.
                        if (rewardType != ChallengeRewardType.INVALID) {
                            List<ChallengeIntervalReward> rewardsForNObject = intervalRewards.get(n);
                            if (rewardsForNObject == null) {
                                rewardsForNObject = new ArrayList<>();
                                intervalRewards.put(n, rewardsForNObject);
                            }
                            // The reward records both its index and the zero-based n it is grouped
                            // under. Each list follows the order in which keys() returns the keys.
                            ChallengeIntervalReward reward = new ChallengeIntervalReward(challengeId, rewardType, rewardId, index, n, ChallengeIntervalRewardState.INVALID);
                            rewardsForNObject.add(reward);
                        }
                    }
                    catch (NumberFormatException|JSONException e) {
                        //Nodes that can't be parsed are skipped
                    }
                }
            }
        }
        return intervalRewards;
    }

    /**
     * Builds rewards in a fixed order: badges, then packages, then claimables. Each reward's index
     * is the list size when it is added, so the numbering runs on across the three kinds. Example:
     * two badges, one package and one claimable get 0 and 1, then 2, then 3. Any error, including
     * a null input or a package without an id, is logged and empties the whole list.
     */
    @NonNull
    private List<ChallengeReward> parseChallengeRewardList(@NonNull JSONObject challengeRewardsJson, long challengeId, long goalIndex) {
        List<ChallengeReward> rewards = new ArrayList<>();
        try {
            String id;
            ChallengeRewardType rewardType;
            Map<String, Object> configData;
            ChallengeRewardState state = ChallengeRewardState.INVALID;

            //Process Badge rewards
            JSONArray badgesArray = challengeRewardsJson.optJSONArray("badges");
            // Badges are skipped when there is no badge repository. A badge's reward index is the
            // number of badges created before it.
            for (int i = 0; badgesArray != null && badgeRepository != null && i < badgesArray.length(); i++) {
                // The badge's full JSON text goes to the repository; a null result adds nothing
                // and uses up no index.
                BadgeController badgeObj = badgeRepository.createBadge(badgesArray.getJSONObject(i).toString());
                if (badgeObj != null) {
                    rewardType = ChallengeRewardType.BADGE;
                    // The reward id is the created badge's id, not a value read from the JSON
                    // here.
                    id = Long.toString(badgeObj.id());
                    configData = new LinkedTreeMap<>();

                    ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex, rewardType, id, state, configData);
                    rewards.add(reward);
                }
            }

            //Process Package rewards
            JSONArray packagesArray = challengeRewardsJson.optJSONArray("packages");
            for (int i = 0; packagesArray != null && i < packagesArray.length(); i++) {
                JSONObject packageObj = packagesArray.getJSONObject(i);
                id = packageObj.getString("id");
                rewardType = ChallengeRewardType.PACKAGE;
                configData = new LinkedTreeMap<>();

                ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex, rewardType, id, state, configData);
                rewards.add(reward);
            }

            JSONArray claimablePackagesArray = challengeRewardsJson.optJSONArray("claimables");
            if (claimablePackagesArray != null) {
                for (int i = 0; i < claimablePackagesArray.length(); i++) {
                    JSONObject claimablesObj = claimablePackagesArray.getJSONObject(i);
                    id = claimablesObj.getString("id");
                    rewardType = ChallengeRewardType.CLAIMABLE_PACKAGE;
                    configData = new LinkedTreeMap<>();

                    ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex, rewardType, id, state, configData);
                    rewards.add(reward);
                }
            }
        }
        catch (JSONException|NullPointerException e) {
            exceptionLogger.caughtException(e);
            rewards.clear();
        }
        return rewards;
    }

    /*
        Method checks if the specified key can be found in input map. When map has nodes which are maps,
        go recursively to check if any of the map in hierarchy, includes the input key
     */
    @VisibleForTesting
    public boolean doesMapContainKey(Map<String, Object> map, String key) {
        // A null map gives false. Only map keys are compared, and only values that are maps are
        // searched, so maps inside lists are never reached.
        if (map != null) {
            for (String currentKey: map.keySet()) {
                if (TextUtils.equals(currentKey, key)) {
                    return true;
                }
                Object nestedMap = map.get(currentKey);
                if(nestedMap instanceof  Map && doesMapContainKey((Map<String, Object>) nestedMap, key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns an empty map for null input or when Gson rejects the text, and logs the rejection.
     * Otherwise Gson reads the JSON text into a LinkedTreeMap, which keeps the original key order.
     */
    @NonNull
    private LinkedTreeMap<String, Object> parseJsonToMap(JSONObject jsonToConvert) {
        LinkedTreeMap<String, Object> configData;
        if (jsonToConvert == null) {
            configData = new LinkedTreeMap<>();
        } else {
            try {
                configData = gson.fromJson(jsonToConvert.toString(), LinkedTreeMap.class);
            } catch (JsonSyntaxException e) {
                exceptionLogger.caughtException(e);
                configData = new LinkedTreeMap<>();
            }
        }
        return configData;
    }

    /* Reads the first entry of the previous progress of a challenge into config data values. */
    private static Map<String, Object> parsePreviousProgress(JSONObject challengeJson) {
        // Expects previous_progress as the text of a JSON array and reads only its first element.
        // Example: [{"progress":3,"goal_value":5,"completed":false}] gives progress "3",
        // goal_value "5" and completed "false", all stored as strings. An empty array, a missing
        // field or text that is not an array gives an empty map, and nothing is logged.
        Map<String, Object> previousProgressConfigData = new HashMap<>();
        try {
            if (challengeJson.has("previous_progress")) {
                String rawJsonString = challengeJson.optString("previous_progress");
                JSONArray array = new JSONArray(rawJsonString);
                JSONObject previousProgressJson = array.getJSONObject(0);
                if (previousProgressJson != null) {                                            //Put these in hashmap so that we can read them from challenge
                    long previousProgress = previousProgressJson.getLong("progress");
                    long previousGoalValue = previousProgressJson.getLong("goal_value");
                    boolean previousIsCompleted = previousProgressJson.getBoolean("completed");
                    previousProgressConfigData.put("progress", Long.toString(previousProgress));
                    previousProgressConfigData.put("goal_value", Long.toString(previousGoalValue));
                    previousProgressConfigData.put("completed", Boolean.toString(previousIsCompleted));
                }
            }
        }
        catch (JSONException e) {
            previousProgressConfigData.clear();
        }
        return previousProgressConfigData;
    }
}

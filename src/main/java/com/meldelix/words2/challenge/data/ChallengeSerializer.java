/*
 * Turns server JSON about challenges into the framework's data model: challenges, their goals,
 * rewards, interval rewards, opt-in states and win conditions. The goal and reward methods accept
 * either one challenge object or a response holding a "challenges" array, and in the second case
 * findChallengeJson picks the entry whose id matches. Free-form sub-objects such as config data,
 * goal rewards and attempt meta become ordered maps through parseConfigMap and the injected Gson.
 * Badge rewards are registered through the badge repository to obtain their ids. Parse failures go
 * to the exception logger and yield null, an empty collection or a default value instead of an
 * exception.
 */
package com.meldelix.words2.challenge.data;






import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinConditionType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.ArrayList;
import java.util.Collections;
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

/**
 * One shared instance serves every caller; it keeps no per-call state beyond its three injected
 * collaborators.
 */
@Singleton
public class ChallengeSerializer implements ChallengeSerializerConstants {
    /**
     * Gson bound under the "challenge_gson" name; it turns JSON strings into LinkedTreeMaps and
     * reads the star threshold list.
     */
    private Gson gson;
    /**
     * Receives every exception this class catches, so parse problems are recorded while callers
     * still get a usable fallback value.
     */
    private ExceptionLogger exceptionLogger;
    /**
     * Creates badges from their JSON during reward parsing; parseRewardList treats a null
     * repository as "no badges".
     */
    private BadgeRepository badgeRepository;

    /**
     * All three dependencies come from the injector; the Gson instance is picked by its name
     * qualifier.
     */
    @Inject
    public ChallengeSerializer(@Named("challenge_gson") Gson gson,
                               ExceptionLogger exceptionLogger,
                               BadgeRepository badgeRepository) {
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
        this.badgeRepository = badgeRepository;
    }

    /**
     * Returns the "challenge" object only when its "min_versions" entry for this platform is at
     * most the user's build. A missing "challenge" or "min_versions" key is logged and gives null,
     * as does a version that is not met.
     */
    public JSONObject getChallengeJsonFromZoomResponse(JSONObject data, String platformKey, int userBuildVersion) {
        try {
            final JSONObject challengeJson = data.getJSONObject("challenge");
            final JSONObject minVersions = challengeJson.getJSONObject("min_versions");
            if (isMinVersionMet(minVersions, platformKey, userBuildVersion)) {
                return challengeJson;
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return null;
    }

    /**
     * The version string is parsed as a float and compared with the int build. For example, "312"
     * against build 315 gives true, while "3.1.2" throws NumberFormatException and gives false. A
     * platform key absent from the object also gives false, so unlisted platforms never qualify.
     */
    private boolean isMinVersionMet(JSONObject minVersions, String platformKey, int userBuildVersion) {
        try {
            if (minVersions.has(platformKey)) {
                final float minVersion = Float.parseFloat(minVersions.getString(platformKey));
                return minVersion <= userBuildVersion;
            }
        } catch (JSONException | NumberFormatException e) {
            exceptionLogger.caughtException(e);
        }
        return false;
    }

    /**
     * Only an "event" value exactly equal to "challenge_completion" counts; a missing key gives
     * false.
     */
    public boolean isChallengeCompletionEventFromZoomResponse(JSONObject data) {
        if (data.has("event")) {
            return "challenge_completion".equals(data.optString("event"));
        }
        return false;
    }

    /**
     * Builds a map from each known challenge type to its opt-in status, taken from the
     * "challenge_types" object.
     */
    public Map<ChallengeType, ChallengeOptInStatus> parseOptInStates(JSONObject data) {
        final Map<ChallengeType, ChallengeOptInStatus> optInStates = new HashMap<>();
        try {
            final JSONObject challengeTypesJson = data.getJSONObject("challenge_types");
            final Iterator<String> typesIterator = challengeTypesJson.keys();
            while (typesIterator.hasNext()) {
                // Keys the enum cannot map come back as UNKNOWN and are skipped, so unrecognised
                // types are left out rather than failing the whole parse.
                final ChallengeType type = ChallengeType.fromServerKey(typesIterator.next());
                if (type != ChallengeType.UNKNOWN) {
                    // The value is read back using the type's own server key rather than the raw
                    // iterator key.
                    final ChallengeOptInStatus optInStatus = ChallengeOptInStatus.fromServerKey(challengeTypesJson.getString(type.getServerKey()));
                    optInStates.put(type, optInStatus);
                }
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            // A JSON failure on any entry empties the map, so callers get either every known type
            // or none.
            optInStates.clear();
        }
        return optInStates;
    }

    /**
     * Parses every entry of the "challenges" array. Entries that parseChallenge rejects (null) are
     * dropped one by one, but a missing array or a non-object entry clears the whole list.
     */
    public List<Challenge> parseChallenges(JSONObject data) {
        final List<Challenge> challenges = new ArrayList<>();
        try {
            final JSONArray challengesArray = data.getJSONArray("challenges");
            int length = challengesArray.length();
            for (int i = 0; i < length; i++) {
                final JSONObject challengeJson = challengesArray.getJSONObject(i);
                final Challenge challenge = parseChallenge(challengeJson);
                if (challenge != null) {
                    challenges.add(challenge);
                }
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            challenges.clear();
        }
        return challenges;
    }

    /**
     * Builds one Challenge from its JSON. "id", "type" and the three dates are required, and a
     * JSONException on any of them makes the method return null. Each parsed challenge starts in
     * state NEW, not new, with token -1, whatever the server sent.
     */
    public Challenge parseChallenge(JSONObject data) {
        try {
            final long id = data.getLong("id");
            final ChallengeType type = ChallengeType.fromServerKey(data.getString("type"));
            final ChallengeStatus status = ChallengeStatus.fromServerKey(data.optString("status"));
            final Date startedAt = DateUtils.dateFromISO8601(data.getString("started_at"));
            final Date endedAt = DateUtils.dateFromISO8601(data.getString("ended_at"));
            final Date updatedAt = DateUtils.dateFromISO8601(data.getString("updated_at"));
            final Date now = new Date();

            // Without "visible_at" the challenge counts as visible from the moment of parsing.
            final Date visibleAt;
            if (data.has("visible_at")) {
                visibleAt = DateUtils.dateFromISO8601(data.getString("visible_at"));
            } else {
                visibleAt = now;
            }
            final String description = data.optString("name");

            Map<String, Object> internalData = new LinkedTreeMap<>();
            // The config data arrives as a JSON string. Empty text and the literal text "null"
            // both leave an empty map, and malformed text is logged without failing the challenge.
            if (data.has("challenge_config_data")) {
                final String internalDataString = data.optString("challenge_config_data");
                if (!TextUtils.isEmpty(internalDataString) && !TextUtils.equals(internalDataString, "null")) {
                    try {
                        final JSONObject internalDataJson = new JSONObject(internalDataString);
                        internalData = parseConfigMap(internalDataJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }
            // The previous progress keys ("progress", "goal_value", "completed") are merged last,
            // so they replace any same-named keys from the config data.
            internalData.putAll(parsePreviousProgress(data));

            boolean isNew = false;
            long token = -1;
            final ChallengeState state = ChallengeState.NEW;

            // Stays null when the server sends no "win_conditions", but becomes an empty list when
            // the key exists with no usable entries, so callers can tell the two cases apart.
            List<ChallengeWinCondition> winConditions = null;
            if (data.has("win_conditions")) {
                winConditions = new ArrayList<>();
                final JSONArray winConditionsArray = data.getJSONArray("win_conditions");
                int length = winConditionsArray.length();
                for (int i = 0; i < length; i++) {
                    final JSONObject winConditionJson = winConditionsArray.getJSONObject(i);
                    // Each condition object is expected to have one key naming its type. Only the
                    // first key the iterator yields is read, and unknown types are skipped.
                    final Iterator<String> keys = winConditionJson.keys();
                    if (keys.hasNext()) {
                        final ChallengeWinConditionType winConditionType = ChallengeWinConditionType.fromServerKey(keys.next());
                        if (winConditionType != ChallengeWinConditionType.UNKNOWN) {
                            final JSONObject winConditionValues = winConditionJson.getJSONObject(winConditionType.getServerKey());
                            final Map<String, Object> winConditionValuesMap = parseConfigMap(winConditionValues);
                            winConditions.add(new ChallengeWinCondition(winConditionType, winConditionValuesMap));
                        }
                    }
                }
            }

            // The argument order must match the Challenge constructor exactly; several neighbours
            // share a type, such as the three dates and the two longs.
            return new Challenge(
                    id,
                    state,
                    type,
                    status,
                    startedAt,
                    endedAt,
                    updatedAt,
                    isNew,
                    internalData,
                    visibleAt,
                    description,
                    token,
                    winConditions);
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return null;
    }

    /**
     * Parses the "progress" array into goals. When data has no "progress" key it is treated as a
     * full response and the challenge is looked up by id. If that id is absent, findChallengeJson
     * returns null, the NullPointerException is caught and the list comes back empty.
     */
    public List<ChallengeGoal> parseChallengeGoals(long challengeId, JSONObject data) {
        final List<ChallengeGoal> challengeGoals = new ArrayList<>();
        try {
            final ChallengeType challengeType;
            final JSONArray progressArray;
            if (!data.has("progress")) {
                JSONObject challengeJson = findChallengeJson(challengeId, data);
                challengeType = ChallengeType.fromServerKey(challengeJson.getString("type"));
                progressArray = challengeJson.getJSONArray("progress");
            } else {
                challengeType = ChallengeType.fromServerKey(data.getString("type"));
                progressArray = data.getJSONArray("progress");
            }
            int length = progressArray.length();
            for (int i = 0; i < length; i++) {
                // The challenge type is passed along because weekly configurable goals are checked
                // more strictly.
                final JSONObject challengeGoalJson = progressArray.getJSONObject(i);
                final ChallengeGoal challengeGoal = parseChallengeGoal(challengeId, challengeType, challengeGoalJson);
                if (challengeGoal != null) {
                    challengeGoals.add(challengeGoal);
                }
            }
        } catch (JSONException | NullPointerException e) {
            exceptionLogger.caughtException(e);
            challengeGoals.clear();
        }

        return challengeGoals;
    }

    /**
     * Linear search of "challenges" for the first entry with a matching "id". It returns null when
     * there is no match or when the array or an entry is malformed.
     */
    private JSONObject findChallengeJson(long challengeId, JSONObject data) {
        try {
            final JSONArray challengesArray = data.getJSONArray("challenges");
            int length = challengesArray.length();
            for (int i = 0; i < length; i++) {
                final long tempId = challengesArray.getJSONObject(i).getLong("id");
                if (tempId == challengeId) {
                    return challengesArray.getJSONObject(i);
                }
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return null;
    }

    /**
     * Builds one goal. "index", "progress", "goal_value" and "type" are required; everything else
     * has a default. The goal state is always DEFAULT, the token -1 and secondsHeldUntil 0 at
     * parse time.
     */
    private ChallengeGoal parseChallengeGoal(long challengeId, ChallengeType challengeType, JSONObject data) {
        try {
            final int index = data.getInt("index");
            final long progress = data.getLong("progress");
            final long goalValue = data.getLong("goal_value");
            final boolean completed = data.optBoolean("completed", false);
            final boolean attemptsMayFail = data.optBoolean("attempts_may_fail", false);
            final Date nextAttemptAt;
            // A present but empty "next_attempt_at" is treated like a missing one and leaves the
            // date null.
            if (data.has("next_attempt_at") && !TextUtils.isEmpty(data.getString("next_attempt_at"))) {
                nextAttemptAt = DateUtils.dateFromISO8601(data.getString("next_attempt_at"));
            } else {
                nextAttemptAt = null;
            }
            // Defaults to 1440 when the server omits the interval.
            final long attemptWaitInterval = data.optLong("attempt_wait_interval", 1440);
            final boolean lastAttemptFailed = data.optBoolean("last_attempt_failed", false);
            final int bypassAttemptWaitCoinCost = data.optInt("bypass_attempt_wait_coin_cost", 0);
            long progressScore = 0;

            Map<String, Object> rewards = new LinkedTreeMap<>();
            // The rewards string is parsed twice: once into a generic map and once for its "score"
            // field. For example, {"score":50} gives progressScore 50. Any failure leaves
            // progressScore at 0 and the rewards map empty.
            if (data.has("rewards")) {
                final String rewardsString = data.optString("rewards");
                if (!TextUtils.isEmpty(rewardsString) && !TextUtils.equals(rewardsString, "null")) {
                    try {
                        final JSONObject rewardsJson = new JSONObject(rewardsString);
                        rewards = parseConfigMap(rewardsJson);
                        progressScore = rewardsJson.optLong("score", 0);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            // Same string-to-map handling as the rewards: empty, "null" and malformed text all
            // leave an empty map.
            Map<String, Object> attemptMeta = new LinkedTreeMap<>();
            if (data.has("attempt_meta")) {
                final String attemptMetaJson = data.optString("attempt_meta");
                if (!TextUtils.isEmpty(attemptMetaJson) && !TextUtils.equals(attemptMetaJson, "null")) {
                    try {
                        final JSONObject attemptMetaJsonObj = new JSONObject(attemptMetaJson);
                        attemptMeta = parseConfigMap(attemptMetaJsonObj);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            ChallengeGoalType type = ChallengeGoalType.fromServerKey(data.getString("type"));
            final String subtype = data.optString("subtype");
            final boolean repeatable = data.optBoolean("repeatable", false);
            final long token = -1;
            final long secondsHeldUntil = 0;
            // The goal config data carries the per-language entries that the weekly check below
            // inspects.
            Map<String, Object> goalConfigData = new LinkedTreeMap<>();
            if (data.has("goal_config_data")) {
                final String goalConfigDataString = data.optString("goal_config_data");
                if (!TextUtils.isEmpty(goalConfigDataString) && !TextUtils.equals(goalConfigDataString, "null")) {
                    try {
                        final JSONObject configDataJsonObj = new JSONObject(goalConfigDataString);
                        goalConfigData = parseConfigMap(configDataJsonObj);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            // Thresholds are sorted ascending, so the server may send them in any order. For
            // example, [300,100,200] becomes [100,200,300]. Malformed JSON keeps the empty list.
            List<Long> starThresholds = new ArrayList<>();
            if (data.has("star_thresholds")) {
                final String starThresholdsJson = data.optString("star_thresholds");
                if (!TextUtils.isEmpty(starThresholdsJson) && !TextUtils.equals(starThresholdsJson, "null")) {
                    try {
                        starThresholds = gson.fromJson(starThresholdsJson, STARTING_POINTS_LONG_LIST);
                        Collections.sort(starThresholds);
                    } catch (JsonSyntaxException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            // Configurable weekly goals need a description for every supported language
            if (type == ChallengeGoalType.CONFIGURABLE && challengeType == ChallengeType.WEEKLY) {
                // Each supported language needs an entry in the goal config data, keyed by its
                // language code.
                for (GameLanguage language : GameLanguage.getSupportedLanguages()) {
                    final Map<String, Object> langMap = (Map<String, Object>) goalConfigData.get(language.toLanguageCode());
                    // A missing language turns the goal's type into UNKNOWN instead of dropping
                    // the goal, so it is still returned and counted.
                    if (langMap == null) {
                        type = ChallengeGoalType.UNKNOWN;
                        break;
                    }
                    final boolean subtypeHasDescription = !TextUtils.isEmpty(subtype);
                    // A goal value of exactly 1 picks the singular key and anything larger the
                    // plural. For example, subtype "x" with goal value 1 needs
                    // "weekly_challenge_goal_description_subtype" somewhere inside that language's
                    // map, nested levels included.
                    final boolean isPlural = goalValue > 1;
                    if ((subtypeHasDescription && isPlural && !doesMapContainKey(langMap, "weekly_challenge_goal_description_subtype_plural")) ||
                            (subtypeHasDescription && !isPlural && !doesMapContainKey(langMap, "weekly_challenge_goal_description_subtype")) ||
                            (!subtypeHasDescription && isPlural && !doesMapContainKey(langMap, "weekly_challenge_goal_description_plural")) ||
                            (!subtypeHasDescription && !isPlural && !doesMapContainKey(langMap, "weekly_challenge_goal_description"))) {
                        type = ChallengeGoalType.UNKNOWN;
                        break;
                    }
                }
            }

            final ChallengeGoalState challengeGoalState = ChallengeGoalState.DEFAULT;
            // The ChallengeGoal argument order is positional and must stay in step with its
            // constructor.
            return new ChallengeGoal(index, challengeId, type, subtype,
                    challengeGoalState, progress, goalValue, goalConfigData,
                    completed, attemptsMayFail, nextAttemptAt, attemptWaitInterval,
                    lastAttemptFailed, bypassAttemptWaitCoinCost, rewards, attemptMeta, token, repeatable, secondsHeldUntil, progressScore, starThresholds);
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return null;
    }

    /**
     * Collects challenge-level rewards with goal index -1, then the rewards of each progress
     * entry, using that entry's position in the array as its goal index.
     */
    public List<ChallengeReward> parseChallengeRewards(long challengeId, JSONObject data) {
        final List<ChallengeReward> challengeRewards = new ArrayList<>();

        try {
            final JSONObject challengeRewardsJson;
            if (data.has("challenges")) {
                // The challenge may not be found; the null that results fails at the next access
                // and is caught below, giving an empty list.
                challengeRewardsJson = findChallengeJson(challengeId, data);
            } else {
                challengeRewardsJson = data;
            }

            // A missing challenge-level "rewards" makes parseRewardList return an empty list, and
            // the progress rewards are still read.
            final JSONObject challengeRewardJson = challengeRewardsJson.optJSONObject("rewards");
            challengeRewards.addAll(parseRewardList(challengeRewardJson, challengeId, -1));

            if (challengeRewardsJson.has("progress")) {
                final JSONArray progressArray = challengeRewardsJson.getJSONArray("progress");
                final int length = progressArray.length();
                for (int i = 0; i < length; i++) {
                    final JSONObject progressJson = progressArray.getJSONObject(i);
                    if (progressJson.has("rewards")) {
                        final JSONObject rewardsJson = progressJson.optJSONObject("rewards");
                        if (rewardsJson != null) {
                            // The goal index here is the array position i, not the entry's own
                            // "index" field.
                            challengeRewards.addAll(parseRewardList(rewardsJson, challengeId, i));
                        }
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            // Any failure discards rewards already collected from earlier goals as well.
            exceptionLogger.caughtException(e);
            challengeRewards.clear();
        }

        return challengeRewards;
    }

    /**
     * Reads "interval_rewards" as an object keyed "level.order". It returns null when there is no
     * such object or the challenge is not found, and an empty map when the object exists but no
     * key parses.
     */
    public Map<Integer, List<ChallengeIntervalReward>> parseChallengeIntervalRewards(long challengeId, JSONObject data) {
        final JSONObject challengeRewardsJson;
        if (data.has("challenges")) {
            challengeRewardsJson = findChallengeJson(challengeId, data);
        } else {
            challengeRewardsJson = data;
        }

        final JSONObject challengeIntervalRewardJson = challengeRewardsJson != null ? challengeRewardsJson.optJSONObject("interval_rewards") : null;
        if (challengeIntervalRewardJson != null) {
            final Map<Integer, List<ChallengeIntervalReward>> intervalRewards = new HashMap<>();

            final Iterator<String> keys = challengeIntervalRewardJson.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                // Keys without exactly one dot are ignored; for example, "1.2.3" splits into three
                // parts and is skipped.
                final String[] split = key.split("\\.");
                if (split.length == 2) {
                    try {
                        // Levels in the key count from 1 but are stored from 0, and the clamp
                        // stops low values going negative. "3.2" gives level 2 and order 2, and
                        // "0.5" gives level 0.
                        final int level = Math.max(Integer.parseInt(split[0]) - 1, 0);
                        final int dailyOrder = Integer.parseInt(split[1]);
                        final JSONObject rewardJson = challengeIntervalRewardJson.getJSONObject(key);
                        final String id = rewardJson.getString("id");
                        final ChallengeRewardType type = ChallengeRewardType.fromServerKey(rewardJson.getString("type"));
                        // The badge is created through the repository before the type is checked,
                        // so this happens even for rewards dropped as UNKNOWN. Without a badge, or
                        // when creation returns null, the id stays -1.
                        JSONObject repositoryObject = rewardJson.optJSONObject("badge");
                        long badgeId = -1;
                        if (repositoryObject != null) {
                            BadgeController controller = badgeRepository.createBadge(repositoryObject.toString());
                            if (controller != null) {
                                badgeId = controller.id();
                            }
                        }
                        if (type != ChallengeRewardType.UNKNOWN) {
                            // Rewards sharing a level collect in one list, in the order the JSON
                            // keys are iterated.
                            List<ChallengeIntervalReward> rewards = intervalRewards.get(level);
                            if (rewards == null) {
                                rewards = new ArrayList<>();
                                intervalRewards.put(level, rewards);
                            }

                            final ChallengeIntervalReward reward = new ChallengeIntervalReward(challengeId, type, id, dailyOrder, level, ChallengeIntervalRewardState.DEFAULT, badgeId);
                            rewards.add(reward);
                        }
                    } catch (NumberFormatException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }
            return intervalRewards;
        }
        return null;
    }

    /**
     * Turns a rewards object into a flat list of badges, then packages, then claimables. Each
     * reward's index is the list size when it is added, so the indices run 0, 1, 2 without gaps
     * across all three groups.
     */
    private List<ChallengeReward> parseRewardList(JSONObject rewardsJson, long challengeId, long goalIndex) {
        final List<ChallengeReward> rewards = new ArrayList<>();

        try {
            final ChallengeRewardState defaultRewardState = ChallengeRewardState.DEFAULT;

            final JSONArray badges = rewardsJson.optJSONArray("badges");
            // With no repository, the badges are skipped rather than failing.
            int length = badges != null && badgeRepository != null ? badges.length() : 0;
            for (int i = 0; i < length; i++) {
                final BadgeController badgeController = badgeRepository.createBadge(badges.getJSONObject(i).toString());
                if (badgeController != null) {
                    final String badgeId = Long.toString(badgeController.id());
                    // Badge rewards are numbered by the badges created before them, so the
                    // packages and claimables after them get indices of their own.
                    final ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex, ChallengeRewardType.BADGE, badgeId, defaultRewardState, new LinkedTreeMap<String, Object>());
                    rewards.add(reward);
                }
            }

            final JSONArray packages = rewardsJson.optJSONArray("packages");
            // Package and claimable ids that are empty or the literal text "null" are skipped and
            // do not use up an index. For example, one badge, packages with ids "null" and "p1",
            // and one claimable give indices 0, 1 and 2.
            length = packages != null ? packages.length() : 0;
            for (int i = 0; i < length; i++) {
                final String packageId = packages.getJSONObject(i).getString("id");
                if (TextUtils.isEmpty(packageId) || packageId.equals("null")) {
                    continue;
                }
                final ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex, ChallengeRewardType.PACKAGE, packageId, defaultRewardState, new LinkedTreeMap<String, Object>());
                rewards.add(reward);
            }

            final JSONArray claimables = rewardsJson.optJSONArray("claimables");
            length = claimables != null ? claimables.length() : 0;
            for (int i = 0; i < length; i++) {
                final String claimable = claimables.getJSONObject(i).getString("id");
                if (TextUtils.isEmpty(claimable) || claimable.equals("null")) {
                    continue;
                }
                final ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex, ChallengeRewardType.CLAIMABLE, claimable, defaultRewardState, new LinkedTreeMap<String, Object>());
                rewards.add(reward);
            }
        } catch (JSONException | NullPointerException e) {
            exceptionLogger.caughtException(e);
            rewards.clear();
        }

        return rewards;
    }

    /**
     * Depth-first search for a key at any level of nested Maps. Values that are lists are not
     * searched, and a null map gives false.
     */
    public boolean doesMapContainKey(Map<String, Object> map, String keyString) {
        if (map == null) {
            return false;
        }
        for (String key : map.keySet()) {
            // TextUtils.equals also treats two null keys as equal.
            if (TextUtils.equals(key, keyString)) {
                return true;
            }

            // If the value is of type Map, then recursively call this method
            // passing in the Map as the "map" parameter
            final Object value = map.get(key);
            if (value instanceof Map) {
                Map<String, Object> valueMap = (Map<String, Object>) value;
                if (doesMapContainKey(valueMap, keyString)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts a JSON object into an ordered map through Gson. Both a null input and a Gson syntax
     * failure give an empty map, so callers never get null.
     */
    private LinkedTreeMap<String, Object> parseConfigMap(JSONObject jsonObject) {
        LinkedTreeMap<String, Object> divSpecificResponse;
        if (jsonObject != null) {
            try {
                divSpecificResponse = gson.fromJson(jsonObject.toString(), LinkedTreeMap.class);
            } catch (JsonSyntaxException e) {
                exceptionLogger.caughtException(e);
                divSpecificResponse = new LinkedTreeMap<>();
            }
        } else {
            divSpecificResponse = new LinkedTreeMap<>();
        }

        return divSpecificResponse;
    }

    /**
     * Reads only the first element of the "previous_progress" array and stores its three values as
     * strings. An empty array or a missing field raises JSONException, and the map comes back
     * empty without being logged.
     */
    private static Map<String, Object> parsePreviousProgress(JSONObject data) {
        final Map<String, Object> previousProgressHashMap = new HashMap<>();
        try {
            if (data.has("previous_progress")) {
                // The array is re-parsed from its string form, so the field may arrive either as a
                // real array or as a string holding one.
                final JSONObject previousProgressJson = new JSONArray(data.optString("previous_progress")).getJSONObject(0);
                if (previousProgressJson != null) {
                    final long previousProgress = previousProgressJson.getLong("progress");
                    final long previousGoalValue = previousProgressJson.getLong("goal_value");
                    final boolean previousCompleted = previousProgressJson.getBoolean("completed");

                    previousProgressHashMap.put("progress", Long.toString(previousProgress));
                    previousProgressHashMap.put("goal_value", Long.toString(previousGoalValue));
                    previousProgressHashMap.put("completed", Boolean.toString(previousCompleted));
                }
            }
        } catch (JSONException e) {
            previousProgressHashMap.clear();
        }
        return previousProgressHashMap;
    }

    /**
     * The part of an attempt-wait bypass answer that carries the new coin balance: the answer
     * itself, or its "user" object when only that holds the balance.
     */
    public JSONObject parseAttemptBypass(JSONObject response) {
        // A null response is returned as is. When neither the response nor its "user" object has
        // "coin_balance", the response itself is returned unchanged.
        if (response != null && !response.has("coin_balance")) {
            JSONObject user = response.optJSONObject("user");
            if (user != null && user.has("coin_balance")) {
                return user;
            }
        }
        return response;
    }
}

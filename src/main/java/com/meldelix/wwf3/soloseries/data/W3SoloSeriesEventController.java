/*
 * Wraps one solo series challenge and derives what the solo series screens show from it: its
 * levels, the open level, whether the series has started, its timing, badges, art URLs and, when
 * mastery is on, star thresholds for the interval rewards. The constructor parses everything once,
 * in a fixed order. It reads the custom view data first (mastery flag, sponsored override, bot
 * id). It builds the levels next, because they need the bot id and the sponsored flag. It applies
 * the score win condition last, and only when mastery is on. State checks later ask the challenge
 * controller each time, while levels and thresholds stay as they were built.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.ChallengeRewardController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wfframework.challenge.ChallengeScoreWinConditionController;
import com.meldelix.wfframework.challenge.ChallengeWinConditionController;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class W3SoloSeriesEventController {
    /**
     * This becomes true only when ads are shown and the view data carries a sponsored override.
     * Every level is built with this flag.
     */
    private boolean sponsoredContent = false;
    private boolean masteryOn = false;
    /**
     * Both scores come from the first win condition. They stay 0 when mastery is off or that
     * condition is missing or of another type.
     */
    private int scoreToWin;
    private int currentScore;
    private ChallengeController challengeController;
    private W3SoloSeriesLevelController currentOpenLevel;
    /**
     * The bot id stays 0 when the view data has no config map. It becomes 6 when the config's
     * bot_id cannot be read.
     */
    private long botId;
    private boolean started = false;
    private ServerTimeProvider serverTimeProvider;
    private Words2Application application;
    private SoloSeriesActiveGameManager activeGameManager;
    private ExceptionLogger exceptionLogger;
    private W3SoloSeriesManager soloSeriesManager;
    private Words2UserCenter userCenter;
    private W3SoloSeriesEOSConfig eosConfig;
    private static final String TAG = W3SoloSeriesEventController.class.getSimpleName();
    private List<W3SoloSeriesLevelController> levels;

    /**
     * Maps each mastery reward's unique id to the stars it needs, and the second map maps the same
     * id to the reward. Both stay null unless applyScoreWinCondition reaches its loop.
     */
    private Map<String, Integer> rewardCountsByType;
    private Map<String, ChallengeIntervalRewardController> intervalRewardsByType;

    /**
     * Mastery interval rewards, sorted ascending by interval once loaded. The list stays null when
     * mastery is off, and may be empty when the challenge has none.
     */
    private List<ChallengeIntervalRewardController> intervalRewards;
    private Comparator<ChallengeIntervalRewardController> intervalComparator = (o1, o2) -> compareByInterval(o1, o2);

    private static int compareByInterval(ChallengeIntervalRewardController o1, ChallengeIntervalRewardController o2) {
        return Integer.compare(o1.getInterval(), o2.getInterval());
    }

    /**
     * Only the first win condition is used, and it must be a score condition. Each early return
     * logs a caught exception and leaves the reward maps null, so later getters report no
     * thresholds.
     */
    private void applyScoreWinCondition(ChallengeController inProgressChallenge) {
        List<ChallengeWinConditionController> winConditions = inProgressChallenge.getWinConditions();
        if (ListUtils.isEmpty(winConditions)) {
            exceptionLogger.caughtException(TAG, new Exception("No Valid Win Conditions Present for Solo Challenge"));
            return;
        }

        ChallengeWinConditionController condition = winConditions.get(0);
        if (!(condition instanceof ChallengeScoreWinConditionController)) {
            exceptionLogger.caughtException(TAG, new Exception("No Valid Win Conditions Present for Solo Challenge"));
            return;
        }

        ChallengeScoreWinConditionController winCondition = (ChallengeScoreWinConditionController) condition;

        scoreToWin = winCondition.getScoreToWin();
        currentScore = winCondition.getCurrentScore();

        // This is assigned before the empty check, so getMasteryRewards can return the empty or
        // null list the challenge gave.
        intervalRewards = inProgressChallenge.getIntervalRewards(condition);

        if (ListUtils.isEmpty(intervalRewards)) {
            exceptionLogger.caughtException(TAG, new Exception("No Valid Interval Rewards Present for Solo Challenge"));
            return;
        }

        rewardCountsByType = new HashMap<>();
        intervalRewardsByType = new HashMap<>();

        // Sort rewards by their interval (percent of the score to win)
        Collections.sort(intervalRewards, intervalComparator);

        final int rewardSize = intervalRewards.size();
        for (int i = 0; i < rewardSize; ++i) {
            ChallengeIntervalRewardController reward = intervalRewards.get(i);
            int percentComplete = reward.getInterval();
            // Rounds up the given percentage of the score to win. For example, interval 50 with
            // scoreToWin 15 gives 7.5, which rounds up to 8 stars. Interval 33 with scoreToWin 10
            // gives 3.3, which rounds up to 4.
            int rewardScoreThreshold = (int) Math.ceil(((double) percentComplete / (double)100) * (double) scoreToWin);

            rewardCountsByType.put(reward.getUniqueIdForRewardType(), rewardScoreThreshold);
            intervalRewardsByType.put(reward.getUniqueIdForRewardType(), reward);
        }

    }

    /**
     * The call order below matters. loadLevels reads botId and sponsoredContent, and the mastery
     * check reads masteryOn. All three are set only by loadCustomViewData.
     */
    public W3SoloSeriesEventController(ChallengeController challengeController,
                                       ServerTimeProvider serverTimeProvider,
                                       Words2Application application,
                                       SoloSeriesActiveGameManager activeGameManager,
                                       W3SoloSeriesManager soloSeriesManager,
                                       ExceptionLogger exceptionLogger,
                                       Words2UserCenter userCenter,
                                       W3SoloSeriesEOSConfig eosConfig) {
        this.serverTimeProvider = serverTimeProvider;
        this.application = application;
        this.activeGameManager = activeGameManager;
        this.exceptionLogger = exceptionLogger;
        this.soloSeriesManager = soloSeriesManager;
        this.userCenter = userCenter;
        this.eosConfig = eosConfig;
        this.challengeController = challengeController;
        // When the custom view data is empty, these defaults remain: mastery off, not sponsored,
        // bot id 0.
        loadCustomViewData(challengeController);
        loadLevels(challengeController);

        if (masteryOn) {
            applyScoreWinCondition(challengeController);
        }

    }

    /**
     * Builds one level per goal in the controller's goal order. It records the first incomplete
     * level as the open one and decides whether the series counts as started.
     */
    private void loadLevels(ChallengeController challengeController) {
        List<ChallengeGoalController> goals = challengeController.getGoals();
        List<W3SoloSeriesLevelController> levels = new ArrayList<>();
        for (ChallengeGoalController challengeGoal : goals) {
            levels.add(new W3SoloSeriesLevelController(challengeGoal, getBotId(), sponsoredContent));
        }
        this.levels = levels;
        started = false;
        int indexOfOpenLevel = 0;
        // currentOpenLevel stays null when every level is complete.
        for (W3SoloSeriesLevelController level : this.levels) {
            if (level.isComplete()) {
                indexOfOpenLevel++;
            } else {
                 currentOpenLevel = level;
                 break;
            }
        }

        // indexOfOpenLevel counts the leading completed levels. So the series counts as started
        // after one finished level, or when the latest solo series game is one of this challenge.
        started = indexOfOpenLevel != 0 || activeGameManager.isLatestSSGameForChallengeId(getChallengeId());

        // With mastery enabled, a completed challenge that has no incomplete level uses its last
        // level as the open one. Callers still get a level to show.
        if (soloSeriesManager.isMasteryEnabled() && currentOpenLevel == null && (isCompleted() || isNewlyCompleted())) {
            currentOpenLevel = levels.get(this.levels.size() - 1);
        }
    }

    /**
     * An empty map returns before any field is touched, so mastery stays off and the bot id stays
     * 0.
     */
    private void loadCustomViewData(ChallengeController challengeController) {
        Map<String, Object> customViewData = challengeController.getCustomViewData();
        if (MapUtils.isEmpty(customViewData)) {
            return;
        }

        // The mastery flag is read from the default view data, before any sponsored swap. A
        // missing or non-Boolean value turns mastery off.
        Object value = customViewData.get("mastery_on");
        if (value instanceof Boolean) {
            masteryOn = (Boolean) value;
        } else {
            masteryOn = false;
        }

        // When a sponsored override exists, the config lookup below reads from the sponsored data
        // instead of the default data.
        Map<String, Object> sponsoredCustomViewData = getSponsoredViewData(customViewData);
        if (!MapUtils.isEmpty(sponsoredCustomViewData)) {
            customViewData = sponsoredCustomViewData;
            sponsoredContent = true;
        }

        Object config = customViewData.get("config");

        if (config instanceof Map) {
            Map<String, Object> configMap = (Map<String, Object>) config;
            long outBotId;
            try {
                // Any failure, such as a missing key or a value that is not a Double, falls back
                // to bot id 6. A config that is not a map leaves the bot id at 0.
                outBotId = ((Double) configMap.get("bot_id")).longValue();
            } catch (Exception e) {
                outBotId = 6;  // default bot id on error
            }
            this.botId = outBotId;
        }
    }

    /**
     * Returns null when ads are not shown or the data is empty, so the caller keeps the default
     * view data.
     */
    private Map<String, Object> getSponsoredViewData(Map<String, Object> defaultViewData) {
        if (!application.shouldShowAds() || MapUtils.isEmpty(defaultViewData)) {
            return null;
        }
        return ChallengeManagerUtils.tryGetDataWithOverrideKey(defaultViewData, "sc_sponsored");
    }

    public boolean usingSponsoredContent() {
        return sponsoredContent;
    }

    public long getBotId() {
        return botId;
    }

    public boolean isNew() {
        return challengeController.getState() == ChallengeState.NEW;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isNewlyCompleted() {
        return challengeController.getState() == ChallengeState.NEWLY_COMPLETED;
    }

    public boolean isCompleted() {
        return challengeController.getState() == ChallengeState.COMPLETED;
    }

    /**
     * Compares epoch milliseconds. The challenge counts as expired only once the adjusted server
     * time is strictly past its end.
     */
    public boolean hasExpired() {
        return challengeController.getEndTime().getTime() < serverTimeProvider.getClientServerAdjustedTime();
    }

    public List<W3SoloSeriesLevelController> getLevels() {
        return levels;
    }

    public Date getStartTime() {
        return challengeController.getStartTime();
    }

    public Date getEndTime() {
        return challengeController.getEndTime();
    }

    public long getChallengeId() {
        return challengeController.getChallengeId();
    }

    public W3SoloSeriesLevelController getCurrentOpenLevel() {
        return currentOpenLevel;
    }

    /**
     * A completed or newly completed challenge with 5 levels gives 5. An open level whose goal
     * index is 2 gives 2. Otherwise the result is 0.
     */
    public int getNumBotsBeat() {
        int displayLevelIndex = 0;
        if (isCompleted() || isNewlyCompleted()) { // Display complete challenge
            displayLevelIndex = getLevels().size();
        } else if (currentOpenLevel != null) {  // Display next level up to play
            displayLevelIndex = currentOpenLevel.getIndex();
        }

        return displayLevelIndex;
    }

    public boolean isMasteryOn() {
        return masteryOn;
    }

    /**
     * Stars earned toward mastery in this event, as the score win condition counts them.
     */
    public int getTotalStarsEarned() {
        return currentScore;
    }

    /**
     * Mastery rewards in ascending interval order; null when the event has no valid ones.
     */
    public List<ChallengeIntervalRewardController> getMasteryRewards() {
        return intervalRewards;
    }

    /**
     * Stars needed for the mastery reward of this package, or 0 when the event has none for it.
     */
    public int getStarThreshold(String packageIdentifier) {
        // An id missing from the map and a map that was never built both give 0.
        Integer threshold = rewardCountsByType != null ? rewardCountsByType.get(packageIdentifier) : null;
        return threshold != null ? threshold : 0;
    }

    /**
     * Whether the reward is the last (highest-interval) mastery reward of this event.
     */
    public boolean isFinalMasteryReward(ClaimableItem reward) {
        // Compares against the last entry of the ascending list, which is the reward with the
        // highest interval.
        if (reward == null || ListUtils.isEmpty(intervalRewards)) {
            return false;
        }
        return intervalRewards.get(intervalRewards.size() - 1).getUniqueIdForRewardType().equals(reward.packageIdentifier());
    }

    public ChallengeController getChallengeController() {
        return challengeController;
    }

    public String getName() {
        return challengeController.getName();
    }

    public boolean isInProgress() {
        return challengeController.getState() == ChallengeState.IN_PROGRESS;
    }

    /**
     * Open once its start time has passed and until it expires.
     */
    public boolean isOpen() {
        // Both bounds are strict, so at the exact start millisecond the event is not yet open.
        return serverTimeProvider.getClientServerAdjustedTime() > getStartTime().getTime() && !hasExpired();
    }

    public boolean hasBadge() {
        return getBadge() != null;
    }

    public BadgeController getBadge() {
        return challengeController.getBadge();
    }

    public boolean hasMasteryBadge() {
        return getMasteryBadge() != null;
    }

    /**
     * The badge one of the mastery rewards grants, or null when none of them is a badge.
     */
    public BadgeController getMasteryBadge() {
        if (ListUtils.isEmpty(intervalRewards)) {
            return null;
        }
        // Checks the badge-type interval rewards in ascending interval order. Each one is matched
        // against the challenge's badge rewards with the same unique id, and the first match is
        // returned.
        for (ChallengeIntervalRewardController intervalReward : intervalRewards) {
            if (intervalReward.getType() != ChallengeRewardType.BADGE) {
                continue;
            }
            for (ChallengeRewardController reward : challengeController.getRewards()) {
                if (reward.getType() == ChallengeRewardType.BADGE
                        && intervalReward.getUniqueIdForRewardType().equals(reward.getUniqueIdForRewardType())) {
                    return reward.getBadgeController();
                }
            }
        }
        return null;
    }

    public String getBannerUrl() {
        return getLocalizedViewString("banner_url");
    }

    public String getCharacterUrl() {
        return getLocalizedViewString("character_url");
    }

    public String getCenterAnimUrl() {
        return getLocalizedViewString("center_anim_url");
    }

    public String getParticleAnimUrl() {
        return getLocalizedViewString("particle_anim_url");
    }

    /**
     * The identifier of the event's own claimable reward (one not tied to a goal), or "".
     */
    public String getMysteryBoxPackageIdentifier() {
        // Goal-bound rewards are skipped, so only a reward of the event itself is found. The first
        // one of either claimable type wins.
        List<ChallengeRewardController> rewards = challengeController.getRewards();
        if (rewards != null) {
            for (ChallengeRewardController reward : rewards) {
                if ((reward.getType() == ChallengeRewardType.CLAIMABLE || reward.getType() == ChallengeRewardType.CLAIMABLE_PACKAGE)
                        && !reward.hasChallengeGoalId()) {
                    return reward.getUniqueIdForRewardType();
                }
            }
        }
        return "";
    }

    /**
     * When the event has no such reward, an empty identifier is passed through to the lookup.
     */
    public MysteryBoxType getMysteryBoxReward() {
        return MysteryBoxType.fromIdentifier(getMysteryBoxPackageIdentifier());
    }

    // Looks in the device language's view data, then in the config data.
    private String getLocalizedViewString(String key) {
        // Any non-null value is turned into a string. The result is null only when neither the
        // localized data nor the config data has the key.
        Object value = challengeController.getLocalizedCustomData(com.meldelix.wwf3.localization.domain.LocalizationManager.getDeviceUIGameLanguageCode()).get(key);
        if (value == null) {
            value = challengeController.getConfigData().get(key);
        }
        return value == null ? null : value.toString();
    }
}

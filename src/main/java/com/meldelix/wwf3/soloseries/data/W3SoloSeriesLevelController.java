/*
 * Turns one challenge goal into a solo series level: the bot to play against (its id, name,
 * picture and config), the mystery box claimable the level grants, the stored game id and scores,
 * the stars earned and the attempt timing. The constructor resolves everything it caches up front.
 * It picks a localization map, reads the bot name and picture from it, fills default bot fields
 * into the config data, keeps the first claimable id and reads the game id from the attempt
 * metadata. State, score and timing getters ask the goal controller on every call instead.
 */
package com.meldelix.wwf3.soloseries.data;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3SoloSeriesLevelController {
    private ChallengeGoalController challengeGoal;
    private long gameId;
    private long botId;
    private final boolean sponsored;
    private String claimableId;
    private Map<String, Object> customData;
    private String botName;
    private String pictureUrl;
    private Map<String, Object> localizationDict;

    /**
     * defaultBotId is the event's bot id. It is used only when the goal's config data has no
     * bot_id.
     */
    public W3SoloSeriesLevelController(ChallengeGoalController challengeGoal,
                                       long defaultBotId,
                                       boolean sponsored) {
        this.challengeGoal = challengeGoal;
        this.botId = defaultBotId;
        this.customData = challengeGoal.getConfigCustomData();
        this.sponsored = sponsored;

        String localizationCode = LocalizationManager.getDeviceUIGameLanguageCode();

        // The lookup order is the sponsored data in the device language, then the sponsored data
        // in English, then the goal's own data in the device language, then the goal's own data in
        // English.
        Map<String, Object> localizationDict = null;
        if(this.sponsored) {
            localizationDict = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(localizationCode, this.challengeGoal.getCustomViewData(), "sc_sponsored", true);
            if(MapUtils.isEmpty(localizationDict)) {
                localizationDict = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(GameLanguage.ENGLISH.toLanguageCode(), this.challengeGoal.getCustomViewData(), "sc_sponsored", true);
            }
        }

        // This branch also runs for levels that are not sponsored, because the map starts out
        // null.
        if(MapUtils.isEmpty(localizationDict)) {
            localizationDict = this.challengeGoal.getLocalizedCustomData(localizationCode);
            if(MapUtils.isEmpty(localizationDict)) {
                localizationDict = this.challengeGoal.getLocalizedCustomData(GameLanguage.ENGLISH.toLanguageCode());
            }
        }

        this.localizationDict = localizationDict;
        // Missing keys fall back to a placeholder name and a placeholder picture URL.
        this.botName = ChallengeManagerUtils.extractField(localizationDict, "bot_name", "unnamed bot", String.class);
        this.pictureUrl = ChallengeManagerUtils.extractField(localizationDict, "bot_picture_url", "http://media.example/image/bot_placeholder.png", String.class);
        // Only missing keys are filled, so values already in the config data win over these
        // defaults. The bot_id default is the event's bot id, stored as a Long.
        if(!this.customData.containsKey("bot_id")) {
            this.customData.put("bot_id", this.botId);
        }
        if(!this.customData.containsKey("server_bot")) {
            this.customData.put("server_bot", Boolean.TRUE);
        }
        if(!this.customData.containsKey("client_authoritative")) {
            this.customData.put("client_authoritative", Boolean.TRUE);
        }
        if(!this.customData.containsKey("bot_name")) {
            this.customData.put("bot_name", this.botName);
        }

        // An empty id means the level has no reward. hasMysteryBoxReward and hasRewards both read
        // it.
        this.claimableId = "";
        Map<String, Object> claimablesMap = this.challengeGoal.getRewardsData();
        if (claimablesMap != null && claimablesMap.containsKey("claimables")) {
            try {
                // The rewards entry is turned into a string and parsed as a JSON array. A
                // JSONException, from bad JSON or an entry without "id", leaves the id empty.
                JSONArray claimables = new JSONArray(claimablesMap.get("claimables").toString());
                int numClaimables = claimables.length();
                if (numClaimables > 1) {
                    Log.w("SSLevelController", "Solo Series levels are only supposed to grant 1 Mystery Box." +
                            " There are currently " + numClaimables + " claimable entries. Taking the first one.");
                }

                // Only the first claimable is kept. Any extra entries are ignored after the
                // warning.
                if (numClaimables > 0) {
                    JSONObject firstClaimable = claimables.getJSONObject(0);
                    this.claimableId = firstClaimable.getString("id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The game id stays 0 when the attempt metadata is empty. Otherwise it is read from
        // "game_id" as a Double, or set to 0 when the key is absent.
        Map<String, Object> attemptMeta = this.challengeGoal.getAttemptMeta();
        if(!MapUtils.isEmpty(attemptMeta)) {
            if(attemptMeta.containsKey("game_id")) {
                gameId = ((Double)attemptMeta.get("game_id")).longValue();
            } else {
                gameId = 0L;
            }
        }

        buildStarThresholdString();

    }

    public int getIndex() {
        return challengeGoal.getIndex();
    }

    public boolean isComplete() {
        return challengeGoal.getCompleted();
    }

    public boolean hasMysteryBoxReward() {
        return !TextUtils.isEmpty(this.claimableId);
    }

    public boolean hasRewards() {
        return hasMysteryBoxReward();
    }

    public String getMysteryBoxPackageIdentifier() {
        return claimableId;
    }

    public MysteryBoxType getMysteryBoxReward() {
        return MysteryBoxType.fromIdentifier(claimableId);
    }

    /**
     * The goal's bot_id wins over the event's default bot.
     */
    public long getBotId() {
        // The Number check accepts the Long default put in by the constructor and any other
        // numeric type. A non-numeric value falls back to the event's bot id.
        Object value = customData.get("bot_id");
        return value instanceof Number ? ((Number) value).longValue() : botId;
    }

    // The goal's config data, with the bot fields filled in above, is what the bot plays by.
    public JsonObject getBotConfig() {
        // Serializes the config data, including the defaults filled in at construction, into a
        // Gson JSON object.
        return new Gson().toJsonTree(customData).getAsJsonObject();
    }

    public boolean isInProgress() {
        return challengeGoal.getState() == ChallengeGoalState.IN_PROGRESS;
    }

    // A level is retried after its last attempt was lost.
    public boolean isRetrying() {
        // A completed level never counts as retrying, even if its last attempt failed.
        return !isComplete() && challengeGoal.getLastAttemptFailed();
    }

    public int getBypassWaitCoinCost() {
        return challengeGoal.getBypassAttemptWaitCoinCost();
    }

    /**
     * One star for each threshold the completion score has reached.
     */
    public int getNumStars() {
        // For example, thresholds [100, 200, 300] with a completion score of 250 give 2 stars.
        // Null thresholds are skipped.
        int stars = 0;
        List<Integer> starThresholds = challengeGoal.getStarThresholds();
        if (!ListUtils.isEmpty(starThresholds)) {
            for (Integer threshold : starThresholds) {
                if (threshold != null && challengeGoal.getCompletionScore() >= threshold) {
                    stars++;
                }
            }
        }
        return stars;
    }

    public String getTagLine() {
        return localizedString("tagline");
    }

    public String getProfileFrameId() {
        return localizedString("profile_frame_id");
    }

    public int getPlayerScore() {
        return attemptScore("player_score");
    }

    public int getBotScore() {
        return attemptScore("bot_score");
    }

    private String localizedString(String key) {
        // Looks in the localization map first and falls back to the goal's config data. Any
        // non-null value is turned into a string.
        Object value = MapUtils.isEmpty(localizationDict) ? null : localizationDict.get(key);
        if (value == null) {
            value = customData.get(key);
        }
        return value == null ? null : value.toString();
    }

    private int attemptScore(String key) {
        Map<String, Object> attemptMeta = challengeGoal.getAttemptMeta();
        Object value = MapUtils.isEmpty(attemptMeta) ? null : attemptMeta.get(key);
        // Gives 0 when the attempt metadata is empty, the key is missing or the value is not
        // numeric.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getNextAttemptMillis() {
        // Gives -1 when there is no next attempt time or that time has already passed.
        return isWaitingForNextAttempt() ? challengeGoal.getNextAttemptAt().getTime() : -1;
    }

    public boolean isWaitingForNextAttempt() {
        if(challengeGoal.getNextAttemptAt() == null){
            return false;
        }
        // The level is waiting only while the adjusted server time is strictly before the next
        // attempt time.
        return W3ComponentProvider.get().provideServerTime().getClientServerAdjustedTime() < challengeGoal.getNextAttemptAt().getTime();
    }

    public long getGameId() {
        return gameId;
    }

    public String getBotName() {
        return botName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    private void buildStarThresholdString() {
        List<Integer> starThresholds = challengeGoal.getStarThresholds();
        StringBuilder builder = new StringBuilder();

        if(!ListUtils.isEmpty(starThresholds)) {
            int count = starThresholds.size();
            for (int i = 0; i < count; i++) {
                builder.append(starThresholds.get(i));
                if (i != (count - 1)) {
                    builder.append(',');
                }
            }
        }
    }
}

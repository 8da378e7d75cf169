/*
 * Reads and writes the game settings object that the create-game body nests, mapping eleven
 * nullable fields to snake_case JSON keys. Each field has its own delegate adapter from Gson and
 * its own default. A read starts every field at its default, overwrites it with each non-null
 * member found, skips unknown keys, and builds an AutoValue_GameData in constructor order. The
 * setDefault methods change those starting values for later reads, and a write emits every key in
 * a fixed order.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_GameData$GsonTypeAdapter extends TypeAdapter<GameData> {
    /**
     * Starting values for a read; all of them begin null and change only through the setDefault
     * methods.
     */
    private Boolean defaultIsSoloProgression;
    private Long defaultNudged;
    private List<RuleDefinitionUnion> defaultRules;
    private String defaultSoloProgressionTaxonomyTag;
    private Integer defaultGoalIndex;
    private JsonObject defaultBotBehavior;
    private List<RuleDefinitionUnion> defaultExtraRules;
    private Integer defaultAdAfterXUserMoves;
    private String defaultGameLanguage;
    private String defaultLocalOutOfSyncReason;
    private Long defaultChallengeId;
    /**
     * There is one delegate per field, even where fields share a type (three use String adapters),
     * and each is resolved once in the constructor.
     */
    private final TypeAdapter<List<RuleDefinitionUnion>> extraRulesAdapter;
    private final TypeAdapter<Integer> adAfterXUserMovesAdapter;
    private final TypeAdapter<JsonObject> botBehaviorAdapter;
    private final TypeAdapter<String> gameLanguageAdapter;
    private final TypeAdapter<Integer> goalIndexAdapter;
    private final TypeAdapter<Long> challengeIdAdapter;
    private final TypeAdapter<Long> nudgedAdapter;
    private final TypeAdapter<String> localOutOfSyncReasonAdapter;
    private final TypeAdapter<String> soloProgressionTaxonomyTagAdapter;
    private final TypeAdapter<Boolean> isSoloProgressionAdapter;
    private final TypeAdapter<List<RuleDefinitionUnion>> rulesAdapter;
    
    /**
     * The cast is needed because TypeToken.getParameterized returns a wildcard token; it builds
     * List<RuleDefinitionUnion>, so list elements go through whatever adapter Gson has for
     * RuleDefinitionUnion.
     */
    @SuppressWarnings("unchecked")
    public AutoValue_GameData$GsonTypeAdapter(final Gson gson) {
        super();
        this.defaultGameLanguage = null;
        this.defaultNudged = null;
        this.defaultChallengeId = null;
        this.defaultGoalIndex = null;
        this.defaultIsSoloProgression = null;
        this.defaultSoloProgressionTaxonomyTag = null;
        this.defaultAdAfterXUserMoves = null;
        this.defaultBotBehavior = null;
        this.defaultRules = null;
        this.defaultExtraRules = null;
        this.defaultLocalOutOfSyncReason = null;
        this.gameLanguageAdapter = gson.getAdapter(String.class);
        this.nudgedAdapter = gson.getAdapter(Long.class);
        this.challengeIdAdapter = gson.getAdapter(Long.class);
        this.goalIndexAdapter = gson.getAdapter(Integer.class);
        this.isSoloProgressionAdapter = gson.getAdapter(Boolean.class);
        this.soloProgressionTaxonomyTagAdapter = gson.getAdapter(String.class);
        this.adAfterXUserMovesAdapter = gson.getAdapter(Integer.class);
        this.botBehaviorAdapter = gson.getAdapter(JsonObject.class);
        this.rulesAdapter = gson.getAdapter((TypeToken<List<RuleDefinitionUnion>>) TypeToken.getParameterized(List.class, RuleDefinitionUnion.class));
        this.extraRulesAdapter = gson.getAdapter((TypeToken<List<RuleDefinitionUnion>>) TypeToken.getParameterized(List.class, RuleDefinitionUnion.class));
        this.localOutOfSyncReasonAdapter = gson.getAdapter(String.class);
    }
    
    /**
     * Every key is written even when its field is null; the null goes through the delegate, so
     * whether it shows in the output depends on the writer's serializeNulls setting.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final GameData gameData) throws IOException {
        if (gameData == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A JSON key can differ from the accessor name: gameLanguage is sent as game_lang and
        // botBehavior as bot_config.
        jsonWriter.name("game_lang");
        this.gameLanguageAdapter.write(jsonWriter, gameData.gameLanguage());
        jsonWriter.name("nudged");
        this.nudgedAdapter.write(jsonWriter, gameData.nudged());
        jsonWriter.name("challenge_id");
        this.challengeIdAdapter.write(jsonWriter, gameData.challengeId());
        jsonWriter.name("goal_index");
        this.goalIndexAdapter.write(jsonWriter, gameData.goalIndex());
        jsonWriter.name("is_solo_progression");
        this.isSoloProgressionAdapter.write(jsonWriter, gameData.isSoloProgression());
        jsonWriter.name("solo_progression_taxonomy_tag");
        this.soloProgressionTaxonomyTagAdapter.write(jsonWriter, gameData.soloProgressionTaxonomyTag());
        jsonWriter.name("ad_after_x_user_moves");
        this.adAfterXUserMovesAdapter.write(jsonWriter, gameData.adAfterXUserMoves());
        jsonWriter.name("bot_config");
        // The bot configuration is passed through as a raw JsonObject, with no typed mapping.
        this.botBehaviorAdapter.write(jsonWriter, gameData.botBehavior());
        jsonWriter.name("rules");
        this.rulesAdapter.write(jsonWriter, gameData.rules());
        jsonWriter.name("extra_rules");
        this.extraRulesAdapter.write(jsonWriter, gameData.extraRules());
        jsonWriter.name("local_out_of_sync_reason");
        this.localOutOfSyncReasonAdapter.write(jsonWriter, gameData.localOutOfSyncReason());
        jsonWriter.endObject();
    }
    
    @Override
    public GameData read(final JsonReader in) throws IOException {
        // A JSON null in place of the object reads back as a null GameData, not as one filled with
        // defaults.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        // The locals begin at the configured defaults, so a key missing from the input keeps its
        // default.
        Long defaultNudged = this.defaultNudged;
        List<RuleDefinitionUnion> defaultExtraRules = this.defaultExtraRules;
        String defaultSoloProgressionTaxonomyTag = this.defaultSoloProgressionTaxonomyTag;
        Boolean defaultIsSoloProgression = this.defaultIsSoloProgression;
        String defaultLocalOutOfSyncReason = this.defaultLocalOutOfSyncReason;
        Integer defaultGoalIndex = this.defaultGoalIndex;
        JsonObject defaultBotBehavior = this.defaultBotBehavior;
        List<RuleDefinitionUnion> defaultRules = this.defaultRules;
        String defaultGameLanguage = this.defaultGameLanguage;
        Long defaultChallengeId = this.defaultChallengeId;
        Integer defaultAdAfterXUserMoves = this.defaultAdAfterXUserMoves;
        while (in.hasNext()) {
            final String nextName = in.nextName();
            // A null-valued member is consumed and ignored, so {"goal_index":null} leaves the goal
            // index at its default instead of setting it to null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            }
            else {
                // If a key appears twice, the later value wins.
                switch (nextName) {
                    case "game_lang": {
                        defaultGameLanguage = this.gameLanguageAdapter.read(in);
                        continue;
                    }
                    case "nudged": {
                        defaultNudged = this.nudgedAdapter.read(in);
                        continue;
                    }
                    case "challenge_id": {
                        defaultChallengeId = this.challengeIdAdapter.read(in);
                        continue;
                    }
                    case "goal_index": {
                        defaultGoalIndex = this.goalIndexAdapter.read(in);
                        continue;
                    }
                    case "is_solo_progression": {
                        defaultIsSoloProgression = this.isSoloProgressionAdapter.read(in);
                        continue;
                    }
                    case "solo_progression_taxonomy_tag": {
                        defaultSoloProgressionTaxonomyTag = this.soloProgressionTaxonomyTagAdapter.read(in);
                        continue;
                    }
                    case "ad_after_x_user_moves": {
                        defaultAdAfterXUserMoves = this.adAfterXUserMovesAdapter.read(in);
                        continue;
                    }
                    case "bot_config": {
                        defaultBotBehavior = this.botBehaviorAdapter.read(in);
                        continue;
                    }
                    case "rules": {
                        defaultRules = this.rulesAdapter.read(in);
                        continue;
                    }
                    case "extra_rules": {
                        defaultExtraRules = this.extraRulesAdapter.read(in);
                        continue;
                    }
                    // Both the camelCase and the snake_case spelling are accepted on read, but
                    // write emits only local_out_of_sync_reason.
                    case "localOutOfSyncReason":
                    case "local_out_of_sync_reason": {
                        defaultLocalOutOfSyncReason = this.localOutOfSyncReasonAdapter.read(in);
                        continue;
                    }
                    // Unrecognized keys are skipped whole, so extra server fields do not break
                    // parsing.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
        }
        in.endObject();
        // The arguments must follow the constructor's order: nudged and challengeId are both Long
        // and three fields are String, so a swap would compile and silently exchange values. For
        // example, {"nudged":5,"localOutOfSyncReason":"x","foo":[1]} gives nudged 5 and reason
        // "x", skips foo, and leaves the other nine fields at their defaults.
        return new AutoValue_GameData(defaultGameLanguage, defaultNudged, defaultChallengeId, defaultGoalIndex, defaultIsSoloProgression, defaultSoloProgressionTaxonomyTag, defaultAdAfterXUserMoves, defaultBotBehavior, defaultRules, defaultExtraRules, defaultLocalOutOfSyncReason);
    }
    
    /**
     * Each setter changes the default for later reads only and returns this for chaining.
     */
    public AutoValue_GameData$GsonTypeAdapter setDefaultGameLanguage(final String defaultGameLanguage) {
        this.defaultGameLanguage = defaultGameLanguage;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultNudged(final Long defaultNudged) {
        this.defaultNudged = defaultNudged;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultChallengeId(final Long defaultChallengeId) {
        this.defaultChallengeId = defaultChallengeId;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultGoalIndex(final Integer defaultGoalIndex) {
        this.defaultGoalIndex = defaultGoalIndex;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultIsSoloProgression(final Boolean defaultIsSoloProgression) {
        this.defaultIsSoloProgression = defaultIsSoloProgression;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultSoloProgressionTaxonomyTag(final String defaultSoloProgressionTaxonomyTag) {
        this.defaultSoloProgressionTaxonomyTag = defaultSoloProgressionTaxonomyTag;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultAdAfterXUserMoves(final Integer defaultAdAfterXUserMoves) {
        this.defaultAdAfterXUserMoves = defaultAdAfterXUserMoves;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultBotBehavior(final JsonObject defaultBotBehavior) {
        this.defaultBotBehavior = defaultBotBehavior;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultRules(final List<RuleDefinitionUnion> defaultRules) {
        this.defaultRules = defaultRules;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultExtraRules(final List<RuleDefinitionUnion> defaultExtraRules) {
        this.defaultExtraRules = defaultExtraRules;
        return this;
    }
    
    public AutoValue_GameData$GsonTypeAdapter setDefaultLocalOutOfSyncReason(final String defaultLocalOutOfSyncReason) {
        this.defaultLocalOutOfSyncReason = defaultLocalOutOfSyncReason;
        return this;
    }
}

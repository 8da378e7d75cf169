/*
 * Immutable, Gson-serialized settings attached to a game, built through an AutoValue builder and
 * converted to and from JSON with the app-wide Gson instance from W2ComponentProvider. Factory
 * methods start a game in a language, and the onboarding factory also adds a fixed tile bag rule
 * followed by four scripted move rules for the chosen language. Changes never mutate an instance:
 * the package-private with* methods copy every property through toBuilder, replace one, and build
 * a new object. gameLanguage is the only property without @Nullable, so every build path must set
 * it.
 */
package com.meldelix.words2.game.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wfframework.network.game.RuleDefinitionUnion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class GameData {

    /**
     * Named null passed to the private createForLanguage to request a fresh instance holding only
     * the language.
     */
    public static final GameData NO_GAME_DATA = null;

    @SerializedName("challenge_id")
    public long challengeId;

    @SerializedName("goal_index")
    public int goalIndex;

    /**
     * Declared transient, so Java serialization skips it; it is a plain field, not an AutoValue
     * property, so toBuilder and the with* copies do not carry it over.
     */
    public transient List<String> hideGameTags;

    /**
     * Gson cannot instantiate this abstract class by reflection, so it relies on this generated
     * adapter to read and write the abstract properties.
     */
    public static TypeAdapter<GameData> typeAdapter(Gson gson) {
        return new AutoValue_GameData.GsonTypeAdapter(gson);
    }

    @Nullable
    public static GameData fromJson(String json) {
        // TextUtils.isEmpty is true for both null and "", so either one returns null without
        // touching Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON raises JsonSyntaxException, which is swallowed so the method returns
        // null; other runtime exceptions from Gson propagate to the caller.
        try {
            return W2ComponentProvider.get().provideWFGson().fromJson(json, GameData.class);
        } catch (JsonSyntaxException e) {
        }
        return null;
    }

    public String toJson() {
        // Uses the same Gson instance as fromJson, so its output can be parsed back by fromJson;
        // the keys come from the @SerializedName values on the properties.
        return W2ComponentProvider.get().provideWFGson().toJson(this, GameData.class);
    }

    /**
     * The only non-nullable property: AutoValue's build() fails when it was never set, which is
     * why every factory here sets it first.
     */
    @SerializedName("game_lang")
    public abstract String gameLanguage();

    @SerializedName("extra_rules")
    @Nullable
    public abstract List<RuleDefinitionUnion> extraRules();

    @SerializedName("nudged")
    @Nullable
    public abstract Long nudged();

    @SerializedName("suppress_gameboard_notification_dialogs")
    @Nullable
    public abstract Boolean suppressGameboardNotificationDialogs();

    @SerializedName("rules")
    @Nullable
    public abstract List<RuleDefinitionUnion> rules();

    @SerializedName("goal_index")
    @Nullable
    public abstract Integer goalIndex();

    @SerializedName("cost")
    @Nullable
    public abstract JsonObject cost();

    @SerializedName("ad_after_x_user_moves")
    @Nullable
    public abstract Integer adAfterXUserMoves();

    @SerializedName("bot_config")
    @Nullable
    public abstract JsonObject botBehavior();

    @SerializedName("challenge_id")
    @Nullable
    public abstract Long challengeId();

    @SerializedName("immediate_playback")
    @Nullable
    public abstract Boolean isImmediatePlayback();

    /**
     * When parsing, either key is accepted; when writing, Gson uses the first name,
     * local_out_of_sync_reason.
     */
    @SerializedName(value = "local_out_of_sync_reason", alternate = "localOutOfSyncReason")
    @Nullable
    public abstract String localOutOfSyncReason();

    @SerializedName("practice_partner")
    @Nullable
    public abstract Boolean isPracticePartner();

    @SerializedName("open_practice_partner")
    @Nullable
    public abstract Boolean isOpenPracticePartner();

    @SerializedName("is_onboarding")
    @Nullable
    public abstract Boolean isOnboarding();

    @SerializedName("used_desperate_buy")
    @Nullable
    public abstract Boolean usedDesperateBuy();

    @SerializedName("rejected_desperate_buy")
    @Nullable
    public abstract Boolean rejectedDesperateBuy();

    @SerializedName("max_practice_partner_games")
    @Nullable
    public abstract Integer maxPracticePartnerGames();

    @SerializedName("playback_seconds")
    @Nullable
    public abstract Integer practicePartnerPlaybackSeconds();

    @SerializedName("board")
    @Nullable
    public abstract String board();

    @SerializedName("is_solo_progression")
    @Nullable
    public abstract Boolean isSoloProgression();

    @SerializedName("solo_progression_taxonomy_tag")
    @Nullable
    public abstract String soloProgressionTaxonomyTag();

    @SerializedName("server_create_game_over_move")
    @Nullable
    public abstract Boolean serverCreateGameOverMove();

    /**
     * Delegates with this as the existing data, so the result is this same instance when the
     * language code already matches ignoring case, and otherwise a copy with the new code.
     */
    public GameData forLanguage(GameLanguage lang) {
        return createForLanguage(lang, this);
    }

    /**
     * Creates game data for an onboarding game, with a fixed tile bag and scripted moves
     * for the given language.
     */
    public static GameData createForOnboarding(GameLanguage gameLanguage) {
        // A null language still yields valid data with code "en", but getOnboardingRules(null)
        // returns an empty list, so such a game gets no tile bag and no scripted moves.
        String languageCode = gameLanguage != null ? gameLanguage.toLanguageCode() : "en";
        return GameData.builder()
                .gameLanguage(languageCode)
                .isOnboarding(true)
                .isImmediatePlayback(true)
                .extraRules(getOnboardingRules(gameLanguage))
                .build();
    }

    /**
     * Builds rules in a fixed order: one FixedTileBagRule wrapped in a RuleDefinitionUnion, then
     * scripted moves with indexes 0 to 3. Languages without a case here fall out of the switch
     * and, like null, yield an empty but non-null list.
     */
    private static List<RuleDefinitionUnion> getOnboardingRules(GameLanguage gameLanguage) {
        List<RuleDefinitionUnion> rules = new ArrayList<>();
        if (gameLanguage == null) {
            return rules;
        }
        switch (gameLanguage) {
            case SPANISH:
                // Every language builds its bag the same way, with first(true) and its own letter
                // list; only the letters and the scripted words differ between the cases.
                FixedTileBagRule rule = FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList("v", "l", "i", "s", "t", "a", "e", "n", "i", "e", "t", "t", "i", "m", "c", "e", "r", "s", "n"))
                        .build();

                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(rule).build());

                // Arguments are index, word, col, row, down, with the column before the row; here
                // LISTA is move 0 at column 8, row 8, across, and down alternates false, true,
                // false, true over the four moves.
                rules.add(createScriptedMoveRule(0, "LISTA", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "NIETA", 12, 4, true));
                rules.add(createScriptedMoveRule(2, "VENCER", 10, 4, false));
                rules.add(createScriptedMoveRule(3, "SI", 9, 7, true));
                break;

            case ENGLISH:
            // ENGLISH_GB falls through into the ENGLISH block, so both get the same bag and the
            // same four moves.
            case ENGLISH_GB:
                FixedTileBagRule englishTileBagRule = FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList("e", "w", "o", "r", "d", "s", "a", "f", "r", "i", "e", "n", "i", "n", "d", "y", "s", "n", "r"))
                        .build();

                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(englishTileBagRule).build());

                rules.add(createScriptedMoveRule(0, "WORDS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "FRIEND", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "READY", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "WIN", 8, 8, true));
                break;


            case FRENCH:
                FixedTileBagRule frenchTileBagRule = FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList("i", "f", "o", "r", "t", "s", "v", "e", "r", "u", "d", "i", "t", "n", "a", "l", "s", "n", "r"))
                        .build();

                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(frenchTileBagRule).build());

                rules.add(createScriptedMoveRule(0, "FORTS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "ERUDIT", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "RIVAL", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "ON", 9, 8, true));
                break;

            case PORTUGUESE:
                FixedTileBagRule portugueseTileBagRule = FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList("i", "a", "m", "i", "g", "o", "s", "p", "r", "o", "n", "t", "o", "s", "x", "a", "s", "n", "r", "t"))
                        .build();

                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(portugueseTileBagRule).build());

                rules.add(createScriptedMoveRule(0, "AMIGOS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "PRONTO", 12, 3, true));
                rules.add(createScriptedMoveRule(2, "RIXA", 12, 4, false));
                rules.add(createScriptedMoveRule(3, "SI", 10, 7, true));
                break;

            case ITALIAN:
                FixedTileBagRule italianTileBagRule = FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList("c", "p", "a", "r", "o", "l", "e", "a", "m", "i", "c", "t", "i", "m", "u", "t", "o", "s", "n", "r"))
                        .build();

                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(italianTileBagRule).build());
                rules.add(createScriptedMoveRule(0, "PAROLE", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "AMICO", 11, 4, true));
                rules.add(createScriptedMoveRule(2, "ACUTO", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "UM", 13, 8, true));
                break;

            case GERMAN:
                FixedTileBagRule germanTileBagRule = FixedTileBagRule.builder()
                        .first(true)
                        .letters(Arrays.asList("f", "r", "u", "n", "d", "e", "e", "f", "r", "e", "u", "n", "i", "m", "u", "d", "e", "s", "n"))
                        .build();

                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(germanTileBagRule).build());
                rules.add(createScriptedMoveRule(0, "RUNDE", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "FREUND", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "FREUDE", 10, 4, false));
                rules.add(createScriptedMoveRule(3, "UM", 9, 8, true));
                break;
        }

        // A new ArrayList is made on every call, so no two games share one rule list.
        return rules;
    }

    /**
     * Example: createScriptedMoveRule(1, "FRIEND", 11, 3, true) builds a ScriptedMoveRule with
     * index 1, word FRIEND, col 11, row 3, down true, then wraps it as the scriptedMoveRule member
     * of a RuleDefinitionUnion so it can sit in the same list as the tile bag rule.
     */
    private static RuleDefinitionUnion createScriptedMoveRule(int index, String word, int col, int row, boolean down) {
        ScriptedMoveRule rule = ScriptedMoveRule
                .builder()
                .index(index)
                .word(word)
                .col(col)
                .row(row)
                .down(down)
                .build();

        return RuleDefinitionUnion.builder().scriptedMoveRule(rule).build();
    }

    /**
     * Three outcomes: null data gives a new instance holding only the language code; a stored
     * language that differs ignoring case gives a copy with the new code; a match returns the same
     * object. If the stored code were "EN" and the requested code "en", the match branch returns
     * the object still holding "EN".
     */
    private static GameData createForLanguage(GameLanguage gameLanguage,
                                              @Nullable GameData gameData) {
        // A null language falls back to the code "en".
        String languageCode = gameLanguage != null ? gameLanguage.toLanguageCode() : "en";

        if (gameData == null) {
            return GameData.builder()
                    .gameLanguage(languageCode)
                    .build();
        } else if (!languageCode.equalsIgnoreCase(gameData.gameLanguage())) {
            // equalsIgnoreCase(null) is false, so data whose stored language is null also takes
            // this copy branch.
            return gameData.withGameLanguage(languageCode);
        } else {
            return gameData;
        }
    }

    /**
     * Copies every property through toBuilder and replaces only the language; the receiver is left
     * unchanged.
     */
    GameData withGameLanguage(String gameLanguageCode) {
        Builder builder = toBuilder();

        return builder
                .gameLanguage(gameLanguageCode)
                .build();
    }

    GameData withLocalOutOfSyncReason(String localOutOfSyncReason) {
        Builder builder = toBuilder();

        return builder
                .localOutOfSyncReason(localOutOfSyncReason)
                .build();
    }

    /**
     * The primitive timestamp is boxed into the Long nudged property of the copy.
     */
    GameData withNudgedTimestamp(long timestamp) {
        Builder builder = toBuilder();
        return builder
                .nudged(timestamp)
                .build();

    }

    /**
     * Converts the code with GameLanguage.fromLanguageCode, then always builds a fresh instance,
     * because NO_GAME_DATA is passed as the existing data.
     */
    public static GameData createForLanguage(String languageCode) {
        return createForLanguage(GameLanguage.fromLanguageCode(languageCode));
    }

    public static GameData createForLanguage(GameLanguage gameLanguage) {
        return createForLanguage(gameLanguage, NO_GAME_DATA);
    }

    /**
     * Starts an empty generated builder; gameLanguage must be set before build().
     */
    public static Builder builder() {
        return new $AutoValue_GameData.Builder();
    }

    /**
     * Generated copy of all properties into a builder; the with* methods rely on it.
     */
    abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder gameLanguage(String gameLanguage);

        public abstract Builder extraRules(List<RuleDefinitionUnion> extraRules);

        public abstract Builder nudged(Long nudged);

        public abstract Builder suppressGameboardNotificationDialogs(Boolean suppressNotificationDialogs);

        public abstract Builder rules(List<RuleDefinitionUnion> rules);

        /**
         * Package-private, so goalIndex can only be set from within this package.
         */
        abstract Builder goalIndex(Integer goalIndex);

        public abstract Builder cost(JsonObject cost);

        public abstract Builder adAfterXUserMoves(Integer adAfterXUserMoves);

        public abstract Builder botBehavior(JsonObject botBehavior);

        public abstract Builder challengeId(Long challengeId);

        public abstract Builder isImmediatePlayback(Boolean isImmediatePlayback);

        public abstract Builder localOutOfSyncReason(String localOutOfSyncReason);

        public abstract Builder isPracticePartner(Boolean isPracticePartner);

        public abstract Builder isOpenPracticePartner(Boolean isOpenPracticePartner);

        public abstract Builder isOnboarding(Boolean isOnboarding);

        public abstract Builder rejectedDesperateBuy(Boolean rejectedDesperateBuy);

        public abstract Builder usedDesperateBuy(Boolean usedDesperateBuy);

        public abstract Builder maxPracticePartnerGames(Integer maxCount);

        public abstract Builder practicePartnerPlaybackSeconds(Integer seconds);

        public abstract Builder board(String board);

        public abstract Builder isSoloProgression(Boolean isSoloProgression);

        public abstract Builder soloProgressionTaxonomyTag(String soloProgressionTaxonomyTag);

        public abstract Builder serverCreateGameOverMove(Boolean serverCreateGameOverMove);

        public abstract GameData build();
    }
}

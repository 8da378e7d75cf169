/*
 * JSON model for a game's extra settings such as language, rules, bot config and solo progression,
 * each field nullable and mapped to a snake_case key. New instances come from builder, and the
 * with... methods copy through toBuilder rather than altering the receiver. fromJson and toJson
 * use the shared Gson from WFComponentProvider. The createForLanguage overloads return a GameData
 * whose language code matches the requested language, ignoring case, creating or copying as
 * needed.
 */
package com.meldelix.wfframework.network.game;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf2.free.GameDataBuilder;

import java.util.List;

public abstract class GameData {

    /**
     * Null constant that the one-argument createForLanguage passes to ask for a fresh GameData.
     */
    public static final GameData nullData = null;

    @SerializedName("game_lang")
    @Nullable
    public abstract String gameLanguage();

    /**
     * Parsing accepts either key; writing uses local_out_of_sync_reason.
     */
    @SerializedName(value = "local_out_of_sync_reason", alternate = "localOutOfSyncReason")
    @Nullable
    public abstract String localOutOfSyncReason();

    @SerializedName("rules")
    @Nullable
    public abstract List<RuleDefinitionUnion> rules();

    @SerializedName("extra_rules")
    @Nullable
    public abstract List<RuleDefinitionUnion> extraRules();

    @SerializedName("bot_config")
    @Nullable
    public abstract JsonObject botBehavior();

    @SerializedName("is_solo_progression")
    @Nullable
    public abstract Boolean isSoloProgression();

    @SerializedName("solo_progression_taxonomy_tag")
    @Nullable
    public abstract String soloProgressionTaxonomyTag();

    @SerializedName("ad_after_x_user_moves")
    @Nullable
    public abstract Integer adAfterXUserMoves();

    @SerializedName("goal_index")
    @Nullable
    public abstract Integer goalIndex();

    @SerializedName("challenge_id")
    @Nullable
    public abstract Long challengeId();

    @SerializedName("nudged")
    @Nullable
    public abstract Long nudged();

    @Nullable
    public transient List<String> validationErrors;

    public static TypeAdapter<GameData> typeAdapter(final Gson gson) { return new AutoValue_GameData$GsonTypeAdapter(gson); }

    @Nullable
    public static GameData fromJson(String json) {
        // Null or empty input returns null without calling Gson.
        if(TextUtils.isEmpty(json)){
            return null;
        }

        GameData result = null;
        // Only JsonSyntaxException is caught, so other failures from the Gson call still
        // propagate.
        try {
            result = WFComponentProvider.get().provideWFGson().fromJson(json,
                    GameData.class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON yields null
        }
        return result;
    }

    public String toJson() {
        return WFComponentProvider.get().provideWFGson().toJson(this, GameData.class);
    }

    public abstract GameData$Builder toBuilder();

    /**
     * Protected, so only subclasses and same-package code such as WFGameProvider can call it.
     */
    protected GameData withGameLanguage(String gameLanguage) {
        return toBuilder().gameLanguage(gameLanguage).build();
    }

    @NonNull
    public GameData forLanguage(Game.GameLanguage language) {
        return createForLanguage(language, this);
    }

    public GameData withLocalOutOfSyncReason(String localOutOfSyncReason) {
        return toBuilder().localOutOfSyncReason(localOutOfSyncReason).build();
    }

    public GameData withNudgedTimestamp(long nudged) {
        return toBuilder().nudged(nudged).build();
    }

    @NonNull
    public static GameData createForLanguage(String language) {
        // If the lookup yields null, the "en" fallback in the two-argument overload applies.
        return createForLanguage(Game.GameLanguage.fromLanguageCode(language));
    }

    @NonNull
    public static GameData createForLanguage(Game.GameLanguage language) {
        return createForLanguage(language, nullData);
    }

    @NonNull
    public static GameData createForLanguage(Game.GameLanguage language, GameData from) {
        // A null language falls back to "en": language null and from null yield a new GameData
        // whose language is "en".
        String languageCode = language != null ? language.toLanguageCode() : "en";

        if(from == null) {
            from = GameData.builder()
                    .gameLanguage(languageCode)
                    .build();
        } else {
            // equalsIgnoreCase is false for a null gameLanguage, so a GameData without a language
            // is copied with the code; when codes differ only in case, from is returned unchanged
            // with its own casing.
            if(!languageCode.equalsIgnoreCase(from.gameLanguage())) {
                from = from.withGameLanguage(languageCode);
            }
        }

        return from;
    }

    /**
     * Returns GameDataBuilder as the concrete builder behind builder and the static factories.
     */
    public static GameData$Builder builder() {
        return new GameDataBuilder();
    }
}

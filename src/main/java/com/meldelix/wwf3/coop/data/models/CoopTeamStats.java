/*
 * Holds one team's result: a CoopStats for the team as a whole and a list of CoopStats for its
 * members, using the same shape at both levels. CoopParty keeps these in coopResults under Long
 * keys. Both levels are AutoValue values read by Gson, each with its own type adapter and builder.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class CoopTeamStats {
    public static TypeAdapter<CoopTeamStats> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamStats$GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_CoopTeamStats.Builder();
    }

    @SerializedName("team")
    public abstract CoopStats teamStats();

    /**
     * Each entry is one member's figures, and each carries its own id.
     */
    @SerializedName("members")
    public abstract List<CoopStats> playerStats();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder teamStats(CoopStats teamStats);

        public abstract Builder playerStats(List<CoopStats> playerStats);

        public abstract CoopTeamStats build();
    }

    /**
     * Used for both team totals and per-member figures; only id and points are required, while
     * word count, top score and medal categories may be missing from the JSON.
     */
    @AutoValue
    public abstract static class CoopStats {
        public static TypeAdapter<CoopStats> typeAdapter(Gson gson) {
            return new AutoValue_CoopTeamStats_CoopStats.GsonTypeAdapter(gson);
        }

        public static CoopStats.Builder builder() {
            return new AutoValue_CoopTeamStats_CoopStats.Builder();
        }

        @SerializedName("id")
        public abstract long id();

        @SerializedName("points")
        public abstract int points();

        @SerializedName("words")
        public abstract @Nullable
        Integer words();

        @SerializedName("top_score")
        public abstract @Nullable Integer topScoringWord();

        /**
         * The JSON "categories" array is read element by element into CoopMedalType values.
         */
        @SerializedName("categories")
        public abstract @Nullable ArrayList<CoopMedalType> medalsEarned();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract CoopStats.Builder id(long id);

            /**
             * The parameter named game_points sets the points property.
             */
            public abstract CoopStats.Builder points(int game_points);

            public abstract CoopStats.Builder words(Integer words);

            public abstract CoopStats.Builder topScoringWord(Integer topScoringWord);

            public abstract CoopStats.Builder medalsEarned(ArrayList<CoopMedalType> medalsEarned);

            public abstract CoopStats build();
        }
    }

}

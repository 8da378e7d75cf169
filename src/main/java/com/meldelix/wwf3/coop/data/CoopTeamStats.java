/*
 * Immutable value types that Gson reads and writes through AutoValue-generated type adapters.
 * CoopTeamStats pairs a list of per-player CoopStats under "members" with one aggregate CoopStats
 * under "team", so both levels share the same shape. Each type can also be assembled by hand
 * through its builder.
 */
package com.meldelix.wwf3.coop.data;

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

    @SerializedName("members")
    public abstract List<CoopStats> playerStats();

    @SerializedName("team")
    public abstract CoopStats teamStats();

    public static TypeAdapter<CoopTeamStats> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamStats$GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_CoopTeamStats.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder playerStats(List<CoopStats> playerStats);

        public abstract Builder teamStats(CoopStats teamStats);

        public abstract CoopTeamStats build();
    }

    /**
     * Holds per-player or team totals. Only words and topScoringWord may be null. build() throws
     * if id, points or medalsEarned is left unset, and a null medalsEarned is rejected.
     */
    @AutoValue
    public abstract static class CoopStats {

        @SerializedName("id")
        public abstract long id();

        @SerializedName("words")
        @Nullable
        public abstract Integer words();

        @SerializedName("top_score")
        @Nullable
        public abstract Integer topScoringWord();

        @SerializedName("points")
        public abstract int points();

        /**
         * Read from the "categories" key and declared as a concrete ArrayList, so the builder
         * needs an ArrayList rather than any List.
         */
        @SerializedName("categories")
        public abstract ArrayList<CoopMedalType> medalsEarned();

        public static TypeAdapter<CoopStats> typeAdapter(Gson gson) {
            return new AutoValue_CoopTeamStats_CoopStats$GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new AutoValue_CoopTeamStats_CoopStats.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder id(long id);

            public abstract Builder words(Integer words);

            public abstract Builder topScoringWord(Integer topScoringWord);

            public abstract Builder points(int points);

            public abstract Builder medalsEarned(ArrayList<CoopMedalType> medalsEarned);

            public abstract CoopStats build();
        }
    }

}

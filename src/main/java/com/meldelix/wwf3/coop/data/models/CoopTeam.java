/*
 * Models one team in a party, with its id, name, optional image and member list, read by Gson and
 * rebuilt through toBuilder. withPlayers swaps the member list while keeping the other fields.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CoopTeam {
    /**
     * Positions within CoopParty.teams(). toPrettyString skips either one when it is missing.
     */
    public static final int COOP_TEAM_ONE_INDEX = 0;
    public static final int COOP_TEAM_TWO_INDEX = 1;

    public static TypeAdapter<CoopTeam> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeam$GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_CoopTeam.Builder();
    }

    @SerializedName("id")
    public abstract long id();

    @SerializedName("image")
    @Nullable
    public abstract String image_url();

    @SerializedName("name")
    public abstract String name();

    /**
     * Not nullable, so CoopParty.toPrettyString calls size() on it and iterates it without a null
     * check; AutoValue's null check rejects a missing list when the value is built.
     */
    @SerializedName("members")
    public abstract List<CoopPlayer> players();

    /**
     * Returns a new team with the same id, name and image as this one; this instance keeps its old
     * list.
     */
    public CoopTeam withPlayers(List<CoopPlayer> players) {
        return toBuilder().players(players).build();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder image_url(String image_url);

        public abstract Builder players(List<CoopPlayer> coopPlayers);

        public abstract CoopTeam build();
    }
}

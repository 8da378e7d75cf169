/*
 * Models one co-op party as Gson reads it through the generated type adapter. It holds the party's
 * identity, active flag and timestamps (kept as raw strings), its state and winner, the
 * participant teams with their members, and per-team scores and results. Instances are AutoValue
 * values, built either by Gson from JSON or through builder(), and build() rejects any
 * non-nullable property left unset. toPrettyString turns the current state into a multi-line log
 * text, reading teams, their players and each player's own toPrettyString.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class CoopParty {

    /**
     * Sentinel -1 stored as a boxed Long, while id() returns a primitive long, so comparing the
     * two unboxes the constant.
     */
    public static final Long UNDEFINED_PARTY_ID = -1L;

    public static TypeAdapter<CoopParty> typeAdapter(Gson gson) {
        return new AutoValue_CoopParty$GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_CoopParty.Builder();
    }

    @SerializedName("id")
    public abstract long id();

    /**
     * JSON object keys arrive as strings, and Gson's map adapter parses each one into a Long key.
     */
    @SerializedName("results")
    @Nullable
    public abstract HashMap<Long, CoopTeamStats> coopResults();

    @SerializedName("win_condition")
    @Nullable
    public abstract CoopGoal coopGoal();

    @SerializedName("active")
    public abstract boolean isActive();

    /**
     * Not nullable, unlike the other timestamps, so a builder that skips it fails at build().
     */
    @SerializedName("created_at")
    public abstract String createdAt();

    @SerializedName("updated_at")
    @Nullable
    public abstract String updatedAt();

    @SerializedName("last_played_at")
    @Nullable
    public abstract String lastPlayedAt();

    @SerializedName("will_close_at")
    @Nullable
    public abstract String lobbyEndTime();

    @SerializedName("closed_at")
    @Nullable
    public abstract String closedAt();

    /**
     * Required state, printed directly by toPrettyString through its toString.
     */
    @SerializedName("current_state")
    public abstract CoopGameState gameState();

    @SerializedName("winner_id")
    @Nullable
    public abstract Long winnerId();

    /**
     * Nullable here; toPrettyString reads indexes 0 and 1 only when they are present.
     */
    @SerializedName("participants")
    @Nullable
    public abstract List<CoopTeam> teams();

    @SerializedName("max_per_team")
    public abstract int teamSize();

    @Nullable
    @SerializedName("game_types")
    public abstract List<String> gameTypes();

    @Nullable
    @SerializedName("zoom_topic")
    public abstract String zoomTopic();

    @SerializedName("team_scores")
    @Nullable
    public abstract HashMap<Long, Integer> teamScores();

    public String toPrettyString(boolean shouldLogTeamsAndPlayerDetails) {
        StringBuilder combinedString = new StringBuilder();

        // Log Party Info
        combinedString.append("\n<===================Party State Log=================>\n");
        combinedString.append("Party ID      :" + id()).append("\n");
        combinedString.append("Game State    : " + gameState()).append("\n");
        // Teams and team scores may not be populated yet; missing ones are skipped or logged as null.
        List<CoopTeam> teams = teams();
        // Example: with one team in the list, team1 is that team and team2 stays null, so only one
        // size line is written; with a null or empty list neither line appears.
        CoopTeam team1 = teams != null && teams.size() > 0 ? teams.get(0) : null;
        CoopTeam team2 = teams != null && teams.size() > 1 ? teams.get(1) : null;
        // A null teamScores map does not fail here; string concatenation prints it as "null".
        combinedString.append("Team scores   :" + teamScores()).append("\n");
        if (team1 != null) {
            combinedString.append("Current team 1 with ID: " + team1.id() + " has size of : " + team1.players().size()).append("\n");
        }
        if (team2 != null) {
            combinedString.append("Current team 2 with ID: " + team2.id() + " has size of : " + team2.players().size()).append("\n");
        }

        // When this is false the output stays short: header, state, scores and up to two team sizes.
        if (shouldLogTeamsAndPlayerDetails && teams != null) {
            // Log team details.
            for (CoopTeam team : teams()) {
                combinedString.append("Team " + team.name() + " details").append("\n");

                // Each player adds two lines, its id/name/team line and its state line, followed
                // by the newline appended here.
                for (CoopPlayer player : team.players()) {
                    combinedString.append(player.toPrettyString()).append("\n");
                }
            }
        }

        return combinedString.toString();
    }

    /**
     * Every property has a setter; id, isActive, createdAt, gameState and teamSize must be set
     * before build(), and the rest may stay null.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(long id);

        public abstract Builder coopGoal(CoopGoal coopGoal);

        public abstract Builder isActive(boolean isActive);

        public abstract Builder createdAt(String createdAt);

        public abstract Builder updatedAt(String updatedAt);

        public abstract Builder lastPlayedAt(String lastPlayedAt);

        public abstract Builder lobbyEndTime(String lobbyEndTime);

        public abstract Builder closedAt(String closedAt);

        public abstract Builder gameState(CoopGameState gameState);

        public abstract Builder winnerId(Long winnerId);

        public abstract Builder teamSize(int teamSize);

        public abstract Builder gameTypes(List<String> gameTypeList);

        public abstract Builder teamScores(HashMap<Long, Integer> teamScores);

        public abstract Builder zoomTopic(String zoomTopic);

        public abstract Builder teams(List<CoopTeam> teams);

        public abstract Builder coopResults(HashMap<Long, CoopTeamStats> coopResults);

        public abstract CoopParty build();
    }

}

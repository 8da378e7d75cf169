/*
 * Models one member of a co-op team as read by Gson, tying it to its team through teamId and
 * carrying bot flags, names, image and last-move details. withName derives a renamed copy through
 * toBuilder, and toPrettyString renders the member for CoopParty's state log.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopPlayer {

    public static TypeAdapter<CoopPlayer> typeAdapter(Gson gson) {
        return new AutoValue_CoopPlayer$GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_CoopPlayer.Builder();
    }

    @SerializedName("id")
    public abstract long id();

    /**
     * The JSON calls teams participants (see CoopParty.teams()), so this holds the id of the team
     * the member belongs to.
     */
    @SerializedName("party_participant_id")
    public abstract long teamId();

    @SerializedName("meldelix_account_id")
    public abstract long zid();

    @SerializedName("bot")
    public abstract boolean isBot();

    @SerializedName("replaced_user_as_bot")
    public abstract boolean isPlayerReplacedByBot();

    @SerializedName("game_type")
    @Nullable
    public abstract String gameType();

    @SerializedName("first_name")
    @Nullable
    public abstract String firstName();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("last_name")
    @Nullable
    public abstract String lastName();

    @SerializedName("image")
    @Nullable
    public abstract String imageUrl();

    @SerializedName("last_score")
    @Nullable
    public abstract Integer lastScore();

    @SerializedName("last_move_id")
    @Nullable
    public abstract Long lastMoveId();

    @SerializedName("game_id")
    @Nullable
    public abstract Long gameId();

    /**
     * Returns a new instance with only the name replaced and leaves this one as it was; a null
     * name makes the builder throw, since name() is not nullable.
     */
    public CoopPlayer withName(String name) {
        return toBuilder().name(name).build();
    }

    abstract Builder toBuilder();

    /**
     * Produces two lines with no trailing newline. Example: id 7, name "Ann", team 3 and isBot
     * true give "Player ID : 7 | Name: Ann | teamID :3" then "State :Timed out".
     */
    public String toPrettyString() {
        StringBuilder combinedString = new StringBuilder();

        combinedString.append("Player ID : " + id() + " | Name: " + name() + " | teamID :" + teamId()).append("\n");

        // The state label comes from isBot() alone: true prints "Timed out" and false prints
        // "Active".
        return combinedString.append(new StringBuilder("State :").append(isBot() ? "Timed out" : "Active").toString()).toString();
    }

    /**
     * id, teamId, zid, isBot, isPlayerReplacedByBot and name must all be set before build(); the
     * other setters may be skipped.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(long id);

        public abstract Builder teamId(long teamId);

        public abstract Builder zid(long zid);

        public abstract Builder isBot(boolean isBot);

        public abstract Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot);

        public abstract Builder gameType(String gameType);

        public abstract Builder firstName(String firstName);

        public abstract Builder name(String userName);

        public abstract Builder lastName(String lastName);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder lastScore(Integer lastScore);

        public abstract Builder lastMoveId(Long lastMoveId);

        public abstract Builder gameId(Long gameId);

        public abstract CoopPlayer build();
    }

}

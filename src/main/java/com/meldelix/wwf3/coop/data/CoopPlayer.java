/*
 * Immutable player record inside a coop team, parsed from JSON through a generated Gson adapter or
 * made with the builder. withName gives a renamed copy, and toPrettyString gives a two-line debug
 * summary.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopPlayer {
	@SerializedName("name")                       public abstract String name();
	@SerializedName("first_name")                 public abstract String firstName();
	@SerializedName("last_name")                  public abstract String lastName();
	@SerializedName("image")                      public abstract String imageUrl();
	@SerializedName("id")                         public abstract long id();
	@SerializedName("meldelix_account_id")           public abstract long zid();
	/**
	 * Exposed as teamId but read from the party_participant_id key; CoopParty likewise reads its
	 * team list from a participants key.
	 */
	@SerializedName("party_participant_id")       public abstract long teamId();
	@SerializedName("last_move_id")               public abstract Long lastMoveId();
	@SerializedName("game_id")                    public abstract Long gameId();
	@SerializedName("game_type")                  public abstract String gameType();
	/**
	 * toPrettyString reports a true bot flag as Timed out; it does not consult
	 * isPlayerReplacedByBot.
	 */
	@SerializedName("bot")                        public abstract boolean isBot();
	@SerializedName("replaced_user_as_bot")       public abstract boolean isPlayerReplacedByBot();
	@SerializedName("last_score")                 public abstract Integer lastScore();

	abstract Builder toBuilder();

	/**
	 * Copies every property through toBuilder and replaces only the name, so the original stays
	 * unchanged.
	 */
	public CoopPlayer withName(String name) {
		return this.toBuilder().name(name).build();
	}

	public static TypeAdapter<CoopPlayer> typeAdapter(Gson gson) {
		return new AutoValue_CoopPlayer$GsonTypeAdapter(gson);
	}

	public static Builder builder() {
		return new AutoValue_CoopPlayer.Builder();
	}

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder name(String name);
		public abstract Builder firstName(String name);
		public abstract Builder lastName(String name);
		public abstract Builder imageUrl(String imageUrl);
		public abstract Builder id(long id);
		public abstract Builder zid(long zid);
		public abstract Builder teamId(long teamId);
		public abstract Builder lastMoveId(Long lastMoveId);
		public abstract Builder gameId(Long gameId);
		public abstract Builder gameType(String gameType);
		public abstract Builder isBot(boolean isBot);
		public abstract Builder isPlayerReplacedByBot(boolean isReplaced);
		public abstract Builder lastScore(Integer lastScore);
		public abstract CoopPlayer build();
	}
	/**
	 * Two lines: the id, name and team id, then the state, where isBot true reads Timed out and
	 * false reads Active, e.g. Player ID : 7 | Name: ann | teamID :3 followed by State :Active.
	 */
	public String toPrettyString(){
		final StringBuilder sb = new StringBuilder();
		sb.append("Player ID : " + this.id() + " | Name: " + this.name() + " | teamID :" + this.teamId());
		sb.append("\n");
		sb.append("State :" + (this.isBot() ? "Timed out" : "Active"));
		return sb.toString();
	}
}

/*
 * Immutable coop team with its id, name, image and member players, parsed through a generated Gson
 * adapter or built in code. withPlayers gives a copy with a new member list and leaves the
 * original intact.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CoopTeam {
	// Indices of the two teams in a party's team list
	public final static int COOP_TEAM_ONE_INDEX = 0;
	public final static int COOP_TEAM_TWO_INDEX = 1;

	@SerializedName("id")                 public abstract long id();
	@SerializedName("members")            public abstract List<CoopPlayer> players();
	@SerializedName("name")               public abstract String name();
	/**
	 * Exposed as image_url but read from the image key.
	 */
	@SerializedName("image")              public abstract String image_url();

	public abstract Builder toBuilder();

	/**
	 * Only the member list changes; the id, name and image are copied through toBuilder.
	 */
	public CoopTeam withPlayers(List<CoopPlayer> players) {
		return this.toBuilder().players(players).build();
	}

	public static TypeAdapter<CoopTeam> typeAdapter(Gson gson) {
		return new AutoValue_CoopTeam$GsonTypeAdapter(gson);
	}

	public static Builder builder() {
		return new AutoValue_CoopTeam.Builder();
	}

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder id(long id);
		public abstract Builder name(String name);
		public abstract Builder image_url(String image_url);
		public abstract Builder players(List<CoopPlayer> players);
		public abstract CoopTeam build();
	}
}

/*
 * Immutable snapshot of a coop party as the server describes it: its teams, state, scores, results
 * and lifecycle timestamps, bound to JSON keys through a generated Gson adapter, with a builder
 * for instances made in code. Timestamps stay raw strings, and nothing here parses them. Class
 * initialization sets UNDEFINED_PARTY_ID to -1, and toPrettyString renders the snapshot for debug
 * logs, optionally down to every player.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class CoopParty {
	/**
	 * Read from the participants key; each entry is a team, and toPrettyString treats indices 0
	 * and 1 as the first and second team.
	 */
	@SerializedName("participants")     public abstract List<CoopTeam> teams();
	@SerializedName("active")           public abstract boolean isActive();
	@SerializedName("win_condition")    public abstract CoopGoal coopGoal();
	@SerializedName("results")          public abstract HashMap<Long, CoopTeamStats> coopResults();
	@SerializedName("closed_at")        public abstract String closedAt();
	@SerializedName("created_at")       public abstract String createdAt();
	@SerializedName("last_played_at")   public abstract String lastPlayedAt();
	@SerializedName("updated_at")       public abstract String updatedAt();
	/**
	 * Read from the will_close_at key and kept as an unparsed string, like the other timestamps.
	 */
	@SerializedName("will_close_at")    public abstract String lobbyEndTime();
	@SerializedName("game_types")       public abstract List<String> gameTypes();
	@SerializedName("current_state")    public abstract CoopGameState gameState();
	/**
	 * Primitive, so it can never be null, unlike the boxed winnerId.
	 */
	@SerializedName("id")               public abstract long id();
	@SerializedName("max_per_team")     public abstract int teamSize();
	@SerializedName("team_scores")      public abstract HashMap<Long, Integer> teamScores();
	@SerializedName("winner_id")        public abstract Long winnerId();
	@SerializedName("create_type")      public abstract String createType();
	@SerializedName("zoom_topic")       public abstract String zoomTopic();

	/**
	 * Set to -1 during class initialization by the helper below.
	 */
	public static Long UNDEFINED_PARTY_ID;

	// SafeDK measures the static initialisation when the Adjust SDK is enabled
	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/data/CoopParty;-><clinit>()V");
		// Both branches run the same initializer, so UNDEFINED_PARTY_ID ends up -1 either way; the
		// enabled branch only wraps that call in start and stop timing calls keyed by the class
		// name.
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/coop/data/CoopParty;-><clinit>()V");
			safedk_CoopParty_clinit_c847a406fd568d59309ccacebdd994a2();
			instance.stopMeasure("Lcom/meldelix/wwf3/coop/data/CoopParty;-><clinit>()V");
		} else {
			safedk_CoopParty_clinit_c847a406fd568d59309ccacebdd994a2();
		}
	}

	static void safedk_CoopParty_clinit_c847a406fd568d59309ccacebdd994a2() {
		UNDEFINED_PARTY_ID = -1L;
	}

	/**
	 * The generated adapter reads and writes each property under the key named in its
	 * SerializedName annotation.
	 */
	public static TypeAdapter<CoopParty> typeAdapter(Gson gson) {
		return new AutoValue_CoopParty$GsonTypeAdapter(gson);
	}

	public static Builder builder() {
		return new AutoValue_CoopParty.Builder();
	}

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder teams(List<CoopTeam> teams);
		public abstract Builder isActive(boolean isActive);
		public abstract Builder coopGoal(CoopGoal coopGoal);
		public abstract Builder coopResults(HashMap<Long,CoopTeamStats> coopResults);
		public abstract Builder closedAt(String closedAt);
		public abstract Builder createdAt(String createdAt);
		public abstract Builder lastPlayedAt(String lastPlayedAt);
		public abstract Builder updatedAt(String updatedAt);
		public abstract Builder lobbyEndTime(String lobbyEndTime);
		public abstract Builder gameTypes(List<String> gameTypes);
		public abstract Builder gameState(CoopGameState coopGameState);
		public abstract Builder id(long id);
		public abstract Builder teamSize(int teamSize);
		public abstract Builder teamScores(HashMap<Long, Integer> teamScores);
		public abstract Builder createType(String createType);
		public abstract Builder winnerId(Long winnerId);
		public abstract Builder zoomTopic(String zoomTopic);
		public abstract CoopParty build();
	}

	/**
	 * Builds a multi-line debug log of the party. Teams missing at indices 0 and 1 are skipped,
	 * and missing team scores are logged as null.
	 */
	public String toPrettyString(boolean getStateOfTeams) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("\n<===================Party State Log=================>\n");
		stringBuilder.append("Party ID      :" + this.id());
		stringBuilder.append("\n");
		stringBuilder.append("Game State    : " + this.gameState());
		stringBuilder.append("\n");

        List<CoopTeam> teams = this.teams();
        // Size checks guard each lookup: a list with one team leaves team2 null, so only the first
        // team's line is written, and a null list skips both lines.
        CoopTeam team1 = teams != null && teams.size() > CoopTeam.COOP_TEAM_ONE_INDEX ? teams.get(CoopTeam.COOP_TEAM_ONE_INDEX) : null;
        CoopTeam team2 = teams != null && teams.size() > CoopTeam.COOP_TEAM_TWO_INDEX ? teams.get(CoopTeam.COOP_TEAM_TWO_INDEX) : null;

		// String concatenation turns a missing map into the text null and otherwise uses HashMap's
		// own toString.
		stringBuilder.append("Team scores   :" + teamScores());
		stringBuilder.append("\n");
        if (team1 != null) {
            stringBuilder.append("Current team 1 with ID: " + team1.id() + " has size of : " + team1.players().size());
            stringBuilder.append("\n");
        }
        if (team2 != null) {
            stringBuilder.append("Current team 2 with ID: " + team2.id() + " has size of : " + team2.players().size());
            stringBuilder.append("\n");
        }

		// The detail section walks every team in the list, not only the first two, and writes each
		// player through CoopPlayer.toPrettyString, one per line.
		if (getStateOfTeams && teams != null) {
            for (CoopTeam team : this.teams()) {
                stringBuilder.append("Team " + team.name() + " details");
                stringBuilder.append("\n");
                List<CoopPlayer> players = team.players();
                for (CoopPlayer player : players) {
					stringBuilder.append(player.toPrettyString());
					stringBuilder.append("\n");
				}
			}
		}

        return stringBuilder.toString();
	}
}

/*
 * Defines the rivalry stats record that is read from JSON. Each annotated getter maps one response
 * key, while userId carries no serialized name and is set on a new value through withUserId. New
 * values come from builder(), which returns a WFRivalryStatsBuilder, and changed ones from
 * toBuilder. typeAdapter supplies the Gson adapter with fallback values for the streak fields.
 */
package com.meldelix.words2.stats.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.WFRivalryStatsBuilder;

public abstract class WFRivalryStats {
  @SerializedName("name") public abstract String name();
  @SerializedName("wins") public abstract int wins();
  @SerializedName("ties") public abstract int ties();
  @SerializedName("losses") public abstract int losses();
  @SerializedName("average_game_score_opponent") public abstract double avgOpponentScore();
  @SerializedName("average_game_score_user") public abstract double avgUserScore();
  @SerializedName("streak") public abstract long streak();
  @SerializedName("streak_deadline") public abstract long streakDeadline();
  @SerializedName("streak_last_player") public abstract long streakLastPlayerId();

  public abstract long userId();
  public abstract Builder toBuilder();

  /**
   * Sets userId on the builder returned by toBuilder and returns whatever build produces.
   */
  public WFRivalryStats withUserId(long userId) {
    return toBuilder().userId(userId).build();
  }

  public static Builder builder() {
    return new WFRivalryStatsBuilder();
  }

  /**
   * The adapter is given 0 for streak and for streak deadline, and -1 for the last streak player
   * id.
   */
  public static TypeAdapter<WFRivalryStats> typeAdapter(Gson gson) {
    return new AutoValue_WFRivalryStats.GsonTypeAdapter(gson)
        .setDefaultStreak(0L)
        .setDefaultStreakDeadline(0L)
        .setDefaultStreakLastPlayerId(-1L);
  }

  /**
   * Counts every recorded game as a win, tie or loss; for example, 3 wins, 1 tie and 2 losses give
   * 6.
   */
  public int getPlayedGames() {
    return wins() + ties() + losses();
  }

  public abstract static class Builder {
    public abstract Builder name(String name);
    public abstract Builder wins(int wins);
    public abstract Builder ties(int ties);
    public abstract Builder losses(int losses);
    public abstract Builder avgOpponentScore(double avgOpponentScore);
    public abstract Builder avgUserScore(double avgUserScore);
    public abstract Builder streak(long streak);
    public abstract Builder streakDeadline(long deadline);
    public abstract Builder streakLastPlayerId(long playerId);
    public abstract Builder userId(long userId);
    public abstract WFRivalryStats build();
  }
}

/*
 * Stores ten rivalry statistics as final fields with value-based equals, hashCode and toString,
 * and toBuilder() copies them into a WFRivalryStatsBuilder for editing. The nested GsonTypeAdapter
 * writes and reads the statistics as a JSON object. It uses per-type adapters fetched once from
 * the Gson instance, plus per-adapter defaults that fill any member the JSON leaves absent or
 * null. Reading a JSON object produces an AutoValue_WFRivalryStats even when only some members are
 * present. userId takes no part in the JSON: write never emits it and read takes it from
 * defaultUserId.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.stats.data.AutoValue_WFRivalryStats;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Holds the properties of WFRivalryStats, compared and printed by value.
 */
public abstract class WFRivalryStatsBase extends WFRivalryStats {
  private final long userId;
  private final int wins;
  private final int ties;
  private final int losses;
  private final double avgOpponentScore;
  private final double avgUserScore;
  private final String name;
  private final long streak;
  private final long streakDeadline;
  private final long streakLastPlayerId;

  /**
   * Parameters are positional, and the ints and longs share types with their neighbours, so a
   * reordered call compiles and swaps values.
   */
  public WFRivalryStatsBase(long userId, int wins, int ties, int losses, double avgOpponentScore, double avgUserScore, String name, long streak, long streakDeadline, long streakLastPlayerId) {
    this.userId = userId;
    this.wins = wins;
    this.ties = ties;
    this.losses = losses;
    this.avgOpponentScore = avgOpponentScore;
    this.avgUserScore = avgUserScore;
    this.name = name;
    this.streak = streak;
    this.streakDeadline = streakDeadline;
    this.streakLastPlayerId = streakLastPlayerId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int wins() {
    return wins;
  }

  @Override
  public int ties() {
    return ties;
  }

  @Override
  public int losses() {
    return losses;
  }

  @Override
  public double avgOpponentScore() {
    return avgOpponentScore;
  }

  @Override
  public double avgUserScore() {
    return avgUserScore;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long streak() {
    return streak;
  }

  @Override
  public long streakDeadline() {
    return streakDeadline;
  }

  @Override
  public long streakLastPlayerId() {
    return streakLastPlayerId;
  }

  @Override
  public String toString() {
    // Lists all ten properties under the label WFRivalryStats; a null name prints as the text
    // null.
    return "WFRivalryStats{" + "userId=" + userId + ", " + "wins=" + wins + ", " + "ties=" + ties + ", " + "losses=" + losses + ", " + "avgOpponentScore=" + avgOpponentScore + ", " + "avgUserScore=" + avgUserScore + ", " + "name=" + name + ", " + "streak=" + streak + ", " + "streakDeadline=" + streakDeadline + ", " + "streakLastPlayerId=" + streakLastPlayerId + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WFRivalryStats qualifies and is read through its accessors.
    if (o instanceof WFRivalryStats) {
      WFRivalryStats that = (WFRivalryStats) o;
      // Doubles are compared by their bit patterns from Double.doubleToLongBits, so NaN equals NaN
      // while 0.0 and -0.0 differ. hashCode hashes the same bits, which keeps the two methods
      // consistent.
      return this.userId == that.userId()
          && this.wins == that.wins()
          && this.ties == that.ties()
          && this.losses == that.losses()
          && Double.doubleToLongBits(this.avgOpponentScore) == Double.doubleToLongBits(that.avgOpponentScore())
          && Double.doubleToLongBits(this.avgUserScore) == Double.doubleToLongBits(that.avgUserScore())
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && this.streak == that.streak()
          && this.streakDeadline == that.streakDeadline()
          && this.streakLastPlayerId == that.streakLastPlayerId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This gives the same result as the combined form h = h * 1000003 ^ x, written as separate
    // multiply and XOR steps. Ints are XORed in as they are, while longs and double bit patterns
    // are first folded to an int by XORing their high and low 32 bits. For userId = 7 the first
    // step gives 1000003 ^ 7 = 1000004.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((userId >>> 32) ^ userId);
    h *= 1000003;
    h ^= wins;
    h *= 1000003;
    h ^= ties;
    h *= 1000003;
    h ^= losses;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(avgOpponentScore) >>> 32) ^ Double.doubleToLongBits(avgOpponentScore));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(avgUserScore) >>> 32) ^ Double.doubleToLongBits(avgUserScore));
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (int) ((streak >>> 32) ^ streak);
    h *= 1000003;
    h ^= (int) ((streakDeadline >>> 32) ^ streakDeadline);
    h *= 1000003;
    h ^= (int) ((streakLastPlayerId >>> 32) ^ streakLastPlayerId);
    return h;
  }

  @Override
  public WFRivalryStats.Builder toBuilder() {
    // Copies all ten current values into a new WFRivalryStatsBuilder, so a caller can change some
    // and build a new object while this one stays unchanged. That builder requires a non-null
    // name, so building from a copy whose name is null throws IllegalStateException unless name is
    // set first.
    return new WFRivalryStatsBuilder(this);
  }

  /**
   * Maps WFRivalryStats to and from JSON under the names in its SerializedName annotations. Absent
   * or null members keep this adapter's defaults.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WFRivalryStats> {
    /**
     * Fetched once at construction and reused for every read and write. There is none for userId,
     * because it never appears in the JSON.
     */
    private final TypeAdapter<Integer> winsAdapter;
    private final TypeAdapter<Integer> tiesAdapter;
    private final TypeAdapter<Integer> lossesAdapter;
    private final TypeAdapter<Double> avgOpponentScoreAdapter;
    private final TypeAdapter<Double> avgUserScoreAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Long> streakAdapter;
    private final TypeAdapter<Long> streakDeadlineAdapter;
    private final TypeAdapter<Long> streakLastPlayerIdAdapter;
    /**
     * These seed every local in read(), so a member that is absent, null or unknown keeps the
     * value set here. defaultUserId is the only source of userId. The setDefault methods change
     * them for reads that start afterwards.
     */
    private long defaultUserId = 0L;
    private int defaultWins = 0;
    private int defaultTies = 0;
    private int defaultLosses = 0;
    private double defaultAvgOpponentScore = 0.0;
    private double defaultAvgUserScore = 0.0;
    private String defaultName = null;
    private long defaultStreak = 0L;
    private long defaultStreakDeadline = 0L;
    private long defaultStreakLastPlayerId = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.winsAdapter = gson.getAdapter(Integer.class);
      this.tiesAdapter = gson.getAdapter(Integer.class);
      this.lossesAdapter = gson.getAdapter(Integer.class);
      this.avgOpponentScoreAdapter = gson.getAdapter(Double.class);
      this.avgUserScoreAdapter = gson.getAdapter(Double.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.streakAdapter = gson.getAdapter(Long.class);
      this.streakDeadlineAdapter = gson.getAdapter(Long.class);
      this.streakLastPlayerIdAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WFRivalryStats object) throws IOException {
      // A null object becomes a JSON null rather than an empty object, and read() turns it back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("wins");
      winsAdapter.write(jsonWriter, object.wins());
      jsonWriter.name("ties");
      tiesAdapter.write(jsonWriter, object.ties());
      jsonWriter.name("losses");
      lossesAdapter.write(jsonWriter, object.losses());
      // JSON member names differ from property names for the score and streak fields; for example,
      // avgUserScore is written as average_game_score_user.
      jsonWriter.name("average_game_score_opponent");
      avgOpponentScoreAdapter.write(jsonWriter, object.avgOpponentScore());
      jsonWriter.name("average_game_score_user");
      avgUserScoreAdapter.write(jsonWriter, object.avgUserScore());
      // The name member is omitted when name is null, so reading the output back yields
      // defaultName, which need not be null.
      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("streak");
      streakAdapter.write(jsonWriter, object.streak());
      jsonWriter.name("streak_deadline");
      streakDeadlineAdapter.write(jsonWriter, object.streakDeadline());
      jsonWriter.name("streak_last_player");
      streakLastPlayerIdAdapter.write(jsonWriter, object.streakLastPlayerId());
      jsonWriter.endObject();
    }

    @Override
    public WFRivalryStats read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null, not an object filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults and are overwritten only by members that appear, so
      // {"wins":2} gives wins 2 with every other property at its default.
      long userId = this.defaultUserId;
      int wins = this.defaultWins;
      int ties = this.defaultTies;
      int losses = this.defaultLosses;
      double avgOpponentScore = this.defaultAvgOpponentScore;
      double avgUserScore = this.defaultAvgUserScore;
      String name = this.defaultName;
      long streak = this.defaultStreak;
      long streakDeadline = this.defaultStreakDeadline;
      long streakLastPlayerId = this.defaultStreakLastPlayerId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and ignored, leaving the default in place.
        // This also keeps the unboxing of the Integer, Double and Long results below from meeting
        // a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a member is repeated, each occurrence overwrites the earlier one, so the last one
        // wins.
        switch (_name) {
          case "wins":
            wins = winsAdapter.read(jsonReader);
            break;
          case "ties":
            ties = tiesAdapter.read(jsonReader);
            break;
          case "losses":
            losses = lossesAdapter.read(jsonReader);
            break;
          case "average_game_score_opponent":
            avgOpponentScore = avgOpponentScoreAdapter.read(jsonReader);
            break;
          case "average_game_score_user":
            avgUserScore = avgUserScoreAdapter.read(jsonReader);
            break;
          case "name":
            name = nameAdapter.read(jsonReader);
            break;
          case "streak":
            streak = streakAdapter.read(jsonReader);
            break;
          case "streak_deadline":
            streakDeadline = streakDeadlineAdapter.read(jsonReader);
            break;
          case "streak_last_player":
            streakLastPlayerId = streakLastPlayerIdAdapter.read(jsonReader);
            break;
          default:
            // Unknown members, including any userId in the input, are skipped together with their
            // whole value, nested objects too.
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // No case in the switch sets userId, so it is always defaultUserId here.
      return new AutoValue_WFRivalryStats(userId, wins, ties, losses, avgOpponentScore, avgUserScore, name, streak, streakDeadline, streakLastPlayerId);
    }

    /**
     * Each setter changes this adapter's state and returns it for chaining; for example,
     * setDefaultUserId(id) stamps that id on every object read afterwards.
     */
    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultWins(int defaultWins) {
      this.defaultWins = defaultWins;
      return this;
    }

    public GsonTypeAdapter setDefaultTies(int defaultTies) {
      this.defaultTies = defaultTies;
      return this;
    }

    public GsonTypeAdapter setDefaultLosses(int defaultLosses) {
      this.defaultLosses = defaultLosses;
      return this;
    }

    public GsonTypeAdapter setDefaultAvgOpponentScore(double defaultAvgOpponentScore) {
      this.defaultAvgOpponentScore = defaultAvgOpponentScore;
      return this;
    }

    public GsonTypeAdapter setDefaultAvgUserScore(double defaultAvgUserScore) {
      this.defaultAvgUserScore = defaultAvgUserScore;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultStreak(long defaultStreak) {
      this.defaultStreak = defaultStreak;
      return this;
    }

    public GsonTypeAdapter setDefaultStreakDeadline(long defaultStreakDeadline) {
      this.defaultStreakDeadline = defaultStreakDeadline;
      return this;
    }

    public GsonTypeAdapter setDefaultStreakLastPlayerId(long defaultStreakLastPlayerId) {
      this.defaultStreakLastPlayerId = defaultStreakLastPlayerId;
      return this;
    }
  }
}

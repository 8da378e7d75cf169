/*
 * Represents a co-op party as an immutable value of seventeen properties: ids, team size, game
 * types, state, score and result maps keyed by Long, several timestamps held as strings, and the
 * teams. The nested Builder collects properties in any order and can start from an existing party.
 * Its build rejects the value when id, teamSize or isActive is unset; these three are the only
 * properties stored as primitives. equals and hashCode cover every property, so two parties that
 * differ in any timestamp string, map entry or team are unequal.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import java.util.HashMap;
import java.util.List;

/**
 * Value base of AutoValue_CoopParty, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopParty extends CoopParty {

  /**
   * id, teamSize and isActive are primitives and so can never be null; every other field is a
   * reference that may be null.
   */
  private final long id;
  private final List<String> gameTypes;
  private final int teamSize;
  private final Long winnerId;
  private final CoopGameState gameState;
  /**
   * Fields keep the exact list and map references passed to the constructor, and the accessors
   * return them unchanged. A caller that mutates a returned list or map therefore changes this
   * value's contents and its hashCode.
   */
  private final HashMap<Long, Integer> teamScores;
  private final String createdAt;
  private final String updatedAt;
  private final String lastPlayedAt;
  private final String closedAt;
  private final String lobbyEndTime;
  private final boolean isActive;
  private final String zoomTopic;
  private final CoopGoal coopGoal;
  private final List<CoopTeam> teams;
  private final HashMap<Long, CoopTeamStats> coopResults;
  private final String createType;

  /**
   * Arguments are positional. createdAt, updatedAt, lastPlayedAt, closedAt and lobbyEndTime are
   * all String, so swapping two of them still compiles and only shows up as wrong values.
   */
  $AutoValue_CoopParty(long id, List<String> gameTypes, int teamSize, Long winnerId, CoopGameState gameState, HashMap<Long, Integer> teamScores, String createdAt, String updatedAt, String lastPlayedAt, String closedAt, String lobbyEndTime, boolean isActive, String zoomTopic, CoopGoal coopGoal, List<CoopTeam> teams, HashMap<Long, CoopTeamStats> coopResults, String createType) {
    this.id = id;
    this.gameTypes = gameTypes;
    this.teamSize = teamSize;
    this.winnerId = winnerId;
    this.gameState = gameState;
    this.teamScores = teamScores;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.lastPlayedAt = lastPlayedAt;
    this.closedAt = closedAt;
    this.lobbyEndTime = lobbyEndTime;
    this.isActive = isActive;
    this.zoomTopic = zoomTopic;
    this.coopGoal = coopGoal;
    this.teams = teams;
    this.coopResults = coopResults;
    this.createType = createType;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public List<String> gameTypes() {
    return gameTypes;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Override
  public Long winnerId() {
    return winnerId;
  }

  @Override
  public CoopGameState gameState() {
    return gameState;
  }

  @Override
  public HashMap<Long, Integer> teamScores() {
    return teamScores;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String lastPlayedAt() {
    return lastPlayedAt;
  }

  @Override
  public String closedAt() {
    return closedAt;
  }

  @Override
  public String lobbyEndTime() {
    return lobbyEndTime;
  }

  @Override
  public boolean isActive() {
    return isActive;
  }

  @Override
  public String zoomTopic() {
    return zoomTopic;
  }

  @Override
  public CoopGoal coopGoal() {
    return coopGoal;
  }

  @Override
  public List<CoopTeam> teams() {
    return teams;
  }

  @Override
  public HashMap<Long, CoopTeamStats> coopResults() {
    return coopResults;
  }

  @Override
  public String createType() {
    return createType;
  }

  @Override
  public String toString() {
    // Prints every property, including the nested teams, maps and goal through their own toString,
    // so the text grows with the number of teams and players.
    return "CoopParty{" + "id=" + id + ", " + "gameTypes=" + gameTypes + ", " + "teamSize=" + teamSize + ", " + "winnerId=" + winnerId + ", " + "gameState=" + gameState + ", " + "teamScores=" + teamScores + ", " + "createdAt=" + createdAt + ", " + "updatedAt=" + updatedAt + ", " + "lastPlayedAt=" + lastPlayedAt + ", " + "closedAt=" + closedAt + ", " + "lobbyEndTime=" + lobbyEndTime + ", " + "isActive=" + isActive + ", " + "zoomTopic=" + zoomTopic + ", " + "coopGoal=" + coopGoal + ", " + "teams=" + teams + ", " + "coopResults=" + coopResults + ", " + "createType=" + createType + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopParty) {
      CoopParty that = (CoopParty) o;
      // Primitives compare with ==, references with a null-aware equals. HashMap properties
      // compare by entries regardless of order, while List properties compare element by element
      // in order.
      return (this.id == that.id())
          && ((this.gameTypes == null) ? (that.gameTypes() == null) : this.gameTypes.equals(that.gameTypes()))
          && (this.teamSize == that.teamSize())
          && ((this.winnerId == null) ? (that.winnerId() == null) : this.winnerId.equals(that.winnerId()))
          && ((this.gameState == null) ? (that.gameState() == null) : this.gameState.equals(that.gameState()))
          && ((this.teamScores == null) ? (that.teamScores() == null) : this.teamScores.equals(that.teamScores()))
          && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && ((this.lastPlayedAt == null) ? (that.lastPlayedAt() == null) : this.lastPlayedAt.equals(that.lastPlayedAt()))
          && ((this.closedAt == null) ? (that.closedAt() == null) : this.closedAt.equals(that.closedAt()))
          && ((this.lobbyEndTime == null) ? (that.lobbyEndTime() == null) : this.lobbyEndTime.equals(that.lobbyEndTime()))
          && (this.isActive == that.isActive())
          && ((this.zoomTopic == null) ? (that.zoomTopic() == null) : this.zoomTopic.equals(that.zoomTopic()))
          && ((this.coopGoal == null) ? (that.coopGoal() == null) : this.coopGoal.equals(that.coopGoal()))
          && ((this.teams == null) ? (that.teams() == null) : this.teams.equals(that.teams()))
          && ((this.coopResults == null) ? (that.coopResults() == null) : this.coopResults.equals(that.coopResults()))
          && ((this.createType == null) ? (that.createType() == null) : this.createType.equals(that.createType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003, letting int overflow wrap, and xors in
    // one property's hash, so property order matters. Worked start: with id 1, h becomes 1 times
    // 1000003 = 1000003, then xor 1 gives 1000002 before gameTypes is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its high half into its low half, the same fold
    // Long.hashCode uses.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (gameTypes == null) ? 0 : gameTypes.hashCode();
    h$ *= 1000003;
    h$ ^= teamSize;
    h$ *= 1000003;
    h$ ^= (winnerId == null) ? 0 : winnerId.hashCode();
    h$ *= 1000003;
    h$ ^= (gameState == null) ? 0 : gameState.hashCode();
    h$ *= 1000003;
    h$ ^= (teamScores == null) ? 0 : teamScores.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (lastPlayedAt == null) ? 0 : lastPlayedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (lobbyEndTime == null) ? 0 : lobbyEndTime.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, matching Boolean.hashCode, so the result agrees with
    // hashing the boxed value.
    h$ ^= isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (zoomTopic == null) ? 0 : zoomTopic.hashCode();
    h$ *= 1000003;
    h$ ^= (coopGoal == null) ? 0 : coopGoal.hashCode();
    h$ *= 1000003;
    h$ ^= (teams == null) ? 0 : teams.hashCode();
    h$ *= 1000003;
    h$ ^= (coopResults == null) ? 0 : coopResults.hashCode();
    h$ *= 1000003;
    h$ ^= (createType == null) ? 0 : createType.hashCode();
    return h$;
  }

  /**
   * Holds the three primitive properties boxed as Long, Integer and Boolean so that null can mean
   * never set; build uses that to detect missing required values.
   */
  static class Builder extends CoopParty.Builder {

    private Long id;
    private List<String> gameTypes;
    private Integer teamSize;
    private Long winnerId;
    private CoopGameState gameState;
    private HashMap<Long, Integer> teamScores;
    private String createdAt;
    private String updatedAt;
    private String lastPlayedAt;
    private String closedAt;
    private String lobbyEndTime;
    private Boolean isActive;
    private String zoomTopic;
    private CoopGoal coopGoal;
    private List<CoopTeam> teams;
    private HashMap<Long, CoopTeamStats> coopResults;
    private String createType;

    Builder() {
    }

    /**
     * Copies every property from source, boxing the primitives, so all three required slots are
     * filled. Their setters take primitives that cannot be null, so build on this builder never
     * reports missing properties. List and map references are shared with the source rather than
     * copied.
     */
    Builder(CoopParty source) {
      this.id = source.id();
      this.gameTypes = source.gameTypes();
      this.teamSize = source.teamSize();
      this.winnerId = source.winnerId();
      this.gameState = source.gameState();
      this.teamScores = source.teamScores();
      this.createdAt = source.createdAt();
      this.updatedAt = source.updatedAt();
      this.lastPlayedAt = source.lastPlayedAt();
      this.closedAt = source.closedAt();
      this.lobbyEndTime = source.lobbyEndTime();
      this.isActive = source.isActive();
      this.zoomTopic = source.zoomTopic();
      this.coopGoal = source.coopGoal();
      this.teams = source.teams();
      this.coopResults = source.coopResults();
      this.createType = source.createType();
    }

    @Override
    public CoopParty.Builder teams(List<CoopTeam> teams) {
      this.teams = teams;
      return this;
    }

    @Override
    public CoopParty.Builder isActive(boolean isActive) {
      this.isActive = isActive;
      return this;
    }

    @Override
    public CoopParty.Builder coopGoal(CoopGoal coopGoal) {
      this.coopGoal = coopGoal;
      return this;
    }

    @Override
    public CoopParty.Builder coopResults(HashMap<Long,CoopTeamStats> coopResults) {
      this.coopResults = coopResults;
      return this;
    }

    @Override
    public CoopParty.Builder closedAt(String closedAt) {
      this.closedAt = closedAt;
      return this;
    }

    @Override
    public CoopParty.Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public CoopParty.Builder lastPlayedAt(String lastPlayedAt) {
      this.lastPlayedAt = lastPlayedAt;
      return this;
    }

    @Override
    public CoopParty.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public CoopParty.Builder lobbyEndTime(String lobbyEndTime) {
      this.lobbyEndTime = lobbyEndTime;
      return this;
    }

    @Override
    public CoopParty.Builder gameTypes(List<String> gameTypes) {
      this.gameTypes = gameTypes;
      return this;
    }

    @Override
    public CoopParty.Builder gameState(CoopGameState coopGameState) {
      this.gameState = coopGameState;
      return this;
    }

    /**
     * Boxes the long into the Long slot; once set, this setter cannot put the slot back to null.
     */
    @Override
    public CoopParty.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopParty.Builder teamSize(int teamSize) {
      this.teamSize = teamSize;
      return this;
    }

    @Override
    public CoopParty.Builder teamScores(HashMap<Long, Integer> teamScores) {
      this.teamScores = teamScores;
      return this;
    }

    @Override
    public CoopParty.Builder createType(String createType) {
      this.createType = createType;
      return this;
    }

    /**
     * winnerId is a boxed Long and optional, so a party may be built with no winner and winnerId()
     * then returns null.
     */
    @Override
    public CoopParty.Builder winnerId(Long winnerId) {
      this.winnerId = winnerId;
      return this;
    }

    @Override
    public CoopParty.Builder zoomTopic(String zoomTopic) {
      this.zoomTopic = zoomTopic;
      return this;
    }

    @Override
    public CoopParty build() {
      // Collects every unset required name before throwing, so one exception lists all of them.
      // Example: with only id set, missing becomes " teamSize isActive" and the message reads
      // Missing required properties: teamSize isActive.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.teamSize == null) {
        missing += " teamSize";
      }
      if (this.isActive == null) {
        missing += " isActive";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when id, teamSize and isActive are non-null, so unboxing them into the
      // constructor's long, int and boolean parameters cannot throw; optional properties pass
      // through as null when unset.
      return new AutoValue_CoopParty(id, gameTypes, teamSize, winnerId, gameState, teamScores, createdAt, updatedAt, lastPlayedAt, closedAt, lobbyEndTime, isActive, zoomTopic, coopGoal, teams, coopResults, createType);
    }
  }
}

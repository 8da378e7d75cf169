/*
 * Holds the twenty-three GameData properties as final fields and gives them value semantics. The
 * constructor stores each argument as it is, and the accessors return the stored references.
 * toString, equals and hashCode all walk the properties in one fixed order. toBuilder copies an
 * instance into the nested Builder, whose setters overwrite single properties and whose build
 * passes every value, in constructor order, to the concrete AutoValue_GameData. The only rule kept
 * is in build, which rejects a missing gameLanguage. Every other property may be null, and null
 * counts as a value of its own in comparisons.
 */
package com.meldelix.words2.game.data;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.network.game.RuleDefinitionUnion;
import java.util.List;

/**
 * Holds the properties of GameData, compared and printed by value.
 */
abstract class $AutoValue_GameData extends GameData {
  /**
   * Every property is a nullable reference type, including the flags and counts, so null means
   * unset and is kept apart from false or zero in equals and hashCode.
   */
  private final String gameLanguage;
  /**
   * Lists and JSON objects are held by reference, not copied. A caller that changes one after
   * building also changes this instance's equality, hash and printed form.
   */
  private final List<RuleDefinitionUnion> extraRules;
  private final Long nudged;
  private final Boolean suppressGameboardNotificationDialogs;
  private final List<RuleDefinitionUnion> rules;
  private final Integer goalIndex;
  private final JsonObject cost;
  private final Integer adAfterXUserMoves;
  private final JsonObject botBehavior;
  private final Long challengeId;
  private final Boolean isImmediatePlayback;
  private final String localOutOfSyncReason;
  private final Boolean isPracticePartner;
  private final Boolean isOpenPracticePartner;
  private final Boolean isOnboarding;
  private final Boolean usedDesperateBuy;
  private final Boolean rejectedDesperateBuy;
  private final Integer maxPracticePartnerGames;
  private final Integer practicePartnerPlaybackSeconds;
  private final String board;
  private final Boolean isSoloProgression;
  private final String soloProgressionTaxonomyTag;
  private final Boolean serverCreateGameOverMove;

  /**
   * Stores each argument without checking it, so even a null gameLanguage is accepted here. The
   * argument order must match the calls in AutoValue_GameData and in Builder.build: many
   * neighbouring parameters share a type, so a swap would still compile.
   */
  $AutoValue_GameData(String gameLanguage, List<RuleDefinitionUnion> extraRules, Long nudged, Boolean suppressGameboardNotificationDialogs, List<RuleDefinitionUnion> rules, Integer goalIndex, JsonObject cost, Integer adAfterXUserMoves, JsonObject botBehavior, Long challengeId, Boolean isImmediatePlayback, String localOutOfSyncReason, Boolean isPracticePartner, Boolean isOpenPracticePartner, Boolean isOnboarding, Boolean usedDesperateBuy, Boolean rejectedDesperateBuy, Integer maxPracticePartnerGames, Integer practicePartnerPlaybackSeconds, String board, Boolean isSoloProgression, String soloProgressionTaxonomyTag, Boolean serverCreateGameOverMove) {
    this.gameLanguage = gameLanguage;
    this.extraRules = extraRules;
    this.nudged = nudged;
    this.suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogs;
    this.rules = rules;
    this.goalIndex = goalIndex;
    this.cost = cost;
    this.adAfterXUserMoves = adAfterXUserMoves;
    this.botBehavior = botBehavior;
    this.challengeId = challengeId;
    this.isImmediatePlayback = isImmediatePlayback;
    this.localOutOfSyncReason = localOutOfSyncReason;
    this.isPracticePartner = isPracticePartner;
    this.isOpenPracticePartner = isOpenPracticePartner;
    this.isOnboarding = isOnboarding;
    this.usedDesperateBuy = usedDesperateBuy;
    this.rejectedDesperateBuy = rejectedDesperateBuy;
    this.maxPracticePartnerGames = maxPracticePartnerGames;
    this.practicePartnerPlaybackSeconds = practicePartnerPlaybackSeconds;
    this.board = board;
    this.isSoloProgression = isSoloProgression;
    this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
    this.serverCreateGameOverMove = serverCreateGameOverMove;
  }

  @Override
  public String gameLanguage() {
    return gameLanguage;
  }

  /**
   * Accessors return the stored reference unchanged, so a returned list or JSON object is the very
   * one this instance holds.
   */
  @Override
  public List<RuleDefinitionUnion> extraRules() {
    return extraRules;
  }

  @Override
  public Long nudged() {
    return nudged;
  }

  /**
   * Returns the Boolean as stored. Callers testing it must allow for null, since unboxing a null
   * flag throws NullPointerException.
   */
  @Override
  public Boolean suppressGameboardNotificationDialogs() {
    return suppressGameboardNotificationDialogs;
  }

  @Override
  public List<RuleDefinitionUnion> rules() {
    return rules;
  }

  @Override
  public Integer goalIndex() {
    return goalIndex;
  }

  @Override
  public JsonObject cost() {
    return cost;
  }

  @Override
  public Integer adAfterXUserMoves() {
    return adAfterXUserMoves;
  }

  @Override
  public JsonObject botBehavior() {
    return botBehavior;
  }

  @Override
  public Long challengeId() {
    return challengeId;
  }

  @Override
  public Boolean isImmediatePlayback() {
    return isImmediatePlayback;
  }

  @Override
  public String localOutOfSyncReason() {
    return localOutOfSyncReason;
  }

  @Override
  public Boolean isPracticePartner() {
    return isPracticePartner;
  }

  @Override
  public Boolean isOpenPracticePartner() {
    return isOpenPracticePartner;
  }

  @Override
  public Boolean isOnboarding() {
    return isOnboarding;
  }

  @Override
  public Boolean usedDesperateBuy() {
    return usedDesperateBuy;
  }

  @Override
  public Boolean rejectedDesperateBuy() {
    return rejectedDesperateBuy;
  }

  @Override
  public Integer maxPracticePartnerGames() {
    return maxPracticePartnerGames;
  }

  @Override
  public Integer practicePartnerPlaybackSeconds() {
    return practicePartnerPlaybackSeconds;
  }

  @Override
  public String board() {
    return board;
  }

  @Override
  public Boolean isSoloProgression() {
    return isSoloProgression;
  }

  @Override
  public String soloProgressionTaxonomyTag() {
    return soloProgressionTaxonomyTag;
  }

  @Override
  public Boolean serverCreateGameOverMove() {
    return serverCreateGameOverMove;
  }

  /**
   * Prints every property as name=value in declaration order. Unset properties show as null, and
   * lists or JSON objects print through their own toString. For example, a builder given only
   * gameLanguage "en" prints GameData{gameLanguage=en, extraRules=null, ...}.
   */
  @Override
  public String toString() {
    // String concatenation turns each null property into the text null instead of throwing.
    return "GameData{" + "gameLanguage=" + gameLanguage + ", " + "extraRules=" + extraRules + ", " + "nudged=" + nudged + ", " + "suppressGameboardNotificationDialogs=" + suppressGameboardNotificationDialogs + ", " + "rules=" + rules + ", " + "goalIndex=" + goalIndex + ", " + "cost=" + cost + ", " + "adAfterXUserMoves=" + adAfterXUserMoves + ", " + "botBehavior=" + botBehavior + ", " + "challengeId=" + challengeId + ", " + "isImmediatePlayback=" + isImmediatePlayback + ", " + "localOutOfSyncReason=" + localOutOfSyncReason + ", " + "isPracticePartner=" + isPracticePartner + ", " + "isOpenPracticePartner=" + isOpenPracticePartner + ", " + "isOnboarding=" + isOnboarding + ", " + "usedDesperateBuy=" + usedDesperateBuy + ", " + "rejectedDesperateBuy=" + rejectedDesperateBuy + ", " + "maxPracticePartnerGames=" + maxPracticePartnerGames + ", " + "practicePartnerPlaybackSeconds=" + practicePartnerPlaybackSeconds + ", " + "board=" + board + ", " + "isSoloProgression=" + isSoloProgression + ", " + "soloProgressionTaxonomyTag=" + soloProgressionTaxonomyTag + ", " + "serverCreateGameOverMove=" + serverCreateGameOverMove + "}";
  }

  /**
   * Two GameData values are equal when all twenty-three properties match pairwise, with null
   * matching only null. A flag of null is therefore not equal to one of false.
   */
  @Override
  public boolean equals(Object o) {
    // The identity check returns early for the same object and skips all the property comparisons.
    if (o == this) {
      return true;
    }
    // Accepts any GameData, not only this class, and reads the other side through its accessors. A
    // GameData implemented differently but holding the same values therefore compares equal.
    if (o instanceof GameData) {
      GameData that = (GameData) o;
      // Each term is null-safe: when this side is null the other must be null too, and otherwise
      // equals on this side decides. The && chain stops at the first property that differs.
      return (this.gameLanguage == null ? that.gameLanguage() == null : this.gameLanguage.equals(that.gameLanguage()))
          && (this.extraRules == null ? that.extraRules() == null : this.extraRules.equals(that.extraRules()))
          && (this.nudged == null ? that.nudged() == null : this.nudged.equals(that.nudged()))
          && (this.suppressGameboardNotificationDialogs == null ? that.suppressGameboardNotificationDialogs() == null : this.suppressGameboardNotificationDialogs.equals(that.suppressGameboardNotificationDialogs()))
          && (this.rules == null ? that.rules() == null : this.rules.equals(that.rules()))
          && (this.goalIndex == null ? that.goalIndex() == null : this.goalIndex.equals(that.goalIndex()))
          && (this.cost == null ? that.cost() == null : this.cost.equals(that.cost()))
          && (this.adAfterXUserMoves == null ? that.adAfterXUserMoves() == null : this.adAfterXUserMoves.equals(that.adAfterXUserMoves()))
          && (this.botBehavior == null ? that.botBehavior() == null : this.botBehavior.equals(that.botBehavior()))
          && (this.challengeId == null ? that.challengeId() == null : this.challengeId.equals(that.challengeId()))
          && (this.isImmediatePlayback == null ? that.isImmediatePlayback() == null : this.isImmediatePlayback.equals(that.isImmediatePlayback()))
          && (this.localOutOfSyncReason == null ? that.localOutOfSyncReason() == null : this.localOutOfSyncReason.equals(that.localOutOfSyncReason()))
          && (this.isPracticePartner == null ? that.isPracticePartner() == null : this.isPracticePartner.equals(that.isPracticePartner()))
          && (this.isOpenPracticePartner == null ? that.isOpenPracticePartner() == null : this.isOpenPracticePartner.equals(that.isOpenPracticePartner()))
          && (this.isOnboarding == null ? that.isOnboarding() == null : this.isOnboarding.equals(that.isOnboarding()))
          && (this.usedDesperateBuy == null ? that.usedDesperateBuy() == null : this.usedDesperateBuy.equals(that.usedDesperateBuy()))
          && (this.rejectedDesperateBuy == null ? that.rejectedDesperateBuy() == null : this.rejectedDesperateBuy.equals(that.rejectedDesperateBuy()))
          && (this.maxPracticePartnerGames == null ? that.maxPracticePartnerGames() == null : this.maxPracticePartnerGames.equals(that.maxPracticePartnerGames()))
          && (this.practicePartnerPlaybackSeconds == null ? that.practicePartnerPlaybackSeconds() == null : this.practicePartnerPlaybackSeconds.equals(that.practicePartnerPlaybackSeconds()))
          && (this.board == null ? that.board() == null : this.board.equals(that.board()))
          && (this.isSoloProgression == null ? that.isSoloProgression() == null : this.isSoloProgression.equals(that.isSoloProgression()))
          && (this.soloProgressionTaxonomyTag == null ? that.soloProgressionTaxonomyTag() == null : this.soloProgressionTaxonomyTag.equals(that.soloProgressionTaxonomyTag()))
          && (this.serverCreateGameOverMove == null ? that.serverCreateGameOverMove() == null : this.serverCreateGameOverMove.equals(that.serverCreateGameOverMove()));
    }
    // Reached for null and for any object that is not a GameData.
    return false;
  }

  /**
   * Mixes the properties in the same order as equals, so equal values give equal hashes. Starting
   * from 1, each step multiplies by 1000003 and then XORs in the property's hash, with null adding
   * 0. For a gameLanguage of "en", whose String hash is 3241, the first two steps give 1 * 1000003
   * = 1000003 and then 1000003 XOR 3241 = 1003242. Later products overflow int and wrap, which
   * keeps the result deterministic.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (gameLanguage == null) ? 0 : gameLanguage.hashCode();
    h *= 1000003;
    h ^= (extraRules == null) ? 0 : extraRules.hashCode();
    h *= 1000003;
    h ^= (nudged == null) ? 0 : nudged.hashCode();
    h *= 1000003;
    h ^= (suppressGameboardNotificationDialogs == null) ? 0 : suppressGameboardNotificationDialogs.hashCode();
    h *= 1000003;
    h ^= (rules == null) ? 0 : rules.hashCode();
    h *= 1000003;
    h ^= (goalIndex == null) ? 0 : goalIndex.hashCode();
    h *= 1000003;
    h ^= (cost == null) ? 0 : cost.hashCode();
    h *= 1000003;
    h ^= (adAfterXUserMoves == null) ? 0 : adAfterXUserMoves.hashCode();
    h *= 1000003;
    h ^= (botBehavior == null) ? 0 : botBehavior.hashCode();
    h *= 1000003;
    h ^= (challengeId == null) ? 0 : challengeId.hashCode();
    h *= 1000003;
    h ^= (isImmediatePlayback == null) ? 0 : isImmediatePlayback.hashCode();
    h *= 1000003;
    h ^= (localOutOfSyncReason == null) ? 0 : localOutOfSyncReason.hashCode();
    h *= 1000003;
    h ^= (isPracticePartner == null) ? 0 : isPracticePartner.hashCode();
    h *= 1000003;
    h ^= (isOpenPracticePartner == null) ? 0 : isOpenPracticePartner.hashCode();
    h *= 1000003;
    h ^= (isOnboarding == null) ? 0 : isOnboarding.hashCode();
    h *= 1000003;
    h ^= (usedDesperateBuy == null) ? 0 : usedDesperateBuy.hashCode();
    h *= 1000003;
    h ^= (rejectedDesperateBuy == null) ? 0 : rejectedDesperateBuy.hashCode();
    h *= 1000003;
    h ^= (maxPracticePartnerGames == null) ? 0 : maxPracticePartnerGames.hashCode();
    h *= 1000003;
    h ^= (practicePartnerPlaybackSeconds == null) ? 0 : practicePartnerPlaybackSeconds.hashCode();
    h *= 1000003;
    h ^= (board == null) ? 0 : board.hashCode();
    h *= 1000003;
    h ^= (isSoloProgression == null) ? 0 : isSoloProgression.hashCode();
    h *= 1000003;
    h ^= (soloProgressionTaxonomyTag == null) ? 0 : soloProgressionTaxonomyTag.hashCode();
    h *= 1000003;
    h ^= (serverCreateGameOverMove == null) ? 0 : serverCreateGameOverMove.hashCode();
    // The result depends on the current contents of any held list or JSON object. If one of those
    // changes after this instance is used as a map key or set member, the instance can no longer
    // be found there.
    return h;
  }

  /**
   * Starts a Builder holding every current property, so a caller can change a few and build a new
   * GameData while this instance stays as it is. Lists and JSON objects are shared with the copy,
   * not duplicated.
   */
  @Override
  GameData.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Collects the properties of GameData; build() requires gameLanguage.
   */
  static final class Builder extends GameData.Builder {
    /**
     * Builder fields mirror the instance fields and start as null. Each setter overwrites one, so
     * when a property is set twice the last value wins.
     */
    private String gameLanguage;
    private List<RuleDefinitionUnion> extraRules;
    private Long nudged;
    private Boolean suppressGameboardNotificationDialogs;
    private List<RuleDefinitionUnion> rules;
    private Integer goalIndex;
    private JsonObject cost;
    private Integer adAfterXUserMoves;
    private JsonObject botBehavior;
    private Long challengeId;
    private Boolean isImmediatePlayback;
    private String localOutOfSyncReason;
    private Boolean isPracticePartner;
    private Boolean isOpenPracticePartner;
    private Boolean isOnboarding;
    private Boolean usedDesperateBuy;
    private Boolean rejectedDesperateBuy;
    private Integer maxPracticePartnerGames;
    private Integer practicePartnerPlaybackSeconds;
    private String board;
    private Boolean isSoloProgression;
    private String soloProgressionTaxonomyTag;
    private Boolean serverCreateGameOverMove;

    /**
     * An empty builder has every property null, so build throws until gameLanguage is set.
     */
    Builder() {
    }

    /**
     * Reads the source through its accessors rather than its fields, so any GameData can seed a
     * builder, including one not created by this class.
     */
    private Builder(GameData source) {
      this.gameLanguage = source.gameLanguage();
      this.extraRules = source.extraRules();
      this.nudged = source.nudged();
      this.suppressGameboardNotificationDialogs = source.suppressGameboardNotificationDialogs();
      this.rules = source.rules();
      this.goalIndex = source.goalIndex();
      this.cost = source.cost();
      this.adAfterXUserMoves = source.adAfterXUserMoves();
      this.botBehavior = source.botBehavior();
      this.challengeId = source.challengeId();
      this.isImmediatePlayback = source.isImmediatePlayback();
      this.localOutOfSyncReason = source.localOutOfSyncReason();
      this.isPracticePartner = source.isPracticePartner();
      this.isOpenPracticePartner = source.isOpenPracticePartner();
      this.isOnboarding = source.isOnboarding();
      this.usedDesperateBuy = source.usedDesperateBuy();
      this.rejectedDesperateBuy = source.rejectedDesperateBuy();
      this.maxPracticePartnerGames = source.maxPracticePartnerGames();
      this.practicePartnerPlaybackSeconds = source.practicePartnerPlaybackSeconds();
      this.board = source.board();
      this.isSoloProgression = source.isSoloProgression();
      this.soloProgressionTaxonomyTag = source.soloProgressionTaxonomyTag();
      this.serverCreateGameOverMove = source.serverCreateGameOverMove();
    }

    /**
     * Setters accept null, which clears a property; clearing gameLanguage this way makes the next
     * build throw.
     */
    @Override
    public GameData.Builder gameLanguage(String gameLanguage) {
      this.gameLanguage = gameLanguage;
      // Returning this lets calls chain, as in builder.gameLanguage("en").rules(list).build().
      return this;
    }

    @Override
    public GameData.Builder extraRules(List<RuleDefinitionUnion> extraRules) {
      this.extraRules = extraRules;
      return this;
    }

    @Override
    public GameData.Builder nudged(Long nudged) {
      this.nudged = nudged;
      return this;
    }

    @Override
    public GameData.Builder suppressGameboardNotificationDialogs(Boolean suppressGameboardNotificationDialogs) {
      this.suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogs;
      return this;
    }

    @Override
    public GameData.Builder rules(List<RuleDefinitionUnion> rules) {
      this.rules = rules;
      return this;
    }

    /**
     * Unlike the other setters this one has no public modifier, so only code in this package can
     * set goalIndex through a builder.
     */
    @Override
    GameData.Builder goalIndex(Integer goalIndex) {
      this.goalIndex = goalIndex;
      return this;
    }

    @Override
    public GameData.Builder cost(JsonObject cost) {
      this.cost = cost;
      return this;
    }

    @Override
    public GameData.Builder adAfterXUserMoves(Integer adAfterXUserMoves) {
      this.adAfterXUserMoves = adAfterXUserMoves;
      return this;
    }

    @Override
    public GameData.Builder botBehavior(JsonObject botBehavior) {
      this.botBehavior = botBehavior;
      return this;
    }

    @Override
    public GameData.Builder challengeId(Long challengeId) {
      this.challengeId = challengeId;
      return this;
    }

    @Override
    public GameData.Builder isImmediatePlayback(Boolean isImmediatePlayback) {
      this.isImmediatePlayback = isImmediatePlayback;
      return this;
    }

    @Override
    public GameData.Builder localOutOfSyncReason(String localOutOfSyncReason) {
      this.localOutOfSyncReason = localOutOfSyncReason;
      return this;
    }

    @Override
    public GameData.Builder isPracticePartner(Boolean isPracticePartner) {
      this.isPracticePartner = isPracticePartner;
      return this;
    }

    @Override
    public GameData.Builder isOpenPracticePartner(Boolean isOpenPracticePartner) {
      this.isOpenPracticePartner = isOpenPracticePartner;
      return this;
    }

    @Override
    public GameData.Builder isOnboarding(Boolean isOnboarding) {
      this.isOnboarding = isOnboarding;
      return this;
    }

    @Override
    public GameData.Builder usedDesperateBuy(Boolean usedDesperateBuy) {
      this.usedDesperateBuy = usedDesperateBuy;
      return this;
    }

    @Override
    public GameData.Builder rejectedDesperateBuy(Boolean rejectedDesperateBuy) {
      this.rejectedDesperateBuy = rejectedDesperateBuy;
      return this;
    }

    @Override
    public GameData.Builder maxPracticePartnerGames(Integer maxPracticePartnerGames) {
      this.maxPracticePartnerGames = maxPracticePartnerGames;
      return this;
    }

    @Override
    public GameData.Builder practicePartnerPlaybackSeconds(Integer practicePartnerPlaybackSeconds) {
      this.practicePartnerPlaybackSeconds = practicePartnerPlaybackSeconds;
      return this;
    }

    @Override
    public GameData.Builder board(String board) {
      this.board = board;
      return this;
    }

    @Override
    public GameData.Builder isSoloProgression(Boolean isSoloProgression) {
      this.isSoloProgression = isSoloProgression;
      return this;
    }

    @Override
    public GameData.Builder soloProgressionTaxonomyTag(String soloProgressionTaxonomyTag) {
      this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
      return this;
    }

    @Override
    public GameData.Builder serverCreateGameOverMove(Boolean serverCreateGameOverMove) {
      this.serverCreateGameOverMove = serverCreateGameOverMove;
      return this;
    }

    /**
     * May be called more than once. Each call makes a new instance with final fields from the
     * builder's current values, and later setter calls do not affect instances already built.
     */
    @Override
    public GameData build() {
      // gameLanguage is the only property checked. A builder holding just board and rules fails
      // here with IllegalStateException, while one holding only gameLanguage builds with the other
      // twenty-two left null.
      if (this.gameLanguage == null) {
        throw new IllegalStateException("Missing required properties: gameLanguage");
      }
      // Arguments follow the constructor's parameter order exactly.
      return new AutoValue_GameData(this.gameLanguage, this.extraRules, this.nudged, this.suppressGameboardNotificationDialogs, this.rules, this.goalIndex, this.cost, this.adAfterXUserMoves, this.botBehavior, this.challengeId, this.isImmediatePlayback, this.localOutOfSyncReason, this.isPracticePartner, this.isOpenPracticePartner, this.isOnboarding, this.usedDesperateBuy, this.rejectedDesperateBuy, this.maxPracticePartnerGames, this.practicePartnerPlaybackSeconds, this.board, this.isSoloProgression, this.soloProgressionTaxonomyTag, this.serverCreateGameOverMove);
    }
  }
}

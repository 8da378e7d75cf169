/*
 * Value holder for game data with eleven properties, each stored once by the constructor, returned
 * by an accessor and used in the same order by toString, equals and hashCode. toBuilder gives a
 * GameDataBuilder built from this instance. Every field is a reference type, so each may be null,
 * and every comparison and hash step guards for that.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.game.GameData;
import java.util.List;
import com.meldelix.wfframework.network.game.*;

/**
 * Holds the properties of GameData, compared and printed by value.
 */
public abstract class $AutoValue_GameData extends GameData {
  private final String gameLanguage;
  /**
   * Boxed Long, Integer and Boolean fields let absence be stored as null, distinct from 0 or
   * false, and equality compares them with the wrapper's equals rather than ==, so two separately
   * boxed equal values still match.
   */
  private final Long nudged;
  private final Long challengeId;
  private final Integer goalIndex;
  private final Boolean isSoloProgression;
  private final String soloProgressionTaxonomyTag;
  private final Integer adAfterXUserMoves;
  private final JsonObject botBehavior;
  /**
   * Rule lists are stored as the references passed in; List.equals makes equality depend on
   * element order, so the same rules in another order make two GameData objects unequal.
   */
  private final List<RuleDefinitionUnion> rules;
  private final List<RuleDefinitionUnion> extraRules;
  private final String localOutOfSyncReason;

  /**
   * No argument is checked or copied, so callers may pass null for any property.
   */
  public $AutoValue_GameData(String gameLanguage, Long nudged, Long challengeId, Integer goalIndex, Boolean isSoloProgression, String soloProgressionTaxonomyTag, Integer adAfterXUserMoves, JsonObject botBehavior, List<RuleDefinitionUnion> rules, List<RuleDefinitionUnion> extraRules, String localOutOfSyncReason) {
    this.gameLanguage = gameLanguage;
    this.nudged = nudged;
    this.challengeId = challengeId;
    this.goalIndex = goalIndex;
    this.isSoloProgression = isSoloProgression;
    this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
    this.adAfterXUserMoves = adAfterXUserMoves;
    this.botBehavior = botBehavior;
    this.rules = rules;
    this.extraRules = extraRules;
    this.localOutOfSyncReason = localOutOfSyncReason;
  }

  @Override
  public String gameLanguage() {
    return gameLanguage;
  }

  @Override
  public Long nudged() {
    return nudged;
  }

  @Override
  public Long challengeId() {
    return challengeId;
  }

  @Override
  public Integer goalIndex() {
    return goalIndex;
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
  public Integer adAfterXUserMoves() {
    return adAfterXUserMoves;
  }

  @Override
  public JsonObject botBehavior() {
    return botBehavior;
  }

  @Override
  public List<RuleDefinitionUnion> rules() {
    return rules;
  }

  @Override
  public List<RuleDefinitionUnion> extraRules() {
    return extraRules;
  }

  @Override
  public String localOutOfSyncReason() {
    return localOutOfSyncReason;
  }

  @Override
  public String toString() {
    // Prints all eleven fields; the lists and botBehavior appear through their own toString.
    return "GameData{"
        + "gameLanguage=" + gameLanguage
        + ", nudged=" + nudged
        + ", challengeId=" + challengeId
        + ", goalIndex=" + goalIndex
        + ", isSoloProgression=" + isSoloProgression
        + ", soloProgressionTaxonomyTag=" + soloProgressionTaxonomyTag
        + ", adAfterXUserMoves=" + adAfterXUserMoves
        + ", botBehavior=" + botBehavior
        + ", rules=" + rules
        + ", extraRules=" + extraRules
        + ", localOutOfSyncReason=" + localOutOfSyncReason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameData) {
      GameData that = (GameData) o;
      // Compares against any GameData through its accessors, field by field in declaration order,
      // returning false at the first difference; the JsonObject botBehavior compares by its
      // members.
      return (this.gameLanguage == null ? that.gameLanguage() == null : this.gameLanguage.equals(that.gameLanguage()))
          && (this.nudged == null ? that.nudged() == null : this.nudged.equals(that.nudged()))
          && (this.challengeId == null ? that.challengeId() == null : this.challengeId.equals(that.challengeId()))
          && (this.goalIndex == null ? that.goalIndex() == null : this.goalIndex.equals(that.goalIndex()))
          && (this.isSoloProgression == null ? that.isSoloProgression() == null : this.isSoloProgression.equals(that.isSoloProgression()))
          && (this.soloProgressionTaxonomyTag == null ? that.soloProgressionTaxonomyTag() == null : this.soloProgressionTaxonomyTag.equals(that.soloProgressionTaxonomyTag()))
          && (this.adAfterXUserMoves == null ? that.adAfterXUserMoves() == null : this.adAfterXUserMoves.equals(that.adAfterXUserMoves()))
          && (this.botBehavior == null ? that.botBehavior() == null : this.botBehavior.equals(that.botBehavior()))
          && (this.rules == null ? that.rules() == null : this.rules.equals(that.rules()))
          && (this.extraRules == null ? that.extraRules() == null : this.extraRules.equals(that.extraRules()))
          && (this.localOutOfSyncReason == null ? that.localOutOfSyncReason() == null : this.localOutOfSyncReason.equals(that.localOutOfSyncReason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step is h = h * 1000003 followed by an XOR with the field's hash, or 0 for null; with
    // every field null, h is 1000003 to the eleventh power in wrapping int arithmetic.
    h *= 1000003;
    h ^= (gameLanguage == null) ? 0 : gameLanguage.hashCode();
    h *= 1000003;
    // nudged 7 contributes 0 XOR 7 = 7, through Long.hashCode's folding of its two 32-bit halves.
    h ^= (nudged == null) ? 0 : nudged.hashCode();
    h *= 1000003;
    h ^= (challengeId == null) ? 0 : challengeId.hashCode();
    h *= 1000003;
    h ^= (goalIndex == null) ? 0 : goalIndex.hashCode();
    h *= 1000003;
    // Boolean hashes are 1231 for true and 1237 for false, while null contributes 0, so the three
    // states leave different marks.
    h ^= (isSoloProgression == null) ? 0 : isSoloProgression.hashCode();
    h *= 1000003;
    h ^= (soloProgressionTaxonomyTag == null) ? 0 : soloProgressionTaxonomyTag.hashCode();
    h *= 1000003;
    h ^= (adAfterXUserMoves == null) ? 0 : adAfterXUserMoves.hashCode();
    h *= 1000003;
    h ^= (botBehavior == null) ? 0 : botBehavior.hashCode();
    h *= 1000003;
    // List.hashCode depends on element order, so reordering the rules changes this hash just as it
    // changes equality.
    h ^= (rules == null) ? 0 : rules.hashCode();
    h *= 1000003;
    h ^= (extraRules == null) ? 0 : extraRules.hashCode();
    h *= 1000003;
    h ^= (localOutOfSyncReason == null) ? 0 : localOutOfSyncReason.hashCode();
    return h;
  }

  @Override
  public GameData$Builder toBuilder() {
    // Hands this instance to a new GameDataBuilder; the fields here are final and stay unchanged.
    return new GameDataBuilder(this);
  }
}

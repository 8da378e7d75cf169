/*
 * Builder for GameData: eleven properties are collected through chainable setters, optionally
 * seeded from an existing GameData, and build() passes them all to AutoValue_GameData. Every field
 * is a reference type and nothing is checked here, so any property left unset is passed on as
 * null.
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
import java.util.List;
import com.meldelix.wfframework.network.game.*;

/**
 * Collects the properties of a GameData; build() makes the value.
 */
public class GameDataBuilder extends GameData$Builder {
  private String gameLanguage;
  /**
   * Boxed Long, Integer and Boolean fields let null stand for unset, and the setters take boxed
   * types too, so null can also be set on purpose.
   */
  private Long nudged;
  private Long challengeId;
  private Integer goalIndex;
  private Boolean isSoloProgression;
  private String soloProgressionTaxonomyTag;
  private Integer adAfterXUserMoves;
  private JsonObject botBehavior;
  /**
   * rules and extraRules hold lists by reference; build() passes the same list objects on.
   */
  private List<RuleDefinitionUnion> rules;
  private List<RuleDefinitionUnion> extraRules;
  private String localOutOfSyncReason;

  public GameDataBuilder() {
  }

  /**
   * Package-private, so only code in this package can seed a builder from a value. The references
   * returned by source's accessors are kept as is with no copy made here, so reassigning a builder
   * field leaves source alone.
   */
  GameDataBuilder(GameData source) {
    this.gameLanguage = source.gameLanguage();
    this.nudged = source.nudged();
    this.challengeId = source.challengeId();
    this.goalIndex = source.goalIndex();
    this.isSoloProgression = source.isSoloProgression();
    this.soloProgressionTaxonomyTag = source.soloProgressionTaxonomyTag();
    this.adAfterXUserMoves = source.adAfterXUserMoves();
    this.botBehavior = source.botBehavior();
    this.rules = source.rules();
    this.extraRules = source.extraRules();
    this.localOutOfSyncReason = source.localOutOfSyncReason();
  }

  @Override
  public GameData$Builder gameLanguage(String gameLanguage) {
    this.gameLanguage = gameLanguage;
    return this;
  }

  @Override
  public GameData$Builder nudged(Long nudged) {
    this.nudged = nudged;
    return this;
  }

  @Override
  public GameData$Builder challengeId(Long challengeId) {
    this.challengeId = challengeId;
    return this;
  }

  @Override
  public GameData$Builder goalIndex(Integer goalIndex) {
    this.goalIndex = goalIndex;
    return this;
  }

  @Override
  public GameData$Builder isSoloProgression(Boolean isSoloProgression) {
    this.isSoloProgression = isSoloProgression;
    return this;
  }

  @Override
  public GameData$Builder soloProgressionTaxonomyTag(String soloProgressionTaxonomyTag) {
    this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
    return this;
  }

  @Override
  public GameData$Builder adAfterXUserMoves(Integer adAfterXUserMoves) {
    this.adAfterXUserMoves = adAfterXUserMoves;
    return this;
  }

  @Override
  public GameData$Builder botBehavior(JsonObject botBehavior) {
    this.botBehavior = botBehavior;
    return this;
  }

  @Override
  public GameData$Builder rules(List<RuleDefinitionUnion> rules) {
    this.rules = rules;
    return this;
  }

  @Override
  public GameData$Builder extraRules(List<RuleDefinitionUnion> extraRules) {
    this.extraRules = extraRules;
    return this;
  }

  @Override
  public GameData$Builder localOutOfSyncReason(String localOutOfSyncReason) {
    this.localOutOfSyncReason = localOutOfSyncReason;
    return this;
  }

  @Override
  public GameData build() {
    // Arguments are positional: swapping two of the same type, such as nudged and challengeId or
    // rules and extraRules, would still compile but mix up the properties.
    return new AutoValue_GameData(gameLanguage, nudged, challengeId, goalIndex, isSoloProgression, soloProgressionTaxonomyTag, adAfterXUserMoves, botBehavior, rules, extraRules, localOutOfSyncReason);
  }
}

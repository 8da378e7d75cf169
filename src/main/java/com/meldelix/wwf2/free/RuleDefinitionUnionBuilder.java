/*
 * Collects up to five optional rule objects, three game-over rules, a fixed tile bag rule and a
 * scripted move rule, and passes them unchanged to AutoValue_RuleDefinitionUnion when build() is
 * called. A builder starts either empty or from an existing union through the package-private copy
 * constructor. Each setter stores its argument and returns this, so calls can be chained before
 * build().
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.game.*;

/**
 * Collects the properties of a RuleDefinitionUnion; build() makes the value.
 */
public class RuleDefinitionUnionBuilder extends RuleDefinitionUnion$Builder {
  /**
   * All five fields start as null, and build() passes them on without any check, so a rule that is
   * never set reaches the union as null.
   */
  private EveryonePassesGameOverRule everyonePassesGameOverRule;
  private EmptyTileBagGameOverRule emptyTileBagGameOverRule;
  private MoveCountGameOverRule moveCountGameOverRule;
  private com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule;
  private com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule;

  public RuleDefinitionUnionBuilder() {
  }

  /**
   * Copies every property of source, so a caller can replace some rules and build a new union;
   * source itself is only read, never changed.
   */
  RuleDefinitionUnionBuilder(RuleDefinitionUnion source) {
    this.everyonePassesGameOverRule = source.everyonePassesGameOverRule();
    this.emptyTileBagGameOverRule = source.emptyTileBagGameOverRule();
    this.moveCountGameOverRule = source.moveCountGameOverRule();
    this.fixedTileBagRule = source.fixedTileBagRule();
    this.scriptedMoveRule = source.scriptedMoveRule();
  }

  @Override
  public RuleDefinitionUnion$Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule) {
    this.everyonePassesGameOverRule = everyonePassesGameOverRule;
    return this;
  }

  @Override
  public RuleDefinitionUnion$Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule) {
    this.emptyTileBagGameOverRule = emptyTileBagGameOverRule;
    return this;
  }

  @Override
  public RuleDefinitionUnion$Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule) {
    this.moveCountGameOverRule = moveCountGameOverRule;
    return this;
  }

  @Override
  public RuleDefinitionUnion$Builder fixedTileBagRule(com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule) {
    this.fixedTileBagRule = fixedTileBagRule;
    return this;
  }

  @Override
  public RuleDefinitionUnion$Builder scriptedMoveRule(com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule) {
    this.scriptedMoveRule = scriptedMoveRule;
    return this;
  }

  @Override
  public RuleDefinitionUnion build() {
    // Arguments go in field declaration order, and each call makes a new value, so setters used
    // afterwards do not alter a union already built.
    return new AutoValue_RuleDefinitionUnion(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, scriptedMoveRule);
  }
}

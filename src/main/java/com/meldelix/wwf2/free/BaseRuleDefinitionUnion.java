/*
 * Holds a union of game rule definitions: three game-over rules and two rule objects from the
 * words2 game data package, any of which may be null. The short constructor fills only the three
 * game-over rules and sets the other two to null, while the long one takes all five. equals,
 * hashCode and toString cover all five fields, so two unions are equal only if each slot holds
 * equal rules or is null on both sides.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.game.RuleDefinitionUnion;
import com.meldelix.wfframework.network.game.*;

/**
 * Holds the properties of RuleDefinitionUnion, compared and printed by value.
 */
public abstract class BaseRuleDefinitionUnion extends RuleDefinitionUnion {
  private final EveryonePassesGameOverRule everyonePassesGameOverRule;
  private final EmptyTileBagGameOverRule emptyTileBagGameOverRule;
  private final MoveCountGameOverRule moveCountGameOverRule;
  /**
   * fixedTileBagRule and scriptedMoveRule use fully qualified types from another package and are
   * null whenever the three-argument constructor is used.
   */
  private final com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule;
  private final com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule;

  public BaseRuleDefinitionUnion(EveryonePassesGameOverRule everyonePassesGameOverRule, EmptyTileBagGameOverRule emptyTileBagGameOverRule, MoveCountGameOverRule moveCountGameOverRule) {
    // Delegates so that all field assignment lives in one constructor, passing null for the two
    // extra rules.
    this(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, null, null);
  }

  public BaseRuleDefinitionUnion(EveryonePassesGameOverRule everyonePassesGameOverRule, EmptyTileBagGameOverRule emptyTileBagGameOverRule, MoveCountGameOverRule moveCountGameOverRule, com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule, com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule) {
    this.everyonePassesGameOverRule = everyonePassesGameOverRule;
    this.emptyTileBagGameOverRule = emptyTileBagGameOverRule;
    this.moveCountGameOverRule = moveCountGameOverRule;
    this.fixedTileBagRule = fixedTileBagRule;
    this.scriptedMoveRule = scriptedMoveRule;
  }

  @Override
  public com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule() {
    return fixedTileBagRule;
  }

  @Override
  public com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule() {
    return scriptedMoveRule;
  }

  @Override
  public EveryonePassesGameOverRule everyonePassesGameOverRule() {
    return everyonePassesGameOverRule;
  }

  @Override
  public EmptyTileBagGameOverRule emptyTileBagGameOverRule() {
    return emptyTileBagGameOverRule;
  }

  @Override
  public MoveCountGameOverRule moveCountGameOverRule() {
    return moveCountGameOverRule;
  }

  @Override
  public String toString() {
    return "RuleDefinitionUnion{"
        + "everyonePassesGameOverRule=" + everyonePassesGameOverRule
        + ", emptyTileBagGameOverRule=" + emptyTileBagGameOverRule
        + ", moveCountGameOverRule=" + moveCountGameOverRule
        + ", fixedTileBagRule=" + fixedTileBagRule
        + ", scriptedMoveRule=" + scriptedMoveRule
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RuleDefinitionUnion) {
      RuleDefinitionUnion that = (RuleDefinitionUnion) o;
      // Compared slot by slot; an empty slot matches only another empty slot, never a present
      // rule.
      return (this.everyonePassesGameOverRule == null ? that.everyonePassesGameOverRule() == null : this.everyonePassesGameOverRule.equals(that.everyonePassesGameOverRule()))
          && (this.emptyTileBagGameOverRule == null ? that.emptyTileBagGameOverRule() == null : this.emptyTileBagGameOverRule.equals(that.emptyTileBagGameOverRule()))
          && (this.moveCountGameOverRule == null ? that.moveCountGameOverRule() == null : this.moveCountGameOverRule.equals(that.moveCountGameOverRule()))
          && (this.fixedTileBagRule == null ? that.fixedTileBagRule() == null : this.fixedTileBagRule.equals(that.fixedTileBagRule()))
          && (this.scriptedMoveRule == null ? that.scriptedMoveRule() == null : this.scriptedMoveRule.equals(that.scriptedMoveRule()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each slot is mixed in by a multiply-then-xor step in declaration order; a null slot adds 0
    // but the multiply still runs, so an all-null union hashes to 1000003 to the fifth power,
    // truncated to int.
    h *= 1000003;
    h ^= (everyonePassesGameOverRule == null) ? 0 : everyonePassesGameOverRule.hashCode();
    h *= 1000003;
    h ^= (emptyTileBagGameOverRule == null) ? 0 : emptyTileBagGameOverRule.hashCode();
    h *= 1000003;
    h ^= (moveCountGameOverRule == null) ? 0 : moveCountGameOverRule.hashCode();
    h *= 1000003;
    h ^= (fixedTileBagRule == null) ? 0 : fixedTileBagRule.hashCode();
    h *= 1000003;
    h ^= (scriptedMoveRule == null) ? 0 : scriptedMoveRule.hashCode();
    return h;
  }
}

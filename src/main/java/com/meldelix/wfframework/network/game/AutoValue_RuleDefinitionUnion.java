/*
 * Concrete union that the JSON adapter creates, passing its rule values straight to the base class
 * constructors.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wwf2.free.BaseRuleDefinitionUnion;

public final class AutoValue_RuleDefinitionUnion extends BaseRuleDefinitionUnion {

  /**
   * Takes only the game-over rules; the onboarding rules are whatever the base three-argument
   * constructor sets.
   */
  public AutoValue_RuleDefinitionUnion(
      EveryonePassesGameOverRule everyonePassesGameOverRule,
      EmptyTileBagGameOverRule emptyTileBagGameOverRule,
      MoveCountGameOverRule moveCountGameOverRule) {
    super(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule);
  }

  /**
   * Used by the adapter's read, forwarding all five rules, nulls included, unchanged.
   */
  public AutoValue_RuleDefinitionUnion(
      EveryonePassesGameOverRule everyonePassesGameOverRule,
      EmptyTileBagGameOverRule emptyTileBagGameOverRule,
      MoveCountGameOverRule moveCountGameOverRule,
      com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule,
      com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule) {
    super(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, scriptedMoveRule);
  }
}

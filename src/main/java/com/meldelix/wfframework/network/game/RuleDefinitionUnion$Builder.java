/*
 * Builder contract for RuleDefinitionUnion with one setter per rule slot, each returning the
 * builder for chaining, and build producing the union. The last two setters take the rule types
 * the JSON adapter reads under FixedTileBagRule and ScriptedMoveRule.
 */
package com.meldelix.wfframework.network.game;

public abstract class RuleDefinitionUnion$Builder{

        public abstract RuleDefinitionUnion$Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule);

        public abstract RuleDefinitionUnion$Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule);

        public abstract RuleDefinitionUnion$Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule);

        public abstract RuleDefinitionUnion$Builder fixedTileBagRule(com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule);

        public abstract RuleDefinitionUnion$Builder scriptedMoveRule(com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule);

        public abstract RuleDefinitionUnion build();
    }

package com.meldelix.wfframework.network.game;

/**
 * Fluent builder for RuleDefinitionUnion; rules left unset stay null.
 */
public abstract class RuleDefinitionUnion$Builder{

        public abstract RuleDefinitionUnion$Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule);

        public abstract RuleDefinitionUnion$Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule);

        public abstract RuleDefinitionUnion$Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule);

        public abstract RuleDefinitionUnion build();
    }

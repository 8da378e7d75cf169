/*
 * Builder contract for GameData: each setter takes one field value and returns the builder for
 * chaining, and build produces the GameData. GameData.toBuilder and its with... helpers use it to
 * copy an instance with one field changed.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.JsonObject;

import java.util.List;

public abstract class GameData$Builder{

        public abstract GameData build();

        /**
         * Takes a boxed timestamp; withNudgedTimestamp autoboxes its long into it.
         */
        public abstract GameData$Builder nudged(Long ts);

        public abstract GameData$Builder gameLanguage(String gameLanguage);

        public abstract GameData$Builder localOutOfSyncReason(String localOutOfSyncReason);

        public abstract GameData$Builder rules(List<RuleDefinitionUnion> rules);

        public abstract GameData$Builder extraRules(List<RuleDefinitionUnion> extraRules);

        public abstract GameData$Builder botBehavior(JsonObject botConfig);

        public abstract GameData$Builder isSoloProgression(Boolean isSoloProgression);

        public abstract GameData$Builder soloProgressionTaxonomyTag(String algoTag);

        public abstract GameData$Builder adAfterXUserMoves(Integer adAfterX);

        public abstract GameData$Builder goalIndex(Integer goalIndex);

        public abstract GameData$Builder challengeId(Long challengeId);
    }

/*
 * Union of rule definitions with one nullable slot per rule type, mapped to JSON keys named after
 * those types. Instances come from builder or from the custom adapter's read, and GameData holds
 * lists of them as its rules and extra rules.
 */
package com.meldelix.wfframework.network.game;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.RuleDefinitionUnionBuilder;

public abstract class RuleDefinitionUnion {

    @SerializedName("EveryonePassesGameOverRule")
    @Nullable
    public abstract EveryonePassesGameOverRule everyonePassesGameOverRule();

    @SerializedName("EmptyTileBagGameOverRule")
    @Nullable
    public abstract EmptyTileBagGameOverRule emptyTileBagGameOverRule();

    @SerializedName("MoveCountGameOverRule")
    @Nullable
    public abstract MoveCountGameOverRule moveCountGameOverRule();

    @SerializedName("FixedTileBagRule")
    @Nullable
    public abstract com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule();

    @SerializedName("ScriptedMoveRule")
    @Nullable
    public abstract com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule();

    /**
     * Returns RuleDefinitionUnionBuilder as the concrete builder.
     */
    public static RuleDefinitionUnion$Builder builder() {
        return new RuleDefinitionUnionBuilder();
    }

    /**
     * The adapter reads only the rule names it knows and skips any other key.
     */
    public static TypeAdapter<RuleDefinitionUnion> typeAdapter(final Gson gson) { return new AutoValue_RuleDefinitionUnion$GsonTypeAdapter(gson);}

}

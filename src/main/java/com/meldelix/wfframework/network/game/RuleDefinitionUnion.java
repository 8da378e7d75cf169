package com.meldelix.wfframework.network.game;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.RuleDefinitionUnionBuilder;

/**
 * Holds one slot per rule kind. The JSON object uses the rule's type name as the key, for example
 * {"MoveCountGameOverRule": {...}}.
 */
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

    public static RuleDefinitionUnion$Builder builder() {
        return new RuleDefinitionUnionBuilder();
    }

    /**
     * The adapter reads only the three names below and skips any other key.
     */
    public static TypeAdapter<RuleDefinitionUnion> typeAdapter(final Gson gson) { return new AutoValue_RuleDefinitionUnion$GsonTypeAdapter(gson);}

}

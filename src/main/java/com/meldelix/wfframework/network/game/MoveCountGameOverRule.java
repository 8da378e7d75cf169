package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.MoveCountGameOverRuleBuilder;

/**
 * Game-over rule based on a move count, with the count and the swap flag as JSON keys.
 */
public abstract class MoveCountGameOverRule {

    public static MoveCountGameOverRule$Builder builder() { return new MoveCountGameOverRuleBuilder(); }

    /**
     * These are primitives, so both always have a value and serialize as a number and a boolean,
     * never null.
     */
    @SerializedName("move_count")
    public abstract int moveCount();

    @SerializedName("do_not_count_swaps")
    public abstract boolean doNotCountSwaps();

    /**
     * Delay before the game is declared over once the move count is reached; null when the rule
     * has none.
     */
    @SerializedName("game_over_delay")
    public abstract Integer gameOverDelay();

    public static TypeAdapter<MoveCountGameOverRule> typeAdapter(final Gson gson) { return new AutoValue_MoveCountGameOverRule$GsonTypeAdapter(gson);}

}

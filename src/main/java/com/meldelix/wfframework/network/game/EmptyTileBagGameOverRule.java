/*
 * Type for the empty-tile-bag game-over rule; its one member supplies the Gson adapter that the
 * union adapter delegates to.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmptyTileBagGameOverRule {
    public static TypeAdapter<EmptyTileBagGameOverRule> typeAdapter(Gson gson) {
        return new AutoValue_EmptyTileBagGameOverRule$GsonTypeAdapter(gson);
    }
}

/*
 * Type for the everyone-passes game-over rule; its one member supplies the Gson adapter that the
 * union adapter delegates to.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EveryonePassesGameOverRule {

    public static TypeAdapter<EveryonePassesGameOverRule> typeAdapter(final Gson gson) {
        return new AutoValue_EveryonePassesGameOverRule$GsonTypeAdapter(gson);
    }

}

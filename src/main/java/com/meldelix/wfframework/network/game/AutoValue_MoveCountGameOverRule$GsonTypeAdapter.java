/*
 * Converts the move-count game-over rule to and from JSON with the keys move_count and
 * do_not_count_swaps and an optional game_over_delay. The move count and the swap flag are
 * primitives that start from configurable defaults. The delay has no default and stays null unless
 * the input carries it.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_MoveCountGameOverRule$GsonTypeAdapter extends TypeAdapter<MoveCountGameOverRule> {
    private final TypeAdapter<Integer> moveCountAdapter;
    /**
     * The primitive defaults, 0 and false, apply when a key is missing or null.
     */
    private int defaultMoveCount;
    private final TypeAdapter<Boolean> doNotCountSwapsAdapter;
    private boolean defaultDoNotCountSwaps;
    
    public AutoValue_MoveCountGameOverRule$GsonTypeAdapter(final Gson gson) {
        super();
        this.defaultMoveCount = 0;
        this.defaultDoNotCountSwaps = false;
        // The Integer adapter also handles game_over_delay on both write and read, so there is no
        // separate delay adapter.
        this.moveCountAdapter = gson.getAdapter(Integer.class);
        this.doNotCountSwapsAdapter = gson.getAdapter(Boolean.class);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final MoveCountGameOverRule moveCountGameOverRule) throws IOException {
        if (moveCountGameOverRule == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("move_count");
        this.moveCountAdapter.write(jsonWriter, moveCountGameOverRule.moveCount());
        jsonWriter.name("do_not_count_swaps");
        this.doNotCountSwapsAdapter.write(jsonWriter, moveCountGameOverRule.doNotCountSwaps());
        // The delay key is written only when it is set, so a rule without a delay produces just
        // the two required keys.
        if (moveCountGameOverRule.gameOverDelay() != null) {
            jsonWriter.name("game_over_delay");
            this.moveCountAdapter.write(jsonWriter, moveCountGameOverRule.gameOverDelay());
        }
        jsonWriter.endObject();
    }
    
    @Override
    public MoveCountGameOverRule read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        int moveCount = this.defaultMoveCount;
        boolean doNotCountSwaps = this.defaultDoNotCountSwaps;
        // Starts null on every read, and no setter exists for a delay default.
        Integer gameOverDelay = null;
        while (in.hasNext()) {
            final String nextName = in.nextName();
            // Null members are consumed before the switch, so the Integer unboxed into moveCount
            // comes from a non-null token.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            }
            else {
                switch (nextName) {
                    case "move_count": {
                        moveCount = this.moveCountAdapter.read(in);
                        continue;
                    }
                    case "do_not_count_swaps": {
                        doNotCountSwaps = this.doNotCountSwapsAdapter.read(in);
                        continue;
                    }
                    case "game_over_delay": {
                        gameOverDelay = this.moveCountAdapter.read(in);
                        continue;
                    }
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
        }
        in.endObject();
        // For example, {"move_count":10,"game_over_delay":null} gives moveCount 10,
        // doNotCountSwaps false from its default, and a null delay.
        return new AutoValue_MoveCountGameOverRule(moveCount, doNotCountSwaps, gameOverDelay);
    }
    
    /**
     * Changes the starting move count for later reads and returns this for chaining.
     */
    public AutoValue_MoveCountGameOverRule$GsonTypeAdapter setDefaultMoveCount(final int defaultMoveCount) {
        this.defaultMoveCount = defaultMoveCount;
        return this;
    }
    
    /**
     * Changes the starting swap flag for later reads and returns this for chaining.
     */
    public AutoValue_MoveCountGameOverRule$GsonTypeAdapter setDefaultDoNotCountSwaps(final boolean defaultDoNotCountSwaps) {
        this.defaultDoNotCountSwaps = defaultDoNotCountSwaps;
        return this;
    }
}

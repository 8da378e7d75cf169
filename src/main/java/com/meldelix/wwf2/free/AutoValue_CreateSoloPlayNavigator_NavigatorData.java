/*
 * Pairs an Integer type with a JSONObject of game data. The constructor is private, so the Builder
 * is the only way to make one. Neither the setters nor build() check anything, so both properties
 * may be null. toString is overridden here, but equals and hashCode are not, so comparisons use
 * whatever the parent type defines.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import org.json.JSONObject;

/**
 * Value implementation of CreateSoloPlayNavigator.NavigatorData, with its builder.
 */
public final class AutoValue_CreateSoloPlayNavigator_NavigatorData extends CreateSoloPlayNavigator.NavigatorData {
    private final Integer type;
    private final JSONObject gameData;

    private AutoValue_CreateSoloPlayNavigator_NavigatorData(Integer type, JSONObject gameData) {
        this.type = type;
        this.gameData = gameData;
    }

    @Override
    public Integer type() {
        return type;
    }

    @Override
    public JSONObject gameData() {
        return gameData;
    }

    @Override
    public String toString() {
        // The JSONObject prints through its own toString, which renders it as JSON text.
        return "NavigatorData{type=" + type + ", gameData=" + gameData + "}";
    }

    public static final class Builder extends CreateSoloPlayNavigator.NavigatorData.Builder {
        private Integer type;
        private JSONObject gameData;

        public Builder() {
        }

        @Override
        public CreateSoloPlayNavigator.NavigatorData.Builder type(Integer newType) {
            this.type = newType;
            return this;
        }

        @Override
        public CreateSoloPlayNavigator.NavigatorData.Builder gameData(JSONObject newGameData) {
            this.gameData = newGameData;
            return this;
        }

        @Override
        public CreateSoloPlayNavigator.NavigatorData build() {
            // Properties never set are passed to the constructor as null.
            return new AutoValue_CreateSoloPlayNavigator_NavigatorData(type, gameData);
        }
    }
}

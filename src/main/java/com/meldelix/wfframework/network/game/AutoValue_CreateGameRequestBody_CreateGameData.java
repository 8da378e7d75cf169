/*
 * Concrete inner create-game class whose constructor only forwards the game data to its
 * superclass.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wwf2.free.$AutoValue_CreateGameRequestBody_CreateGameData;

final class AutoValue_CreateGameRequestBody_CreateGameData extends $AutoValue_CreateGameRequestBody_CreateGameData {
    AutoValue_CreateGameRequestBody_CreateGameData(
        final GameData gameData) {
        super(gameData);
    }
}

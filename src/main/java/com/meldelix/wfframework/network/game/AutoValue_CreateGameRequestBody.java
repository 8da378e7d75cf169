/*
 * Concrete request-body class whose constructor only passes the game data on to its superclass.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wwf2.free.$AutoValue_CreateGameRequestBody;

final class AutoValue_CreateGameRequestBody extends $AutoValue_CreateGameRequestBody {
    AutoValue_CreateGameRequestBody(
        final CreateGameRequestBody$CreateGameData createGameData) {
        super(createGameData);
    }
}

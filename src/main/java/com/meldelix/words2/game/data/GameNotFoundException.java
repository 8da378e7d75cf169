/*
 * Signals a missing game, handing ModelObjectNotFoundException either Game.class with the int id
 * and a cause, or a reason, or a cause alone.
 */
package com.meldelix.words2.game.data;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class GameNotFoundException extends ModelObjectNotFoundException {
    public GameNotFoundException(int gameId, Throwable cause) {
        super(Game.class, gameId, cause);
    }

    public GameNotFoundException(String reason) {
        super(reason);
    }

    public GameNotFoundException(Throwable cause)
    {
        super(cause);
    }
}

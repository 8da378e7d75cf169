/*
 * Signals a missing game, built from a free message, a cause, or an id worded with the Game type
 * name.
 */
package com.meldelix.wfframework.exception;

public class GameNotFoundException extends ModelObjectNotFoundException {

    public GameNotFoundException(String message) {
        super(message);
    }

    public GameNotFoundException(long id) {
        super(com.meldelix.wfframework.datamodel.Game.class, id);
    }

    public GameNotFoundException(Throwable cause) {
        super(cause);
    }
}

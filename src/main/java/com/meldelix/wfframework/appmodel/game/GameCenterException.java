/*
 * Declares a checked exception type that carries only a message string.
 */
package com.meldelix.wfframework.appmodel.game;

class GameCenterException extends Exception {
    public GameCenterException(String message) {
        super(message);
    }
}

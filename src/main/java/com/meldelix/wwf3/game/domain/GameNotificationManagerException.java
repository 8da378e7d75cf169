package com.meldelix.wwf3.game.domain;

/**
 * A notification asset could not be fetched or decoded.
 */
public class GameNotificationManagerException extends Exception {
    public GameNotificationManagerException(String message) {
        super(message);
    }
}

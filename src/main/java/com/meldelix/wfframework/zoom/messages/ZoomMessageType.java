package com.meldelix.wfframework.zoom.messages;

/**
 * The kinds of message the Zoom server pushes.
 */
public enum ZoomMessageType {
    COOP,
    CHALLENGE,
    GOAL_COMPLETION,
    END_OF_GAME_WIN,
    END_OF_GAME_LOSE
}

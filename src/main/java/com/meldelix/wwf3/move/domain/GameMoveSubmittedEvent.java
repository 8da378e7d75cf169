package com.meldelix.wwf3.move.domain;

import com.meldelix.words2.base.eventbus.Event;

/**
 * A move was submitted: stored locally first (isLocalMove) or acknowledged by the server, whether
 * it was an automatic pass, and the points it scored.
 */
public class GameMoveSubmittedEvent extends Event {
    private final boolean mIsLocalMove;
    private final boolean mIsAutoPass;
    private final int mPoints;

    public GameMoveSubmittedEvent(Event.Type type, boolean isLocalMove, boolean isAutoPass, int points) {
        super(type);
        mIsLocalMove = isLocalMove;
        mIsAutoPass = isAutoPass;
        mPoints = points;
    }
}

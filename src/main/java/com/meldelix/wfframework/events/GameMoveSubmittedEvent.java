package com.meldelix.wfframework.events;

import com.meldelix.toybox.EventBus.Event;

/**
 * A move was submitted: stored locally first (isLocalMove) or acknowledged by the server, with the
 * points it scored.
 */
public class GameMoveSubmittedEvent extends Event {
    private final boolean mIsLocalMove;
    private final boolean mIsBrandedSoloPlay;
    private final int mPoints;

    public GameMoveSubmittedEvent(Event.Type type, boolean isLocalMove, boolean isBrandedSoloPlay, int points) {
        super(type);
        mIsLocalMove = isLocalMove;
        mIsBrandedSoloPlay = isBrandedSoloPlay;
        mPoints = points;
    }
}
